package h;

import remap.Real;

/**
 * Name map: ActivityResultContracts.PickVisualMedia.ImageAndVideo (an object; a is its INSTANCE). The three
 * media types are taken to be named b, c, d in alphabetical order (ImageAndVideo, ImageOnly,
 * VideoOnly), as R8 did elsewhere.
 */
@Real("androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia$ImageAndVideo")
public final class b_2 implements androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType {
    private b_2() { }

    @Real("INSTANCE") public static b_2 a;
}
