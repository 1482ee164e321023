/*
 * Robolectric tests of how the game screen starts. The launcher intent is resolved from the
 * manifest and must point at the game screen. With the expansion file in place, the screen stays
 * open and routes volume keys to the music stream. Without the file, onCreate hands off to the
 * check screen before the volume stream is set.
 */
package com.valvirio.chaosrings2gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.valvirio.chaosrings2gp.sqmk.SqmkCheckActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The start, through the launcher intent, and the expansion data check in onCreate.
@RunWith( RobolectricTestRunner.class )
public class StartTest {

    private ActivityController<MainNativeActivity> game;

    @After
    public void pauseGame() {
        // Runs even after the create-only test, since pausing a screen that was never resumed is
        // still a valid lifecycle call here.
        game.pause();
    }

    // The README's start command.
    @Test
    public void launcherStartsTheGame() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, which must be the game screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage( app.getPackageName() );
        assertEquals( MainNativeActivity.class.getName(), launch.getComponent().getClassName() );

        Game.placeMainExpansionFile();
        game = Robolectric.buildActivity( MainNativeActivity.class, launch ).setup();
        assertFalse( game.get().isFinishing() );
        // The volume keys should adjust game audio once the screen is running.
        assertEquals( AudioManager.STREAM_MUSIC, game.get().getVolumeControlStream() );
    }

    @Test
    public void withoutTheExpansionFileTheCheckScreenOpens() {
        // Only create runs. There is no expansion file, so the check in onCreate sends the player
        // to the check screen.
        game = Robolectric.buildActivity( MainNativeActivity.class ).create();
        assertTrue( game.get().isFinishing() );
        assertEquals( SqmkCheckActivity.class.getName(), shadowOf( game.get() ).getNextStartedActivity().getComponent().getClassName() );
        // The stream is not set, which shows onCreate stops before that step when the check fails.
        assertNotEquals( AudioManager.STREAM_MUSIC, game.get().getVolumeControlStream() );
    }

}
