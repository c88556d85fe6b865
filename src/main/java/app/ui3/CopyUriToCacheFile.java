/*
 * Copies the content behind a `Uri` into a new file in the app cache directory as a coroutine
 * body, returning the `File` or null. `create` builds a fresh instance with the same context and
 * uri, and `invoke` runs `invokeSuspend` on it. `invokeSuspend` never suspends. It opens the
 * stream, picks a file extension from the MIME type and copies with an 8192-byte buffer. It closes
 * both streams on every path it reaches.
 */
package app.ui3;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class CopyUriToCacheFile extends H5.j_2 implements O5.d_2 {
    public final Uri uri;
    public final Context context;

    public CopyUriToCacheFile(F5.d_2 continuation, Context context, Uri uri) {
        super(2, continuation);
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new CopyUriToCacheFile(continuation, this.context, this.uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CopyUriToCacheFile) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        InputStream inputStream = null;
        File file;
        FileOutputStream fileOutputStream;
        G5.a_2 coroutineSuspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        try {
            inputStream = this.context.getContentResolver().openInputStream(this.uri);
            if (inputStream == null) {
                // The resolver returned no stream, so there is nothing to close.
                return null;
            }
            String type = this.context.getContentResolver().getType(this.uri);
            // When the type cannot be mapped to an extension the result is null, and the next
            // check replaces it.
            String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (extensionFromMimeType == null) {
                extensionFromMimeType = "jpg";
            }
            // For an `image/png` Uri the name is `report_img_<millis>.png`; with an unmapped type
            // it ends in `.jpg`.
            file = new File(this.context.getCacheDir(), "report_img_" + System.currentTimeMillis() + "." + extensionFromMimeType);
            fileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            // The output stream was never opened here, so only the input needs closing.
            app.ui.JobScreens.closeQuietly(inputStream);
            return null;
        }
        try {
            kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
        } catch (Throwable th) {
            app.ui.JobScreens.closeQuietly(inputStream);
            // Close the output with the copy failure attached, then give up
            try {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
            } catch (Exception e2) {
                return null;
            }
            // Errors are rethrown after both streams are closed; any other failure during the copy
            // yields null.
            if (th instanceof Error) {
                throw (Error) th;
            }
            return null;
        }
        try {
            // The output is closed before the input, and the file is returned only if both closes
            // succeed.
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            inputStream.close();
            return file;
        } catch (Exception e3) {
            app.ui.JobScreens.closeQuietly(inputStream);
            return null;
        }
    }
}
