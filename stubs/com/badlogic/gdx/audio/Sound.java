// Stand-in for libGDX's Sound: counts plays and makes no sound.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
    private int playCount;
    private float lastVolume;

    public Sound(FileHandle file) {
    }

    public long a() {
        return a(1);
    }

    /**
     * Returns the play count, whereas libGDX's play returns a sound instance id.
     */
    public long a(float volume) {
        lastVolume = volume;
        return ++playCount;
    }

    public void dispose() {
    }

    public int getPlayCount() {
        return playCount;
    }

    public float getLastVolume() {
        return lastVolume;
    }
}
