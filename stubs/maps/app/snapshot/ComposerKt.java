package app.snapshot;

import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: statics of the Compose runtime that the files call through ComposerKt. Only the calls
 * that keep the real argument order are mapped.
 */
@Real("androidx.compose.runtime.ComposerKt")
public final class ComposerKt {
    @Real(value = "updateChangedFlags", owner = "androidx.compose.runtime.RecomposeScopeImplKt")
    public static int updateChangedFlags(int flags) { throw null; }

    /** DisposableEffect(key, effect, composer); $changed is passed as 0. */
    @Real(value = "DisposableEffect", owner = "androidx.compose.runtime.EffectsKt",
            desc = "(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/Composer;I)V")
    public static void DisposableEffect(Object key, Function1 effect, androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "CompositionLocalProvider", owner = "androidx.compose.runtime.CompositionLocalKt")
    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue value, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
