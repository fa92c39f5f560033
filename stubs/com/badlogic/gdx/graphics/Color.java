// Stand-in for libGDX's Color: fields I, J, K, L are r, g, b, a.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color c = new Color(1, 1, 1, 1);

    public float I, J, K, L;

    public Color(float r, float g, float b, float a) {
        I = r;
        J = g;
        K = b;
        L = a;
    }

    public Color(Color color) {
        this(color.I, color.J, color.K, color.L);
    }
}
