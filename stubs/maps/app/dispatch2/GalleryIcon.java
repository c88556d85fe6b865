package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.PhotoLibrary (the getter PhotoLibraryKt.getPhotoLibrary, its unused receiver passed as null), under the name that
 * app/ui3/ChatActionHandler.java gives it: the chat's picture action, tinted in the price colour. Not certain.
 */
@Real("androidx.compose.material.icons.filled.PhotoLibraryKt")
public final class GalleryIcon {
    private GalleryIcon() { }

    @Real(value = "getPhotoLibrary", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector get() { throw null; }
}
