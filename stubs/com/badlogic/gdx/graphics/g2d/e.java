// Stand-in for libGDX's SpriteBatch (short name g2d.e): checks begin/end like libGDX and draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class e implements a {
    private final Color color = new Color(1, 1, 1, 1);
    private Matrix4 projection = new Matrix4();
    private boolean drawing;

    public void a(Matrix4 projection) {
        this.projection = projection;
    }

    public void a() {
        if (drawing) throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        drawing = true;
    }

    public void b() {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        drawing = false;
    }

    public void c() {
    }

    @Override
    public void a(float r, float g, float b, float alpha) {
        color.I = r;
        color.J = g;
        color.K = b;
        color.L = alpha;
    }

    @Override
    public void a(h region, float x, float y, float width, float height) {
        if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
    }

    @Override
    public void a(h region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        // Origin, scale and rotation are ignored, where libGDX's SpriteBatch scales and rotates
        // the quad around the origin.
        a(region, x, y, width, height);
    }
}
