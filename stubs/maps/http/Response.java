package http;

import remap.Real;

/** Name map: okhttp3.Response; the field body stands for its getter body() (its private field has that name too). */
@Real("okhttp3.Response")
public final class Response implements java.io.Closeable {
    @Real(value = "body", desc = "()Lokhttp3/ResponseBody;") public okhttp3.ResponseBody body;

    public boolean isSuccessful() { throw null; }

    public void close() { throw null; }
}
