/*
 * One public static ImageVector slot, which Java sets to null at first.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheQ6 {
    public static ImageVector icon;

}
