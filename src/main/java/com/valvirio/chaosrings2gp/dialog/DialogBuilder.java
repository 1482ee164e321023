/*
 * Gives the dialog package an AlertDialog builder that must be built from an Activity.
 */
package com.valvirio.chaosrings2gp.dialog;

import android.app.Activity;
import android.app.AlertDialog;

// ダイアログの生成
class DialogBuilder extends AlertDialog.Builder {

    // コンストラクタ
    DialogBuilder( Activity activity ) {
        super( activity );
    }

}
