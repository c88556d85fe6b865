package app.dispatch2;

import app.graphics.ImageVector;

/** Written from app.ui.compose.ToolbarAction (in no file): where it keeps its "Filled.Remove" vector once built. */
public final class RemoveIcon {
    public static ImageVector cache;

    private RemoveIcon() {}
}
