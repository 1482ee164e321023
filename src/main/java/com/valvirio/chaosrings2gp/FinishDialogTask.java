/*
 * Runnable that opens the exit confirmation dialog from the UI thread.
 */
package com.valvirio.chaosrings2gp;

class FinishDialogTask implements Runnable {

	final MainNativeActivity act;
	
	FinishDialogTask( MainNativeActivity act ) {
		this.act = act;
	}
	
	@Override
	public void run() {
		act.showExitDialog();
	}

}
