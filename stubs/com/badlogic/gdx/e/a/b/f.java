// Stand-in for libGDX's Label (short name e.a.b.f): text measured with the style's font; drawing draws nothing.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class f extends com.badlogic.gdx.e.a.b_2 {
    /** LabelStyle. */
    public static class a {
        public BitmapFont font;
        public Color fontColor;

        public a(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final a style;
    private CharSequence text;
    private float fontScale = 1;

    /** Sized to its preferred size, as libGDX does; later text or scale changes leave the size alone. */
    public f(CharSequence text, a style) {
        this.style = style;
        this.text = text.toString();
        d(G());
        e(getPrefHeight());
    }

    public void j(float fontScale) {
        this.fontScale = fontScale;
    }

    public void a(CharSequence text) {
        this.text = text.toString();
    }

    /** On a Label the String overload sets the text too (the game passes plain Strings). */
    @Override
    public void a(String text) {
        a((CharSequence) text);
    }

    public CharSequence getText() {
        return text;
    }

    public float G() {
        return style.font.width(text) * fontScale;
    }

    public float getPrefHeight() {
        return style.font.getLineHeight() * fontScale;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        Color c = style.fontColor == null ? t() : style.fontColor;
        batch.a(c.I * t().I, c.J * t().J, c.K * t().K, c.L * t().L * parentAlpha);
    }
}
