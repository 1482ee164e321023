/*
 * Stand-in for the Google Play expansion downloader library (served by no registry here):
 * only Helpers.getSaveFilePath( Context ), the folder where the library keeps expansion files.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;

public class Helpers {

    // The folder that holds the expansion files: the app's external files folder.
    public static String getSaveFilePath( Context context ) {
        // The library keeps expansion files in the obb folder, not here.
        return context.getExternalFilesDir( null ).getPath();
    }

}
