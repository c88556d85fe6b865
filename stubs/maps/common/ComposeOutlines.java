package common;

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
    /** Layout's node update: set the key hash, then reconcile the node (block). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void setKeyHashAndInit(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) { throw null; }

    /** Layout's node update: set the key hash, then reconcile the node (block). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void updateKeyHashAndInit(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) { throw null; }

    /** Spacer(Modifier.height(height)), then the sp of the text that follows. */
    @Real(value = "spacerHeightThenSp", owner = "remap.Outlines")
    public static long spacerThenFontSize(Modifier modifier, float height, Composer composer, int sp) { throw null; }

    /** End a group, then Spacer(Modifier.height(height)). */
    @Real(value = "endThenSpacerHeight", owner = "remap.Outlines")
    public static void endGroupThenSpacer(Composer composerImpl, boolean node, Modifier modifier, float height, Composer composer) { throw null; }

    /** End a group, start a replace group, and ask changedInstance(value). */
    @Real(value = "endStartChangedInstance", owner = "remap.Outlines")
    public static boolean endThenStartAndCheck(Composer composer, boolean node, int key, Object value) { throw null; }
}
