/*
 * Dialog key listener that turns a single back-key press into a click on a chosen button, or into
 * a plain dismiss when no click listener is given. It consumes every key except the volume keys,
 * so the dialog's own back handling does not also run.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valvirio.chaosrings2gp.device.KeyFilter;

// ダイアログ用のバックキーリスナ
public class BackKeyListener implements DialogInterface.OnKeyListener {

    // リスナ
    private DialogInterface.OnClickListener listener = null;

    // ボタンID
    private int buttonId = 0;

    // コンストラクタ
    public BackKeyListener( DialogInterface.OnClickListener listener, int buttonId ) {
        this.listener = listener;
        this.buttonId = buttonId;
    }

    // キー押下時のコールバック
    @Override
    public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event ) {
        if( keyCode == KeyEvent.KEYCODE_BACK ) {
            boolean down = ( event.getAction() == KeyEvent.ACTION_DOWN );
            boolean longPressFlag = ( ( event.getFlags() & KeyEvent.FLAG_LONG_PRESS ) != 0 );
            // A held back key repeats with repeatCount above 0, and long presses carry
            // FLAG_LONG_PRESS. Both are skipped, as is the key-up event, so one press fires only
            // once.
            boolean longPress = ( event.getRepeatCount() > 0 );
            if( down && !longPressFlag && !longPress ) {
                // 次の処理へ
                if( listener != null ) {
                    // The listener gets the same button id a real click would pass, so back
                    // behaves exactly like that button.
                    listener.onClick( dialog, buttonId );
                } else {
                    dialog.dismiss();
                }
            }
        }
        return KeyFilter.shouldConsumeKey( keyCode );
    }

}
