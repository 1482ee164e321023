/*
 * Runnable that shows a prepared dialog when run and does nothing if the dialog is null; callers
 * post it to the UI thread.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.app.Dialog;

// ダイアログ表示タスク
public class DialogShowTask implements Runnable {

    // ダイアログ本体
    private Dialog dialog = null;

    // コンストラクタ
    public DialogShowTask( Dialog dialog ) {
        this.dialog = dialog;
    }

    // スレッドタスク
    @Override
    public void run() {
        if( dialog != null ) {
            dialog.show();
        }
    }

}
