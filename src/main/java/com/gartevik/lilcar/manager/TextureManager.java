package com.gartevik.lilcar.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.o;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.screens.game.stage.assets.GameAssets;

import java.util.ArrayList;

/**
 * Loads the images of the current size folder (480_320/ or 800_480/). The UI and obstacle
 * textures are kept until dispose(); getTexture, loadBackground and the sprite sheets return a
 * new texture that the caller owns.
 */
public class TextureManager {

	public static TextureManager instance;

	public h soundOnButton, soundOffButton, playButton, facebookButton, twitterButton;
	public h restartButtonDrawable, menuButtonDrawable, barTexture, lifeIcon;

	private final String folder;
	private final ArrayList<o> textures = new ArrayList<>();

	public TextureManager() {
		instance = this;
		folder = ScreenScaler.currentSize[0] == 320 ? "480_320/" : "800_480/";

		soundOnButton = region("ui/soundOn.png");
		soundOffButton = region("ui/soundOff.png");
		playButton = region("ui/play.png");
		facebookButton = region("ui/facebook.png");
		twitterButton = region("ui/twitter.png");
		restartButtonDrawable = region("ui/restart.png");
		menuButtonDrawable = region("ui/menu.png");
		barTexture = region("ui/bar.png");
		lifeIcon = region("ui/heart.png");

		GameAssets.regions.put("gem1", atlasRegion("game/gem1.png"));
		GameAssets.regions.put("gem2", atlasRegion("game/gem2.png"));
		GameAssets.flowerRegion = atlasRegion("game/flower.png");
		GameAssets.pickupRegion = atlasRegion("game/pickup.png");
	}

	private o load(String path) {
		o texture = new o(Gdx.files.b(folder + path));
		textures.add(texture);
		return texture;
	}

	private h region(String path) {
		o texture = load(path);
		return new h(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	private f.a atlasRegion(String path) {
		o texture = load(path);
		return new f.a(texture, 0, 0, texture.getWidth(), texture.getHeight());
	}

	public o getTexture(String name) {
		return new o(Gdx.files.b(folder + "game/" + name));
	}

	public o loadBackground(String name) {
		return new o(Gdx.files.b(folder + "backgrounds/" + name));
	}

	/** Sheet of 4x5 cells, 120x70 times the sprite scale. */
	public o getWormTexture() {
		return getTexture("worm.png");
	}

	/** Sheet of 3x7 cells, 168x60 times the sprite scale. */
	public o getPowerTexture() {
		return getTexture("power.png");
	}

	public void dispose() {
		for (o texture : textures) {
			texture.c();
		}
		textures.clear();
	}
}
