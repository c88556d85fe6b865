package O0;

import remap.Real;

/** Name map: androidx.compose.material3.InteractiveComponentSizeKt (read where the minimum interactive size is added). */
@Real("androidx.compose.material3.InteractiveComponentSizeKt")
public final class R2_2 {
    private R2_2() { }

    @Real("getMinimumInteractiveTopAlignmentLine") public static androidx.compose.ui.layout.HorizontalAlignmentLine a;
}
