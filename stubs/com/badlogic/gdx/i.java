// Stand-in for libGDX's InputProcessor (short name i).
package com.badlogic.gdx;

public interface i {
    boolean a(int keycode);

    boolean b(int keycode);

    boolean keyTyped(char character);

    boolean a(int screenX, int screenY, int pointer, int button);

    boolean b(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean mouseMoved(int screenX, int screenY);

    boolean c(int amount);
}
