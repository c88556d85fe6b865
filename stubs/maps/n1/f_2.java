package n1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.AndroidImageBitmap. It can't implement ImageBitmap here
 * (getConfig-_sVssgQ is no Java name), so its values pass only where a declaration type is taken.
 */
@Real("androidx.compose.ui.graphics.AndroidImageBitmap")
public final class f_2 {
    public f_2(android.graphics.Bitmap bitmap) { throw null; }
}
