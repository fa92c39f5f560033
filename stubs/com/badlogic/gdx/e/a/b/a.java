// Stand-in for libGDX's Button (short name e.a.b.a): a group sized to its up image; drawing draws nothing.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.c.i;

public class a extends com.badlogic.gdx.e.a.e {
    /** ButtonStyle. */
    public static class a_2 {
        public i up, down, checked;

        public a_2(i up, i down, i checked) {
            this.up = up;
            this.down = down;
            this.checked = checked;
        }
    }

    private final a_2 style;

    public a(a_2 style) {
        this.style = style;
        d(style.up.getRegion().d());
        e(style.up.getRegion().e());
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        batch.a(t().I, t().J, t().K, t().L * parentAlpha);
        batch.a(style.up.getRegion(), i(), j(), k(), l());
        super.a(batch, parentAlpha);
    }
}
