package O0;

import remap.Real;

/** Name map: androidx.compose.material3.ModalBottomSheetKt. */
@Real("androidx.compose.material3.ModalBottomSheetKt")
public final class U3_2 {
    /** ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content). */
    @Real("ModalBottomSheet-YbuCTN8")
    public static void a(kotlin.jvm.functions.Function0 onDismissRequest, androidx.compose.ui.Modifier modifier,
            androidx.compose.material3.SheetState sheetState, float sheetMaxWidth, boolean sheetGesturesEnabled,
            androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor,
            kotlin.jvm.functions.Function2 dragHandle, kotlin.jvm.functions.Function2 contentWindowInsets,
            androidx.compose.material3.ModalBottomSheetProperties properties, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) { throw null; }

    /** rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange) in R8's argument order (changed, defaults, composer, skip). */
    @Real(value = "rememberModalBottomSheetState", args = "3,-1,2,0,1",
            desc = "(ZLkotlin/jvm/functions/Function1;Landroidx/compose/runtime/Composer;II)Landroidx/compose/material3/SheetState;")
    public static androidx.compose.material3.SheetState f(int changed, int defaults, androidx.compose.runtime.Composer composer, boolean skipPartiallyExpanded) { throw null; }
}
