package com.gartevik.lilcar.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * The game's sound effects. load() creates them once; release() disposes them, and a later
 * load() creates them again.
 */
public class SoundManager {

	private static SoundManager instance;

	public Sound tickSound, powerUpSound, hitSound, gameOverSound, pickupSound;

	public static SoundManager getInstance() {
		if (instance == null) {
			instance = new SoundManager();
		}
		return instance;
	}

	public void load() {
		if (tickSound != null) {
			return;
		}
		tickSound = sound("audio/tick.mp3");
		powerUpSound = sound("audio/powerup.mp3");
		hitSound = sound("audio/hit.mp3");
		gameOverSound = sound("audio/gameover.mp3");
		pickupSound = sound("audio/pickup.mp3");
	}

	private Sound sound(String path) {
		return Gdx.audio.newSound(Gdx.files.b(path));
	}

	// The activity releases twice (releaseResources, then onDestroy).
	public void release() {
		if (tickSound == null) {
			return;
		}
		tickSound.dispose();
		powerUpSound.dispose();
		hitSound.dispose();
		gameOverSound.dispose();
		pickupSound.dispose();
		tickSound = powerUpSound = hitSound = gameOverSound = pickupSound = null;
	}
}
