package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.ScopeUpdateScope, what endRestartGroup gives (ComposerImpl's declaration returns it). */
@Real("androidx.compose.runtime.ScopeUpdateScope")
public interface RecomposeScope extends androidx.compose.runtime.ScopeUpdateScope {
}
