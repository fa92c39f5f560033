/*
 * Pool of FloatingText labels; whenever the pool needs another instance, b() builds a new one
 * through create().
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.utils.m;

final class FloatingTextPool extends m {
	FloatingTextPool (int startSize, int max) {
		super(startSize, max);
	}

	@Override protected Object b () {
		return create();
	}

	protected FloatingText create () {
		return new FloatingText();
	}
}
