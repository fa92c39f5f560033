// Stand-in for libGDX's SequenceAction (short name e.a.a.j): acts its actions one after another.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

public class j extends ParallelAction {
    private int index;

    public j(Action... actions) {
        super(actions);
    }

    @Override
    public boolean act(float delta) {
        if (index >= actions.size()) return true;
        if (actions.get(index).act(delta)) {
            if (actor == null) return true;
            index++;
            return index >= actions.size();
        }
        return false;
    }
}
