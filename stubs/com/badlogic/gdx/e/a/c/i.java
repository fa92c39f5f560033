// Stand-in for libGDX's TextureRegionDrawable (short name e.a.c.i).
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.h;

public class i {
    private final h region;

    public i(h region) {
        this.region = region;
    }

    public h getRegion() {
        return region;
    }
}
