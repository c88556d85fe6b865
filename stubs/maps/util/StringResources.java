package util;

import remap.Real;

/** Name map: androidx.compose.ui.res.StringResources_androidKt (R8 dropped the unused $changed argument: passed as 0). */
@Real("androidx.compose.ui.res.StringResources_androidKt")
public final class StringResources {
    @Real(value = "stringResource", desc = "(ILandroidx/compose/runtime/Composer;I)Ljava/lang/String;")
    public static String stringResource(int id, androidx.compose.runtime.Composer composer) { throw null; }
}
