package app.ui;

import java.util.HashMap;
import java.util.Map;
import remap.Real;

/** Name map: R8's outline that closes a field's property map (ComposeUtils.copyUnmodifiable). */
public final class LayoutHelpers {
    private LayoutHelpers() { }

    @Real(value = "copyUnmodifiable", owner = "app.ui.ComposeUtils")
    public static Map register(HashMap properties) { throw null; }

    /** app/ui/ContactScreens.java's node update: set the key hash, then reconcile (androidx.compose.runtime.Updater). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void updateKeyHash(int keyHash, androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter,
            androidx.compose.runtime.Composer composer2, kotlin.jvm.functions.Function1 block) { throw null; }

    /** The load button's background: a horizontal gradient of the colours (mask 6: rectangle, alpha 1). */
    @Real(value = "horizontalGradientBackground", owner = "remap.Outlines")
    public static app.modifier.Modifier gradientBackground(Object[] colors, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, int mask) { throw null; }

    /** Spacer(Modifier.width(width)) in the load button's row, then the state's value. */
    @Real(value = "spacerWidthThenValue", owner = "remap.Outlines")
    public static Object spaceAndGet(androidx.compose.ui.Modifier modifier, float width, androidx.compose.runtime.Composer composer,
            androidx.compose.runtime.State state) { throw null; }

    /** Spacer(Modifier.height(height)) under the invite page's empty-list icon, then the state's value. */
    @Real(value = "spacerHeightThenValue", owner = "remap.Outlines")
    public static Object spaceAndRead(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            androidx.compose.runtime.State state) { throw null; }
}
