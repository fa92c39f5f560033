// Stand-in for libGDX's ApplicationListener (short name b_2).
package com.badlogic.gdx;

public interface b_2 {
    void a();

    void a(int width, int height);

    void b();

    void c();

    void d();

    void e();
}
