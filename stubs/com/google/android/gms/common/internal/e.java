// Stand-in for the Play services null check that com.google.firebase.a.a calls.
package com.google.android.gms.common.internal;

public final class e {
	public static <T> T a(T reference) {
		if (reference == null) {
			throw new NullPointerException("null reference");
		}
		return reference;
	}
}
