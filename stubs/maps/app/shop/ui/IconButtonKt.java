package app.shop.ui;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import remap.Real;

/**
 * Name map: material3 composables that R8 merged into one class, in their compiled forms ($changed,
 * $default): IconButton is ButtonKt.Button (ten parameters), card and Card CardKt.Card, divider
 * HorizontalDivider. cardColors(color, composer, changed) and rememberScrollState (the same outline)
 * are CardDefaults.cardColors with the container colour alone; switchColors passes the checked and
 * unchecked thumb and track colours to SwitchDefaults.colors with their mask.
 */
@Real("androidx.compose.material3.ButtonKt")
public final class IconButtonKt {
    @Real("Button") public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "Card", owner = "androidx.compose.material3.CardKt")
    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "Card", owner = "androidx.compose.material3.CardKt")
    public static void Card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "HorizontalDivider-9IZ8Weo", owner = "androidx.compose.material3.DividerKt")
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "cardColors", owner = "remap.Outlines")
    public static CardColors cardColors(long containerColor, Composer composer, int changed) { throw null; }

    /** defaultPadding(elevation, mask): CardDefaults.cardElevation(defaultElevation), as CardKt.cardElevation. */
    @Real(value = "cardElevation", owner = "O0.Material3Forwards")
    public static CardElevation defaultPadding(float defaultElevation, int mask) { throw null; }
    @Real(value = "cardColors", owner = "remap.Outlines")
    public static ScrollState rememberScrollState(long containerColor, Composer composer, int changed) { throw null; }

    @Real(value = "colors-V1nXRL4", owner = "androidx.compose.material3.SwitchDefaults",
            args = "0,1,-1,-1,2,3,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,4,-1,-1,5",
            desc = "(JJJJJJJJJJJJJJJJLandroidx/compose/runtime/Composer;III)Landroidx/compose/material3/SwitchColors;")
    public static SwitchColors switchColors(long checkedThumb, long checkedTrack, long uncheckedThumb, long uncheckedTrack,
            Composer composer, int defaults) { throw null; }

    /** CardDefaults.cardColors with all its colours and mask (for remap.Outlines). */
    @Real(value = "cardColors-ro_MJ88", owner = "androidx.compose.material3.CardDefaults")
    public static androidx.compose.material3.CardColors cardColors(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int changed, int defaults) { throw null; }
}
