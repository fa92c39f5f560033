// Stand-in for libGDX's RunnableAction (short name e.a.a.i): runs its runnable once.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;

public class i extends Action {
    private final Runnable runnable;
    private boolean ran;

    public i(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }
}
