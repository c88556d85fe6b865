/*
 * Function1 that passes the byte array it receives, together with the stored file name, MIME type
 * and path, to app.api.I_2.k, and returns B5.C_2.a.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class ByteArrayWriter implements Function1 {
    public final int kind;
    public final String fileName;
    public final String mimeType;
    public final String path;

    public ByteArrayWriter(int kind, String fileName, String mimeType, String path) {
        this.kind = kind;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.path = path;
    }

    @Override
    public final Object invoke(Object receiver) {
        B5.C_2 unit = B5.C_2.a;
        String mimeType = this.mimeType;
        String path = this.path;
        String fileName = this.fileName;
        int kind = this.kind;
        // The receiver must be a byte[]; any other type throws ClassCastException before I_2.k is
        // reached.
        byte[] bytes = (byte[]) receiver;
        // Case 0 and the default branch make the same call with the same arguments, so kind does
        // not change what happens.
        switch (kind) {
            case 0:
                {
                    B5.l_2[] properties = app.api.I_2.a_5;
                    app.api.I_2.k(fileName, mimeType, path, bytes);
                    return unit;
                }
            default:
                {
                    B5.l_2[] properties = app.api.I_2.a_5;
                    app.api.I_2.k(fileName, mimeType, path, bytes);
                    return unit;
                }
        }
    }
}
