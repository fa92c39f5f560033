/*
 * Listener that drives a ToggleButton: a() flips toggled and notifies the listener, and b() clears
 * pressing, so a second a() before b() toggles nothing.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.g;

class ToggleButtonInputListener extends g {
	final ToggleButton button;

	ToggleButtonInputListener(ToggleButton button_) {
		button = button_;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer,
			int button_) {
		// Returns true only when this call toggled the button, which needs button.a(x, y, true) to
		// be non-null and no press already active.
		boolean taken = false;

		if (button.a(x, y, true) != null) {
			if (!button.pressing) {
				button.pressing = true;
				button.toggled = !button.toggled;

				if (button.listener != null) {
					button.listener.onToggle(button);
				}

				taken = true;
			}
		}
		return taken;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button_) {
		if (this.button.pressing) {
			this.button.pressing = false;
		}
	}
}
