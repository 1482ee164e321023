/*
 * Stand-in for the Google Play expansion downloader library (served by no registry here):
 * only startDownloadServiceIfRequired and the answers it gives.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

public class DownloaderClientMarshaller {

    // The main expansion file is in place.
    public static final int NO_DOWNLOAD_REQUIRED = 0;

    // The download service was started.
    public static final int DOWNLOAD_REQUIRED = 2;

    // Starts serviceClass unless main.<versionCode>.<package>.obb is already in the save folder.
    public static int startDownloadServiceIfRequired( Context context, Intent notificationClient, Class<?> serviceClass ) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        int versionCode = context.getPackageManager().getPackageInfo( packageName, 0 ).versionCode;
        File main = new File( Helpers.getSaveFilePath( context ), "main." + versionCode + "." + packageName + ".obb" );
        if( main.exists() ) {
            return NO_DOWNLOAD_REQUIRED;
        }
        // notificationClient is ignored here, unlike the library, which hands it to the service.
        context.startService( new Intent( context, serviceClass ) );
        return DOWNLOAD_REQUIRED;
    }

}
