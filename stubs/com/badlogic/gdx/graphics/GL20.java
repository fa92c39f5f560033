// Stand-in for libGDX's GL20: the two calls the game makes; the backend's implementation does nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;

    void glClearColor(float r, float g, float b, float a);

    void glClear(int mask);
}
