/*
 * Holds one public static ImageVector field, which is null until a caller assigns it.
 */
package app.ui;

import app.graphics.ImageVector;

public abstract class IconCache {
  public static ImageVector icon;
}
