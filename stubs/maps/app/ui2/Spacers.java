package app.ui2;

import remap.Real;

/**
 * Name map: the R8 outline that TransferScreen calls Spacers.verticalSpace: a Spacer of the given height,
 * then the end of the group that the caller opened (its branch opens one and leaves it to this call).
 */
public final class Spacers {
    private Spacers() { }

    @Real(value = "spacerHeightThenEnd", owner = "remap.Outlines")
    public static void verticalSpace(androidx.compose.ui.Modifier modifier, float height, androidx.compose.runtime.Composer composer,
            boolean node) { throw null; }
}
