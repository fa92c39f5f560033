// Stand-in for libGDX's DelayAction (without a wrapped action): done once the duration has passed.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class DelayAction extends Action {
    private final float duration;
    private float time;

    public DelayAction(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) time += delta;
        return time >= duration;
    }
}
