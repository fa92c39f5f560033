// Stand-in for libGDX's Actions (short name e.a.a.a): static factories; new objects, no pooling.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;

public class a {
    public static DelayAction a(float duration) {
        return new DelayAction(duration);
    }

    public static b b(float duration) {
        return new b(1, duration);
    }

    public static b c(float duration) {
        return new b(0, duration);
    }

    public static f a(float x, float y, float duration) {
        return new f(x, y, duration);
    }

    public static MoveByAction b(float amountX, float amountY, float duration) {
        return new MoveByAction(amountX, amountY, duration);
    }

    public static i a(Runnable runnable) {
        return new i(runnable);
    }

    public static j a(Action action1, Action action2) {
        return new j(action1, action2);
    }

    public static j a(Action action1, Action action2, Action action3) {
        return new j(action1, action2, action3);
    }

    public static ParallelAction b(Action action1, Action action2) {
        return new ParallelAction(action1, action2);
    }
}
