/*
 * Carries a title and message to the UI thread and shows them in an OK-only message dialog. Both
 * are read when run executes, not when they are set.
 */
package com.valvirio.chaosrings2gp;

import com.valvirio.chaosrings2gp.dialog.MessageDialog;

class AlertDialogTask implements Runnable {

	final MainNativeActivity act;
	private String title;
	private String message;
	
	AlertDialogTask( MainNativeActivity act ) {
		this.act = act;
		title = "";
		message = "";
	}

    // タイトルの設定
	public void setTitle( final String title ) {
		this.title = title;
	}
	
    // メッセージの設定
	public void setMessage( final String message ) {
		this.message = message;
	}
	
	@Override
	public void run() {
		// With no listener, both the OK button and the back key just close the dialog.
		MessageDialog dialog = new MessageDialog( act, title, message, null );
		dialog.show();
	}

}
