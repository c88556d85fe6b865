/*
 * Holds the arguments of one TextFunctions.PermissionItem call so that invoke can compose the same
 * permission row again with the composer it is given. The stored changed flags are passed on with
 * their lowest bit set, and defaults and every other argument go through unchanged. The incoming
 * changedFlags argument is not read.
 */
package app.ui3;

import app.graphics.ImageVector;
import app.lambda.Action;
import app.ui.TextFunctions;

/** The restart of TextFunctions.PermissionItem (a friend's permission row), written from its one call: the row again with its arguments. */
public final class PermissionItemRestart implements O5.d_2 {
    private final ImageVector icon;
    private final String title;
    private final String description;
    private final boolean checked;
    private final Action onCheckedChange;
    private final boolean highlighted;
    private final int changed;
    private final int defaults;

    public PermissionItemRestart(ImageVector icon, String title, String description, boolean checked, Action onCheckedChange,
            boolean highlighted, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Both parameters arrive as Object, and composer is cast to app.snapshot.Composer, so a
     * composer of another type fails with ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changedFlags) {
        TextFunctions.PermissionItem(icon, title, description, checked, onCheckedChange, highlighted,
                (app.snapshot.Composer) composer, S0.i_2.N(changed | 1), defaults);
        return B5.C_2.a;
    }
}
