/*
 * Keeps one public static ImageVector field, initially null, and has no methods.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheP6 {
    public static ImageVector icon;


}
