/*
 * Shares one lazily created instance whose map caches fonts by name, so every getFont call with
 * the same name returns the same font object until dispose().
 */
package com.gartevik.lilcar.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;

/**
 * Loads each font from fonts/<name> once and keeps it until dispose().
 */
public class FontManager {

	private static FontManager instance;

	private final HashMap<String, BitmapFont> fonts = new HashMap<>();

	public static FontManager getInstance() {
		if (instance == null) {
			instance = new FontManager();
		}
		return instance;
	}

	public BitmapFont getFont(String name) {
		BitmapFont font = fonts.get(name);
		if (font == null) {
			font = new BitmapFont(Gdx.files.b("fonts/" + name));
			fonts.put(name, font);
		}
		return font;
	}

	public void dispose() {
		for (BitmapFont font : fonts.values()) {
			font.dispose();
		}
		// Clearing after disposal means a later getFont loads the font again instead of returning
		// a disposed one.
		fonts.clear();
	}
}
