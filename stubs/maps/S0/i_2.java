package S0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: top-level functions of the Compose runtime (RecomposeScopeImplKt, Updater, EffectsKt,
 * SnapshotStateKt, ComposablesKt, ...) that R8 merged into one class, most with the constant $changed
 * dropped (passed as 0) and some with their arguments reordered (args).
 */
public final class i_2 {
    @Real(value = "updateChangedFlags", owner = "androidx.compose.runtime.RecomposeScopeImplKt")
    public static int N(int flags) { throw null; }

    /** K(block, composer, value): Updater.set(composer, value, block). */
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater", args = "1,2,0",
            desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void K(Function2 block, Composer composer, Object value) { throw null; }

    /** Updater.set(composer, keyHash, block), the Int form. */
    @Real(value = "set-impl", owner = "androidx.compose.runtime.Updater")
    public static void x(Composer composer, int value, Function2 block) { throw null; }

    /** Uncertain: Updater.init(composer, block) (reconcile-impl has the same form). */
    @Real(value = "init-impl", owner = "androidx.compose.runtime.Updater")
    public static void G(Composer composer, Function1 block) { throw null; }

    /** mutableStateOf(value) with the structural policy. */
    @Real(value = "mutableStateOf", owner = "remap.Outlines", desc = "(Ljava/lang/Object;)Landroidx/compose/runtime/MutableState;")
    public static <T> n0_2<T> C(T value) { throw null; }

    @Real(value = "mutableIntStateOf", owner = "androidx.compose.runtime.SnapshotIntStateKt",
            desc = "(I)Landroidx/compose/runtime/MutableIntState;")
    public static k0_2 A(int value) { throw null; }

    @Real(value = "mutableStateListOf", owner = "androidx.compose.runtime.SnapshotStateKt")
    public static <T> androidx.compose.runtime.snapshots.SnapshotStateList<T> B() { throw null; }

    /** currentCompositeKeyHashCode. */
    @Real(value = "getCurrentCompositeKeyHashCode", owner = "androidx.compose.runtime.ComposablesKt",
            desc = "(Landroidx/compose/runtime/Composer;I)J")
    public static long v(Composer composer) { throw null; }

    /** currentCompositeKeyHash. */
    @Real(value = "getCurrentCompositeKeyHash", owner = "androidx.compose.runtime.ComposablesKt",
            desc = "(Landroidx/compose/runtime/Composer;I)I")
    public static int u(Composer composer) { throw null; }

    /** The scope that rememberCoroutineScope() remembers. */
    @Real(value = "coroutineScope", owner = "remap.Outlines")
    public static kotlinx.coroutines.CoroutineScope p(Composer composer) { throw null; }

    /** f(block, composer, key): LaunchedEffect(key, block, composer, 0). */
    @Real(value = "LaunchedEffect", owner = "androidx.compose.runtime.EffectsKt", args = "2,0,1,-1",
            desc = "(Ljava/lang/Object;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;I)V")
    public static void f(Function2 block, Composer composer, Object key) { throw null; }

    /** LaunchedEffect(key1, key2, block). */
    @Real(value = "LaunchedEffect", owner = "androidx.compose.runtime.EffectsKt",
            desc = "(Ljava/lang/Object;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;I)V")
    public static void g(Object key1, Object key2, Function2 block, Composer composer) { throw null; }

    /** DisposableEffect(key, effect). */
    @Real(value = "DisposableEffect", owner = "androidx.compose.runtime.EffectsKt",
            desc = "(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/Composer;I)V")
    public static void d(Object key, Function1 effect, Composer composer) { throw null; }

    /** SideEffect(effect). */
    @Real(value = "SideEffect", owner = "androidx.compose.runtime.EffectsKt",
            desc = "(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/Composer;I)V")
    public static void i(Function0 effect, Composer composer) { throw null; }

    @Real(value = "snapshotFlow", owner = "androidx.compose.runtime.SnapshotStateKt")
    public static <T> kotlinx.coroutines.flow.Flow<T> L(Function0<? extends T> block) { throw null; }

    /** Flow.collectAsState(initial, context). */
    @Real(value = "collectAsState", owner = "androidx.compose.runtime.SnapshotStateKt",
            desc = "(Lkotlinx/coroutines/flow/Flow;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;Landroidx/compose/runtime/Composer;II)Landroidx/compose/runtime/State;")
    public static <T> j1_2<T> m(kotlinx.coroutines.flow.Flow<? extends T> flow, T initial, kotlin.coroutines.CoroutineContext context,
            Composer composer, int changed, int defaults) { throw null; }
}
