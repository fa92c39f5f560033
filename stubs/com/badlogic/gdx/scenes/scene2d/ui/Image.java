// Stand-in for libGDX's Image under its ordinary name: the short-named class e.a.b.e.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.h;

public class Image extends com.badlogic.gdx.e.a.b.e {
    public Image(h region) {
        super(region);
    }
}
