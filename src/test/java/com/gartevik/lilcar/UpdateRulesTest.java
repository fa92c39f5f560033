/*
 * Reads the newest alert dialog Robolectric recorded to see what the activity shows for handler
 * codes, for version pairs passed to AppConfig.checkVersions and after an HTML start-event reply.
 * eventsUrl is captured when the test object is built and written back after each test.
 */
package com.gartevik.lilcar;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import com.gartevik.lilcar.game.MenuScreen;
import com.gartevik.lilcar.manager.AppConfig;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The activity's dialog messages, the update decision and a bad start-event reply. */
public class UpdateRulesTest extends GameTest {
	final String eventsUrl = AppConfig.getInstance().eventsUrl;
	HttpServer server;

	@After
	public void restore() {
		AppConfig.getInstance().eventsUrl = eventsUrl;
		if (server != null) server.stop(0);
	}

	/**
	 * Sends a message carrying only its what code, then calls run(20) so the message is handled
	 * before the dialog is read.
	 */
	private void send(int what) {
		activity.handler.sendMessage(activity.handler.obtainMessage(what));
		run(20);
	}

	/**
	 * Returns null when no alert dialog has been shown; otherwise returns the newest dialog's
	 * message text.
	 */
	private static String shown() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : org.robolectric.Shadows.shadowOf(d).getMessage().toString();
	}

	@Test
	public void handlerCodesReachTheirDialogs() {
		startToMenu();
		send(99);
		assertNull(shown());
		send(2);
		assertTrue(shown().endsWith("please download it to proceed"));
		assertFalse(isNoShown());
		send(3);
		assertTrue(shown().endsWith("Do you want to upgrade?"));
		send(4);
		assertEquals("Do you want to Quit the game now?", shown());
		// With directoryExit set, code 4 shows the app manager's promo dialog in place of the quit
		// question.
		activity.appManager.directoryExit = true;
		send(4);
		assertSame(activity.appManager.promoDialog, ShadowDialog.getLatestDialog());
		assertTrue(activity.appManager.promoDialog.isShowing());
		activity.appManager.directoryExit = false;
	}

	private static boolean isNoShown() {
		return ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
				.getVisibility() == View.VISIBLE;
	}

	@Test
	public void updateDecisionFollowsLowestAndNewestVersions() {
		startToMenu();
		AppConfig config = AppConfig.getInstance();
		int v = config.currentVersion;
		// Traced with current version v: (v, v) shows nothing, (v+1, v) asks to upgrade, and (v+1,
		// v+1) asks the user to download before going on.
		config.checkVersions(v, v);
		run(20);
		assertNull("current version: no dialog", shown());
		config.checkVersions(v + 1, v);
		run(20);
		assertTrue(shown().endsWith("Do you want to upgrade?"));
		config.checkVersions(v + 1, v + 1);
		run(20);
		assertTrue(shown().endsWith("please download it to proceed"));
	}

	@Test
	public void badEventReplyChangesNothing() throws Exception {
		CountDownLatch asked = new CountDownLatch(1);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "<html>busy</html>".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
			asked.countDown();
		});
		server.start();
		AppConfig.getInstance().eventsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		start();
		// The server answers on its own thread, so the test waits up to 20 s of real time for the
		// request.
		assertTrue("event sent", asked.await(20, TimeUnit.SECONDS));
		// It then polls for up to 500 × 10 ms = 5 s until AsyncTask's shared pool is idle, before
		// run(600) and the checks.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 500 && pool.getActiveCount() > 0; i++) Thread.sleep(10);
		run(600);
		assertNull(shown());
		assertFalse(activity.appManager.directoryExit);
		assertTrue(screen() instanceof MenuScreen);
	}
}
