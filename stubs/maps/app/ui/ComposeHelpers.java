package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import remap.Real;

/**
 * Name map: R8's outline that closes a field's property map (ComposeUtils.copyUnmodifiable), and two
 * Compose outlines of app/address/PaymentConfirmDialog.java (see remap.Outlines).
 */
public final class ComposeHelpers {
    private ComposeHelpers() { }

    @Real(value = "copyUnmodifiable", owner = "app.ui.ComposeUtils")
    public static Map register(HashMap properties) { throw null; }

    /** Spacer(Modifier.height(height)), then the sp of the text below it. */
    @Real(value = "spacerHeightThenSp", owner = "remap.Outlines")
    public static long spacedFontSize(Modifier modifier, float height, Composer composer, int sp) { throw null; }

    /** Layout's node update: set the key hash, then reconcile the node (block). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void applyHash(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) { throw null; }

    /** app/ui/FriendInviteScreen.java's node update: set the key hash, then reconcile the node (block). */
    @Real(value = "setKeyHashAndReconcile", owner = "remap.Outlines")
    public static void setCompositeHash(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) { throw null; }

    /** Spacer(Modifier.width(width)) in the invite page's top bar, then the sp of the title after it. */
    @Real(value = "spacerWidthThenSp", owner = "remap.Outlines")
    public static long spacerTextSize(Modifier modifier, float width, Composer composer, int sp) { throw null; }
}
