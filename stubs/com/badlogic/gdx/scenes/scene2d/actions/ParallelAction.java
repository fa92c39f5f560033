// Stand-in for libGDX's ParallelAction: acts all its actions each frame until all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Action;
import java.util.ArrayList;
import java.util.Arrays;

public class ParallelAction extends Action {
    protected final ArrayList<Action> actions;
    private boolean complete;

    public ParallelAction(Action... actions) {
        this.actions = new ArrayList<>(Arrays.asList(actions));
    }

    @Override
    public boolean act(float delta) {
        if (complete) return true;
        complete = true;
        // Unlike libGDX's ParallelAction, no pool is set aside while the child actions act.
        for (int n = 0; n < actions.size() && actor != null; n++) {
            Action action = actions.get(n);
            if (action.getActor() != null && !action.act(delta)) complete = false;
            if (actor == null) return true;
        }
        return complete;
    }

    @Override
    public void setActor(b_2 actor) {
        for (Action action : actions) action.setActor(actor);
        super.setActor(actor);
    }
}
