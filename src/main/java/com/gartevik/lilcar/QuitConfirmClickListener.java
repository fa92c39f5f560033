package com.gartevik.lilcar;

import android.content.DialogInterface;

/**
 * Releases resources and closes the activity when the quit dialog is confirmed.
 */
class QuitConfirmClickListener implements
		DialogInterface.OnClickListener {
	
	final QuitDialogRunnable runnable;

	QuitConfirmClickListener(QuitDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// releaseResources ends with finish(), so onDestroy later repeats the same release steps.
		runnable.handler.activity.releaseResources();
	}
}
