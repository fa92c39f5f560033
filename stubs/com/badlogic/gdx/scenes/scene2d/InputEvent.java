// Stand-in for libGDX's InputEvent under its ordinary name: the short-named class e.a.f.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.e.a.f {
}
