package com.gartevik.lilcar.screens.game.stage.assets;

import com.badlogic.gdx.graphics.g2d.f;

import java.util.HashMap;

/**
 * Regions for the obstacles and pickups, filled by TextureManager when it loads.
 */
public class GameAssets {

	public static HashMap<String, f.a> regions = new HashMap<>();
	public static f.a flowerRegion;
	public static f.a pickupRegion;
}
