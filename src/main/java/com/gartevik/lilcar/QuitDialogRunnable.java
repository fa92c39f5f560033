/*
 * Shows the quit dialog from the shared builder. Yes releases resources and finishes the activity,
 * while No or a back press cancels it.
 */
package com.gartevik.lilcar;

class QuitDialogRunnable implements Runnable {
	final ActivityHandler handler;

	QuitDialogRunnable(ActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		handler.activity.dialogBuilder
				.setMessage(
						"Do you want to Quit the game now?")
				.setCancelable(true)
				.setPositiveButton("Yes",
						new QuitConfirmClickListener(this))
				.setNegativeButton("No", new QuitCancelClickListener(this))
				.show();
	}
}
