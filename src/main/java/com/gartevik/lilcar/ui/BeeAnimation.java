/*
 * Bee animation: 18 frames of 120x70 from a 4-column, 5-row sheet, looping frames 0 to 17 at 25 ms
 * each from construction.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.graphics.o;

public class BeeAnimation extends FrameAnimation {

	public int state = -1;
	
	public boolean chasing = false;
	
	public BeeAnimation(String name, o texture) {
		super(name, texture, 18, 4, 5, 120, 70);
		f(k()/2);
		g(l()/2);
		play();
	}
	
	public void play() {
		state = 0;
		setAnimation(0, 17, 25, true);
	}

}
