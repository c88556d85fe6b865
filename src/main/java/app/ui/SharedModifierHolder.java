/*
 * Keeps one public, mutable, static ImageVector field, which is null until assigned.
 */
package app.ui;

import app.graphics.ImageVector;

public abstract class SharedModifierHolder {
    public static ImageVector sharedModifier;
}
