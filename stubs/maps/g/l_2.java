package g;

import remap.Real;

/**
 * Name map: androidx.activity.result.PickVisualMediaRequest. Its field a is the media type, which
 * the real class only sets through setMediaType$activity_release: the writes `request.a = ...`
 * cannot be renamed, so app/ui2/LauncherCallback.java calls that setter (setMediaType) instead.
 */
@Real("androidx.activity.result.PickVisualMediaRequest")
public final class l_2 {
    public l_2() { throw null; }

    @Real("setMediaType$activity_release")
    public void setMediaType(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType) { throw null; }
}
