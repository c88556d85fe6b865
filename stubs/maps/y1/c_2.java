package y1;

import remap.Real;

/** Name map: androidx.compose.ui.input.key.KeyEvent (the boxed value class); the field stands for its getter. */
@Real("androidx.compose.ui.input.key.KeyEvent")
public final class c_2 {
    @Real("getNativeKeyEvent") public android.view.KeyEvent a;
}
