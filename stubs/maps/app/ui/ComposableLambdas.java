package app.ui;

import androidx.compose.runtime.Composer;
import remap.Real;

/**
 * Name map: R8's outlines of Layout's node steps (Box, Column, Row) that MessageBubble calls under this
 * name; each member stands for the remap.Outlines method that restates it (see README, "Name maps").
 */
@SuppressWarnings("rawtypes")
public final class ComposableLambdas {
    /** startReusableNode, then ComposeUiNode.Constructor (the node factory). */
    @Real(value = "startNodeFactory", owner = "remap.Outlines")
    public static G1.f_2 nodeFactory(Object companion, Composer composer) { throw null; }

    /** Updater.set(policy, SetMeasurePolicy), set(locals, SetResolvedCompositionLocals); gives the key hash back. */
    @Real(value = "setPolicyAndLocals", owner = "remap.Outlines")
    public static int boxPolicy(Composer composer, androidx.compose.ui.layout.MeasurePolicy policy, Composer composer2,
            androidx.compose.runtime.CompositionLocalMap locals, int keyHash) { throw null; }

    @Real(value = "setPolicyAndLocals", owner = "remap.Outlines")
    public static int columnPolicy(Composer composer, androidx.compose.ui.layout.MeasurePolicy policy, Composer composer2,
            androidx.compose.runtime.CompositionLocalMap locals, int keyHash) { throw null; }

    @Real(value = "setPolicyAndLocals", owner = "remap.Outlines")
    public static int rowPolicy(Composer composer, androidx.compose.ui.layout.MeasurePolicy policy, Composer composer2,
            androidx.compose.runtime.CompositionLocalMap locals, int keyHash) { throw null; }

    /** The key hash's set (when it changed), then Updater.set(modifier, SetModifier). */
    @Real(value = "setKeyHashAndModifier", owner = "remap.Outlines")
    public static void applyNode(Composer composer, int keyHash, Composer composer2, Composer composer3, androidx.compose.ui.Modifier modifier) { throw null; }

    /** Spacer(Modifier.height(height)), then next.fillMaxWidth() for what follows. */
    @Real(value = "spacerHeightThenFillMaxWidth", owner = "remap.Outlines")
    public static androidx.compose.ui.Modifier spacerModifier(androidx.compose.ui.Modifier modifier, float height, Composer composer,
            androidx.compose.ui.Modifier next) { throw null; }
}
