// Stand-in for libGDX's MathUtils (short name p): random numbers.
package com.badlogic.gdx.math;

import java.util.Random;

public final class p {
    public static final Random random = new Random();

    public static int a(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }

    public static float a(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }
}
