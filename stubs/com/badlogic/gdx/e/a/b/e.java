// Stand-in for libGDX's Image (short name e.a.b.e): sized to its region; drawing draws nothing.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.h;

public class e extends com.badlogic.gdx.e.a.b_2 {
    private final h region;

    public e(h region) {
        this.region = region;
        d(region.d());
        e(region.e());
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        batch.a(t().I, t().J, t().K, t().L * parentAlpha);
        batch.a(region, i(), j(), o(), p(), k(), l(), q(), r(), s());
    }
}
