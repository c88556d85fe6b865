package W1;

import remap.Real;

/** Name map: androidx.compose.ui.text.input.CommitTextCommand. */
@Real("androidx.compose.ui.text.input.CommitTextCommand")
public final class a_2 implements androidx.compose.ui.text.input.EditCommand {
    public a_2(String text, int newCursorPosition) { throw null; }

    @Override public void applyTo(androidx.compose.ui.text.input.EditingBuffer buffer) { throw null; }
}
