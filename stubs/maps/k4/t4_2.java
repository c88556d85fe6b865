/*
 * Throws here instead of showing a dialog.
 */
package k4;

import remap.Real;

/** Name map: androidx.compose.ui.window.AndroidDialog_androidKt. */
@Real("androidx.compose.ui.window.AndroidDialog_androidKt")
public final class t4_2 {
    private t4_2() { }

    @Real("Dialog")
    public static void a(kotlin.jvm.functions.Function0 onDismissRequest, h2.t_2 properties,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
