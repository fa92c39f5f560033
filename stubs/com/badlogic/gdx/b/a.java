// Stand-in for libGDX's Music (short name b.a): keeps its state and makes no sound.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class a {
    private boolean playing, looping;
    private float volume = 1;

    public a(FileHandle file) {
    }

    public void a() {
        playing = true;
    }

    public void a(boolean looping) {
        this.looping = looping;
    }

    public void b() {
        playing = false;
    }

    public void c() {
        playing = false;
    }

    public void finishLoading() {
    }

    /**
     * Only clears the playing flag; libGDX's Music dispose also frees the player's resources.
     */
    public void dispose() {
        c();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isLooping() {
        return looping;
    }
}
