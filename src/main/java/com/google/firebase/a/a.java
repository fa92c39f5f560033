/*
 * Holds a delegate given at construction, which is first passed to e.a, and declares three empty
 * nested classes.
 */
package com.google.firebase.a;

import com.google.android.gms.common.internal.e;
import com.google.android.gms.internal.zzatp;

public final class a {
    private final zzatp a;

    public a(zzatp delegate) {
        e.a(delegate);
        a = delegate;
    }

    public static class c {}

    public static class b {}

    public static class a_2 {}
}
