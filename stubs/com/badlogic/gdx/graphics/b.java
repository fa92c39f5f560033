// Stand-in for libGDX's Color under its short name (graphics.b): a thin subclass; b.c is Color.c.
package com.badlogic.gdx.graphics;

public class b extends Color {
    public b(float r, float g, float b, float a) {
        super(r, g, b, a);
    }
}
