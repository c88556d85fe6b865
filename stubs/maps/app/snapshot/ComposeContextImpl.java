package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.ComposerImpl (see app.snapshot.ComposerImpl); currentLocals() is its composition-local map. */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class ComposeContextImpl extends app.snapshot.ComposerImpl implements ComposeContext {
    @Real("getCurrentCompositionLocalMap") public abstract androidx.compose.runtime.CompositionLocalMap currentLocals();
}
