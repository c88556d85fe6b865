/*
 * Copies the content at a Uri into a cache-directory file named compose_ plus the current
 * milliseconds with a .mp4 suffix, and returns that File. It runs as a single-step suspend block.
 * invoke goes through create to get a fresh instance and runs invokeSuspend at once. A null stream
 * from the resolver still yields the File, with nothing written to it.
 */
package app.video;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VideoFileCopier extends SuspendLambda implements Function2 {
    public final Context context;
    public final Uri uri;

    public VideoFileCopier(Continuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Drops the value argument and carries over only the context and Uri.
        return new VideoFileCopier(completion, this.context, this.uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoFileCopier) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed resume value is thrown here, before the cache file is named.
            ResultKt.throwOnFailure(result);
            File file = new File(this.context.getCacheDir(), "compose_" + System.currentTimeMillis() + ".mp4");
            InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
            if (inputStream != null) {
                Throwable inputFailure = null;
                try {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    Throwable outputFailure = null;
                    try {
                        // Copies with an 8192-byte buffer; the returned length is not used.
                        Boxing.boxLong(ByteStreamsKt.copyTo(inputStream, outputStream, 8192));
                    } catch (Throwable e) {
                        outputFailure = e;
                        throw e;
                    } finally {
                        // Each stream is closed in its own finally with the failure seen so far,
                        // so an error on close is attached to a copy error instead of hiding it.
                        CloseableKt.closeFinally(outputStream, outputFailure);
                    }
                } catch (Throwable e) {
                    inputFailure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(inputStream, inputFailure);
                }
            }
            return file;
        } catch (IOException e) {
            // An IOException passes out unchanged but unchecked, because invokeSuspend cannot
            // declare it.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and the caller infers an unchecked type for T, so any
        // Throwable leaves as it is.
        throw (T) thrown;
    }
}
