package com.gartevik.lilcar.manager;

import android.content.Context;

import com.gartevik.lilcar.LilCarActivity;
import com.gartevik.lilcar.ScreenScaler;

public class AppConfig {
	private static AppConfig instance;

	public int currentVersion;
	/**
	 * Where EventTask posts the start event; the system property lilcar.eventsUrl points it
	 * elsewhere, such as the events server stand-in on this machine.
	 */
	public String eventsUrl = System.getProperty("lilcar.eventsUrl",
			"http://events.example/ios/event.php");
	private LilCarActivity activity;

	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * Also restores the sound choice that SoundToggleListener saves (on by default).
	 */
	public void setActivity(LilCarActivity activity) {
		this.activity = activity;
		ScreenScaler.soundEnabled = activity.getSharedPreferences("LILCAR", Context.MODE_PRIVATE).getBoolean("SOUND", true);
	}

	/**
	 * Below the lowest allowed version the forced update shows, else below the newest the
	 * optional one.
	 */
	public void checkVersions(int newestVersion, int lowestVersion) {
		if (currentVersion < lowestVersion) {
			activity.showForcedUpdate();
		} else if (currentVersion < newestVersion) {
			activity.showOptionalUpdate();
		}
	}
}
