// Stand-in for libGDX's MoveToAction (short name e.a.a.f): moves the actor linearly to a position.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class f extends TemporalAction {
    private final float endX, endY;
    private float startX, startY;

    public f(float x, float y, float duration) {
        super(duration);
        endX = x;
        endY = y;
    }

    @Override
    protected void begin() {
        startX = actor.i();
        startY = actor.j();
    }

    @Override
    protected void update(float percent) {
        actor.b(startX + (endX - startX) * percent);
        actor.c(startY + (endY - startY) * percent);
    }
}
