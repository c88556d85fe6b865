package O0;

import remap.Real;

/**
 * Name map: androidx.compose.material3.BottomSheetDefaults (an object; O0/DragHandleRestart.java, DragHandle's restart lambda, holds
 * the instance). a is DragHandle(modifier, width, height, shape, color): R8 dropped its $default, passed as 0.
 */
@Real("androidx.compose.material3.BottomSheetDefaults")
public final class H_2 {
    private H_2() { }

    @Real(value = "DragHandle-lgZ2HuY",
            desc = "(Landroidx/compose/ui/Modifier;FFLandroidx/compose/ui/graphics/Shape;JLandroidx/compose/runtime/Composer;II)V")
    public void a(androidx.compose.ui.Modifier modifier, float width, float height, androidx.compose.ui.graphics.Shape shape,
            long color, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
