// Stand-in for libGDX's Graphics: frame delta and the game View's size in pixels; no GL.
package com.badlogic.gdx;

import android.view.View;

public class Graphics {
    protected View view;
    protected float deltaTime;

    public float e() {
        return deltaTime;
    }

    public int getWidth() {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        int h = view.getHeight();
        return h > 0 ? h : view.getResources().getDisplayMetrics().heightPixels;
    }
}
