package remap;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Outlines of androidx.compose.ui calls for the maps of the one-digit packages G1, l1 and n1 (see
 * README, "Name maps"): R8 code that is no single library call. Real types only in the signatures;
 * the mangled library names are reached through the declarations, which the remap renames here too.
 */
public final class UiOutlines {
    private static final Function1<Object, Unit> NO_NODE_STEP = node -> Unit.INSTANCE;

    private UiOutlines() {
    }

    /** color.copy(alpha = alpha): Color.copy-wmQWz5c$default with red, green and blue left out (mask 14). */
    public static long colorWithAlpha(float alpha, long color) {
        return n1.t_2.copy$default(color, alpha, 0f, 0f, 0f, 14, null);
    }

    /**
     * builder.addPath(pathData, pathFillType, fill = fill), every other argument by default: the name
     * (bit 2) and bits 4 to 13 of addPath-oIyEayM$default's mask.
     */
    public static void addPath(androidx.compose.ui.graphics.vector.ImageVector.Builder builder, java.util.List pathData, int pathFillType, Object fill) {
        t1.e_2.addPath$default((t1.e_2) (Object) builder, pathData, pathFillType, null, (androidx.compose.ui.graphics.Brush) fill,
                0f, null, 0f, 0f, 0, 0, 0f, 0f, 0f, 0f, 0x3FF4, null);
    }

    /** focusRequester.requestFocus(), which R8 made static: requestFocus-3ESFkO8$default with the Enter direction (mask 1). */
    public static void requestFocus(FocusRequester focusRequester) {
        l1.u_2.requestFocus$default(focusRequester, 0, 1, null);
    }

    /**
     * The node step that the files' Layout code runs after SetCompositeKeyHash (Updater.init or
     * reconcile with G1.g_2.h): a newer Compose's step that Compose 1.9.4's Layout does not have, so
     * here it does nothing.
     */
    public static Function1<Object, Unit> noNodeStep() {
        return NO_NODE_STEP;
    }

    /** slideInHorizontally(initialOffsetX = ..) with the default spec (mask 1): R8's one-argument form, f0.L_2.l. */
    public static androidx.compose.animation.EnterTransition slideInHorizontally(Function1 initialOffsetX) {
        return f0.L_2.slideInHorizontally$default(null, initialOffsetX, 1, null);
    }

    /** slideInVertically(initialOffsetY = ..) with the default spec (mask 1): f0.L_2.n. */
    public static androidx.compose.animation.EnterTransition slideInVertically(Function1 initialOffsetY) {
        return f0.L_2.slideInVertically$default(null, initialOffsetY, 1, null);
    }

    /** slideOutHorizontally(targetOffsetX = ..) with the default spec (mask 1): f0.L_2.o. */
    public static androidx.compose.animation.ExitTransition slideOutHorizontally(Function1 targetOffsetX) {
        return f0.L_2.slideOutHorizontally$default(null, targetOffsetX, 1, null);
    }

    /** slideOutVertically(targetOffsetY = ..) with the default spec (mask 1): f0.L_2.q. */
    public static androidx.compose.animation.ExitTransition slideOutVertically(Function1 targetOffsetY) {
        return f0.L_2.slideOutVertically$default(null, targetOffsetY, 1, null);
    }
}
