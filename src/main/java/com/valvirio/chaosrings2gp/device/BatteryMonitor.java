/*
 * Process-wide holder for one battery receiver. Callers register and unregister it with a Context
 * and read status and level from the broadcast it last stored. The registered flag makes repeated
 * register or unregister calls no-ops, and one flag covers every Context passed in.
 */
package com.valvirio.chaosrings2gp.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

// 電池の状態と残量を得るためのクラス
public class BatteryMonitor {

    // インスタンス
    private final static BatteryMonitor INSTANCE = new BatteryMonitor();

    // 受信登録済みか？
    private boolean registered = false;

    // 受信レシーバ
    private final BatteryReceiver receiver;

    // インスタンスの取得
    public static BatteryMonitor getInstance() {
        return INSTANCE;
    }

    // コンストラクタ
    private BatteryMonitor() {
        receiver = new BatteryReceiver( this );
    }

    // レシーバの登録
    public void register( final Context context ) {
        if( !registered ) {
            registered = true;
            IntentFilter ifilter = new IntentFilter();
            ifilter.addAction( Intent.ACTION_BATTERY_CHANGED );
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery intent is
            // delivered on registration and the getters stop returning 0 soon after.
            context.registerReceiver( receiver, ifilter );
        }
    }

    // レシーバの解除
    public void unregister( final Context context ) {
        if( registered ) {
            registered = false;
            context.unregisterReceiver( receiver );
        }
    }

    // 状態を得る
    public int getStatus() {
        // Both getters return 0 until the first broadcast arrives.
        return receiver.getStatus();
    }

    // 残量を得る
    public int getLevel() {
        return receiver.getLevel();
    }
}
