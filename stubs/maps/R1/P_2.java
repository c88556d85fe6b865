package R1;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import remap.Real;

/** Name map: androidx.compose.ui.text.TextStyle. */
@Real("androidx.compose.ui.text.TextStyle")
public final class P_2 extends androidx.compose.ui.text.TextStyle {
    /**
     * R8's outline of style.copy(...) ($default form; the mask is the real one's: here fontSize,
     * fontWeight, letterSpacing and textAlign are given). The outline's other arguments are 0/null in
     * its one call and defaulted by the mask, so they are left out.
     */
    @Real(value = "copy-p1EtxEg$default", args = "0,1,2,3,-1,-1,-1,-1,5,-1,-1,-1,-1,-1,-1,-1,6,-1,7,-1,-1,-1,-1,-1,-1,10,-1",
            desc = "(Landroidx/compose/ui/text/TextStyle;JJLandroidx/compose/ui/text/font/FontWeight;Landroidx/compose/ui/text/font/FontStyle;Landroidx/compose/ui/text/font/FontSynthesis;Landroidx/compose/ui/text/font/FontFamily;Ljava/lang/String;JLandroidx/compose/ui/text/style/BaselineShift;Landroidx/compose/ui/text/style/TextGeometricTransform;Landroidx/compose/ui/text/intl/LocaleList;JLandroidx/compose/ui/text/style/TextDecoration;Landroidx/compose/ui/graphics/Shadow;Landroidx/compose/ui/graphics/drawscope/DrawStyle;IIJLandroidx/compose/ui/text/style/TextIndent;Landroidx/compose/ui/text/PlatformTextStyle;Landroidx/compose/ui/text/style/LineHeightStyle;IILandroidx/compose/ui/text/style/TextMotion;ILjava/lang/Object;)Landroidx/compose/ui/text/TextStyle;")
    public static P_2 a(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing,
            int textAlign, long lineHeight, Object unused1, Object unused2, int mask) { throw null; }

    /** TextStyle(color, fontSize) as R8's outline builds it (remap.Outlines.textStyle). */
    @Real(value = "textStyle", owner = "remap.Outlines")
    public P_2(long color, long fontSize, Object u1, Object u2, long u3, Object u4, Object u5, int u6, long u7, Object u8, int mask) { throw null; }
}
