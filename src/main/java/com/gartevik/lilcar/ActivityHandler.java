/*
 * Turns message codes sent by LilCarActivity into dialogs. Each dialog is built by a Runnable that
 * reaches the activity through this handler and runs on the UI thread.
 */
package com.gartevik.lilcar;

import android.os.Handler;
import android.os.Message;

class ActivityHandler extends Handler {
	final LilCarActivity activity;

	ActivityHandler(LilCarActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case LilCarActivity.MSG_FORCED_UPDATE:			
			activity.runOnUiThread(new ForcedUpdateRunnable(this));
			break;
		case LilCarActivity.MSG_OPTIONAL_UPDATE:			
			activity.runOnUiThread(new OptionalUpdateRunnable(this));
			break;
		case LilCarActivity.MSG_QUIT:
			// When directoryExit is set, the ad manager's promo dialog replaces the quit dialog.
			// It is called directly here rather than through runOnUiThread.
			if (activity.appManager.directoryExit) {
				activity.appManager.showPromoDialog();
			} else {
				activity.runOnUiThread(new QuitDialogRunnable(this));
			}
			break;
		default:
			break;
		}
	}
}
