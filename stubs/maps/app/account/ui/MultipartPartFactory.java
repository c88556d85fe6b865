package app.account.ui;

import remap.Real;

/** Name map: create(fileName, body) is the upload's "file" part (remap.Outlines.filePart). */
public final class MultipartPartFactory {
    @Real(value = "filePart", owner = "remap.Outlines")
    public static okhttp3.MultipartBody.Part create(String fileName, okhttp3.RequestBody body) { throw null; }
}
