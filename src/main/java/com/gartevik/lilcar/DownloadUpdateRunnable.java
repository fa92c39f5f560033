/*
 * Opens the store page. GameListener runs it on its render pass after OK is pressed on the forced
 * update dialog.
 */
package com.gartevik.lilcar;

class DownloadUpdateRunnable implements Runnable {

	final ForcedUpdateClickListener listener;

	DownloadUpdateRunnable(ForcedUpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.runnable.handler.activity.gameListener.openStore();
	}
}
