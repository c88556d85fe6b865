package app.account.ui;

import remap.Real;

/** Name map: okhttp3.MediaType; b(text) is MediaType.parse (null for text that is no media type). */
@Real("okhttp3.MediaType")
public final class J3_2 {
    @Real("parse") public static okhttp3.MediaType b(String text) { throw null; }
}
