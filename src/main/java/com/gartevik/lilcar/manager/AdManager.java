package com.gartevik.lilcar.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.chartboost.sdk.Chartboost;
import com.gartevik.lilcar.LilCarActivity;

/**
 * Asks the ad service for interstitials and holds the promo dialog that replaces the quit dialog
 * when the start event's reply sets directoryExit.
 */
public class AdManager {
	public AlertDialog promoDialog;
	public boolean directoryExit = false;
	public int state;

	private final LilCarActivity activity;

	public AdManager(final LilCarActivity activity) {
		this.activity = activity;
		promoDialog = new AlertDialog.Builder(activity)
				.setMessage("Thanks for playing! More games are waiting for you.")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.releaseResources();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.create();
	}

	public void showPromoDialog() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				promoDialog.show();
			}
		});
	}

	/**
	 * Called by the menu once the first play is done.
	 */
	public void showMenuInterstitial() {
		Chartboost.showInterstitial("Main Menu");
	}

	public void showInterstitial() {
		Chartboost.showInterstitial("Game Over");
	}

	public void onPause() {
		Chartboost.onPause(activity);
	}
}
