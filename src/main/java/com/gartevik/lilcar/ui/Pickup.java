/*
 * Image of GameAssets.pickupRegion with a static pool; initPool rebuilds that pool at 80 and 80
 * and resets poolSize to 80.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.utils.m;
import com.gartevik.lilcar.screens.game.stage.assets.GameAssets;

public class Pickup extends com.badlogic.gdx.e.a.b.e{
	
	private static m<Pickup> pool;
	public static int poolSize = 80;
	public Pickup(){
		super(GameAssets.pickupRegion);
	}
	
	public static void initPool(){
		poolSize = 80;
		pool = new PickupPool(80, 80);
	}
	
}
