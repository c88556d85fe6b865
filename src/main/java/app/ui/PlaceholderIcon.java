package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.GroupKt;

/**
 * The icon of a group's picture while it has no member avatars and no room image
 * (app/account/ui/GalleryLayoutsKt.Placeholder): material's Group.
 */
public abstract class PlaceholderIcon {
    public static t1.f_2 getImageVector() {
        return (t1.f_2) (Object) GroupKt.getGroup(Icons.Filled.INSTANCE);
    }
}
