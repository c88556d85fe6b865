package app.account.ui;

import remap.Real;

/** Name map: formData(fileName, body) is the upload's "file" part (remap.Outlines.filePart). */
public final class MultipartParts {
    @Real(value = "filePart", owner = "remap.Outlines")
    public static okhttp3.MultipartBody.Part formData(String fileName, okhttp3.RequestBody body) { throw null; }
}
