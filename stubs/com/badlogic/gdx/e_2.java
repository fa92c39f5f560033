// Stand-in for libGDX's Gdx under its second short name (e_2): the same static fields.
package com.badlogic.gdx;

public class e_2 extends Gdx {
}
