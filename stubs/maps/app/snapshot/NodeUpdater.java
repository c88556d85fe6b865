package app.snapshot;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: androidx.compose.runtime.Updater, whose inline members the files call as statics: a
 * setter first where the files put it first (args gives the real order). Layout's key hash goes
 * through set(int), its node check through reconcile.
 */
@Real("androidx.compose.runtime.Updater")
public final class NodeUpdater {
    @Real(value = "set-impl", args = "1,2,0", desc = "(Landroidx/compose/runtime/Composer;Ljava/lang/Object;Lkotlin/jvm/functions/Function2;)V")
    public static void set(Function2 setter, Composer composer, Object value) { throw null; }
    @Real("set-impl") public static void setKey(Composer composer, Object value, Function2 setter) { throw null; }
    @Real("set-impl") public static void setCompositeKeyHash(Composer composer, int value, Function2 setter) { throw null; }
    @Real("set-impl") public static void setKeyHash(Composer composer, int value, Function2 setter) { throw null; }
    @Real("reconcile-impl") public static void applyBlock(Composer composer, Function1 block) { throw null; }
    @Real("reconcile-impl") public static void reconcile(Composer composer, Function1 block) { throw null; }
    @Real("reconcile-impl") public static void applyDeferred(Composer composer, Function1 block) { throw null; }
}
