package app.ui;

import java.util.HashMap;
import java.util.Map;
import remap.Real;

/** Name map: R8's outline that closes a field's property map (ComposeUtils.copyUnmodifiable). */
public final class ComposeHelpers {
    private ComposeHelpers() { }

    @Real(value = "copyUnmodifiable", owner = "app.ui.ComposeUtils")
    public static Map register(HashMap properties) { throw null; }
}
