/*
 * Gives getSize the name c; the interface stays abstract.
 */
package k1;

import remap.Real;

/** Name map: androidx.compose.ui.draw.BuildDrawCacheParams (CacheDrawScope's cacheParams). */
@Real("androidx.compose.ui.draw.BuildDrawCacheParams")
public interface DrawCacheParams extends androidx.compose.ui.draw.BuildDrawCacheParams {
    @Real("getSize-NH-jbRc") long c();
}
