/*
 * Yes-button handler for the exit dialog that finishes the activity it was created with.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.app.Activity;
import android.content.DialogInterface;

// ゲーム終了のリスナ
class FinishOnClickListener implements DialogInterface.OnClickListener {

    // 親マネージャ
    final ExitConfirmDialog manager;

    // 親アクティビティ
    private final Activity activity;

    // コンストラクタ
    FinishOnClickListener( ExitConfirmDialog manager, Activity activity ) {
        this.manager = manager;
        this.activity = activity;
    }

    // ボタン押下時
    @Override
    public void onClick( DialogInterface dialog, int which ) {
        // The button id is ignored, so any button using this listener finishes the activity.
        activity.finish(); // 親ゲームを終了させる
    }
}
