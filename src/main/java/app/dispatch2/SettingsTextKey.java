package app.dispatch2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * in no file; written with the one member that a built file calls: app/address/TextBlockComposable 5 (its
 * settingsIcon) draws this icon on the surface colour, beside 3 and 4's back arrow. The settings icon.
 */
public final class SettingsTextKey {
    private SettingsTextKey() {
    }

    public static ImageVector getIcon() {
        return SettingsKt.getSettings(Icons.Filled.INSTANCE);
    }
}
