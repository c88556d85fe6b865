package app.ui;

import java.util.HashMap;
import java.util.Map;
import remap.Real;

/** Name map: R8's outline that closes a field's property map (ComposeUtils.copyUnmodifiable). */
public final class PropertyMaps {
    private PropertyMaps() { }

    @Real(value = "copyUnmodifiable", owner = "app.ui.ComposeUtils")
    public static Map seal(HashMap properties) { throw null; }

    @Real(value = "copyUnmodifiable", owner = "app.ui.ComposeUtils")
    public static Map freeze(HashMap properties) { throw null; }
}
