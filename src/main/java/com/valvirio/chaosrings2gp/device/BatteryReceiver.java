/*
 * Receives battery-change broadcasts and keeps only the most recent intent, from which status and
 * level are read on demand. Values stay at the last intent received, even after the receiver is
 * unregistered.
 */
package com.valvirio.chaosrings2gp.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

// 電池の状態と残量を受信するためのクラス
class BatteryReceiver extends BroadcastReceiver {

    // オーナー(シングルトンの実態)
    final BatteryMonitor owner;

    // 最後に受信されたインテント
    private Intent lastIntent = null;

    // コンストラクタ
    BatteryReceiver( BatteryMonitor owner ) {
        this.owner = owner;
    }

    // 状態取得
    public int getStatus() {
        // A result of 0 marks missing data, because BatteryManager status constants start at 1.
        return ( lastIntent != null ) ? lastIntent.getIntExtra( BatteryManager.EXTRA_STATUS, 0 ) : 0 ;
    }

    // 残量取得
    public int getLevel() {
        // Returns the raw level, not scaled by EXTRA_SCALE.
        return ( lastIntent != null ) ? lastIntent.getIntExtra( BatteryManager.EXTRA_LEVEL, 0 ) : 0 ;
    }

    // 電池状態に変化があったとき
    @Override
    public void onReceive( Context context, Intent intent ) {
        String action = intent.getAction();
        // Other actions are ignored and leave the stored intent unchanged.
        if( action.equals( Intent.ACTION_BATTERY_CHANGED ) ) {
            lastIntent = intent;
        }
    }
}
