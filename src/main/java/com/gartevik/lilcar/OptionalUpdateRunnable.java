/*
 * Shows the optional update dialog from the shared builder. Yes hands off to UpgradeClickListener
 * to open the store, and No cancels the dialog. It is not cancelable, so one of these two buttons
 * must close it.
 */
package com.gartevik.lilcar;

class OptionalUpdateRunnable implements Runnable {
	final ActivityHandler handler;

	OptionalUpdateRunnable(ActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		handler.activity.dialogBuilder
				.setMessage(
						"There is a new update available for "
								+ handler.activity
										.getString(R.string.app_name)
								+ "! Do you want to upgrade?")
				.setCancelable(false)
				.setPositiveButton("Yes", new UpgradeClickListener(this))
				.setNegativeButton("No", new CancelClickListener(this))
				.show();
	}
}
