package app.http;

import remap.Real;

/**
 * Name map: okhttp3.RequestBody. The files' new FileRequestBody(type, file) stands for
 * RequestBody.create(MediaType, File), a file's bytes as a request body; the form with a third
 * argument (1 at every call) passes the same two.
 */
@Real("okhttp3.RequestBody")
public class FileRequestBody extends okhttp3.RequestBody {
    @Real(value = "create", desc = "(Lokhttp3/MediaType;Ljava/io/File;)Lokhttp3/RequestBody;")
    public FileRequestBody(okhttp3.MediaType type, java.io.File file) { throw null; }

    @Real(value = "create", desc = "(Lokhttp3/MediaType;Ljava/io/File;)Lokhttp3/RequestBody;", args = "0,1")
    public FileRequestBody(okhttp3.MediaType type, java.io.File file, int kind) { throw null; }

    @Override public okhttp3.MediaType contentType() { throw null; }
    @Override public void writeTo(okio.BufferedSink sink) { throw null; }
}
