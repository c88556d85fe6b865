/*
 * Shared static ImageVector slot, left null until something assigns it.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheR5 {
    public static ImageVector icon;

}
