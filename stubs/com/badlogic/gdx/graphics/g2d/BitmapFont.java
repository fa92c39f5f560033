// Stand-in for libGDX's BitmapFont: metrics of a TrueType file at a base size, no glyph drawing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;

public class BitmapFont {
    private static final float BASE_SIZE = 24;
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private final Font font;
    private final float lineHeight;

    public BitmapFont(FileHandle file) {
        try (InputStream in = file.read()) {
            // Reads the file as TrueType at a fixed size; libGDX's BitmapFont reads BMFont .fnt
            // files with their page images.
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(BASE_SIZE);
        } catch (IOException | FontFormatException e) {
            throw new GdxRuntimeException("Error loading font file: " + file.path(), e);
        }
        lineHeight = font.getLineMetrics("Ag", FRC).getHeight();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float width(CharSequence text) {
        return text.length() == 0 ? 0 : (float) font.getStringBounds(text.toString(), FRC).getWidth();
    }

    public void dispose() {
    }
}
