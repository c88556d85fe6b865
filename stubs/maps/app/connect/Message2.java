package app.connect;

import remap.Real;

/** Name map: okhttp3.Request$Builder (a request's builder; the file's R8 kind argument 9 is dropped at the call). */
@Real("okhttp3.Request$Builder")
public class Message2 {
    public Message2() { }

    public Message2 url(String url) { throw null; }

    public Message2 header(String name, String value) { throw null; }

    public Message2 method(String method, okhttp3.RequestBody body) { throw null; }

    public okhttp3.Request build() { throw null; }
}
