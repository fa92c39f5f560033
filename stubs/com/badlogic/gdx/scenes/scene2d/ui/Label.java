// Stand-in for libGDX's Label under its ordinary name: the short-named class e.a.b.f.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.e.a.b.f {
    public static class LabelStyle extends com.badlogic.gdx.e.a.b.f.a {
        public LabelStyle(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }

    public Label(CharSequence text, LabelStyle style) {
        super(text, style);
    }
}
