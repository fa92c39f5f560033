/*
 * Runnable that calls a() on its FloatingText and then hands it back to FloatingText's shared
 * pool.
 */
package com.gartevik.lilcar.ui;

class RecycleAction implements Runnable{

	final FloatingText owner;
	RecycleAction(FloatingText owner){
		this.owner = owner;

	}
	
	@Override
	public void run() {
		owner.a();
		FloatingText.pool.a(owner);
	}
	
}
