package runtime;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer. */
@Real("androidx.compose.runtime.Composer")
public interface UiComposer extends app.snapshot.Composer {
}
