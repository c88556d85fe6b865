/*
 * Suspend block that copies the content behind a Uri into a new file in the app cache directory
 * and returns that File. It opens the stream through the ContentResolver, copies in 8192-byte
 * chunks, and closes both streams whether the copy succeeds or throws. The bytes are copied
 * unchanged; the .jpg suffix converts nothing.
 */
package app.video;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class VideoAvatarCacheTask extends H5.j_2 implements O5.d_2 {

    public final Context context;
    public final Uri uri;

    /**
     * The continuation comes first, then context and uri. create reuses the stored context and uri
     * with the new continuation.
     */
    public VideoAvatarCacheTask(F5.d_2 continuation, Context context, Uri uri) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final F5.d_2 create(Object object, F5.d_2 continuation) {
        return new VideoAvatarCacheTask(continuation, this.context, this.uri);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((VideoAvatarCacheTask) create((Y5.x_2) object, (F5.d_2) object2)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            a.a_2.d(object);
            Context ctx = this.context;
            // The name has the form video_avatar_<millis>.jpg, using System.currentTimeMillis() at
            // the time of the call.
            File fileJpg = new File(ctx.getCacheDir(), "video_avatar_" + System.currentTimeMillis() + ".jpg");
            InputStream inputStreamOpenInputStream = ctx.getContentResolver().openInputStream(uri);
            // openInputStream can return null. In that case no file is created, and the path is
            // still returned, so callers may receive a File that does not exist.
            if (inputStreamOpenInputStream != null) {
                try {
                    FileOutputStream outputStream = new FileOutputStream(fileJpg);
                    long copied;
                    try {
                        // Copies in 8192-byte buffers until the input is exhausted and yields the
                        // number of bytes copied.
                        copied = kotlin.io.ByteStreamsKt.copyTo(inputStreamOpenInputStream, outputStream, 8192);
                    } catch (Throwable e) {
                        // closeFinally closes the output while keeping the original exception,
                        // adding any close error as suppressed, and then the original is rethrown.
                        kotlin.io.CloseableKt.closeFinally(outputStream, e);
                        throw e;
                    }
                    kotlin.io.CloseableKt.closeFinally(outputStream, null);
                    // The byte count is passed to H5.g_2.b and that result is dropped; the method
                    // returns the File.
                    H5.g_2.b(copied);
                } catch (Throwable e) {
                    // The input is closed here only when an exception escaped the block above. The
                    // closeFinally call after this block handles the normal path, so the input is
                    // closed once either way.
                    kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(inputStreamOpenInputStream, null);
            }
            return fileJpg;
        } catch (Throwable undeclared) {
            // Any Throwable, including an IOException from opening or copying, reaches the caller
            // unchanged, so invokeSuspend does not have to declare it.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throw never fails on type and the method never returns
        // normally.
        throw (T) thrown;
    }
}
