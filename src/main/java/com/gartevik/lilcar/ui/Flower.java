/*
 * Pooled actor that shows a flower or a gem. reset() reads type to rebuild the image child and the
 * actor's size, so type must be set before reset() is called. obtain() and free() move instances
 * out of and back into the pool and keep the available count in step.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.utils.m;
import com.gartevik.lilcar.screens.game.stage.assets.GameAssets;

public class Flower extends e {
	
	private static m<Flower> pool;
	public int type;
	
	/**
	 * Count of flowers still obtainable. obtain() lowers it, free() raises it, and initPool
	 * resets it to 80.
	 */
	public static int available = 80;
	
	public boolean handled = false;
	
	public Flower(){
		this.a("flower");
	}
	
	public void reset(){
		
		d();
		b();
		
		h(1);
		i(1);
		
		t().L = 1;
		handled = false;
		com.badlogic.gdx.graphics.g2d.f.a region;
		// type 1 picks the "gem1" region and type 2 picks "gem2"; any other value, including the
		// default 0, uses flowerRegion.
		switch (type){
			case 1:
				region = GameAssets.regions.get("gem1");
				break;
			case 2:
				region = GameAssets.regions.get("gem2");
				break;
			default:
				region =  GameAssets.flowerRegion;
		}
		com.badlogic.gdx.e.a.b.e innerImage;
		
		innerImage = new com.badlogic.gdx.e.a.b.e(region);
		
		innerImage.b(0);
		innerImage.c(0);
		
		b(innerImage);
		d(innerImage.k());
		e(innerImage.l());
		f(k()/2);
		g(l()/2);
	}

	
	public static Flower obtain(){
		
		Flower flower = null;
		// When available is 0 the pool is not touched and null is returned, so after initPool the
		// 81st obtain() with no free() in between returns null.
		if (Flower.available>0){
			Flower.available--;
			
			flower = pool.c();
		}
		return flower;
	}
	
	
	public void free(){
    	a();
    	pool.a(this);
    	Flower.available++;
    }
	
	public static void initPool(){
		Flower.available = 80;
		pool = new FlowerPool(80, 80);
	}
}
