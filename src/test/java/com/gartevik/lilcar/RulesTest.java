/*
 * Checks Timer's firing rules with a counting callback, and which size ScreenScaler.configure
 * picks under different device qualifiers. ScreenScaler keeps its size and scales in statics, so
 * the values seen when the test object is built are saved in fields and written back after each
 * test.
 */
package com.gartevik.lilcar;

import static org.junit.Assert.*;

import com.gartevik.lilcar.timer.Timer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The frame timer and the screen size choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
public class RulesTest {
	/**
	 * Counts callbacks; an array so the lambda can change it.
	 */
	final int[] fired = {0};
	final Timer.TimerCallback count = t -> fired[0]++;
	final int[] size = ScreenScaler.currentSize;
	final float[] scales = {ScreenScaler.scaleHeight, ScreenScaler.scaleWidth, ScreenScaler.uiScale, ScreenScaler.spriteScale};

	@After
	public void restoreScaler() {
		ScreenScaler.currentSize = size;
		ScreenScaler.scaleHeight = scales[0];
		ScreenScaler.scaleWidth = scales[1];
		ScreenScaler.uiScale = scales[2];
		ScreenScaler.spriteScale = scales[3];
	}

	@Test
	public void oneShotFiresOnceStrictlyPastDuration() {
		Timer t = new Timer(0.5f, false, true, count);
		// 0.25 + 0.25 reaches 0.5 exactly and must not fire; the next 0.01 goes past it and fires,
		// and a one-shot never fires again.
		t.update(0.25f);
		t.update(0.25f);
		assertEquals("exactly at duration", 0, fired[0]);
		t.update(0.01f);
		t.update(1f);
		assertEquals(1, fired[0]);
	}

	@Test
	public void loopingFiresAgainAndDropsOvershoot() {
		// If the 0.3 overshoot were kept, the third and fourth updates would fire too, making 3;
		// dropping it gives 2.
		Timer t = new Timer(0.5f, true, true, count);
		for (int i = 0; i < 4; i++) t.update(0.4f); // fires at 0.8 and, from 0, at 0.8 again
		assertEquals(2, fired[0]);
	}

	@Test
	public void stopFinishAndReset() {
		Timer t = new Timer(0.5f, false, true, count);
		t.stop();
		t.update(10f);
		assertEquals("stopped", 0, fired[0]);
		t.start();
		t.finish();
		assertEquals("finish alone does not call back", 0, fired[0]);
		t.update(0f);
		assertEquals(1, fired[0]);
		t = new Timer(0.5f, false, true, count);
		// 0.4 before and after reset() never sums past 0.5, so the count stays at the earlier 1.
		t.update(0.4f);
		t.reset();
		t.update(0.4f);
		assertEquals("reset drops the elapsed time", 1, fired[0]);
	}

	private void configure(String qualifiers) {
		RuntimeEnvironment.setQualifiers(qualifiers);
		ScreenScaler.configure(RuntimeEnvironment.getApplication());
	}

	@Test
	public void configurePicksExactSizesAndFallsBackByHeight() {
		// Starting from SCREEN_SIZES[0], the first scales compare 800x480 with it; configuring the
		// same size again gives 1, and going back to 480x320 gives 480/800 = 0.6.
		ScreenScaler.currentSize = ScreenScaler.SCREEN_SIZES[0];
		configure("w800dp-h480dp-land");
		assertArrayEquals(new int[] {480, 800}, ScreenScaler.currentSize);
		assertEquals(800 / 480f, ScreenScaler.scaleHeight, 1e-6);
		assertEquals(1.5f, ScreenScaler.scaleWidth, 1e-6);
		assertEquals(1.5f, ScreenScaler.uiScale, 0);
		configure("w800dp-h480dp-land");
		assertEquals("relative to the previous size", 1f, ScreenScaler.scaleHeight, 0);
		configure("w480dp-h320dp-land");
		assertArrayEquals(new int[] {320, 480}, ScreenScaler.currentSize);
		assertEquals(0.6f, ScreenScaler.scaleHeight, 1e-6);
		assertEquals(1f, ScreenScaler.spriteScale, 0);
		// Sizes not in the list fall back by height: 600 high maps to the 480 size with uiScale
		// 1.5, and 400 high to the 320 size with 1.
		configure("w1000dp-h600dp-land");
		assertArrayEquals(new int[] {480, 800}, ScreenScaler.currentSize);
		assertEquals(1.5f, ScreenScaler.uiScale, 0);
		configure("w700dp-h400dp-land");
		assertArrayEquals(new int[] {320, 480}, ScreenScaler.currentSize);
		assertEquals(1f, ScreenScaler.uiScale, 0);
	}
}
