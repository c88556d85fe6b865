package h;

import remap.Real;

/**
 * Name map: ActivityResultContracts.PickVisualMedia.VideoOnly (an object; a is its INSTANCE). The three
 * media types are taken to be named b, c, d in alphabetical order (ImageAndVideo, ImageOnly,
 * VideoOnly), as R8 did elsewhere.
 */
@Real("androidx.activity.result.contract.ActivityResultContracts$PickVisualMedia$VideoOnly")
public final class d_2 implements androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType {
    private d_2() { }

    @Real("INSTANCE") public static d_2 a;
}
