package menumodel;

import remap.Real;

/** Name map: androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem. */
@Real("androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem")
public final class MenuAction {
    /**
     * Fields stay null here; the real getters return the item's label and click handler.
     */
    @Real("getLabel") public String label;
    @Real("getOnClick") public kotlin.jvm.functions.Function1<Object, kotlin.Unit> onClick;
}
