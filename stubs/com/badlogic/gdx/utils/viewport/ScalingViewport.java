// Stand-in for libGDX's ScalingViewport under its ordinary name: the short-named class utils.c.a.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.utils.p;

public class ScalingViewport extends com.badlogic.gdx.utils.c.a {
    public ScalingViewport(p scaling, float worldWidth, float worldHeight) {
        super(scaling, worldWidth, worldHeight);
    }
}
