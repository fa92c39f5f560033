// Stand-in for libGDX's InputProcessor under its ordinary name: the short-named interface i.
package com.badlogic.gdx;

public interface InputProcessor extends i {
}
