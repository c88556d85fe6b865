package runtime;

import remap.Real;

/** Name map: androidx.compose.runtime.ComposerImpl (see app.snapshot.ComposerImpl); currentLocals() is its composition-local map. */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class SlotComposer extends app.snapshot.ComposerImpl {
    @Real("getCurrentCompositionLocalMap") public abstract androidx.compose.runtime.CompositionLocalMap currentLocals();
    @Real("getSkipping") public boolean skipping;
}
