/*
 * Holds a single static ImageVector field, null until something assigns it.
 */
package app.ui;

import app.graphics.ImageVector;

public abstract class LoginIconHolder {

    public static ImageVector cachedIcon;
}
