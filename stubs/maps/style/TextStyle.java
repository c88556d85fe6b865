package style;

import remap.Real;

/**
 * Name map: androidx.compose.ui.text.TextStyle, built by its $default constructor, of which R8 kept
 * color, fontSize, six others and the mask: remap.Outlines.textStyle builds TextStyle.Default with the
 * given color and fontSize, the others defaulted by the mask (the only form the files use).
 */
@Real("androidx.compose.ui.text.TextStyle")
public final class TextStyle extends androidx.compose.ui.text.TextStyle {
    /** TextStyle.Default (the Companion's getter), the base of remap.Outlines.textStyle. */
    @Real(value = "getDefault", owner = "androidx.compose.ui.text.TextStyle$Companion") public static TextStyle DEFAULT;

    @Real(value = "textStyle", owner = "remap.Outlines", args = "0,1,10", desc = "(JJI)Landroidx/compose/ui/text/TextStyle;")
    public TextStyle(long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, Object fontFamily,
            Object fontFeatureSettings, int textAlign, long lineHeight, Object textIndent, int mask) { throw null; }
}
