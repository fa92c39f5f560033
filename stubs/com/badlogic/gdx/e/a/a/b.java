// Stand-in for libGDX's AlphaAction (short name e.a.a.b): fades the actor's colour alpha linearly.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class b extends TemporalAction {
    private final float end;
    private float start;

    public b(float alpha, float duration) {
        super(duration);
        end = alpha;
    }

    @Override
    protected void begin() {
        start = actor.t().L;
    }

    @Override
    protected void update(float percent) {
        actor.t().L = start + (end - start) * percent;
    }
}
