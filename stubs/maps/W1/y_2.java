package W1;

import remap.Real;

/** Name map: androidx.compose.ui.text.input.TextFieldValue. */
@Real("androidx.compose.ui.text.input.TextFieldValue")
public final class y_2 {
    private y_2() { throw null; }
}
