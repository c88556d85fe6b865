package k4;

import remap.Real;

/** Name map: androidx.webkit.WebViewFeature. */
@Real("androidx.webkit.WebViewFeature")
public final class H3_2 {
    private H3_2() { }

    @Real("isFeatureSupported") public static boolean a(String feature) { throw null; }
}
