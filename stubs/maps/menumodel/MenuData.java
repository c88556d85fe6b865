package menumodel;

import remap.Real;

/** Name map: androidx.compose.foundation.text.contextmenu.data.TextContextMenuData (items: its components). */
@Real("androidx.compose.foundation.text.contextmenu.data.TextContextMenuData")
public final class MenuData {
    @Real("getComponents") public java.util.List<Object> items;
}
