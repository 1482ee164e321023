/*
 * Stand-in for the Google Play expansion downloader library's service (served by no registry
 * here). Google Play's licence server is not here and its stand-in refuses every check, so no
 * file is ever downloaded: each start schedules the retry alarm to the app's receiver and stops.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class DownloaderService extends Service {

    // Time until the retry alarm fires.
    private static final long RETRY_DELAY_MS = 60 * 1000;

    // The app's licence key.
    public abstract String getPublicKey();

    // The app's salt for the licence policy.
    public abstract byte[] getSALT();

    // The receiver that the retry alarm reaches.
    public abstract String getAlarmReceiverClassName();

    // The licence is refused, so only the retry is scheduled.
    @Override
    public int onStartCommand( Intent intent, int flags, int startId ) {
        Intent alarm = new Intent().setClassName( this, getAlarmReceiverClassName() );
        PendingIntent operation = PendingIntent.getBroadcast( this, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE );
        AlarmManager alarms = (AlarmManager)getSystemService( ALARM_SERVICE );
        alarms.set( AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + RETRY_DELAY_MS, operation );
        stopSelf( startId );
        return START_NOT_STICKY;
    }

    // No client binds to it.
    @Override
    public IBinder onBind( Intent intent ) {
        // The library returns a messenger binder for its clients; this stub gives none.
        return null;
    }

}
