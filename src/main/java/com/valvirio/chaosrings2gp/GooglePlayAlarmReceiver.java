/*
 * Handles the downloader service's alarm broadcast by asking the downloader library to start
 * GooglePlayDownloaderService if a download is required, but only while the check activity's
 * static running flag is set.
 */
package com.valvirio.chaosrings2gp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.valvirio.chaosrings2gp.sqmk.SqmkCheckActivity;

// ダウンロード開始タイマーの終了を通知するレシーバ
public class GooglePlayAlarmReceiver extends BroadcastReceiver {
	
    @Override
    public void onReceive( Context context, Intent intent ) {
        // A NameNotFoundException thrown by the start call is swallowed, so a failed restart ends
        // silently.
        try {
        	// When the flag is false the alarm is dropped and no download starts.
        	if( SqmkCheckActivity.running ) {
            	DownloaderClientMarshaller.startDownloadServiceIfRequired( context, intent, GooglePlayDownloaderService.class );
        	}
        } catch ( PackageManager.NameNotFoundException nnfe ) {
        	// 例外は無視する
        }
    }

}
