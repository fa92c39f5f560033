/*
 * Handles Yes on the optional update dialog by handing an UpgradeRunnable, which opens the store,
 * to e_2.a.a.
 */
package com.gartevik.lilcar;

import android.content.DialogInterface;

import com.badlogic.gdx.e_2;

class UpgradeClickListener implements DialogInterface.OnClickListener {
	final OptionalUpdateRunnable runnable;

	UpgradeClickListener(OptionalUpdateRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		e_2.a.a(new UpgradeRunnable(this));
	}
}
