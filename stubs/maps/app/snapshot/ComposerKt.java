/*
 * Each method throws a NullPointerException, whereas the runtime's Updater, DisposableEffect,
 * LaunchedEffect and CompositionLocalProvider update nodes or run effects.
 */
package app.snapshot;

import kotlin.jvm.functions.Function1;
import remap.Real;

/**
 * Name map: statics of the Compose runtime that the files call through ComposerKt (args gives the
 * real order where the files' calls take another).
 */
@Real("androidx.compose.runtime.ComposerKt")
public final class ComposerKt {
    @Real(value = "updateChangedFlags", owner = "androidx.compose.runtime.RecomposeScopeImplKt")
    public static int updateChangedFlags(int flags) { throw null; }

    /** DisposableEffect(key, effect, composer); $changed is passed as 0. */
    @Real(value = "DisposableEffect", owner = "androidx.compose.runtime.EffectsKt",
            desc = "(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/Composer;I)V")
    public static void DisposableEffect(Object key, Function1 effect, androidx.compose.runtime.Composer composer) { throw null; }

    /**
     * Throws here, while CompositionLocalProvider makes the value visible to the composables
     * called in content.
     */
    @Real(value = "CompositionLocalProvider", owner = "androidx.compose.runtime.CompositionLocalKt")
    public static void CompositionLocalProvider(androidx.compose.runtime.ProvidedValue value, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }

    @Real(value = "mutableStateOf", owner = "remap.Outlines")
    public static MutableState mutableStateOf(Object value) { throw null; }

    @Real(value = "coroutineScope", owner = "remap.Outlines")
    public static kotlinx.coroutines.CoroutineScope rememberCoroutineScope(androidx.compose.runtime.Composer composer) { throw null; }

    @Real(value = "coroutineScope", owner = "remap.Outlines")
    public static kotlinx.coroutines.CoroutineScope createCoroutineScope(androidx.compose.runtime.Composer composer) { throw null; }

    /** set(setter, composer, value): Updater.set(composer, value, setter). */
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater", args = "1,2,0",
            desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void set(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer, Object value) { throw null; }

    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater", args = "1,2,0",
            desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void setNode(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer, Object value) { throw null; }

    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater", args = "1,2,0",
            desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void update(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer, Object value) { throw null; }

    /** launchedEffect(block, composer, key): LaunchedEffect(key, block, composer, 0). */
    @Real(value = "LaunchedEffect", owner = "androidx.compose.runtime.EffectsKt", args = "2,0,1,-1",
            desc = "(Ljava/lang/Object;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;I)V")
    public static void launchedEffect(kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer, Object key) { throw null; }

    @Real(value = "LaunchedEffect", owner = "androidx.compose.runtime.EffectsKt", args = "2,0,1,-1",
            desc = "(Ljava/lang/Object;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;I)V")
    public static void LaunchedEffect(kotlin.jvm.functions.Function2 block, androidx.compose.runtime.Composer composer, Object key) { throw null; }

    /** The key hash of Layout's node (Updater.set, boxed or not) and its reused-node check (Updater.reconcile); x and G are R8's names. */
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setCompositeKeyHash(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setCompositeKeyHash(androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setHash(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setHash(androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setInt(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setInt(androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setKeyHash(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setKeyHash(androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void x(androidx.compose.runtime.Composer composer, Object value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void x(androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void applyBlock(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void runBlock(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void runNodeBlock(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void skipRemainderGroup(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void apply(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater") public static void setCompositeHash(androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void applyNodeBlock(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    @Real(value = "reconcile-impl", owner = "androidx.compose.runtime.Updater") public static void G(androidx.compose.runtime.Composer composer, Function1 block) { throw null; }
    /** K(setter, composer, value): Updater.set(composer, value, setter) (R8's name). */
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater", args = "1,2,0",
            desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void K(kotlin.jvm.functions.Function2 setter, androidx.compose.runtime.Composer composer, Object value) { throw null; }
}
