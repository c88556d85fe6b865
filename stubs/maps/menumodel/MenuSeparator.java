package menumodel;

import remap.Real;

/** Name map: androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator (an object). */
@Real("androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator")
public final class MenuSeparator {
}
