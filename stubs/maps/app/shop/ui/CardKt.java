/*
 * Every method throws a NullPointerException here, whereas material3's Card and HorizontalDivider
 * compose and draw.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: material3's Card and HorizontalDivider in their compiled forms ($changed, $default), with the card's colours
 * (container colour alone, remap.Outlines) and elevation (default elevation alone, O0.Material3Forwards).
 */
@Real("androidx.compose.material3.CardKt")
public final class CardKt {
    private CardKt() { }

    @Real("Card") public static void card(Modifier modifier, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.CardColors colors,
            androidx.compose.material3.CardElevation elevation, androidx.compose.foundation.BorderStroke border, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed, int defaults) { throw null; }

    @Real(value = "cardColors", owner = "remap.Outlines")
    public static androidx.compose.material3.CardColors cardColors(long containerColor, Composer composer, int changed) { throw null; }

    @Real(value = "cardElevation", owner = "O0.Material3Forwards")
    public static androidx.compose.material3.CardElevation cardElevation(float defaultElevation, int mask) { throw null; }

    @Real(value = "HorizontalDivider-9IZ8Weo", owner = "androidx.compose.material3.DividerKt")
    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) { throw null; }
}
