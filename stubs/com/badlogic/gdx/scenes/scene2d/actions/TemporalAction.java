// Stand-in for libGDX's TemporalAction: linear progress from 0 to 1 over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
    protected float duration, time;
    private boolean began, complete;

    protected TemporalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        if (!began) {
            begin();
            began = true;
        }
        time += delta;
        complete = time >= duration;
        update(complete ? 1 : time / duration);
        return complete;
    }

    /** Called on the first act, to read the starting value from the actor. */
    protected void begin() {
    }

    protected abstract void update(float percent);
}
