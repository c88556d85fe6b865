/*
 * Holds one public static ImageVector reference, null until it is set.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheS0 {
public static ImageVector icon;

}
