// Stand-in for libGDX's Gdx: the engine's static entry points, filled by the Android backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
    public static GL20 g;
    public static Input d;
    public static Input input;
    public static Audio audio;
    public static Files files;
    public static Application a;
    public static Graphics b;
}
