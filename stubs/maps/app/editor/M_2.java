package app.editor;

import remap.Real;

/** Name map: androidx.compose.foundation.text.KeyCommand (the constants that v2.ShortcutKeyMapping names). */
@Real("androidx.compose.foundation.text.KeyCommand")
public enum M_2 {
    /**
     * Fewer constants than the real enum, so ordinals differ.
     */
    LEFT_WORD, RIGHT_WORD, PREV_PARAGRAPH, NEXT_PARAGRAPH, DELETE_PREV_CHAR, DELETE_PREV_WORD, DELETE_NEXT_WORD,
    DELETE_FROM_LINE_START, DELETE_TO_LINE_END, DESELECT, SELECT_LEFT_WORD, SELECT_RIGHT_WORD, SELECT_PREV_PARAGRAPH,
    SELECT_NEXT_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END
}
