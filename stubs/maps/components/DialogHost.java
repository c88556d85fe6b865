package components;

import remap.Real;

/** Name map: androidx.compose.ui.window.AndroidDialog_androidKt (Dialog(onDismissRequest, properties, content)). */
@Real("androidx.compose.ui.window.AndroidDialog_androidKt")
public final class DialogHost {
    private DialogHost() { }

    /**
     * Throws on any call instead of showing a dialog.
     */
    @Real("Dialog")
    public static void show(kotlin.jvm.functions.Function0 onDismissRequest, h2.t_2 properties,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
