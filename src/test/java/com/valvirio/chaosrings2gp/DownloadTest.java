/*
 * Robolectric tests for the check screen and the download service. Without an expansion file, the
 * check screen starts GooglePlayDownloaderService and stays open. Once the file is placed, its
 * next resume opens the game. The second test captures the retry alarm the service schedules and
 * fires it by hand. A new service start is expected only while the check screen is resumed.
 */
package com.valvirio.chaosrings2gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import com.valvirio.chaosrings2gp.sqmk.SqmkCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The check screen, the download service and its retry alarm.
@RunWith( RobolectricTestRunner.class )
public class DownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void assertServiceStarted() {
        // getNextStartedService takes the oldest recorded start off the list, so each call checks
        // one start.
        Intent service = shadowOf( app ).getNextStartedService();
        assertEquals( GooglePlayDownloaderService.class.getName(), service.getComponent().getClassName() );
    }

    @Test
    public void checkScreenWaitsForTheDownloadThenOpensTheGame() throws Exception {
        ActivityController<SqmkCheckActivity> check = Robolectric.buildActivity( SqmkCheckActivity.class ).setup();
        // setup runs through onResume, which sets the flag and makes the first downloader request.
        assertTrue( SqmkCheckActivity.running );
        assertServiceStarted();
        assertFalse( check.get().isFinishing() );

        check.pause();
        assertFalse( SqmkCheckActivity.running );

        // Only the next resume re-asks the downloader. It now finds the file and opens the game.
        Game.placeMainExpansionFile();
        check.resume();
        assertTrue( check.get().isFinishing() );
        assertEquals( MainNativeActivity.class.getName(), shadowOf( check.get() ).getNextStartedActivity().getComponent().getClassName() );
        check.pause();
    }

    private static void fire( PendingIntent alarm ) throws PendingIntent.CanceledException {
        alarm.send();
        // send only queues the broadcast. Idling the main looper delivers it to the receiver.
        shadowOf( Looper.getMainLooper() ).idle();
    }

    @Test
    public void retryAlarmRestartsTheDownloadOnlyWhileTheCheckScreenRuns() throws Exception {
        Robolectric.buildService( GooglePlayDownloaderService.class ).create().startCommand( 0, 1 );
        // Starting the service schedules the alarm. Its operation is the broadcast to the app's
        // alarm receiver.
        PendingIntent alarm = shadowOf( app.getSystemService( AlarmManager.class ) ).getNextScheduledAlarm().operation;

        ActivityController<SqmkCheckActivity> check = Robolectric.buildActivity( SqmkCheckActivity.class ).setup();
        // Drops the start made by the check screen's own onResume, so the next assert sees only
        // the alarm's start.
        shadowOf( app ).clearStartedServices();
        fire( alarm );
        assertServiceStarted();

        check.pause();
        fire( alarm );
        // After the pause running is false, and the same alarm starts nothing.
        assertNull( shadowOf( app ).getNextStartedService() );
    }

}
