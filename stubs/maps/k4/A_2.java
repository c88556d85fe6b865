/*
 * Both throw here, whereas stringResource returns the resource's string, formatted with the
 * arguments for b.
 */
package k4;

import remap.Real;

/** Name map: androidx.compose.ui.res.StringResources_androidKt (R8 dropped the unused $changed argument: passed as 0). */
@Real("androidx.compose.ui.res.StringResources_androidKt")
public final class A_2 {
    private A_2() { }

    @Real(value = "stringResource", desc = "(ILandroidx/compose/runtime/Composer;I)Ljava/lang/String;")
    public static String a(int id, androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "stringResource", desc = "(I[Ljava/lang/Object;Landroidx/compose/runtime/Composer;I)Ljava/lang/String;")
    public static String b(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) { throw null; }
}
