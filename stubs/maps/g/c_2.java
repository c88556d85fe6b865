package g;

import remap.Real;

/** Name map: androidx.activity.result.ActivityResultLauncher (not generic: the Kotlin files name it without type arguments). */
@Real("androidx.activity.result.ActivityResultLauncher")
public abstract class c_2 extends androidx.activity.result.ActivityResultLauncher<Object> {
    @Real("launch") public void a(Object input) { throw null; }
}
