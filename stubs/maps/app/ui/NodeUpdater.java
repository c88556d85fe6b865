package app.ui;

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
    /** updateKeyHash(hash, composer, setter, composer, block): set(hash, setter), then reconcile(block). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void updateKeyHash(int keyHash, Composer composer, Function2 setter, Composer composer2, Function1 block) { throw null; }
}
