// Stand-in for libGDX's MoveByAction: moves the actor by the amount, linearly over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveByAction extends TemporalAction {
    private final float amountX, amountY;
    private float lastPercent;

    public MoveByAction(float amountX, float amountY, float duration) {
        super(duration);
        this.amountX = amountX;
        this.amountY = amountY;
    }

    @Override
    protected void update(float percent) {
        float step = percent - lastPercent;
        actor.b(actor.i() + amountX * step);
        actor.c(actor.j() + amountY * step);
        lastPercent = percent;
    }
}
