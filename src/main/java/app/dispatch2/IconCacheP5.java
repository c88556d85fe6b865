/*
 * Static slot for a single ImageVector, starting as null until it is assigned.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheP5 {
public static ImageVector icon;


}
