package app.editor;

import remap.Real;

/** Name map: androidx.compose.foundation.text.Handle (an enum). */
@Real("androidx.compose.foundation.text.Handle")
public final class I_2 {
    public static I_2 Cursor;
}
