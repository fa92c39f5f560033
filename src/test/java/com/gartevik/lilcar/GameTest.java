package com.gartevik.lilcar;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e.a.b_2;
import com.gartevik.lilcar.game.BaseScreen;
import com.gartevik.lilcar.game.GameScreen;
import com.gartevik.lilcar.game.GameStage;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the game as Android does and plays it as a person would: frames run by the main
 * looper's clock, touches sent to the game's View, keys to the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land")
public abstract class GameTest {
	protected LilCarActivity activity;
	/** Drives the activity's lifecycle (pause, resume, destroy). */
	protected ActivityController<LilCarActivity> controller;

	protected LilCarActivity start() {
		controller = Robolectric.buildActivity(LilCarActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	/** Starts the game and runs it past the splash screen. */
	protected void startToMenu() {
		start();
		run(600);
	}

	/** Starts the game and taps play on the menu; returns the run's stage. */
	protected GameStage startToGame() {
		startToMenu();
		tap((b_2) field(screen(), "playButton"));
		run(20);
		return ((GameScreen) screen()).stage;
	}

	/** The game's saved settings (usable before start()). */
	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("LILCAR", 0);
	}

	/** Runs the frames of ms milliseconds of game time. */
	protected static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected BaseScreen screen() {
		return activity.gameListener.screen;
	}

	protected View gameView() {
		return activity.rootLayout.getChildAt(0);
	}

	/** A touch down or up at a point in stage coordinates (the stage is currentSize[1] wide). */
	protected void touch(int action, float stageX, float stageY) {
		float x = stageX * Gdx.b.getWidth() / ScreenScaler.currentSize[1];
		float y = Gdx.b.getHeight() - stageY * Gdx.b.getHeight() / ScreenScaler.currentSize[0];
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		gameView().dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(float stageX, float stageY) {
		touch(MotionEvent.ACTION_DOWN, stageX, stageY);
		touch(MotionEvent.ACTION_UP, stageX, stageY);
	}

	/** Taps the middle of an actor that is on the screen's stage. */
	protected void tap(b_2 actor) {
		float x = actor.k() / 2, y = actor.l() / 2;
		for (b_2 a = actor; a != null; a = a.e()) {
			x += a.i();
			y += a.j();
		}
		tap(x, y);
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(20);
	}

	/** Reads a field that the game keeps private, such as MenuScreen's playButton. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
