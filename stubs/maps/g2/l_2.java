package g2;

import remap.Real;

/** Name map: androidx.compose.ui.viewinterop.AndroidView_androidKt. */
@Real("androidx.compose.ui.viewinterop.AndroidView_androidKt")
public final class l_2 {
    /**
     * Throws here; Compose's AndroidView hosts the factory's View.
     */
    @Real("AndroidView")
    public static void a(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
