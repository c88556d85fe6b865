package W1;

import remap.Real;

/** Name map: androidx.compose.ui.text.input.PasswordVisualTransformation. */
@Real("androidx.compose.ui.text.input.PasswordVisualTransformation")
public final class s_2 implements androidx.compose.ui.text.input.VisualTransformation {
    public s_2() { throw null; }

    @Override public androidx.compose.ui.text.input.TransformedText filter(androidx.compose.ui.text.AnnotatedString text) { throw null; }
}
