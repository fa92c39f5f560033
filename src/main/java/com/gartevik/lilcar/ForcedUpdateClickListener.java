/*
 * Handles OK on the forced update dialog by queuing a DownloadUpdateRunnable with GameListener.
 * The store then opens on the next render pass rather than inside the click.
 */
package com.gartevik.lilcar;

import android.content.DialogInterface;

class ForcedUpdateClickListener implements
DialogInterface.OnClickListener {
	final ForcedUpdateRunnable runnable;

	ForcedUpdateClickListener(ForcedUpdateRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		runnable.handler.activity.gameListener
				.postRunnable(new DownloadUpdateRunnable(this));
	}
}
