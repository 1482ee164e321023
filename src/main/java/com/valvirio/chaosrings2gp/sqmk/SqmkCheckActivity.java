/*
 * Waiting screen shown while expansion data is missing. onCreate only puts up the waiting text.
 * Each onResume asks the downloader again, which starts its service while the file is absent. Once
 * the main expansion file exists, onResume opens the game screen and leaves. The static running
 * flag is true between onResume and onPause.
 */
package com.valvirio.chaosrings2gp.sqmk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.valvirio.chaosrings2gp.GooglePlayDownloaderService;
import com.valvirio.chaosrings2gp.MainNativeActivity;
import com.valvirio.chaosrings2gp.R;

// 拡張ファイルのチェック画面
public class SqmkCheckActivity extends Activity {

	// 画面の表示中か？
	public static boolean running = false;

	// 待機中の文言を表示
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		TextView text = new TextView( this );
		text.setText( R.string.message_checking_data );
		setContentView( text );
	}

	// ダウンロードを依頼し、不要ならゲームを開く
	@Override
	protected void onResume() {
		super.onResume();
		// Set before the downloader check, so the flag is true for the whole time the screen is in
		// front, even if the check throws.
		running = true;
		try {
			if( DownloaderClientMarshaller.startDownloadServiceIfRequired( this, getIntent(), GooglePlayDownloaderService.class ) == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED ) {
				startActivity( new Intent( this, MainNativeActivity.class ) );
				// Finishing keeps this waiting screen out of the back stack behind the game.
				finish();
			}
		} catch ( PackageManager.NameNotFoundException nnfe ) {
			// 例外は無視する
		}
	}

	// 画面の非表示
	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on every pause, so code reading the flag sees false whenever the screen is not
		// resumed.
		running = false;
	}

}
