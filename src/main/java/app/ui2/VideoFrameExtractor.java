/*
 * Coroutine body that samples up to ten frames from a video uri. It opens a read descriptor
 * through the ContentResolver and feeds it to a MediaMetadataRetriever, falling back to the
 * retriever's own context-and-uri source. It then takes a bitmap at each tenth of durationMs and
 * returns them as a list. It makes no suspending call, so invoke returns that list directly.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.Collection;

public final class VideoFrameExtractor extends H5.j_2 implements O5.d_2 {
    public final Context context;

    /**
     * Length in milliseconds used to place the sample points; a value of 0 puts every sample at
     * time 0.
     */
    public final long durationMs;

    public final Uri uri;

    public VideoFrameExtractor(Context context, Uri uri, long durationMs, F5.d_2 completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.durationMs = durationMs;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new VideoFrameExtractor(this.context, this.uri, this.durationMs, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VideoFrameExtractor) create((Y5.x_2) coroutineScope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d($result);
        // release runs in its own try after the sampling block, so it is attempted whether
        // sampling succeeded or failed.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Collection localArrayList = new ArrayList<>();
        try {
            try {
                ParcelFileDescriptor pfd = this.context.getContentResolver().openFileDescriptor(this.uri, "r");
                // When openFileDescriptor returns null, neither setDataSource call is made.
                if (pfd != null) {
                    try {
                        retriever.setDataSource(pfd.getFileDescriptor());
                    } catch (Throwable error) {
                        // The descriptor is closed before the rethrow, and the rethrown error
                        // lands in the catch below, which switches to the uri-based source.
                        kotlin.io.CloseableKt.closeFinally(pfd, error);
                        throw error;
                    }
                    kotlin.io.CloseableKt.closeFinally(pfd, null);
                }
            } catch (Throwable descriptorError) {
                // Fall back to letting the retriever open the uri itself
                retriever.setDataSource(this.context, this.uri);
            }
            // Ten evenly spaced frames; getFrameAtTime takes microseconds
            for (int i = 0; i < 10; i++) {
                // For example, durationMs 5000 and i 3 give 5000 * 3 / 10 = 1500 ms, times 1000 =
                // 1,500,000. Multiplying before dividing keeps more of the value when durationMs
                // is not a multiple of 10. i stops at 9, so the last sample sits at 90% of the
                // duration.
                Bitmap frame = retriever.getFrameAtTime(this.durationMs * i / 10 * 1000L, 3);
                // Null frames are skipped, so the list can hold fewer than ten bitmaps.
                if (frame != null) {
                    localArrayList.add(frame);
                }
            }
        } catch (Throwable ignored) {
        }
        try {
            retriever.release();
        } catch (Throwable ignored) {
        }
        return localArrayList;
    }
}
