/*
 * Single static ImageVector field, null by default, with no methods.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheR6 {
    public static ImageVector icon;

}
