package app.chat;

import remap.Real;

/** Name map: androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession (the menu's session, handed to each item's click). */
@Real("androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession")
public interface MenuHost extends androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession {
}
