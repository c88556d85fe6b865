package http;

import remap.Real;

/** Name map: okhttp3.OkHttpClient. */
@Real("okhttp3.OkHttpClient")
public class OkHttpClient {
    /**
     * Throws; makes no Call.
     */
    public Call newCall(okhttp3.Request request) { throw null; }
}
