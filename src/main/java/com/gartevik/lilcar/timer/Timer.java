/*
 * Counts frame time toward a duration and calls a callback once that duration is passed. A looping
 * timer fires each time elapsed exceeds duration and then restarts from zero. A one-shot timer
 * also feeds an optional TickListener each frame, fires once, and stops.
 */
package com.gartevik.lilcar.timer;

public class Timer implements Updatable {

    public float duration;
    private TimerCallback callback;
    private float elapsed = 0;
    private boolean looping = false;
    private boolean running = true;
    public TickListener tickListener = null;

    public Timer(float duration, boolean looping, boolean running, TimerCallback callback) {
        this.duration = duration;
        this.callback = callback;
        this.looping = looping;
        this.running = running;
    }

    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void update(float delta) {
        if (running) {

            if (looping) {
                elapsed += delta;
                // The comparison is strict and elapsed resets to 0, so any overshoot is dropped;
                // looping needs a non-null callback.
                if (elapsed > duration) {
                    callback.onTimerFinished(this);
                    elapsed = 0;
                }
            } else {

                if (tickListener != null) {
                    tickListener.onTick(delta);
                }

                elapsed += delta;
                // With duration 0.5 and frames of 0.25, elapsed reaches 0.5 after two frames, but
                // the timer fires only on the third.
                if (elapsed > duration) {
                    if (callback != null) {
                        callback.onTimerFinished(this);
                    }
                    running = false;

                }
            }
        }
    }

    public interface TimerCallback {
        void onTimerFinished(Timer timer);
    }

    public interface TickListener {
        void onTick(float delta);
    }

    public void finish() {
        // Puts elapsed past duration so the next update of a running timer fires; a stopped timer
        // is not restarted.
        elapsed = duration + 1f;
    }

    public void reset() {
        elapsed = 0;
    }

}
