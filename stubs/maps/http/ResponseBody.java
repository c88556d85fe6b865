package http;

import remap.Real;

/** Name map: okhttp3.ResponseBody. */
@Real("okhttp3.ResponseBody")
public abstract class ResponseBody {
    public final String string() { throw null; }
}
