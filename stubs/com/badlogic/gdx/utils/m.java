// Stand-in for libGDX's Pool (short name m): keeps freed objects, up to max, for reuse.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class m<T> {
    public final int max;
    private final ArrayList<T> freeObjects;

    public m(int initialCapacity, int max) {
        freeObjects = new ArrayList<>(initialCapacity);
        this.max = max;
    }

    protected abstract T b();

    public T c() {
        return freeObjects.isEmpty() ? b() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void a(T object) {
        if (object == null) throw new IllegalArgumentException("object cannot be null.");
        if (freeObjects.size() < max) freeObjects.add(object);
    }
}
