/*
 * Opens the store page after Yes is pressed on the optional update dialog.
 */
package com.gartevik.lilcar;

class UpgradeRunnable implements Runnable {
	final UpgradeClickListener listener;

	UpgradeRunnable(UpgradeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.runnable.handler.activity.gameListener.openStore();
	}
}
