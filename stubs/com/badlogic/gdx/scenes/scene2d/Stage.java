// Stand-in for libGDX's Stage under its ordinary name: the short-named class e.a.i.
package com.badlogic.gdx.scenes.scene2d;

public class Stage extends com.badlogic.gdx.e.a.i {
    public Stage(com.badlogic.gdx.utils.c.a viewport) {
        super(viewport);
    }
}
