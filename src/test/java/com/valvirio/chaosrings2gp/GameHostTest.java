/*
 * Robolectric tests for the values the engine reads from the game screen: battery level and
 * status, the back key, the language code and the orientation lock. Every test creates the screen
 * with the expansion file in place and pauses it afterwards. The battery test stops before resume
 * to show the readings are only taken while resumed.
 */
package com.valvirio.chaosrings2gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.Surface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

// What the engine asks of the game screen.
@RunWith( RobolectricTestRunner.class )
public class GameHostTest {

    private ActivityController<MainNativeActivity> controller;

    @After
    public void pauseGame() {
        // Every test assigns controller before it can fail, so this pause always has a screen to
        // act on.
        controller.pause();
    }

    @Test
    public void batteryIsReadWhileResumed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Game.placeMainExpansionFile();
        // Created and started but not resumed, so no battery reading has been taken yet.
        controller = Robolectric.buildActivity( MainNativeActivity.class ).create().start();
        MainNativeActivity game = controller.get();
        // No other test sends a battery broadcast.
        assertEquals( 0, game.getBatteryLevel() );
        assertEquals( 0, game.getBatteryStatus() );

        // Sent as sticky so the intent is handed over when the receiver registers during resume:
        // level 57, charging.
        app.sendStickyBroadcast( new Intent( Intent.ACTION_BATTERY_CHANGED )
                .putExtra( BatteryManager.EXTRA_LEVEL, 57 ).putExtra( BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING ) );
        controller.resume();
        assertEquals( 57, game.getBatteryLevel() );
        assertEquals( BatteryManager.BATTERY_STATUS_CHARGING, game.getBatteryStatus() );

        controller.pause();
        app.sendStickyBroadcast( new Intent( Intent.ACTION_BATTERY_CHANGED ).putExtra( BatteryManager.EXTRA_LEVEL, 12 ) );
        // After the pause, the later broadcast with level 12 is not seen, and the old value stays.
        assertEquals( 57, game.getBatteryLevel() );
    }

    @Test
    public void backKeyIsReportedUnhandled() throws Exception {
        controller = Game.start();
        MainNativeActivity game = controller.get();
        // false reports back as unhandled, and the screen does not finish itself on it.
        assertFalse( game.onKeyDown( KeyEvent.KEYCODE_BACK, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) ) );
        assertFalse( game.isFinishing() );
    }

    private static int languageFor( MainNativeActivity game, Locale locale ) {
        // Sets both the JVM default and the resources' configuration, so the expected code does
        // not depend on which of the two getLanguage reads.
        Locale.setDefault( locale );
        Resources res = game.getResources();
        Configuration config = new Configuration( res.getConfiguration() );
        config.setLocale( locale );
        res.updateConfiguration( config, res.getDisplayMetrics() );
        return game.getLanguage();
    }

    @Test
    public void languageFollowsTheLocale() throws Exception {
        controller = Game.start();
        MainNativeActivity game = controller.get();
        // Expected codes: Japanese 0, French 2, German 3, Spanish 4 even for Mexico, simplified
        // Chinese 5, traditional Chinese 6 and Korean 7. Italian, which has none of its own, gets
        // 1.
        assertEquals( 0, languageFor( game, Locale.JAPAN ) );
        assertEquals( 2, languageFor( game, Locale.FRANCE ) );
        assertEquals( 3, languageFor( game, Locale.GERMANY ) );
        assertEquals( 4, languageFor( game, new Locale( "es", "MX" ) ) );
        assertEquals( 5, languageFor( game, Locale.SIMPLIFIED_CHINESE ) );
        assertEquals( 6, languageFor( game, Locale.TRADITIONAL_CHINESE ) );
        assertEquals( 7, languageFor( game, Locale.KOREA ) );
        assertEquals( 1, languageFor( game, Locale.ITALY ) );
    }

    @Test
    public void orientationLocksToTheCurrentSideAndUnlocks() throws Exception {
        controller = Game.start();
        MainNativeActivity game = controller.get();
        // The screen starts in the manifest's orientation, applied when it is created.
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getOrientation() );

        shadowOf( game.getWindowManager().getDefaultDisplay() ).setRotation( Surface.ROTATION_270 );
        // With the display at rotation 270, the call (1, 1) locks to reverse landscape, and (0, 0)
        // returns to sensor landscape.
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, game.setOrientation( 1, 1, -1 ) );
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, game.getOrientation() );
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.setOrientation( 0, 0, -1 ) );

        shadowOf( game.getWindowManager().getDefaultDisplay() ).setRotation( Surface.ROTATION_90 );
        // At rotation 90 the same lock call gives plain landscape.
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.setOrientation( 1, 1, -1 ) );
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getOrientation() );
    }

    @Test
    public void orientationKeepsTheUserValueWhereTheCodeSaysSo() throws Exception {
        controller = Game.start();
        MainNativeActivity game = controller.get();
        // The calls below run in order, and each can change the requested orientation. The third
        // argument is what the code returns when it keeps the user value.
        int user = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Unlock with another lock type.
        assertEquals( user, game.setOrientation( 1, 0, user ) );
        // Lock while not in sensor landscape.
        assertEquals( user, game.setOrientation( 1, 1, user ) );
        // Any other lock type with an orientation goes back to sensor landscape.
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.setOrientation( 2, 1, user ) );
        assertEquals( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getOrientation() );
    }

}
