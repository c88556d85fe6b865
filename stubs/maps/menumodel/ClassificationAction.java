package menumodel;

import remap.Real;

/** Name map: androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem. */
@Real("androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem")
public final class ClassificationAction {
    /**
     * Fields stay null and 0 here; the real getters return the item's classification and index.
     */
    @Real("getTextClassification") public android.view.textclassifier.TextClassification classification;
    @Real("getIndex") public int actionIndex;
}
