// Stand-in for the Chartboost ad service (not rebuilt here): shows no ad, only logs each request.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** No ad is ever on screen, so back always goes on to the activity. */
	public static boolean onBackPressed() {
		return false;
	}

	public static void showInterstitial(String location) {
		Log.i("Chartboost", "interstitial asked for at " + location + "; none shown");
	}
}
