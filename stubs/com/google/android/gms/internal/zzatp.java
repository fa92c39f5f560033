// Stand-in for the Play services type that com.google.firebase.a.a wraps; nothing calls into it.
package com.google.android.gms.internal;

public class zzatp {
}
