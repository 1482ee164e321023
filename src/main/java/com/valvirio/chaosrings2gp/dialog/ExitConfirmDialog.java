/*
 * Singleton that builds and caches the exit confirmation dialog. Its Yes button finishes the
 * activity, while No or the back key only dismiss it. show reuses the cached dialog unless a
 * rebuild is needed.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.app.Activity;

import com.valvirio.chaosrings2gp.R;

import java.util.Locale;

// ゲーム終了の確認ダイアログ
public class ExitConfirmDialog {

	private static final ExitConfirmDialog instance = new ExitConfirmDialog();

    // ロケール
    private Locale locale = null;

    // 親アクティビティ
    private Activity activity = null;

    // 確認ダイアログ
    private ConfirmDialog dialog = null;

    // インスタンス取得
    public static final ExitConfirmDialog getInstance() {
        return instance;
    }

    // コンストラクタ
    private ExitConfirmDialog() {
        // The default locale is captured once here; show compares against it to detect a language
        // change.
        locale = Locale.getDefault();
    }

    // ダイアログ表示
    public void show( Activity activity ) {
        // The dialog is rebuilt when nothing is cached, when a different activity is passed, or
        // when Locale.getDefault() returns a different object from the captured one. The locale
        // comparison is by reference, not equals.
        if( ( dialog == null ) || ( this.activity != activity ) || ( this.locale != Locale.getDefault() ) ) {
            // タイトルの設定
            String title = activity.getString( R.string.title_end_check );
            // 文言の設定
            String message = activity.getString( R.string.message_an_application_is_ended ) + "\n" + activity.getString( R.string.message_is_it_all_right );
            // 終了ボタンの動作設定
            FinishOnClickListener listener = new FinishOnClickListener( this, activity );
            // ダイアログ動作の生成
            dialog = new ConfirmDialog( activity, title, message, listener, null );
            // Remembering the activity lets the next call from the same activity reuse the dialog.
            this.activity = activity;
        }
        dialog.show(); // ダイアログの表示
    }

}
