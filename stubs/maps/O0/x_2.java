package O0;

import remap.Real;

/**
 * Name map: material3 TopAppBar (AppBarKt) under R8's name. The callers pass title, modifier, navigation icon,
 * actions, expanded height, window insets and colours with the default mask of the real function; R8 dropped
 * the scroll behaviour, which every caller leaves to its default (passed as null).
 */
public final class x_2 {
    private x_2() { }
    @Real(value = "TopAppBar-GHTll3U", owner = "androidx.compose.material3.AppBarKt", args = "0,1,2,3,4,5,6,-1,7,8,9",
            desc = "(Lkotlin/jvm/functions/Function2;Landroidx/compose/ui/Modifier;Lkotlin/jvm/functions/Function2;Lkotlin/jvm/functions/Function3;FLandroidx/compose/foundation/layout/WindowInsets;Landroidx/compose/material3/TopAppBarColors;Landroidx/compose/material3/TopAppBarScrollBehavior;Landroidx/compose/runtime/Composer;II)V")
    public static void e(kotlin.jvm.functions.Function2 title, g1.r_2 modifier, kotlin.jvm.functions.Function2 navigationIcon,
            kotlin.jvm.functions.Function3 actions, float expandedHeight, androidx.compose.foundation.layout.WindowInsets windowInsets, androidx.compose.material3.TopAppBarColors colors,
            androidx.compose.runtime.Composer composer, int changed, int defaults) { throw null; }
}
