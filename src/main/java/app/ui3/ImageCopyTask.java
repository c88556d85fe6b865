/*
 * Copies the content behind a Uri into a new file in the app cache directory and returns that
 * File. It returns null when the stream cannot be opened or any Exception occurs. The file
 * extension comes from the MIME type the content resolver reports, falling back to jpg, and the
 * name includes the current time in milliseconds. create and invoke only rebuild the coroutine
 * around the same context and Uri; invokeSuspend does all the work without suspending.
 */
package app.ui3;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageCopyTask extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final Context context;

    public ImageCopyTask(Continuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Uri uri = this.uri;
        return new ImageCopyTask(continuation, this.context, uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageCopyTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            Context context = this.context;
            Uri uri = this.uri;
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            // The resolver may return null rather than throw; that case also yields null.
            if (openInputStream == null) {
                return null;
            }
            try {
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
                if (extensionFromMimeType == null) {
                    // Used when no extension maps to the type the resolver reports.
                    extensionFromMimeType = "jpg";
                }
                // The name is report_img_, the current millisecond time, a dot and the extension.
                File file = new File(context.getCacheDir(), "report_img_" + System.currentTimeMillis() + "." + extensionFromMimeType);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    ByteStreamsKt.copyTo(openInputStream, fileOutputStream, 8192);
                } catch (Throwable failure) {
                    // On failure the output stream is closed with the error attached, and then the
                    // error is rethrown. An Exception is turned into null by the outer catch,
                    // while any other Throwable leaves the method.
                    CloseableKt.closeFinally(fileOutputStream, failure);
                    throw failure;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                // The file is returned only after its output stream has been closed.
                return file;
            } finally {
                // Runs on every path once the input stream is open, including the successful
                // return.
                openInputStream.close();
            }
        } catch (Exception unused) {
            return null;
        }
    }
}
