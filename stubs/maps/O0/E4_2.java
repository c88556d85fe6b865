/*
 * Each method throws NullPointerException instead of emitting the material3 composable or building
 * the colours and elevation that the library returns, so none of them draws anything here.
 */
package O0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import remap.Real;

/** Name map: material3 composables (buttons, cards, dividers, icon button, alert dialog) merged by R8. */
public final class E4_2 {
    @Real(value = "Button", owner = "androidx.compose.material3.ButtonKt")
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "TextButton", owner = "androidx.compose.material3.ButtonKt")
    public static void r(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "OutlinedButton", owner = "androidx.compose.material3.ButtonKt")
    public static void l(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    /** Card(onClick, ...), the clickable card. */
    @Real(value = "Card", owner = "androidx.compose.material3.CardKt")
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, S_2 colors,
            CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Function3 content,
            Composer composer, int changed, int defaults) { throw null; }

    /** Card(modifier, ...). */
    @Real(value = "Card", owner = "androidx.compose.material3.CardKt")
    public static void d(Modifier modifier, Shape shape, S_2 colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "HorizontalDivider-9IZ8Weo", owner = "androidx.compose.material3.DividerKt")
    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { throw null; }

    /** Uncertain: VerticalDivider (the other divider of the same form; old Divider is possible). */
    @Real(value = "VerticalDivider-9IZ8Weo", owner = "androidx.compose.material3.DividerKt")
    public static void e(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { throw null; }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content). */
    @Real(value = "IconButton", owner = "androidx.compose.material3.IconButtonKt")
    public static void i(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Shape shape, Function2 content, Composer composer, int changed, int defaults) { throw null; }

    /**
     * This throws NullPointerException, where material3's AlertDialog shows a dialog with the
     * given buttons, icon, title and text.
     */
    @Real(value = "AlertDialog-Oix01E0", owner = "androidx.compose.material3.AndroidAlertDialog_androidKt")
    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) { throw null; }

    /** The motion scheme's spec for a token: MotionSchemeKt.value(token) (material3). */
    @Real(value = "value", owner = "androidx.compose.material3.MotionSchemeKt",
            desc = "(Landroidx/compose/material3/tokens/MotionSchemeKeyTokens;Landroidx/compose/runtime/Composer;I)Landroidx/compose/animation/core/FiniteAnimationSpec;")
    public static g0.k0_2 F(R0.H_2 token, Composer composer) { throw null; }

    /** CardDefaults.cardElevation(defaultElevation), built without a composer; forwarded. */
    @Real(value = "cardElevation", owner = "O0.Material3Forwards")
    public static CardElevation u(float defaultElevation, int mask) { throw null; }

    /** SwitchDefaults.colors(checkedThumb, checkedTrack, uncheckedThumb, uncheckedTrack), the rest defaulted by the mask; forwarded. */
    @Real(value = "switchColors", owner = "O0.Material3Forwards")
    public static androidx.compose.material3.SwitchColors v(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack,
            Composer composer, int mask) { throw null; }

    /** CardDefaults.cardColors(containerColor): R8 dropped the other colours and the mask (not 0); forwarded. */
    @Real(value = "cardColors", owner = "O0.Material3Forwards")
    public static S_2 t(long containerColor, Composer composer, int changed) { throw null; }
}
