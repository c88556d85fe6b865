/*
 * A suspend block that reads one metadata value from a content Uri with MediaMetadataRetriever and
 * returns it as a Long, with 0 as the fallback. It first tries an opened file descriptor, then the
 * Uri itself, and it releases the retriever before returning. Every failure is swallowed rather
 * than thrown.
 */
package app.ui2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class VideoDurationLoader extends H5.j_2 implements O5.d_2 {
    public final Uri uri;
    public final Context context;

    public VideoDurationLoader(F5.d_2 continuation, Context context, Uri uri) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        return new VideoDurationLoader(continuation, context, uri);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoDurationLoader) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri = this.uri;
        Context context = this.context;
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long durationMs = 0L;
        boolean sourceSet = true;
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            // A null descriptor skips setDataSource but leaves sourceSet true. Any error from the
            // later extraction then lands in its catch, and the result stays 0.
            if (descriptor != null) {
                try {
                    retriever.setDataSource(descriptor.getFileDescriptor());
                } catch (Throwable e) {
                    // The descriptor is closed whether setDataSource succeeds or throws. The
                    // rethrow sends control to the Uri fallback.
                    kotlin.io.CloseableKt.closeFinally(descriptor, e);
                    throw e;
                }
                kotlin.io.CloseableKt.closeFinally(descriptor, null);
            }
        } catch (Throwable e) {
            // Fall back to reading the content Uri directly
            try {
                retriever.setDataSource(context, uri);
            } catch (Throwable e2) {
                sourceSet = false;
            }
        }
        if (sourceSet) {
            try {
                String duration = retriever.extractMetadata(9);
                if (duration != null) {
                    // If V5.x_2.p returns null for the text, the result stays at 0.
                    Long parsed = V5.x_2.p(duration);
                    if (parsed != null) {
                        durationMs = parsed;
                    }
                }
            } catch (Throwable e) {
            }
        }
        try {
            // Release runs on every path, and its own failure is ignored so it cannot replace the
            // result.
            retriever.release();
        } catch (Throwable e) {
        }
        return new Long(durationMs);
    }
}
