package g;

import remap.Real;

/**
 * Name map: androidx.activity.result.PickVisualMediaRequest. Its field a is the media type, which
 * the real class only sets through setMediaType$activity_release: the writes `request.a = ...`
 * cannot be renamed and are not mapped.
 */
@Real("androidx.activity.result.PickVisualMediaRequest")
public final class l_2 {
    public l_2() { throw null; }
}
