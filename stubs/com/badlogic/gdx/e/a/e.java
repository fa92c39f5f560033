// Stand-in for libGDX's Group (short name e.a.e): ordered children; act and draw go over a snapshot.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import java.util.ArrayList;

public class e extends b_2 {
    private final Array<b_2> children = new Array<>();

    private void take(b_2 actor) {
        if (actor.parent != null) actor.parent.c(actor);
        actor.parent = this;
    }

    public void b(b_2 actor) {
        take(actor);
        children.add(actor);
    }

    public void a(b_2 before, b_2 actor) {
        take(actor);
        children.add(children.indexOf(before), actor);
    }

    public void b(b_2 after, b_2 actor) {
        take(actor);
        int index = children.indexOf(after);
        children.add(index == -1 ? children.size() : index + 1, actor);
    }

    public boolean c(b_2 actor) {
        if (!children.remove(actor)) return false;
        actor.parent = null;
        return true;
    }

    public void d() {
        for (b_2 child : children) child.parent = null;
        children.clear();
    }

    public Array<b_2> z() {
        return children;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : new ArrayList<>(children)) child.a(delta);
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        float alpha = parentAlpha * t().L;
        // Every child is drawn regardless of visibility and without a transform, while libGDX's
        // Group skips hidden children and applies its transform.
        for (b_2 child : new ArrayList<>(children)) child.a(batch, alpha);
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        float[] v = new float[2];
        for (int n = children.size() - 1; n >= 0; n--) {
            b_2 child = children.get(n);
            v[0] = x;
            v[1] = y;
            child.parentToLocal(v);
            b_2 hit = child.a(v[0], v[1], touchable);
            if (hit != null) return hit;
        }
        return super.a(x, y, touchable);
    }
}
