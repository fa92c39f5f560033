// Stand-in for libGDX's Action: acts on its actor over time; act returns true once done.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.e.a.b_2;

public abstract class Action {
    protected b_2 actor;

    public abstract boolean act(float delta);

    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    public b_2 getActor() {
        return actor;
    }
}
