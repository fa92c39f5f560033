// Stand-in for libGDX's ClickListener (short name e.a.c.c): clicked b(event, x, y) when the touch ends over its actor.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.g;

public class c extends g {
    private int pressedPointer = -1;

    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) return false;
        pressedPointer = pointer;
        return true;
    }

    @Override
    public void b(f event, float x, float y, int pointer, int button) {
        if (pointer != pressedPointer) return;
        pressedPointer = -1;
        b_2 actor = event.getListenerActor();
        b_2 hit = actor.a(x, y, true);
        while (hit != null && hit != actor) hit = hit.e();
        if (hit != null) b(event, x, y);
    }

    public void b(f event, float x, float y) {
    }
}
