// Stand-in for libGDX's Array: an ArrayList with the short-named get, a(int).
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array<T> extends ArrayList<T> {
    public T a(int index) {
        return get(index);
    }
}
