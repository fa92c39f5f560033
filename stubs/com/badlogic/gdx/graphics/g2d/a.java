// Stand-in for libGDX's Batch (short name g2d.a).
package com.badlogic.gdx.graphics.g2d;

public interface a {
    void a(float r, float g, float b, float alpha);

    void a(h region, float x, float y, float width, float height);

    void a(h region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation);
}
