package H1;

import remap.Real;

/** Name map: androidx.compose.ui.platform.ClipboardManager. */
@Real("androidx.compose.ui.platform.ClipboardManager")
public interface n0_2 extends androidx.compose.ui.platform.ClipboardManager {
    @Real("setText") void a(androidx.compose.ui.text.AnnotatedString text);
}
