// Stand-in for libGDX's DelayAction (without a wrapped action): done once the duration has passed.
package com.badlogic.gdx.scenes.scene2d.actions;

public class DelayAction extends TemporalAction {
    public DelayAction(float duration) {
        super(duration);
    }

    @Override
    protected void update(float percent) {
    }
}
