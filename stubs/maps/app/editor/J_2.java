package app.editor;

import remap.Real;

/** Name map: androidx.compose.foundation.text.HandleState. */
@Real("androidx.compose.foundation.text.HandleState")
public enum J_2 {
    None, Selection, Cursor
}
