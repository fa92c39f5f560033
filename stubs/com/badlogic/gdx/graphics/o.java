// Stand-in for libGDX's Texture (short name o): size read from the PNG file's header, no GL texture.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.DataInputStream;
import java.io.IOException;

public class o {
    public enum a { Nearest, Linear }

    private final int width, height;
    private a minFilter = a.Nearest, magFilter = a.Nearest;

    public o(FileHandle file) {
        // Any file is taken as PNG and nothing is decoded, while libGDX's Texture decodes PNG,
        // JPEG or BMP and uploads it.
        try (DataInputStream in = new DataInputStream(file.read())) {
            byte[] head = new byte[24];
            in.readFully(head);
            width = readInt(head, 16);
            height = readInt(head, 20);
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't load file: " + file.path(), e);
        }
    }

    private static int readInt(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    public void a(a minFilter, a magFilter) {
        this.minFilter = minFilter;
        this.magFilter = magFilter;
    }

    public void c() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
