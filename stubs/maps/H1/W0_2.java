package H1;

import remap.Real;

/** Name map: androidx.compose.ui.platform.SoftwareKeyboardController. */
@Real("androidx.compose.ui.platform.SoftwareKeyboardController")
public interface W0_2 extends androidx.compose.ui.platform.SoftwareKeyboardController {
}
