package e;

import remap.Real;

/** Name map: androidx.activity.compose.ManagedActivityResultLauncher. */
@Real("androidx.activity.compose.ManagedActivityResultLauncher")
public abstract class i_2<I, O> extends androidx.activity.result.ActivityResultLauncher<I> {
    @Real("launch") public void a(I input) { throw null; }
}
