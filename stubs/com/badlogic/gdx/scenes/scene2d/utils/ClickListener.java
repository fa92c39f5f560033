// Stand-in for libGDX's ClickListener under its ordinary name: e.a.c.c whose clicked b(...) calls clicked(...).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.e.a.c.c {
    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        clicked((InputEvent) event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
