/*
 * Decides which keys a dialog key listener consumes: every key except volume up and volume down.
 */
package com.valvirio.chaosrings2gp.device;

import android.view.KeyEvent;

// キーイベントのフィルタ
public class KeyFilter {

    // 指定されたキーイベントを消費すべきか否かを返す
    public static boolean shouldConsumeKey( int keyCode ) {
        // Returning false for volume keys lets them reach normal volume handling; the back key and
        // all other keys are consumed.
        boolean filtered = true;
        switch( keyCode ) {
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_DOWN:
            {
                filtered = false;
            } break;
        default:
            {
                filtered = true;
            } break;
        }
        return filtered;
    }

}
