// Stand-in for libGDX's Audio: creates silent Music and Sound objects for existing files.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class Audio {
    public com.badlogic.gdx.b.a b(FileHandle file) {
        check(file);
        return new com.badlogic.gdx.b.a(file);
    }

    public Sound newSound(FileHandle file) {
        check(file);
        return new Sound(file);
    }

    private static void check(FileHandle file) {
        if (!file.exists()) throw new GdxRuntimeException("File not found: " + file.path() + " (Internal)");
    }
}
