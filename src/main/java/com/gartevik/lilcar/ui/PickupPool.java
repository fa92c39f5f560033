/*
 * Pool of Pickup images; whenever the pool needs another instance, b() builds one through
 * create().
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.utils.m;

final class PickupPool extends m {
	PickupPool (int startSize, int max) {
		super(startSize, max);
	}

	@Override protected Object b () {
		return create();
	}

	protected Pickup create () {
		return new Pickup();
	}
}
