/*
 * Native game activity that exposes device services to the game. It runs an environment check at
 * creation and keeps the battery monitor registered only between onResume and onPause. It also
 * offers getters and setters for battery, language and screen orientation. Dialog requests are
 * wrapped in Runnable tasks and handed to runOnUiThread, so callers need not be on the UI thread.
 */
package com.valvirio.chaosrings2gp;

import android.app.NativeActivity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;

import com.valvirio.chaosrings2gp.dialog.ExitConfirmDialog;
import com.valvirio.chaosrings2gp.device.BatteryMonitor;
import com.valvirio.chaosrings2gp.sqmk.EnvironmentCheck;

import java.util.Locale;

public class MainNativeActivity extends NativeActivity {
	
	// 言語の定義
	private static final int LANGUAGE_JAPANESE = 0;
	/**
	 * These are the codes returned by getLanguage, and callers receive only these ints, so
	 * changing a value changes what they see. English (1) is also the fallback for any locale that
	 * matches no branch.
	 */
	private static final int LANGUAGE_ENGLISH = 1;
	private static final int LANGUAGE_FRENCH = 2;
	private static final int LANGUAGE_GERMAN = 3;
	private static final int LANGUAGE_SPANISH = 4;
	private static final int LANGUAGE_SIMPLIFIED_CHINESE = 5;
	private static final int LANGUAGE_TRADITIONAL_CHINESE = 6;
	private static final int LANGUAGE_KOREAN = 7;
	
	// 起動時の環境チェック
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// The music stream is bound to the volume keys only when the environment check passes;
		// otherwise the call is skipped.
		if( EnvironmentCheck.check( this ) ) {
			// 音量設定の変更時の調整
			setVolumeControlStream( AudioManager.STREAM_MUSIC );
		}
	}
	
	// 電池の状態と残量の受信登録
	@Override
	protected void onResume() {
		super.onResume();
		// The monitor's registered flag makes this a no-op if it is already registered, so
		// repeated resumes do not register twice.
		BatteryMonitor.getInstance().register( this );
	}
	
	// 電池の状態と残量の受信解除
	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering pairs with the register in onResume. The battery getters then keep
		// returning the last reading until the next resume.
		BatteryMonitor.getInstance().unregister( this );
	}

    // ゲーム終了時のダイアログを表示
    final void showExitDialog() {
    	ExitConfirmDialog.getInstance().show( this );
    }

    // 端末の戻るボタン押下時のコールバック
    @Override
    public boolean onKeyDown( final int keyCode, final KeyEvent event ) {
    	// The back key is reported as unhandled here and is never passed to the superclass
    	// handler.
    	if( keyCode == KeyEvent.KEYCODE_BACK ) {
    		return false;
    	}
    	return super.onKeyDown( keyCode, event );
    }
	
	// メッセージダイアログの表示
	public void showAlertDialog( String title, String message ) {
		// A fresh task is made for each call, so overlapping requests each keep their own title
		// and message.
		AlertDialogTask task = new AlertDialogTask( this );
		task.setTitle( title );
		task.setMessage( message );
		runOnUiThread( task );
	}

	// ゲーム終了時のダイアログを表示
	public void AppFinishDialog() {
		// Posted to the UI thread so that the exit dialog is built and shown there.
		runOnUiThread( new FinishDialogTask( this ) );
	}
	
	// 電池の残量取得
	public int getBatteryLevel() {
		// Returns the raw EXTRA_LEVEL value, or 0 before any battery broadcast has arrived.
		return BatteryMonitor.getInstance().getLevel();
	}

	// 電池の状態取得
	public int getBatteryStatus() {
		return BatteryMonitor.getInstance().getStatus();
	}
	
	// 言語の設定値取得
	public int getLanguage() {
		
		// Only the Spanish test uses this resource-configuration language. Every other branch
		// compares whole Locale objects from Locale.getDefault(), so the country matters there:
		// ja_JP and ja give Japanese, fr_CA matches neither FRANCE nor FRENCH and falls through to
		// English, and any es_* locale gives Spanish.
		String lang = getResources().getConfiguration().locale.getLanguage();
		if( Locale.JAPAN.equals( Locale.getDefault() ) || Locale.JAPANESE.equals( Locale.getDefault() ) ) {
			return LANGUAGE_JAPANESE;
		}
		else if( Locale.FRANCE.equals( Locale.getDefault() ) || Locale.FRENCH.equals( Locale.getDefault() ) ) {
			return LANGUAGE_FRENCH;
		}
		else if( Locale.GERMAN.equals( Locale.getDefault() ) || Locale.GERMANY.equals( Locale.getDefault() ) ) {
			return LANGUAGE_GERMAN;
		}
		else if( lang.equals( "es" ) ) {
			return LANGUAGE_SPANISH;
		}
		else if( Locale.CHINA.equals( Locale.getDefault() ) || Locale.SIMPLIFIED_CHINESE.equals( Locale.getDefault() )
			||	Locale.CHINESE.equals( Locale.getDefault() ) || Locale.PRC.equals( Locale.getDefault() ) ) {
			// zh_CN and bare zh land here and zh_TW is matched below; other Chinese regions such
			// as zh_HK match neither and get English.
			return LANGUAGE_SIMPLIFIED_CHINESE;
		}
		else if( Locale.TRADITIONAL_CHINESE.equals( Locale.getDefault() ) || Locale.TAIWAN.equals( Locale.getDefault() ) ) {
			return LANGUAGE_TRADITIONAL_CHINESE;
		}
		else if( Locale.KOREA.equals( Locale.getDefault() ) || Locale.KOREAN.equals( Locale.getDefault() ) ) {
			return LANGUAGE_KOREAN;
		}
		else {
			return LANGUAGE_ENGLISH;
		}
	}
	
	// 現在の画面の向き取得
	public int getOrientation() {
		// Returns the requested orientation constant, not the current physical rotation.
		return getRequestedOrientation();
	}
	
	// 画面の向き設定
	public int setOrientation( int lock_type, int orientation, int user_orientation ) {
		// Starts from the caller's user_orientation, which is kept whenever no branch overrides
		// it. That happens for orientation 0 with a lock_type other than 0, and for lock_type 1
		// when the requested orientation is not sensor landscape.
		int ret = user_orientation;
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		// Orientation 0 with lock_type 0 lets the sensor pick either landscape side.
		if( orientation == 0 ) {
			if( lock_type == 0 ) {
				ret = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
			}
		}
		else {
			if( lock_type == 1 ) {
				// Locking from sensor landscape pins the current side. Rotation 0 or 90 gives
				// LANDSCAPE; otherwise REVERSE_LANDSCAPE.
				if( getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ) {
					// For example, ROTATION_180 fails this test and gives REVERSE_LANDSCAPE.
					if( rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90 ) {
						ret = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
					}
					else {
						ret = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					}
				}
			}
			else {
				// With a nonzero orientation, any lock_type other than 1 returns to sensor
				// landscape.
				ret = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
			}
		}
		// The chosen value is both applied and returned, so the caller learns which orientation
		// was actually requested.
		setRequestedOrientation( ret );
		return ret;
	}

}
