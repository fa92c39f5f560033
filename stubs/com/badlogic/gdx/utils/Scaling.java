// Stand-in for libGDX's Scaling under its ordinary name: the short-named class p.
package com.badlogic.gdx.utils;

public class Scaling extends p {
}
