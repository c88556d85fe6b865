package app.net;

import remap.Real;

/** Name map: okhttp3.MediaType; mediaType(text) is MediaType.get (text that is no media type throws). */
@Real("okhttp3.MediaType")
public final class MultipartPart {
    @Real("get") public static okhttp3.MediaType mediaType(String text) { throw null; }
}
