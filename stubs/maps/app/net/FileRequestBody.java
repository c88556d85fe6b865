package app.net;

import remap.Real;

/**
 * Name map: okhttp3.RequestBody. The files' new FileRequestBody(type, file) stands for
 * RequestBody.create(MediaType, File), a file's bytes as a request body.
 */
@Real("okhttp3.RequestBody")
public class FileRequestBody extends okhttp3.RequestBody {
    @Real(value = "create", desc = "(Lokhttp3/MediaType;Ljava/io/File;)Lokhttp3/RequestBody;")
    public FileRequestBody(okhttp3.MediaType type, java.io.File file) { throw null; }

    @Override public okhttp3.MediaType contentType() { throw null; }
    @Override public void writeTo(okio.BufferedSink sink) { throw null; }
}
