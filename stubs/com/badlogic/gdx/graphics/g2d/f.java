// Stand-in for libGDX's TextureAtlas (short name g2d.f); only its AtlasRegion type (f.a) is used.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.o;

public class f {
    public static class a extends h {
        public a(o texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }
}
