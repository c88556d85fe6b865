package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.People (the getter PeopleKt.getPeople, its unused receiver passed as null), under the name that
 * app/ui/NearbyComposeKt.kt gives it: the 500米内用户 (people) tab. Not certain.
 */
@Real("androidx.compose.material.icons.filled.PeopleKt")
public final class PeopleIcon {
    private PeopleIcon() { }

    @Real(value = "getPeople", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
