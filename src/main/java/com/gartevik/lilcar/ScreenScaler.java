/*
 * Picks one of the supported screen sizes for the display and stores static scale factors for
 * other code to read. Each size is a short-side, long-side pair. An exact landscape match wins;
 * otherwise the largest size whose short side fits the display height is used. The factors are
 * relative to the previously chosen size, so a repeated call scales from the last result.
 */
package com.gartevik.lilcar;

import android.content.Context;

public class ScreenScaler {
	public static boolean soundEnabled = true;
	public static float scaleHeight = 1.0f;
	public static float scaleWidth = 1.0f;
	public static float uiScale = 1f;
	public static float spriteScale = 1f;

	public static int[] currentSize = new int[] { 320, 480 };
	public static final int[][] SCREEN_SIZES = { { 320, 480 },
			{ 480, 800 } };

	/**
	 * Configures the ScreenScaler for the current Activity context.
	 * 
	 * @param context the context whose display metrics are used
	 */
	public static final void configure(Context context) {

		int width = context.getResources().getDisplayMetrics().widthPixels;
		int height = context.getResources().getDisplayMetrics().heightPixels;
		int screenSize[] = null;
		for (int i = 0; i < SCREEN_SIZES.length; i++) {
			int[] size = SCREEN_SIZES[i];
			if (size[1] == width) {
				if (size[0] == height) {
					screenSize = size;
					break;
				}
			}
		}
		if (screenSize != null) {
			scaleHeight = (float) screenSize[1] / (float) currentSize[1];
			scaleWidth = (float) screenSize[0] / (float) currentSize[0];
			currentSize = screenSize;
			if (screenSize[0] == 320) {
				uiScale = 1f;
				spriteScale = 1f;
			} else {
				uiScale = 1.5f;
				spriteScale = 1.5f;

			}
			return;
		}
		// Example of a first call on a 600-pixel-high display: 320 and 480 both fit, so 480x800 is
		// picked. That gives scaleHeight 800/480 ≈ 1.67, scaleWidth 480/320 = 1.5, and both UI
		// scales 1.5.
		screenSize = SCREEN_SIZES[0];
		for (int i = 0; i < SCREEN_SIZES.length; i++) {
			int[] size = SCREEN_SIZES[i];
			if (size[0] == height) {
				screenSize = size;
				break;
			} else if (size[0] < height) {
				screenSize = size;
			} else if (size[0] > height) {
				break;
			}
		}
		scaleHeight = (float) screenSize[1] / (float) currentSize[1];
		scaleWidth = (float) screenSize[0] / (float) currentSize[0];
		if (screenSize[0] == 320) {
			uiScale = 1f;
			spriteScale = 1f;
		} else {
			uiScale = 1.5f;
			spriteScale = 1.5f;

		}
		currentSize = screenSize;
	}

}
