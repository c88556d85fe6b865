package J0;

import remap.Real;

/** Name map: androidx.compose.foundation.text.selection.SelectionHandleInfo (its constructor takes a trailing DefaultConstructorMarker: Offset is a value class). */
@Real("androidx.compose.foundation.text.selection.SelectionHandleInfo")
public final class M_2 {
    @Real(value = "<init>", desc = "(Landroidx/compose/foundation/text/Handle;JLandroidx/compose/foundation/text/selection/SelectionHandleAnchor;ZLkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public M_2(app.editor.I_2 handle, long position, L_2 anchor, boolean visible) { throw null; }
}
