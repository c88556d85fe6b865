package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: R8's outlines of Compose code that the files of this package call under this name; each
 * member stands for the remap.Outlines method that restates it (see README, "Name maps").
 */
@SuppressWarnings("rawtypes")
public final class ComposeOutlines {
    /** Updater.set's body for the key hash, run when it changed: remember the hash, then apply it. */
    @Real(value = "rememberAndApplyKeyHash", owner = "remap.Outlines")
    public static void updateKeyHash(int hash, Composer composer, int appliedHash, Function2 block) { throw null; }
}
