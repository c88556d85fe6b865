package app.editor;

import remap.Real;

/** Name map: androidx.compose.foundation.text.KeyMapping, as the mapping that v2.ShortcutKeyMapping falls back to. */
@Real("androidx.compose.foundation.text.KeyMapping")
public interface O_2 {
    @Real("map-ZmokQxo") M_2 a(android.view.KeyEvent event);
}
