package androidx.lifecycle;

import remap.Real;

/** Name map: androidx.lifecycle.Lifecycle.State (an enum; the lifecycle flows' value). */
@Real("androidx.lifecycle.Lifecycle$State")
public final class q_2 {
    private q_2() { }
}
