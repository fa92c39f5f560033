// Stand-in for libGDX's OrthographicCamera: position and size only, no projection.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 a = new Vector3();
    public final Matrix4 f = new Matrix4();
    public float viewportWidth, viewportHeight;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /**
     * Empty here, so the matrix f keeps its identity values.
     */
    public void a() {
    }
}
