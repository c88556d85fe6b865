package androidx.lifecycle;

import remap.Real;

/** Name map: androidx.lifecycle.LifecycleOwner (the value of LocalLifecycleOwner). */
@Real("androidx.lifecycle.LifecycleOwner")
public interface y_2 extends LifecycleOwner {
}
