// Stand-in for libGDX's Button under its ordinary name: the short-named class e.a.b.a.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.e.a.c.i;

public class Button extends com.badlogic.gdx.e.a.b.a {
    public static class ButtonStyle extends com.badlogic.gdx.e.a.b.a.a_2 {
        public ButtonStyle(i up, i down, i checked) {
            super(up, down, checked);
        }
    }

    public Button(ButtonStyle style) {
        super(style);
    }
}
