package app.net;

import remap.Real;

/** Name map: okhttp3.MediaType; parse(text) is MediaType.parse (null for text that is no media type). */
@Real("okhttp3.MediaType")
public final class MediaTypeUtil {
    public static okhttp3.MediaType parse(String text) { throw null; }
}
