package s3;

import remap.Real;

/**
 * Name map of a pull-to-refresh box that app/ui/NearbyComposeKt.kt calls as t_2.b(refreshing, onRefresh, modifier, false,
 * content, composer, changed, mask): material3's PullToRefreshBox, here through app/ui/components/PullRefreshBox.kt (its
 * fourth argument, a flag that the caller leaves to its default, has no counterpart there and is dropped). Not certain.
 */
@Real("app.ui.components.PullRefreshBoxKt")
public final class t_2 {
    private t_2() { }

    @Real(value = "PullRefreshBox", args = "0,1,2,4,5,6,7",
            desc = "(ZLkotlin/jvm/functions/Function0;Landroidx/compose/ui/Modifier;Lkotlin/jvm/functions/Function3;Landroidx/compose/runtime/Composer;II)V")
    public static void b(boolean refreshing, kotlin.jvm.functions.Function0 onRefresh, androidx.compose.ui.Modifier modifier, boolean flag,
            kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int mask) { throw null; }
}
