// Stand-in for libGDX's AndroidApplication: fills Gdx, runs the listener on the main looper about every 16 ms, no GL.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.graphics.GL20;
import java.util.ArrayList;

public class AndroidApplication extends Activity {
    private static final long FRAME_MS = 16;

    private final Handler looper = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private GameGraphics graphics;
    private GameApplication app;
    private boolean created, paused, destroyed, firstResume = true;
    private long lastFrame;

    private final Runnable create = () -> {
        listener.a();
        created = true;
        listener.a(graphics.getWidth(), graphics.getHeight());
        if (!paused) startFrames();
    };

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            graphics.deltaTime((now - lastFrame) / 1000f);
            lastFrame = now;
            app.runPosted();
            listener.b();
            if (!paused && !destroyed) looper.postDelayed(this, FRAME_MS);
        }
    };

    /** Touches in pixels go to the current input processor. */
    private static final class GameView extends View {
        GameView(Context context) {
            super(context);
            setFocusable(true);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches reach the processor at once on the main thread, whereas libGDX's Android
            // input queues them and hands them over at the start of the next frame.
            com.badlogic.gdx.i processor = Gdx.input.getInputProcessor();
            if (processor == null) return true;
            int index = event.getActionIndex();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    processor.a((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    processor.b((int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    for (int n = 0; n < event.getPointerCount(); n++)
                        processor.b((int) event.getX(n), (int) event.getY(n), event.getPointerId(n), 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int n = 0; n < event.getPointerCount(); n++)
                        processor.touchDragged((int) event.getX(n), (int) event.getY(n), event.getPointerId(n));
                    break;
                default:
            }
            return true;
        }
    }

    private static final class GameGraphics extends Graphics {
        GameGraphics(View view) {
            this.view = view;
        }

        void deltaTime(float delta) {
            deltaTime = delta;
        }
    }

    private static final class GameApplication extends Application {
        void runPosted() {
            ArrayList<Runnable> posted;
            synchronized (runnables) {
                posted = new ArrayList<>(runnables);
                runnables.clear();
            }
            for (Runnable runnable : posted) runnable.run();
        }
    }

    private static final GL20 NO_GL = new GL20() {
        @Override
        public void glClearColor(float r, float g, float b, float a) {
        }

        @Override
        public void glClear(int mask) {
        }
    };

    /** initializeForView: fills the Gdx fields, posts create and returns the game's View. */
    public View a(b_2 listener, c config) {
        // The config is ignored here, whereas libGDX's AndroidApplication applies its settings
        // when building the view.
        this.listener = listener;
        View view = new GameView(this);
        graphics = new GameGraphics(view);
        app = new GameApplication();
        Gdx.g = NO_GL;
        Gdx.d = Gdx.input = new Input();
        Gdx.audio = new Audio();
        Gdx.files = new Files(getAssets());
        Gdx.a = app;
        Gdx.b = graphics;
        looper.post(create);
        return view;
    }

    private void startFrames() {
        lastFrame = SystemClock.uptimeMillis();
        looper.removeCallbacks(frame);
        looper.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        looper.removeCallbacks(frame);
        if (created) listener.c();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (!created) {
            firstResume = false;
            return;
        }
        if (!firstResume) listener.d();
        firstResume = false;
        startFrames();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        looper.removeCallbacks(create);
        looper.removeCallbacks(frame);
        if (created) listener.e();
    }
}
