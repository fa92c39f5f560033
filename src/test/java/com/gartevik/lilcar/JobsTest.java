/*
 * Drives the whole app through the GameTest helpers and checks what a player would see from
 * outside: screens shown, saved preferences, sound play counts, started intents and dialogs.
 * Helpers reach into private fields by name to rig a run, chiefly only(), which empties the
 * obstacle list and places chosen flower types beside the worm so a collision happens within a few
 * frames. Network jobs point AppConfig's eventsUrl at a local HttpServer and wait in real time for
 * the background post. Statics the tests change are put back in restore() after each test.
 */
package com.gartevik.lilcar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.b.a;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.h;
import com.gartevik.lilcar.game.*;
import com.gartevik.lilcar.manager.*;
import com.gartevik.lilcar.ui.*;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** One test per job of jobs.md, each from the activity's start as a player would go. */
public class JobsTest extends GameTest {
	/**
	 * Holds the crash reports written in job13; JUnit deletes the folder after the test.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Set only by the network tests; restore() stops it so its port is freed.
	 */
	HttpServer server;
	/**
	 * Written from the server's handler thread and read from the test thread, hence a concurrent
	 * map; it also rejects null values, which is why serve() stores "" + value.
	 */
	final Map<String, String> form = new ConcurrentHashMap<>();
	/**
	 * Taken when the test object is built, before any test rewrites eventsUrl; AppConfig's
	 * instance is static, so a rewritten URL would otherwise carry into later tests.
	 */
	final String url = AppConfig.getInstance().eventsUrl;
	/**
	 * start() installs a CrashReporter as the default handler and job13 installs its own recorder;
	 * without this both would outlive the test.
	 */
	final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

	@After public void restore() {
		if (server != null) server.stop(0);
		AppConfig.getInstance().eventsUrl = url;
		Thread.setDefaultUncaughtExceptionHandler(handler);
		// only() sets Flower.available to -1000, so the pool is initialised again for the next
		// test.
		Flower.initPool();
	}

	/** All label texts under an actor, one per line. */
	static String texts(b_2 actor) {
		// A label contributes its own text and ends the recursion; other actors contribute their
		// children's texts depth first, in the order z() yields them, which the exact string in
		// job6_gameOver relies on.
		if (actor instanceof com.badlogic.gdx.e.a.b.f) return ((com.badlogic.gdx.e.a.b.f) actor).getText() + "\n";
		StringBuilder s = new StringBuilder();
		if (actor instanceof e) for (b_2 child : ((e) actor).z()) s.append(texts(child));
		return s.toString();
	}

	/** The menu's stage root: background, sound, play, social group (Facebook, Twitter), best score. */
	e menu() {
		// The screen keeps its stage private, so it is read through field().
		return ((com.badlogic.gdx.e.a.i) field(screen(), "stage")).getRoot();
	}

	static a gameMusic() {
		// MusicManager keeps its music private; reading the field lets tests check that it plays
		// and loops.
		return field(MusicManager.getInstance(), "music");
	}

	/** Leaves only n new flowers of the type on the worm in the run, and no more spawns. */
	static void only(GameStage s, int type, int n) {
		// With this count no new flowers spawn, so the only collisions in the next frames are with
		// the flowers placed here.
		Flower.available = -1000;
		List<Flower> obstacles = field(s, "obstacles");
		// Each old flower is freed, then the list emptied, so none of them can still be hit.
		for (Flower other : obstacles) other.free();
		obstacles.clear();
		b_2 worm = field(s, "worm");
		for (int i = 0; i < n; i++) {
			Flower f = new Flower();
			f.type = type;
			f.reset();
			((e) field(s, "worldGroup")).b(f);
			// All n flowers share one spot, 40 past worm.i() at worm.j(), so they are reached in
			// the same few frames; gameOver relies on this to take five hearts at once.
			f.b(worm.i() + 40);
			f.c(worm.j());
			obstacles.add(f);
		}
	}

	static int lives(GameStage s) {
		return ((LivesBar) field(s, "lifeBar")).getLives();
	}

	/** A gem, then all five hearts lost: game over with a total of 1. */
	static void gameOver(GameStage s) {
		// The gem (type 2) makes the total 1 before the hits, which job6 then checks on the panel
		// and in survivalMaxScore.
		only(s, 2, 1);
		run(50);
		only(s, 1, 5);
		run(50);
		assertTrue(s.gameOver);
	}

	/** Runs frames while the start event's reply comes back (real time, at most 5 s). */
	static void await(BooleanSupplier done) throws InterruptedException {
		// 250 rounds of a 20 ms sleep give the 5 s limit; the sleep lets the real network thread
		// progress, and each 16 ms of looper time delivers what it posted, such as onPostExecute
		// and the dialogs it opens.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			run(16);
		}
		// Fails the test if the condition never held within the limit.
		assertTrue(done.getAsBoolean());
	}

	AlertDialog dialog() throws InterruptedException {
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(AlertDialog d, int button) {
		// run(20) lets the button's posted work and any activity it starts happen before the
		// caller asserts.
		d.getButton(button).performClick();
		run(20);
	}

	String started() {
		// getNextStartedActivity removes the intent it returns, so each call yields the next one
		// and null once none are left.
		Intent i = shadowOf(activity).getNextStartedActivity();
		return i == null ? null : i.getAction() + " " + i.getDataString();
	}

	/** A recording server on this machine (not started yet): keeps the posted form, answers with reply. */
	String serve(String reply) throws Exception {
		// Port 0 lets the system pick a free port; the server is bound here but handles nothing
		// until the test calls start(), so a request sent earlier waits, which job11_forcedUpdate
		// uses to order the reply after the quit dialog.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// The body is decoded as UTF-8 form data, matching the UrlEncodedFormEntity that
			// EventTask sends.
			for (NameValuePair p : URLEncodedUtils.parse(new String(x.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8), StandardCharsets.UTF_8)) form.put(p.getName(), "" + p.getValue());
			// Every request gets status 200 and the same reply, whatever the path.
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@Test public void job1_start() {
		// start() alone must already have installed the crash handler, forced landscape and
		// fullscreen, and picked {320, 480} for the 480x320 dp configuration.
		start();
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertArrayEquals(new int[] { 320, 480 }, ScreenScaler.currentSize);
		// At 400 ms the splash is still up and at 600 ms the menu has replaced it, which brackets
		// how long the splash lasts.
		run(400);
		assertTrue(screen() instanceof SplashScreen);
		h splash = field(screen(), "background");
		// The splash image comes from the size folder, so its texture is 480 wide here and 800
		// wide at 800x480.
		assertEquals(480, splash.c().getWidth());
		run(200);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test @Config(qualifiers = "w800dp-h480dp-land") public void job1_startAt800x480() {
		start();
		assertArrayEquals(new int[] { 480, 800 }, ScreenScaler.currentSize);
		h splash = field(screen(), "background");
		assertEquals(800, splash.c().getWidth());
		run(600);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test public void job2_menu() {
		// The best score is stored as a string and the menu shows it as stored.
		prefs().edit().putString("survivalMaxScore", "42").commit();
		startToMenu();
		assertTrue(texts(menu()).contains("Max Score: 42"));
		for (String name : new String[] { "playButton", "soundButton", "backgroundImage" })
			assertNotNull(((b_2) field(screen(), name)).e());
		// The fourth root child, the social group in menu()'s list, must hold exactly two buttons.
		assertEquals(2, ((e) menu().z().a(3)).z().size());
		a music = activity.gameListener.menuMusic;
		assertTrue(music.isPlaying() && music.isLooping());
	}

	@Test public void job3_soundToggle() {
		startToMenu();
		a music = activity.gameListener.menuMusic;
		// Turning sound off must stop the menu music at once and save SOUND as false.
		tap((b_2) field(screen(), "soundButton"));
		assertFalse(music.isPlaying());
		assertFalse(prefs().getBoolean("SOUND", true));
		// A full destroy and fresh start checks that the choice survives: AppConfig.setActivity
		// reads SOUND back, so the button starts toggled and no menu music is created.
		controller.pause().stop().destroy();
		startToMenu();
		ToggleButton button = field(screen(), "soundButton");
		assertTrue(button.toggled);
		assertNull(activity.gameListener.menuMusic);
		// Turning sound back on must create and start the menu music and save true.
		tap(button);
		assertTrue(activity.gameListener.menuMusic.isPlaying());
		assertTrue(prefs().getBoolean("SOUND", false));
	}

	@Test public void job4_play() {
		startToMenu();
		MusicManager.getInstance().stopAll();
		Sound tick = SoundManager.getInstance().tickSound;
		int ticks = tick.getPlayCount();
		a menuMusic = activity.gameListener.menuMusic;
		tap((b_2) field(screen(), "playButton"));
		run(20);
		// Playing once clears isFirstTime, the tick plays exactly once, the menu music stops and
		// the run's looping music plays.
		assertFalse(prefs().getBoolean("isFirstTime", true));
		assertEquals(ticks + 1, tick.getPlayCount());
		assertFalse(menuMusic.isPlaying());
		assertNotNull(((GameScreen) screen()).stage);
		assertTrue(gameMusic().isPlaying() && gameMusic().isLooping());
	}

	@Test public void job5_run() {
		GameStage s = startToGame();
		List<Flower> obstacles = field(s, "obstacles");
		// A run starts with obstacles already placed, and after 100 ms the first one and the
		// ground must both have a lower i().
		assertFalse(obstacles.isEmpty());
		b_2 first = obstacles.get(0), ground = field(s, "groundGameFirst"), worm = field(s, "worm");
		float x = first.i(), groundX = ground.i();
		assertTrue(texts(s.getRoot()).contains("TAP TO JUMP OVER CACTUSES ON YOUR WAY!"));
		run(100);
		assertTrue(first.i() < x && ground.i() < groundX);
		// Type 0 with n = 0 only empties the field, so the jump is checked without collisions.
		only(s, 0, 0);
		tap(240, 200);
		run(50);
		// The tap must lift worm.j() above 61 within 50 ms.
		assertTrue(worm.j() > 61);
		run(1500);
		Sound pickup = SoundManager.getInstance().pickupSound;
		int picks = pickup.getPlayCount();
		// Catching one gem must show Score: 1 and play the pickup sound once.
		only(s, 2, 1);
		run(50);
		assertTrue(texts(s.getRoot()).contains("Score: 1\n"));
		assertEquals(picks + 1, pickup.getPlayCount());
		// After a type 5 pickup a type 1 hit costs no heart, but once 5 s have passed the same hit
		// takes one, shows OUCH!!! and removes the tap hint.
		only(s, 5, 1);
		run(50);
		only(s, 1, 1);
		run(50);
		assertEquals(5, lives(s));
		run(5000);
		only(s, 1, 1);
		run(50);
		assertEquals(4, lives(s));
		assertTrue(texts(s.getRoot()).contains("OUCH!!!"));
		assertFalse(texts(s.getRoot()).contains("TAP TO JUMP"));
	}

	@Test public void job6_gameOver() {
		GameStage s = startToGame();
		Sound over = SoundManager.getInstance().gameOverSound;
		int overs = over.getPlayCount();
		gameOver(s);
		// One second after game over the night image sits at i() 0 and the panel is centred: its
		// i() is half of s.f() minus its own k().
		run(1000);
		b_2 night = field(s, "nightImage"), panel = field(s, "gameOverPanel");
		assertEquals(0, night.i(), 0.01);
		assertEquals((s.f() - panel.k()) / 2, panel.i(), 0.01);
		// One gem, no boosts and no distance give exactly these lines, and the total 1 becomes the
		// saved best.
		assertEquals("YOUR SCORE\nFLOWERS COLLECTED:   1\nPOWER BOOSTS:   0\nDISTANCE TRAVELED:   0\nTOTAL SCORE:   1\n",
				texts(panel));
		assertEquals("1", prefs().getString("survivalMaxScore", null));
		assertEquals(overs + 1, over.getPlayCount());
		// AdManager.showInterstitial passes the Game Over location, so the SDK's log under the
		// Chartboost tag must mention it.
		assertTrue(ShadowLog.getLogsForTag("Chartboost").stream().anyMatch(l -> l.msg.contains("Game Over")));
	}

	@Test public void job7_restart() {
		GameStage s = startToGame();
		gameOver(s);
		run(1000);
		// A tap 1 s after game over must not restart; only after another 2.1 s does the same tap
		// start over with five lives and the panel removed.
		tap(240, 160);
		assertTrue(s.gameOver);
		run(2100);
		tap(240, 160);
		assertFalse(s.gameOver);
		assertEquals(5, lives(s));
		assertNull(((b_2) field(s, "gameOverPanel")).e());
		only(s, 1, 1);
		run(50);
		assertEquals(4, lives(s));
		// Tapping the first child of hudGroup after losing a heart must bring lives back to five
		// and switch the hint to the THINGS wording.
		tap(((e) field(s, "hudGroup")).z().a(0));
		assertEquals(5, lives(s));
		assertTrue(texts(s.getRoot()).contains("TAP TO JUMP OVER THINGS ON YOUR WAY!"));
	}

	@Test public void job8_menuButton() {
		GameStage s = startToGame();
		gameOver(s);
		// The menu button returns to the menu, stops the run's music and shows the new best of 1.
		tap(s.menuButton);
		run(20);
		assertTrue(screen() instanceof MenuScreen);
		assertFalse(gameMusic().isPlaying());
		assertTrue(texts(menu()).contains("Max Score: 1\n"));
	}

	@Test public void job9_socialButtons() {
		startToMenu();
		e social = (e) menu().z().a(3);
		tap(social.z().a(0));
		// Tapped in order but compared as sets, so the test does not fix which button opens which
		// address; the facebook one is what FacebookClickListener opens.
		tap(social.z().a(1));
		assertEquals(new HashSet<>(Arrays.asList(Intent.ACTION_VIEW + " https://social.example/studio",
				Intent.ACTION_VIEW + " https://social.example/facebook/studio")),
				new HashSet<>(Arrays.asList(started(), started())));
	}

	@Test public void job10_backAsksToQuit() {
		start();
		// Back on the splash screen already asks to quit; No closes the dialog and the splash
		// still moves on to the menu.
		run(100);
		pressBack();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Quit the game now?", shadowOf(quit).getMessage().toString());
		click(quit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(quit.isShowing());
		run(600);
		assertTrue(screen() instanceof MenuScreen);
		a music = activity.gameListener.menuMusic;
		pressBack();
		quit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(quit.isShowing());
		// Yes finishes the activity and releases everything: SoundManager's sounds become null and
		// the menu music stops.
		click(quit, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertNull(SoundManager.getInstance().tickSound);
		assertFalse(music.isPlaying());
	}

	@Test public void job10_backInGameIsSwallowed() {
		startToGame();
		// During a run back opens no dialog and leaves the run going.
		pressBack();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(screen() instanceof GameScreen);
		assertFalse(activity.isFinishing());
	}

	@Test public void job11_optionalUpdate() throws Exception {
		// The events server's reply leads checkVersions to the optional branch; No only closes
		// that dialog and starts nothing.
		server = events.EventsServer.start(0, 2, 1, false);
		AppConfig.getInstance().eventsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		startToMenu();
		AlertDialog d = dialog();
		assertEquals("There is a new update available for Lil Car! Do you want to upgrade?",
				shadowOf(d).getMessage().toString());
		click(d, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		assertNull(started());
		// checkVersions(2, 1) opens the optional dialog again when 1 <= current version < 2; Yes
		// then opens the store page.
		AppConfig.getInstance().checkVersions(2, 1);
		run(20);
		d = ShadowAlertDialog.getLatestAlertDialog();
		click(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.lilcar", started());
	}

	@Test public void job11_forcedUpdate() throws Exception {
		// Newest 3 and lowest 2 send checkVersions to the forced branch for a current version
		// below 2.
		AppConfig.getInstance().eventsUrl = serve("{\"version\":3,\"forced\":2,\"directoryExit\":false}");
		start();
		pressBack(); // the player first says No to quitting on the splash screen, then the reply comes
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		click(quit, DialogInterface.BUTTON_NEGATIVE);
		// Starting the server only now means the start event's post, waiting since start(), gets
		// its reply after the quit dialog was answered.
		server.start();
		// Any dialog newer than the quit one is the update dialog.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != quit);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New Update of Lil Car is availlible, please download it to proceed",
				shadowOf(d).getMessage().toString());
		// The forced dialog cannot be cancelled, and Yes opens the same store page as the optional
		// one.
		assertFalse(shadowOf(d).isCancelable());
		click(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.example.lilcar", started());
		// LilCarActivity's one dialogBuilder served the quit dialog's "No" before
		assertNotEquals("forced update offers OK only", View.VISIBLE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}

	@Test public void job12_startEvent() throws Exception {
		// Newest and lowest both 1 mean no update dialog for a current version of 1 or more, and
		// directoryExit true turns on the promo dialog.
		AppConfig.getInstance().eventsUrl = serve("{\"version\":1,\"forced\":1,\"directoryExit\":true}");
		server.start();
		startToMenu();
		// The form carries the device id, model and version; "" + makes a null id compare as the
		// string null, the same way serve() stores it.
		await(() -> activity.appManager.directoryExit);
		assertEquals("" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID),
				form.get("udid"));
		assertEquals(Build.MODEL, form.get("model"));
		assertEquals("1", form.get("version"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With directoryExit set, back shows AdManager's promo dialog instead of the quit dialog.
		pressBack();
		assertTrue(activity.appManager.promoDialog.isShowing());
	}

	@Test public void job13_crashReport() throws Exception {
		Throwable[] reached = new Throwable[1];
		// A recording default handler, installed before the reporter is built, must receive the
		// very same exception afterwards.
		Thread.setDefaultUncaughtExceptionHandler((t, ex) -> reached[0] = ex);
		File dir = tmp.newFolder();
		// The reporter writes into the temporary folder and posts to the recording server, with 7
		// as the version it reports.
		CrashReporter reporter = new CrashReporter(dir.getPath(), serve("ok"), 7);
		server.start();
		RuntimeException crash = new RuntimeException("boom");
		reporter.uncaughtException(Thread.currentThread(), crash);
		// Exactly one .stacktrace file holds the trace, and the post sends its name, the same
		// text, the model and the version.
		File[] files = dir.listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".stacktrace"));
		String trace = new String(java.nio.file.Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(trace.contains("java.lang.RuntimeException: boom"));
		assertEquals(files[0].getName(), form.get("filename"));
		assertEquals(trace, form.get("stacktrace"));
		assertEquals(Build.MODEL, form.get("model"));
		assertEquals("7", form.get("version"));
		assertSame(crash, reached[0]);
	}

	@Test public void job14_pauseAndResume() {
		GameStage s = startToGame();
		b_2 ground = field(s, "groundGameFirst");
		// While paused the ground's i() must not change over 500 ms of frames; after resume it
		// moves again within 100 ms.
		controller.pause();
		float x = ground.i();
		run(500);
		assertEquals(x, ground.i(), 0);
		controller.resume();
		run(100);
		assertTrue(ground.i() < x);
	}
}
