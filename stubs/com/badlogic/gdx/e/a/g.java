// Stand-in for libGDX's InputListener (short name e.a.g): touchDown a(...), touchUp b(...), local coordinates.
package com.badlogic.gdx.e.a;

public class g {
    public boolean a(f event, float x, float y, int pointer, int button) {
        return false;
    }

    public void b(f event, float x, float y, int pointer, int button) {
    }
}
