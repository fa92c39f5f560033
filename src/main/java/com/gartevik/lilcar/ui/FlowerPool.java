/*
 * Pool of Flower actors; whenever the pool needs another instance, b() builds one through
 * create().
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.utils.m;

final class FlowerPool extends m {
	FlowerPool (int startSize, int max) {
		super(startSize, max);
	}

	@Override protected Object b () {
		return create();
	}

	protected Flower create () {
		return new Flower();
	}
}
