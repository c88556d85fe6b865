package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxScope (the content scope of a badged box). */
@Real("androidx.compose.foundation.layout.BoxScope")
public interface x_2 extends androidx.compose.foundation.layout.BoxScope {
}
