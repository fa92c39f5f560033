// Stand-in for libGDX's Scaling (short name p); only stretch is used.
package com.badlogic.gdx.utils;

public class p {
    public static final p stretch = new p();

    protected p() {
    }
}
