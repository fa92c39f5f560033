// Stand-in for libGDX's ScalingViewport (short name utils.c.a): world size only; the Stage stretches it over the view.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.p;

public class a {
    private final p scaling;
    private final float worldWidth, worldHeight;

    public a(p scaling, float worldWidth, float worldHeight) {
        this.scaling = scaling;
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public float getWorldHeight() {
        return worldHeight;
    }
}
