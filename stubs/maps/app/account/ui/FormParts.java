package app.account.ui;

import remap.Real;

/** Name map: filePart(fileName, body) is the upload's "file" part (remap.Outlines.filePart). */
public final class FormParts {
    @Real(value = "filePart", owner = "remap.Outlines")
    public static okhttp3.MultipartBody.Part filePart(String fileName, okhttp3.RequestBody body) { throw null; }
}
