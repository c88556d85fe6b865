package app.shop.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import remap.Real;

/**
 * Name map: androidx.compose.material3.ButtonDefaults (an object: its members are called on INSTANCE).
 * The colour functions take the files' colours and mask ($changed passed as 0; outlinedButtonColors's
 * disabled colours, which R8 dropped, as 0 under their mask bits).
 */
@Real("androidx.compose.material3.ButtonDefaults")
public final class ButtonDefaults {
    @Real("getContentPadding") public static PaddingValues CONTENT_PADDING;
    @Real("getContentPadding") public static PaddingValues ContentPadding;

    @Real(value = "buttonColors-ro_MJ88", args = "0,1,2,3,4,-1,5",
            desc = "(JJJJLandroidx/compose/runtime/Composer;II)Landroidx/compose/material3/ButtonColors;")
    public static ButtonColors buttonColors(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int defaults) { throw null; }

    @Real(value = "outlinedButtonColors-ro_MJ88", args = "0,1,-1,-1,2,-1,3",
            desc = "(JJJJLandroidx/compose/runtime/Composer;II)Landroidx/compose/material3/ButtonColors;")
    public static ButtonColors outlinedButtonColors(long containerColor, long contentColor, Composer composer, int defaults) { throw null; }
}
