package com.gartevik.lilcar;

class ForcedUpdateRunnable implements Runnable {
	final ActivityHandler handler;

	ForcedUpdateRunnable(ActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		// Not cancelable, so OK is the only way to close it; OK leads to the store. The builder is
		// shared with the quit and optional update dialogs, so their No button is cleared.
		handler.activity.dialogBuilder
				.setMessage(
						"New Update of "
								+ handler.activity
										.getString(R.string.app_name)
								+ " is availlible, please download it to proceed")
				.setCancelable(false)
				.setPositiveButton("OK", new ForcedUpdateClickListener(this))
				.setNegativeButton(null, null)
				.show();
	}
}
