/*
 * Holds one shared ImageVector in a public static field, initially null.
 */
package app.dispatch2;

import app.graphics.ImageVector;

public abstract class IconCache
{
    public static ImageVector cachedIcon;
}
