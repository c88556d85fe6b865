package W1;

import remap.Real;

/** Name map: androidx.compose.ui.text.input.DeleteSurroundingTextCommand. */
@Real("androidx.compose.ui.text.input.DeleteSurroundingTextCommand")
public final class e_2 implements androidx.compose.ui.text.input.EditCommand {
    public e_2(int lengthBeforeCursor, int lengthAfterCursor) { throw null; }

    @Override public void applyTo(androidx.compose.ui.text.input.EditingBuffer buffer) { throw null; }
}
