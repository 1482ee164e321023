/*
 * OK-only message dialog, built once in the constructor and shown through a UI-thread task. A null
 * activity leaves it empty and show does nothing.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valvirio.chaosrings2gp.R;

// OKボタンのみのメッセージダイアログ
public class MessageDialog {

    // 親アクティビティ
    private Activity activity = null;

    // ダイアログ動作
    private AlertDialog dialog = null;

    // ダイアログ表示タスク
    private DialogShowTask task = null;

    // コンストラクタ
    public MessageDialog( Activity activity, String title, String message, DialogInterface.OnClickListener listener ) {
        if( activity != null ) {
            // キー動作生成
            BackKeyListener keyListener = new BackKeyListener( listener, DialogInterface.BUTTON_POSITIVE );
            // 動作生成
            DialogBuilder builder = new DialogBuilder( activity );
            builder.setTitle( title );
            builder.setMessage( message );
            // The same listener also drives the back key as BUTTON_POSITIVE, so back acts like OK;
            // when the listener is null, both just dismiss.
            builder.setPositiveButton( activity.getString( R.string.button_ok ), listener );
            builder.setOnKeyListener( keyListener );

            dialog = builder.create();
            this.activity = activity;
            task = new DialogShowTask( dialog );
        }
    }

    // ダイアログ表示
    public void show() {
        if( activity != null ) {
            // Each show posts the same AlertDialog again, so its title and message cannot change
            // after construction.
            activity.runOnUiThread( task );
        }
    }

}
