/*
 * Cancels the optional update dialog when its No button is pressed and does nothing else.
 */
package com.gartevik.lilcar;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final OptionalUpdateRunnable runnable;

	CancelClickListener(OptionalUpdateRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
