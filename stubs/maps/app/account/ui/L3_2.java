package app.account.ui;

import remap.Real;

/** Name map: a(fileName, body) is the upload's "file" part (remap.Outlines.filePart). */
public final class L3_2 {
    @Real(value = "filePart", owner = "remap.Outlines")
    public static okhttp3.MultipartBody.Part a(String fileName, okhttp3.RequestBody body) { throw null; }
}
