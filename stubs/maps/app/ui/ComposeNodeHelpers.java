package app.ui;

import remap.Real;

/**
 * Name map: the R8 outline that TransferScreen calls ComposeNodeHelpers.applyKeyHash, the same one as
 * i4.k0_2.r (Updater.set of a layout node's key hash, then Updater.reconcile).
 */
public final class ComposeNodeHelpers {
    private ComposeNodeHelpers() { }

    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void applyKeyHash(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setKeyHash,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 block) { throw null; }
}
