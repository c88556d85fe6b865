package app.account.ui;

import remap.Real;

/** Name map: createPart(fileName, body) is the upload's "file" part (remap.Outlines.filePart). */
public final class MultipartFactory {
    @Real(value = "filePart", owner = "remap.Outlines")
    public static okhttp3.MultipartBody.Part createPart(String fileName, okhttp3.RequestBody body) { throw null; }
}
