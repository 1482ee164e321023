/*
 * Startup gate for expansion data. It asks the downloader whether the main expansion file is in
 * place, and the caller may go on only when true comes back. If the file is missing, the
 * downloader starts its service. If the package lookup throws, the same path is taken: the check
 * screen opens and the calling activity finishes.
 */
package com.valvirio.chaosrings2gp.sqmk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.valvirio.chaosrings2gp.GooglePlayDownloaderService;

// 起動時の環境チェック
public class EnvironmentCheck {

	// 拡張ファイルが揃っていれば true、なければチェック画面を開いて false
	public static boolean check( Activity activity ) {
		try {
			if( DownloaderClientMarshaller.startDownloadServiceIfRequired( activity, activity.getIntent(), GooglePlayDownloaderService.class ) == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED ) {
				return true;
			}
		} catch ( PackageManager.NameNotFoundException nnfe ) {
			// チェック画面へ
		}
		// Both the missing-file case and the failed-lookup case end here, so one failure path
		// covers the two.
		activity.startActivity( new Intent( activity, SqmkCheckActivity.class ) );
		// The caller is already finishing, so it must stop its own startup on false.
		activity.finish();
		return false;
	}

}
