// Stand-in for libGDX's Group under its ordinary name: the short-named class e.a.e.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.e.a.e {
}
