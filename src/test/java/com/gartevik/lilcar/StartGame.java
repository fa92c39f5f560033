/*
 * Runs the activity in Robolectric's simulated Android and asserts nothing. After setup it prints
 * the display size in pixels. It then advances the main looper in 16 ms slices and logs each
 * change of game screen and of latest alert dialog.
 */
package com.gartevik.lilcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (see README): builds LilCarActivity as Android would, runs its frames and
 * prints each screen and dialog it reaches. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		// The lilcar.screen system property gives the Robolectric qualifiers; without it a 480x320
		// dp landscape screen is used.
		RuntimeEnvironment.setQualifiers(System.getProperty("lilcar.screen", "w480dp-h320dp-land"));
		LilCarActivity activity = Robolectric.buildActivity(LilCarActivity.class).setup().get();
		System.out.println("display " + activity.getResources().getDisplayMetrics().widthPixels + "x"
				+ activity.getResources().getDisplayMetrics().heightPixels);
		Object screen = null;
		AlertDialog dialog = null;
		// This is simulated time, not wall time: the default 4 seconds is 4000 ms, or 250 slices
		// of 16 ms.
		for (long ms = 1000 * Long.getLong("lilcar.seconds", 4); ms > 0; ms -= 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			if (activity.gameListener.screen != screen) {
				screen = activity.gameListener.screen;
				System.out.println("screen: " + screen.getClass().getSimpleName());
			}
			if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
				dialog = ShadowAlertDialog.getLatestAlertDialog();
				System.out.println("dialog: " + shadowOf(dialog).getMessage());
			}
		}
	}
}
