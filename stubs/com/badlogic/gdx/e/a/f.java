// Stand-in for libGDX's InputEvent (short name e.a.f); the Stage fires scenes.scene2d.InputEvent.
package com.badlogic.gdx.e.a;

public class f {
    float stageX, stageY;
    int pointer, button;
    b_2 target, listenerActor;

    public b_2 getTarget() {
        return target;
    }

    public b_2 getListenerActor() {
        return listenerActor;
    }
}
