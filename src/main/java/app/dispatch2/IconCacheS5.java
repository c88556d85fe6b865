/*
 * Public static ImageVector holder, which stays null until assigned.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheS5 {
    public static ImageVector icon;

}
