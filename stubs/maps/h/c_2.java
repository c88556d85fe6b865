package h;

import remap.Real;

/**
 * Name map: ActivityResultContracts.PickVisualMedia.ImageOnly (an object; a is its INSTANCE). The three
 * media types are taken to be named b, c, d in alphabetical order (ImageAndVideo, ImageOnly,
 * VideoOnly), as R8 did elsewhere.
 */
@Real("androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia$ImageOnly")
public final class c_2 implements androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType {
    private c_2() { }

    @Real("INSTANCE") public static c_2 a;
}
