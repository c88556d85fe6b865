package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: androidx.compose.runtime.Updater, whose inline members the files call as statics: a
 * setter first where the files put it first (args gives the real order). Layout's key hash goes
 * through set(int), its node check through reconcile.
 */
@Real("androidx.compose.runtime.Updater")
public final class Updaters {
    @Real(value = "set-impl", args = "1,2,0", desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void set(Function2 setter, Composer composer, Object value) { throw null; }
    @Real(value = "set-impl", args = "1,2,0", desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void update(Function2 setter, Composer composer, Object value) { throw null; }
    @Real("set-impl") public static void setKeyHash(Composer composer, int value, Function2 setter) { throw null; }
    @Real("set-impl") public static void updateKeyHash(Composer composer, int value, Function2 setter) { throw null; }
    @Real("set-impl") public static void setCompositeKeyHash(Composer composer, int value, Function2 setter) { throw null; }
    @Real("reconcile-impl") public static void apply(Composer composer, Function1 block) { throw null; }
    @Real("reconcile-impl") public static void runInit(Composer composer, Function1 block) { throw null; }
    @Real("reconcile-impl") public static void initialize(Composer composer, Function1 block) { throw null; }
    @Real(value = "updateChangedFlags", owner = "androidx.compose.runtime.RecomposeScopeImplKt")
    public static int updateChangedFlags(int flags) { throw null; }
    /** mutableStateOf(value) with its default policy. */
    @Real(value = "mutableStateOf", owner = "remap.Outlines")
    public static MutableState stateOf(Object value) { throw null; }
}
