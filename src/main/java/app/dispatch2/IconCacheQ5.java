/*
 * Static holder for one ImageVector reference, null before any assignment.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheQ5 {
public static ImageVector icon;

}
