// Stand-in for libGDX's AndroidApplicationConfiguration (short name c): nothing to configure.
package com.badlogic.gdx.backends.android;

public class c {
}
