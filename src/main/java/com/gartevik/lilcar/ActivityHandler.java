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
		// Unknown codes are ignored. With directoryExit set, quit shows the promo dialog directly
		// instead of the quit dialog.
		switch (msg.what) {
		case 2:			
			activity.runOnUiThread(new ForcedUpdateRunnable(this));
			break;
		case 3:			
			activity.runOnUiThread(new OptionalUpdateRunnable(this));
			break;
		case 4:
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
