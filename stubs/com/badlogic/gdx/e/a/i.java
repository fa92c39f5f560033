// Stand-in for libGDX's Stage (short name e.a.i): root group, stretch viewport, touch dispatch; no rendering.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import java.util.ArrayList;

public class i implements com.badlogic.gdx.i {
    private final com.badlogic.gdx.utils.c.a viewport;
    private final com.badlogic.gdx.graphics.g2d.e batch = new com.badlogic.gdx.graphics.g2d.e();
    private final e root = new e();
    private final ArrayList<TouchFocus> touchFocuses = new ArrayList<>();

    /** A listener that took a pointer's touchDown, with the actors it was fired for. */
    private static final class TouchFocus {
        final g listener;
        final b_2 listenerActor, target;
        final int pointer, button;

        TouchFocus(g listener, b_2 listenerActor, b_2 target, int pointer, int button) {
            this.listener = listener;
            this.listenerActor = listenerActor;
            this.target = target;
            this.pointer = pointer;
            this.button = button;
        }
    }

    public i(com.badlogic.gdx.utils.c.a viewport) {
        this.viewport = viewport;
    }

    public e getRoot() {
        return root;
    }

    public void a(float delta) {
        root.a(delta);
    }

    /**
     * No camera or viewport is applied and the batch gets no projection, unlike libGDX's
     * Stage.draw.
     */
    public void a() {
        batch.a();
        root.a(batch, 1);
        batch.b();
    }

    public void b(b_2 actor) {
        root.b(actor);
    }

    public void c() {
        d();
        batch.c();
    }

    public void d() {
        touchFocuses.clear();
        root.b();
        root.listeners.clear();
        root.d();
    }

    public float f() {
        return viewport.getWorldWidth();
    }

    public float g() {
        return viewport.getWorldHeight();
    }

    private f event(int screenX, int screenY, int pointer, int button) {
        f event = new InputEvent();
        int w = Gdx.b.getWidth(), h = Gdx.b.getHeight();
        // Screen points are mapped linearly over the whole window, while libGDX's Stage unprojects
        // them through the viewport's camera and screen bounds.
        event.stageX = screenX * f() / w;
        event.stageY = (h - screenY) * g() / h;
        event.pointer = pointer;
        event.button = button;
        return event;
    }

    private static float[] local(f event, b_2 actor) {
        float[] v = {event.stageX, event.stageY};
        actor.stageToLocal(v);
        return v;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        f event = event(screenX, screenY, pointer, button);
        b_2 target = root.a(event.stageX, event.stageY, true);
        if (target == null) return false;
        event.target = target;
        ArrayList<b_2> ancestors = new ArrayList<>();
        for (b_2 actor = target; actor != null; actor = actor.parent) ancestors.add(actor);
        boolean handled = false;
        // Only listeners from the target up to the root run, with no capture phase and no way to
        // stop the event, unlike libGDX's Stage.
        for (b_2 actor : ancestors) {
            event.listenerActor = actor;
            for (g listener : new ArrayList<>(actor.listeners)) {
                float[] v = local(event, actor);
                if (listener.a(event, v[0], v[1], pointer, button)) {
                    handled = true;
                    touchFocuses.add(new TouchFocus(listener, actor, target, pointer, button));
                }
            }
        }
        return handled;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        f event = event(screenX, screenY, pointer, button);
        boolean handled = false;
        for (TouchFocus focus : new ArrayList<>(touchFocuses)) {
            if (focus.pointer != pointer || focus.button != button || !touchFocuses.remove(focus)) continue;
            event.target = focus.target;
            event.listenerActor = focus.listenerActor;
            float[] v = local(event, focus.listenerActor);
            focus.listener.b(event, v[0], v[1], pointer, button);
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean c(int amount) {
        return false;
    }
}
