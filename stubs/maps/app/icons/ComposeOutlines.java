package app.icons;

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
    public static void updateKeyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) { throw null; }

    /** Spacer(Modifier.width(width)), then the sp of the text that follows. */
    @Real(value = "spacerWidthThenSp", owner = "remap.Outlines")
    public static long spaceThenFontSize(Modifier modifier, float width, Composer composer, int sp) { throw null; }

    /** End a group, then Spacer(Modifier.height(height)). */
    @Real(value = "endThenSpacerHeight", owner = "remap.Outlines")
    public static void endWithSpacer(Composer composerImpl, boolean node, Modifier modifier, float height, Composer composer) { throw null; }
}
