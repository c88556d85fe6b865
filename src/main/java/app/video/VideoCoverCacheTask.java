/*
 * Suspend block that copies the bytes behind a Uri, unchanged, into a cache-directory file named
 * video_cover_<millis>.jpg and returns that File. Input and output streams are closed on both
 * success and failure, and any error is rethrown as it is. A null stream from the resolver skips
 * the copy but still returns the path.
 */
package app.video;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class VideoCoverCacheTask extends H5.j_2 implements O5.d_2 {
    public final Context context;
    public final Uri uri;

    /**
     * Continuation first, then context and uri; create builds a new task from the stored context
     * and uri for each run.
     */
    public VideoCoverCacheTask(F5.d_2 continuation, Context context, Uri uri) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new VideoCoverCacheTask(continuation, this.context, this.uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoCoverCacheTask) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            a.a_2.d(result);
            // The millisecond timestamp in the name separates files from calls made at different
            // times.
            File fileJpg = new File(this.context.getCacheDir(), "video_cover_" + System.currentTimeMillis() + ".jpg");
            InputStream inputStreamOpenInputStream = this.context.getContentResolver().openInputStream(this.uri);
            // With no stream, no FileOutputStream is opened, so no file exists at the returned
            // path unless one was already there.
            if (inputStreamOpenInputStream != null) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(fileJpg);
                    long copied;
                    try {
                        // Reads and writes through an 8192-byte buffer until end of input and
                        // returns the total byte count.
                        copied = kotlin.io.ByteStreamsKt.copyTo(inputStreamOpenInputStream, outputStream, 8192);
                    } catch (Throwable e) {
                        // The output stream is closed while the original error is kept, with any
                        // close failure added as suppressed, and the original is rethrown.
                        kotlin.io.CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(outputStream, null);
                    // The count goes to H5.g_2.b and its result is unused; the returned value is
                    // always fileJpg.
                    H5.g_2.b(copied);
                } catch (Throwable e) {
                    // This closes the input only on the failure path; the normal path closes it
                    // just after this block.
                    kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, null);
            }
            return fileJpg;
        } catch (Throwable undeclared) {
            // Checked exceptions pass through undeclared and keep their original type and stack.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
