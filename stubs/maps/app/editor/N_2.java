package app.editor;

import remap.Real;

/** Name map: androidx.compose.foundation.text.KeyMapping (v2.ShortcutKeyMapping implements it). */
@Real("androidx.compose.foundation.text.KeyMapping")
public interface N_2 {
    @Real("map-ZmokQxo") M_2 a(android.view.KeyEvent event);
}
