package com.gartevik.lilcar.ui;

import com.badlogic.gdx.e.a.b.f;
import com.badlogic.gdx.utils.m;
import com.gartevik.lilcar.ScreenScaler;
import com.gartevik.lilcar.manager.FontManager;

/**
 * Pooled label. initPool must run before obtain(), because the static pool starts null.
 */
public class FloatingText extends f {

	static m<FloatingText> pool;
	
	FloatingText(){
		super("", new f.a(FontManager.getInstance().getFont("aldoapache"), com.badlogic.gdx.graphics.b.c));
		j(1*ScreenScaler.scaleHeight);
	}
	
	
	/**
	 * Shows the text at the given position and starts its animation;
	 * afterwards the label is removed and returned to the pool.
	 */
	public void show(float x, float y, String val){
		com.badlogic.gdx.e.a.a.i finishAction = com.badlogic.gdx.e.a.a.a.a(new RecycleAction(this));
		
		// Reset on every show because pooled labels are reused.
		t().L = 1.f;
		b(x);
		c(y);
		a((CharSequence) val);
		a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.b(com.badlogic.gdx.e.a.a.a.a(1.5f), com.badlogic.gdx.e.a.a.a.b(0, 70*ScreenScaler.scaleHeight, 1)), finishAction));
	}
	public static FloatingText obtain(){
		return pool.c();
	}
	/**
	 * Builds a pool of 15 labels. Call it before any obtain().
	 */
	public static void initPool(){
		pool =  new FloatingTextPool(15, 15);
	}
}
