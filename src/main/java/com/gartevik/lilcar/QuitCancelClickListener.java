/*
 * Cancels the quit dialog when its No button is pressed and does nothing else.
 */
package com.gartevik.lilcar;

import android.content.DialogInterface;

class QuitCancelClickListener implements DialogInterface.OnClickListener {
	final QuitDialogRunnable runnable;

	QuitCancelClickListener(QuitDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
