/*
 * Image button that flips its toggled flag on touch and draws the normal or the pressed region
 * according to that flag. ToggleButtonInputListener, attached in the constructor, does the
 * flipping and calls listener. Each draw copies the chosen region's d() and e() onto the button.
 */
package com.gartevik.lilcar.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.g;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.h;

public class ToggleButton extends b_2 {
	public boolean toggled = false;

	protected boolean pressing = false;

	private int pressOffsetX = 0;
	private int pressOffsetY = 0;

	private g clickHandler;
	public final h normalRegion;
	public final h pressedRegion;

	public interface ToggleListener {
		void onToggle(ToggleButton button);
	}

	public ToggleListener listener;

	public ToggleButton (String name, h atlasRegion_, h pressedAtlasRegion_) {
		clickHandler = new ToggleButtonInputListener(this);

		this.a(name);

		d(pressedAtlasRegion_.d());
		e(pressedAtlasRegion_.e());

		// This is half the gap between the two regions' d(), using integer division: 100 and 90
		// give 5, and 100 and 93 give 3. The pressed region is drawn at i() minus this amount.
		pressOffsetX = Math.abs(atlasRegion_.d() - pressedAtlasRegion_.d()) / 2;

		normalRegion = new h(atlasRegion_);

		pressedRegion = new h(pressedAtlasRegion_);

		a(clickHandler);
	}

	@Override
	public void a (a batch, float alpha) {
		float offsetX = 0;
		float offsetY = 0;

		h region;

		if (!toggled) {
			region = normalRegion;
			d(region.d());
			e(region.e());
		} else {
			region = pressedRegion;
			d(region.d());
			e(region.e());

			offsetX = pressOffsetX;
			offsetY = pressOffsetY;
		}

		if (toggled) {
			region = this.pressedRegion;
		} else {
			region = this.normalRegion;
		}

		batch.a(t().I, t().J, t().K, t().L * alpha);

		// Nothing is drawn while region.c() is null; the shorter draw call is used only when q(),
		// r() and s() are all 0.
		if (region.c() != null) {
			if (q() == 0 && r() == 0 && s() == 0) {
				batch.a(region, i() - offsetX, j() + offsetY, k(), l());
			} else {
				batch.a(region, i() - offsetX, j() + offsetY, o(),
						p(), k(), l(), q(), r(), s());
			}
		}
	}
}
