// Stand-in for libGDX's Actor (short name e.a.b_2): a real scene-graph node; drawing draws nothing.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.ArrayList;

public class b_2 {
    private String name;
    e parent;
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color(1, 1, 1, 1);
    private Touchable touchable = Touchable.enabled;
    private final ArrayList<Action> actions = new ArrayList<>();
    final ArrayList<g> listeners = new ArrayList<>();

    public void a(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Removes this actor from its parent, if it has one. */
    public boolean a() {
        return parent != null && parent.c(this);
    }

    public void a(Action action) {
        action.setActor(this);
        actions.add(action);
    }

    public boolean a(g listener) {
        // A null listener is accepted here, whereas libGDX's addListener throws
        // IllegalArgumentException for null.
        if (listeners.contains(listener)) return false;
        listeners.add(listener);
        return true;
    }

    /** Acts each action; one that finishes is removed (as libGDX does, it may have been removed already). */
    public void a(float delta) {
        for (int n = 0; n < actions.size(); n++) {
            Action action = actions.get(n);
            if (action.act(delta) && n < actions.size()) {
                int index = actions.get(n) == action ? n : actions.indexOf(action);
                if (index != -1) {
                    actions.remove(index);
                    action.setActor(null);
                    n--;
                }
            }
        }
    }

    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
    }

    /** Hit test in local coordinates. */
    public b_2 a(float x, float y, boolean touchable) {
        // There is no visibility test here; libGDX's hit also returns null for an actor that is
        // not visible.
        if (touchable && this.touchable != Touchable.enabled) return null;
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public void b() {
        for (Action action : actions) action.setActor(null);
        actions.clear();
    }

    public void b(float x) {
        // These setters only store the value; libGDX's setX, setY, setWidth and setHeight also
        // call positionChanged or sizeChanged when the value changes.
        this.x = x;
    }

    public void c(float y) {
        this.y = y;
    }

    public void d(float width) {
        this.width = width;
    }

    public void e(float height) {
        this.height = height;
    }

    public void f(float originX) {
        this.originX = originX;
    }

    public void g(float originY) {
        this.originY = originY;
    }

    public void h(float scaleX) {
        this.scaleX = scaleX;
    }

    public void i(float scaleY) {
        this.scaleY = scaleY;
    }

    public float i() {
        return x;
    }

    public float j() {
        return y;
    }

    public float k() {
        return width;
    }

    public float l() {
        return height;
    }

    public float o() {
        return originX;
    }

    public float p() {
        return originY;
    }

    public float q() {
        return scaleX;
    }

    public float r() {
        return scaleY;
    }

    public float s() {
        return rotation;
    }

    public Color t() {
        return color;
    }

    public e e() {
        return parent;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable;
    }

    public Touchable getTouchable() {
        return touchable;
    }

    /** Turns {x, y} from the parent's coordinates into this actor's (rotation is always 0 here). */
    void parentToLocal(float[] v) {
        if (scaleX == 1 && scaleY == 1) {
            v[0] -= x;
            v[1] -= y;
        } else {
            v[0] = (v[0] - x - originX) / scaleX + originX;
            v[1] = (v[1] - y - originY) / scaleY + originY;
        }
    }

    void stageToLocal(float[] v) {
        if (parent != null) parent.stageToLocal(v);
        parentToLocal(v);
    }
}
