package d1;

import remap.Real;

/** Name map: androidx.compose.runtime.saveable.RememberSaveableKt. */
@Real("androidx.compose.runtime.saveable.RememberSaveableKt")
public final class l_2 {
    @Real("rememberSaveable")
    public static Object c(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
