package com.gartevik.lilcar.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.b.a;
import com.gartevik.lilcar.ScreenScaler;

/**
 * The in-game music: created once, looping, and faded in or out each frame by crossFade. It plays
 * only while sound is on (ScreenScaler.soundEnabled).
 */
public class MusicManager {

	/** Volume change per second while fading. */
	private static final float FADE_RATE = 0.5f;

	private static MusicManager instance;

	private a music;
	private boolean musicEnabled;

	public static MusicManager getInstance() {
		if (instance == null) {
			instance = new MusicManager();
		}
		return instance;
	}

	/** Starts silent; crossFade brings the volume up once the run enables the music. */
	public void loadMusic() {
		if (music == null) {
			music = Gdx.audio.b(Gdx.files.b("audio/game.mp3"));
		}
		music.setVolume(0f);
		music.a(true);
		if (ScreenScaler.soundEnabled) {
			music.a();
		}
	}

	public void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	// Sound may be off for the whole session, in which case no music was ever loaded.
	public void crossFade(float delta) {
		if (music == null) {
			return;
		}
		float target = musicEnabled && ScreenScaler.soundEnabled ? 1f : 0f;
		float volume = music.getVolume();
		float step = FADE_RATE * delta;
		if (volume < target) {
			music.setVolume(Math.min(target, volume + step));
		} else if (volume > target) {
			music.setVolume(Math.max(target, volume - step));
		}
	}

	public void stopAll() {
		if (music != null) {
			music.b();
		}
	}

	public void dispose() {
		if (music != null) {
			music.c();
			music = null;
		}
	}
}
