// Stand-in for libGDX's Application: postRunnable queues work the backend runs before the next frame.
package com.badlogic.gdx;

import java.util.ArrayList;

public class Application {
    protected final ArrayList<Runnable> runnables = new ArrayList<>();

    public void a(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }
}
