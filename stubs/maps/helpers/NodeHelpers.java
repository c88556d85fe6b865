package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/** Name map: R8's outlines of Layout's node update and of a group's end followed by a Spacer (remap.Outlines restates them). */
public final class NodeHelpers {
    /** Set the key hash, then reconcile the node (block). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void applyKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) { throw null; }
    /** End a group, then Spacer(Modifier.height(height)). */
    @Real(value = "endThenSpacerHeight", owner = "remap.Outlines")
    public static void endWithSpacer(Composer composerImpl, boolean node, Modifier modifier, float height, Composer composer) { throw null; }
}
