/*
 * Carries a single mutable static ImageVector, which defaults to null.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheQ4 {
public static ImageVector icon;

}
