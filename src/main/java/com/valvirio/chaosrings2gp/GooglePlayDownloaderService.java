/*
 * Configures the downloader library's service with the license key, the salt from app config and
 * the alarm receiver it should wake, which ties the download retry loop back to
 * GooglePlayAlarmReceiver.
 */
package com.valvirio.chaosrings2gp;

import app.config.DownloaderSalt;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

// Downloader Library Service
public class GooglePlayDownloaderService extends DownloaderService {

	// ライセンス公開鍵の設定
	@Override
	public String getPublicKey() {
		return "YOUR_BASE64_PUBLIC_KEY";
	}

	// ソルトの取得
	@Override
	public byte[] getSALT() {
		return DownloaderSalt.SALT;
	}

	// ダウンロード開始タイマーの終了を通知するレシーバの設定
	@Override
	public String getAlarmReceiverClassName() {
		// The fully qualified name keeps the service pointing at the receiver even if the class is
		// moved or renamed.
		return GooglePlayAlarmReceiver.class.getName();
	}

}
