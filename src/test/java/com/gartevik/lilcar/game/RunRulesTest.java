/*
 * Plays runs on the GameStage that startToGame returns and checks them by reflection on its
 * private fields. The checks cover jumps, what flower types do on contact, game over and the saved
 * best score, the flower pool, the lives bar, worm frame stepping and the sound toggle. play()
 * seeds the shared random generator and empties the obstacle list, so each test sees only the
 * flowers it places itself.
 */
package com.gartevik.lilcar.game;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.b.f;
import com.badlogic.gdx.e.a.e;
import com.gartevik.lilcar.GameTest;
import com.gartevik.lilcar.dialog.SuccessDialog;
import com.gartevik.lilcar.ui.*;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Rules of a run, on the stage the game builds when Play is tapped. */
public class RunRulesTest extends GameTest {
	GameStage stage;
	List<Flower> obstacles;

	private void play() {
		com.badlogic.gdx.math.p.random.setSeed(7);
		stage = startToGame();
		obstacles = field(stage, "obstacles");
		clearObstacles();
	}

	private void clearObstacles() {
		// Each flower goes back to the pool before the list is emptied, so Flower.available is
		// whole again.
		for (Flower o : new ArrayList<>(obstacles)) o.free();
		obstacles.clear();
	}

	/** A flower of the type, inside the worm's span, then a frame. */
	private void hit(int type, int count) {
		for (int n = 0; n < count; n++) {
			Flower o = Flower.obtain();
			o.type = type;
			o.reset();
			o.b(stage.worm.i() + 30);
			o.c(stage.worm.j());
			o.d(20);
			((e) field(stage, "worldGroup")).b(o);
			obstacles.add(o);
		}
		run(20);
	}

	/**
	 * Looks the field up on class c, so a field declared on a superclass, such as FrameAnimation's
	 * currentFrame, can be read. set() only finds fields declared on the object's own class.
	 */
	private static Object get(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void set(Object o, String name, Object v) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, v);
	}

	private boolean shows(String text) {
		for (b_2 a : stage.getRoot().z())
			if (a instanceof FloatingText && text.equals(((f) a).getText().toString())) return true;
		return false;
	}

	private int lives() {
		return ((LivesBar) field(stage, "lifeBar")).getLives();
	}

	@Test
	public void twoJumpsThenNoneUntilLanding() throws Exception {
		play();
		tap(240, 160);
		run(600);
		assertTrue("falling after the first jump", (float) field(stage, "verticalSpeed") < 0);
		tap(240, 160);
		// A tap while falling still counts as the second jump and sets the speed above 400.
		assertTrue("second jump", (float) field(stage, "verticalSpeed") > 400);
		run(700);
		float falling = field(stage, "verticalSpeed");
		tap(240, 160);
		assertEquals("no third jump", falling, (float) field(stage, "verticalSpeed"), 0);
		assertEquals(2, (int) field(stage, "jumpsUsed"));
		run(3000);
		// After landing, jumpsUsed is 0 again and a tap gives exactly 500.
		assertEquals("landed", 0, (int) field(stage, "jumpsUsed"));
		tap(240, 160);
		assertEquals(500f, (float) field(stage, "verticalSpeed"), 0);
	}

	@Test
	public void gemScoresSpeedsUpAndReturnsToPool() {
		play();
		int available = Flower.available;
		float speed = field(stage, "scrollSpeed");
		hit(2, 1);
		assertEquals(1, (int) field(stage, "score"));
		assertEquals(1, (int) field(stage, "bonusCount"));
		assertTrue((float) field(stage, "scrollSpeed") >= speed + 5);
		// hit() took one flower from the pool, so an unchanged count shows the gem was freed on
		// contact.
		assertEquals(available, Flower.available);
		assertTrue(obstacles.isEmpty());
		assertTrue(shows("+1"));
	}

	@Test
	public void flowerCostsOneHeartOnce() {
		play();
		hit(1, 1);
		// Lives start at 5, so one type-1 flower leaves 4.
		assertEquals(4, lives());
		assertTrue(shows("OUCH!!!"));
		run(20);
		assertEquals("handled flowers hit once", 4, lives());
	}

	@Test
	public void powerUpLetsFlowersPass() {
		play();
		hit(5, 1);
		assertTrue((boolean) field(stage, "powerActive"));
		assertEquals(1, (int) field(stage, "powerUpCount"));
		hit(1, 1);
		assertEquals(5, lives());
		assertFalse(shows("OUCH!!!"));
	}

	@Test
	public void noHeartsEndsRunWithTotalAndBestScore() throws Exception {
		play();
		activity.getSharedPreferences("LILCAR", 0).edit().putString("survivalMaxScore", "178").commit();
		for (int run = 0; run < 2; run++) {
			set(stage, "distance", 1234.5f);
			set(stage, "bonusCount", 4);
			set(stage, "powerUpCount", 1);
			hit(1, 5);
			assertTrue(stage.gameOver);
			SuccessDialog panel = field(stage, "gameOverPanel");
			assertSame(stage.getRoot(), panel.e());
			assertEquals("FLOWERS COLLECTED:   4", panel.flowersLabel.getText().toString());
			assertEquals("POWER BOOSTS:   1", panel.powerLabel.getText().toString());
			assertEquals("DISTANCE TRAVELED:   123", panel.distanceLabel.getText().toString());
			assertEquals("TOTAL SCORE:   177", panel.totalLabel.getText().toString());
			// In the first run the saved 178 beats 177 and stays. The best is then lowered to 176,
			// so in the second run 177 replaces it.
			assertEquals(run == 0 ? "178" : "177",
					activity.getSharedPreferences("LILCAR", 0).getString("survivalMaxScore", ""));
			activity.getSharedPreferences("LILCAR", 0).edit().putString("survivalMaxScore", "176").commit();
			stage.restart();
			clearObstacles();
		}
	}

	@Test
	public void batchesHoldAtMostTwoFlowersAndStopWhenPoolIsOut() {
		play();
		int most = 0;
		for (int b = 0; b < 300; b++) {
			stage.spawnObstacles();
			int flowers = 0;
			for (Flower o : obstacles) if (o.type == 1) flowers++;
			most = Math.max(most, flowers);
			clearObstacles();
		}
		// Over 300 seeded batches, two type-1 flowers in one batch is both reached and never
		// exceeded.
		assertEquals(2, most);
		List<Flower> out = new ArrayList<>();
		// obtain() gives null once the pool is empty; with every flower freed by clearObstacles,
		// that happens after all 80.
		for (Flower o; (o = Flower.obtain()) != null; ) out.add(o);
		assertEquals(80, out.size());
		stage.spawnObstacles();
		assertTrue(obstacles.isEmpty());
		for (Flower o : out) o.free();
	}

	// Without this, each restart would keep the pool short by the run's flowers, until none spawn.
	@Test
	public void restartGivesTheRunsFlowersBack() {
		play();
		stage.spawnObstacles();
		stage.restart();
		// Each of the 80 flowers is either back in the pool or in the fresh run's list.
		assertEquals(80, Flower.available + obstacles.size());
	}

	@Test
	public void livesBarRemovesLastHeartsAndRefillsMissingOnes() {
		play();
		LivesBar bar = field(stage, "lifeBar");
		bar.loseLife();
		bar.loseLife();
		assertEquals(3, bar.getLives());
		// The bar's children are the background at index 0, then one heart per life named live_0
		// upward. After two losses from 5, the last heart is live_2 at index 3.
		assertEquals("live_2", bar.z().a(3).getName());
		assertEquals(4, bar.z().size());
		bar.resetLives();
		assertEquals(6, bar.z().size());
		for (int i = 0; i < 5; i++) assertEquals("live_" + i, bar.z().a(i + 1).getName());
		// Seven losses from 5 stop at 0, leaving only the background child.
		for (int i = 0; i < 7; i++) bar.loseLife();
		assertEquals(0, bar.getLives());
		assertEquals("background only", 1, bar.z().size());
		bar.resetLives();
		assertEquals(6, bar.z().size());
	}

	@Test
	public void wormAnimationStepsOneFrameAndWraps() throws Exception {
		play();
		BeeAnimation worm = stage.worm;
		worm.a(1f); // steps once and starts the frame time from 0
		int start = (int) get(worm, FrameAnimation.class, "currentFrame");
		worm.a(0.02f);
		assertEquals(start, get(worm, FrameAnimation.class, "currentFrame"));
		// The first 0.02 s step keeps the frame and the second advances it, so a frame lasts
		// between 0.02 and 0.04 s.
		worm.a(0.02f);
		assertEquals((start + 1) % 18, get(worm, FrameAnimation.class, "currentFrame"));
		worm.a(5f);
		assertEquals("one frame however long", (start + 2) % 18, get(worm, FrameAnimation.class, "currentFrame"));
		Field f = FrameAnimation.class.getDeclaredField("currentFrame");
		f.setAccessible(true);
		// 17 is the last of 18 frames, so the next step wraps to 0.
		f.set(worm, 17);
		worm.a(0.03f);
		assertEquals(0, f.get(worm));
	}

	@Test
	public void toggleFlipsOncePerPressAndOnlyOnIt() {
		startToMenu();
		ToggleButton sound = field(screen(), "soundButton");
		boolean on = com.gartevik.lilcar.ScreenScaler.soundEnabled;
		float x = sound.i() + sound.k() / 2, y = sound.j() + sound.l() / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A second DOWN without an UP must not flip the toggle again.
		touch(MotionEvent.ACTION_DOWN, x, y);
		assertTrue(sound.toggled);
		assertEquals("listener called once", !on, com.gartevik.lilcar.ScreenScaler.soundEnabled);
		touch(MotionEvent.ACTION_UP, x, y);
		// A tap one button width to the left misses the button and changes nothing.
		tap(x - sound.k(), y);
		assertTrue("outside", sound.toggled);
		tap(x, y);
		assertFalse(sound.toggled);
		assertEquals(on, com.gartevik.lilcar.ScreenScaler.soundEnabled);
	}
}
