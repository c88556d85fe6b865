package n1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.BlendModeColorFilter (ColorFilter.tint's filter; final, so this extends
 * its superclass to pass as a ColorFilter). Its constructor takes a trailing DefaultConstructorMarker.
 */
@Real("androidx.compose.ui.graphics.BlendModeColorFilter")
public final class l_2 extends androidx.compose.ui.graphics.ColorFilter {
    @Real(value = "<init>", desc = "(JILkotlin/jvm/internal/DefaultConstructorMarker;)V")
    public l_2(long color, int blendMode) { super(null); throw null; }
}
