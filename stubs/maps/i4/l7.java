package i4;

import remap.Real;

/**
 * Name map: Icons.Filled.LocalOffer (the getter LocalOfferKt.getLocalOffer, whose unused receiver R8 removed: passed as null). Worked out from where it is used and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.LocalOfferKt")
public final class l7 {
    private l7() { }

    @Real(value = "getLocalOffer", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
