package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.AnnotatedString. */
@Real("androidx.compose.ui.text.AnnotatedString")
public final class g_2 {
}
