/*
 * Car animation: 21 frames of 168x60 from a 3-column, 7-row sheet; play() loops them all at 12 ms
 * each.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.graphics.o;

public class CarAnimation extends FrameAnimation {
	public CarAnimation(String name, o texture) {
		super(name, texture, 21, 3, 7, 168, 60);
	}
	public void play() {
		setAnimation(0, 20, 12, true);
	}
}
