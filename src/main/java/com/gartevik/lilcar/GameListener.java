package com.gartevik.lilcar;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.e_2;
import com.gartevik.lilcar.game.BaseScreen;
import com.gartevik.lilcar.game.SplashScreen;
import com.gartevik.lilcar.manager.AdManager;
import com.gartevik.lilcar.manager.TextureManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameListener implements b_2 {
	public a		menuMusic	= null;

	/** Tasks run on the next render pass; dialog clicks post them from the UI thread. */
	private List<Runnable> pendingTasks = Collections.synchronizedList(new ArrayList<Runnable>());

	/**
	 * Stays null until a() runs, so the activity's lifecycle code checks it before use.
	 */
	public BaseScreen screen;

	public LilCarActivity activity = null;
	
	public TextureManager resourceManager;
	public AdManager appManager;

	// Event logging is a no-op here.
	public void logEvent(String category, String action, String label, int value) {
	}
	
	public void logScreen(String screenName) {
	}


	public GameListener(LilCarActivity activity) {
		this.activity = activity;
		appManager=activity.appManager;
	}
	
	/**
	 * Leaves activity null; openStore then throws inside its catch and does nothing.
	 */
	public GameListener() {
	}

	// Starts with the splash screen.
	@Override
	public void a() {
		screen = new SplashScreen(this);
	}

	@Override
	public void e() {
		screen.dispose();
	}

	@Override
	public void c() {
		screen.show();
	}

	// Runs queued tasks, then draws the current screen.
	@Override
	public void b() {
		// Tasks are removed before they run, so tasks posted during the drain also run in this
		// pass; null entries are skipped.
		while (pendingTasks.size() != 0) {
			Runnable task = pendingTasks.remove(0);
			if (task != null)
				task.run();
		}

		screen.render(e_2.b.e());
	}

	@Override
	public void a(int width, int height) {
	}

	@Override
	public void d() {
		screen.hide();
	}

	/**
	 * The old screen gets show() and then dispose() before it is replaced, so screen must be
	 * non-null here.
	 */
	public void setScreen(BaseScreen newscreen) {
		screen.show();
		screen.dispose();
		screen = newscreen;
	}

	/**
	 * Queues a runnable to be run on the next render pass.
	 *
	 * @param runnable the runnable
	 */
	public void postRunnable(Runnable runnable) {
		pendingTasks.add(runnable);
	}
	
	/**
	 * Failures, such as no app handling market URIs, are swallowed silently.
	 */
	public void openStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.lilcar"));
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
