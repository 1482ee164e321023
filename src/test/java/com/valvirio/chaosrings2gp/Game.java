package com.valvirio.chaosrings2gp;

import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

// The game as the tests start it.
final class Game {

    // Puts the main expansion file where the downloader looks for it.
    static void placeMainExpansionFile() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The 1 must equal the app's versionCode, or the check still asks for a download.
        new File( app.getExternalFilesDir( null ), "main.1." + app.getPackageName() + ".obb" ).createNewFile();
    }

    // Starts the game screen with the expansion data in place; pause it at the end of the test,
    // since BatteryMonitor's registered flag lives on across tests.
    static ActivityController<MainNativeActivity> start() throws IOException {
        // Placed before setup, or onCreate finishes the game and opens the check screen.
        placeMainExpansionFile();
        return Robolectric.buildActivity( MainNativeActivity.class ).setup();
    }

}
