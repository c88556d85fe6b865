/*
 * Holds one static ImageVector slot that stays null until some code assigns it.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCacheHolder {
  public static ImageVector cachedIcon;
}
