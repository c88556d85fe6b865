/*
 * Holds one shared static ImageVector, which stays null until something assigns it.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheP4 {
public static ImageVector icon;

}
