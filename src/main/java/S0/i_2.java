package S0;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Compose runtime helpers as the shrinker left them: top-level functions of several runtime files
 * merged into one class, with the constant $changed argument dropped and some arguments reordered,
 * and the bodies of inline functions (Updater.set, Updater.init) moved out of their callers. No
 * library class has these signatures, so each one forwards to the runtime function it stands for.
 */
public final class i_2 {
    private i_2() {
    }

    /** updateChangedFlags. */
    public static int N(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Updater.set(value, block) with the arguments in the order (block, composer, value). */
    public static void K(Function2 block, Composer composer, Object value) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.set(value: Int, block), used for the composite key hash. */
    public static void x(Composer composer, int value, Function2 block) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater.init(block): runs the block on the node when it is being inserted. */
    public static void G(Composer composer, Function1 block) {
        if (composer.getInserting()) {
            composer.apply(kotlin.Unit.INSTANCE, (Object node, kotlin.Unit unit) -> {
                block.invoke(node);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /** mutableStateOf(value) with the structural equality policy. */
    @SuppressWarnings("unchecked")
    public static <T> n0_2<T> C(T value) {
        return (n0_2<T>) SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** mutableIntStateOf. */
    public static k0_2 A(int value) {
        return (k0_2) SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** mutableStateListOf(). */
    public static <T> SnapshotStateList<T> B() {
        return SnapshotStateKt.mutableStateListOf();
    }

    /** currentCompositeKeyHashCode. */
    public static long v(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** currentCompositeKeyHash. */
    public static int u(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /** The scope that rememberCoroutineScope() remembers. */
    public static CoroutineScope p(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LaunchedEffect(key, block). */
    public static void f(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key, effect). */
    public static void d(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** SideEffect(effect). */
    public static void i(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    /** snapshotFlow(block). */
    public static <T> Flow<T> L(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** Flow.collectAsState(initial, context). */
    @SuppressWarnings("unchecked")
    public static j1_2 m(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return (j1_2) SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }
}
