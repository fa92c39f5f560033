// Stand-in for libGDX's TextureRegion (short name g2d.h).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.o;

public class h {
    private final o texture;
    private final int x, y, width, height;

    public h(o texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        // Negative sizes are kept; libGDX flips the region and stores absolute sizes.
        this.width = width;
        this.height = height;
    }

    public h(h region) {
        this(region.texture, region.x, region.y, region.width, region.height);
    }

    public o c() {
        return texture;
    }

    public int d() {
        return width;
    }

    public int e() {
        return height;
    }
}
