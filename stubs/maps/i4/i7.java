package i4;

import remap.Real;

/**
 * Name map: Icons.Filled.Link (the getter LinkKt.getLink, whose unused receiver R8 removed: passed as null), the icon of
 * app.ui3.OrderActionContent's "链接分享" card. Worked out from that use and from R8 naming the icon classes in
 * alphabetical order (i7 comes shortly before l7, LocalOffer); not certain.
 */
@Real("androidx.compose.material.icons.filled.LinkKt")
public final class i7 {
    private i7() { }

    @Real(value = "getLink", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
