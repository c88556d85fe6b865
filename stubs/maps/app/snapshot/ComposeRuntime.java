/*
 * Both methods throw a NullPointerException, unlike the runtime's functions.
 */
package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.RecomposeScopeImplKt. */
@Real("androidx.compose.runtime.RecomposeScopeImplKt")
public final class ComposeRuntime {
    @Real("updateChangedFlags") public static int updateChangedFlags(int flags) { throw null; }

    @Real(value = "mutableStateOf", owner = "remap.Outlines")
    public static MutableState mutableStateOf(Object value) { throw null; }
}
