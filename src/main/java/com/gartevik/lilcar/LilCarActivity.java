/*
 * Hosts the game as a libGDX Android application. onCreate reads the version code, installs the
 * crash reporter, sets landscape full screen, scales for the display and starts an event task,
 * then attaches the game view. Dialogs are requested by sending message codes to an
 * ActivityHandler, which shows them on the UI thread from one shared AlertDialog.Builder.
 * Lifecycle callbacks forward to the current screen and to Chartboost. releaseResources and
 * onDestroy both free textures, fonts, music and sounds, each freeing step in its own try so that
 * one failure does not skip the rest.
 */
package com.gartevik.lilcar;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.c;
import com.chartboost.sdk.Chartboost;
import com.gartevik.lilcar.game.GameScreen;
import com.gartevik.lilcar.manager.AdManager;
import com.gartevik.lilcar.manager.AppConfig;
import com.gartevik.lilcar.manager.EventParams;
import com.gartevik.lilcar.manager.EventTask;
import com.gartevik.lilcar.manager.FontManager;
import com.gartevik.lilcar.manager.MusicManager;
import com.gartevik.lilcar.manager.SoundManager;

public class LilCarActivity extends AndroidApplication {
	/**
	 * The message codes that ActivityHandler.handleMessage handles.
	 */
	static final int MSG_FORCED_UPDATE = 2;
	/**
	 * Each code must stay distinct, since a single switch in ActivityHandler picks the dialog and
	 * ignores unknown codes.
	 */
	static final int MSG_OPTIONAL_UPDATE = 3;
	static final int MSG_QUIT = 4;

	public RelativeLayout rootLayout;
	/**
	 * Set near the end of onCreate. The key and lifecycle methods read it, and onKeyDown also
	 * checks it for null.
	 */
	GameListener gameListener;
	/**
	 * One builder is shared by the quit and update dialogs, so each Runnable sets every button it
	 * relies on. The forced update dialog clears the negative button for this reason.
	 */
	public AlertDialog.Builder dialogBuilder;
	public AdManager appManager;
	public int versionCode;
	public final Status status = new Status();

	/**
	 * Where the player is; GameStage sets inGame when a run is built.
	 */
	public static class Status {
		public boolean inGame;
	}

	/**
	 * Made in the constructor, so it exists before onCreate and before any show method can post to
	 * it.
	 */
	protected Handler handler;

	public LilCarActivity() {
		super();
		handler = new ActivityHandler(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created first because GameListener's constructor copies activity.appManager, and the
		// event params below carry it too.
		appManager = new AdManager(this);
		// get version code
		int version;
		// If the package lookup fails, the version falls back to 1. That value then goes to
		// AppConfig, the crash reporter and the event params.
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			version = pinfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			version = 1;
		}
		versionCode = version;

		// Shares this activity and the version code through the AppConfig singleton.
		AppConfig.getInstance().setActivity(this);
		AppConfig.getInstance().currentVersion = version;

		// setup crash reporter
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(
				"/sdcard/gamelog",
				"http://reports.example/ios/error_reporter.php", version));

		// Created before the game view exists, since the dialog Runnables read this builder
		// directly when a message arrives.
		dialogBuilder = new AlertDialog.Builder(this);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Reads the display metrics and sets ScreenScaler's static scale factors.
		ScreenScaler.configure(this);

		// The device's ANDROID_ID, model and version code are packed into EventParams, which
		// EventTask receives through execute.
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		EventParams eventParam = new EventParams();
		eventParam.udid = deviceId;
		eventParam.model = Build.MODEL;
		eventParam.version = Integer.toString(version);
		eventParam.adManager = appManager;
		EventTask eventTask = new EventTask();
		eventTask.execute(eventParam);
		
		// Android requires requestWindowFeature before content is added, so this must stay ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Clears FLAG_FORCE_NOT_FULLSCREEN so it cannot override the full-screen flag just set.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);		

		rootLayout = new RelativeLayout(this);
		gameListener = new GameListener(this);
		c config = new c();
		
		// The returned view goes into rootLayout, which then becomes the content view.
		View libView = a(gameListener, config);
		rootLayout.addView(libView);
		setContentView(rootLayout);
	}

	/**
	 * Runs when the quit dialog is confirmed. It frees the same resources as onDestroy, each in
	 * its own try, then dismisses the promo dialog, pauses the ad manager and calls finish.
	 */
	public void releaseResources() {
		try {
			gameListener.resourceManager.dispose();
		} catch (Exception e) {
		}
		try {
			FontManager.getInstance().dispose();
		} catch (Exception e) {
		}
		// menuMusic starts null in GameListener, so b and c are called only once it has been set.
		if (gameListener.menuMusic != null) {
			try {
				gameListener.menuMusic.b();
			} catch (Exception e) {
			}
			try {
				gameListener.menuMusic.c();
			} catch (Exception e) {
			}
		}
		try {
			SoundManager.getInstance().release();
		} catch (Exception e) {
		}
		try {
			MusicManager.getInstance().dispose();
		} catch (Exception e) {
		}
		appManager.promoDialog.dismiss();

		appManager.onPause();
		finish();

	}

	/**
	 * Repeats the releaseResources cleanup without finish, then notifies Chartboost before the
	 * superclass call.
	 */
	@Override
	protected void onDestroy() {
		try {
			gameListener.resourceManager.dispose();
		} catch (Exception e) {
		}
		try {
			FontManager.getInstance().dispose();
		} catch (Exception e) {
		}
		if (gameListener.menuMusic != null) {
			try {
				gameListener.menuMusic.b();
			} catch (Exception e) {
			}
			try {
				gameListener.menuMusic.c();
			} catch (Exception e) {
			}
		}
		try {
			SoundManager.getInstance().release();
		} catch (Exception e) {
		}
		try {
			MusicManager.getInstance().dispose();
		} catch (Exception e) {
		}
		appManager.promoDialog.dismiss();

		appManager.onPause();
		Chartboost.onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// screen stays null until GameListener creates the splash screen, hence the check;
		// onResume does the same.
		if (gameListener.screen != null) {
			gameListener.screen.show();
		}
		Chartboost.onPause(this);
		super.onPause();

	}

	@Override
	protected void onResume() {

		if (gameListener.screen != null) {
			gameListener.screen.hide();
		}
		Chartboost.onResume(this);
		super.onResume();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// With no listener or screen yet, back gets the default handling. Otherwise it is
			// always consumed.
			if (gameListener != null && gameListener.screen != null) {
				// back is swallowed on the game screen; elsewhere bring up quit dialog
				if (!(gameListener.screen instanceof GameScreen)) {
					showQuitDialog();
				}
				return true;

			} else {
				return super.onKeyDown(keyCode, event);
			}

		default:
			return super.onKeyDown(keyCode, event);

		}
	}

	/**
	 * The three show methods only post a message, so they can be called from any thread.
	 * ActivityHandler then builds the dialog.
	 */
	public void showOptionalUpdate() {
		Message msg = handler.obtainMessage(MSG_OPTIONAL_UPDATE);
		handler.sendMessage(msg);
	}

	public void showForcedUpdate() {
		Message msg = handler.obtainMessage(MSG_FORCED_UPDATE);
		handler.sendMessage(msg);
	}

	public void showQuitDialog() {
		Message msg = handler.obtainMessage(MSG_QUIT);
		handler.sendMessage(msg);
	}

	@Override
	public void onStart() {
		super.onStart();
		Chartboost.onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		Chartboost.onStop(this);
	}

	@Override
	public void onBackPressed() {
		// Let Chartboost handle the back press first.
		if (!Chartboost.onBackPressed())
			super.onBackPressed();
	}
}
