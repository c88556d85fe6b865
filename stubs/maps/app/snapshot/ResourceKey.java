package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.ProvidableCompositionLocal. */
@Real("androidx.compose.runtime.ProvidableCompositionLocal")
public abstract class ResourceKey {
    @Real("provides") public final androidx.compose.runtime.ProvidedValue provides(Object value) { throw null; }
}
