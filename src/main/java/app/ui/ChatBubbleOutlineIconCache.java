/*
 * Holds one shared ImageVector in a static field, null until assigned.
 */
package app.ui;

import app.graphics.ImageVector;

public abstract class ChatBubbleOutlineIconCache {
    public static ImageVector cachedIcon;
}
