package g;

import remap.Real;

/** Name map: androidx.activity.result.ActivityResultLauncher. */
@Real("androidx.activity.result.ActivityResultLauncher")
public abstract class c_2<I> extends androidx.activity.result.ActivityResultLauncher<I> {
    @Real("launch") public void a(I input) { throw null; }
}
