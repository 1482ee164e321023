/*
 * Yes/no dialog built once in the constructor and shown later through a UI-thread task. With a
 * null activity nothing is built and show does nothing.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valvirio.chaosrings2gp.R;

// 「はい」/「いいえ」の2択ユーザ確認ダイアログ
public class ConfirmDialog {

    // 親アクティビティ
    private Activity activity = null;

    // ダイアログ動作
    private AlertDialog dialog = null;

    // ダイアログ表示タスク
    private DialogShowTask task = null;

    // コンストラクタ
    public ConfirmDialog( Activity activity, String title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener ) {
        if( activity != null ) {
            // キー動作生成
            BackKeyListener keyListener = new BackKeyListener( noListener, DialogInterface.BUTTON_NEGATIVE );
            // 動作生成
            DialogBuilder builder = new DialogBuilder( activity );
            builder.setTitle( title );
            builder.setMessage( message );
            builder.setPositiveButton( activity.getString( R.string.button_yes ), yesListener );
            // The same noListener also drives the back key as BUTTON_NEGATIVE, so back acts like
            // No, or just dismisses when noListener is null.
            builder.setNegativeButton( activity.getString( R.string.button_no ), noListener );
            builder.setOnKeyListener( keyListener );

            // The AlertDialog is created once here and reused by every show call, so title,
            // message and listeners are fixed after construction.
            dialog = builder.create();
            this.activity = activity;
            task = new DialogShowTask( dialog );
        }
    }

    // ダイアログ表示
    public void show() {
        if( activity != null ) {
            // Posting through runOnUiThread lets show be called from any thread; if the caller is
            // already on the UI thread, the task runs at once.
            activity.runOnUiThread( task );
        }
    }

}
