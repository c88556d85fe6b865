/*
 * Coroutine body that opens the video at videoUrl with MediaMetadataRetriever and returns the
 * frame at time 0 as a Bitmap. It returns null when any step fails. invoke creates a fresh
 * instance and returns invokeSuspend's result directly.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class VideoFrameExtractor extends H5.j_2 implements O5.d_2 {
    public final String videoUrl;

    public VideoFrameExtractor(String videoUrl, F5.d_2 completion) {
        super(2, completion);
        this.videoUrl = videoUrl;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new VideoFrameExtractor(this.videoUrl, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        F5.d_2 completion = (F5.d_2) continuation;
        return ((VideoFrameExtractor) create((Y5.x_2) coroutineScope, completion)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 $here = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        Bitmap resultBitmap = null;

        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // An empty header map is passed, so no extra request headers are sent. If this throws,
            // the catch leaves resultBitmap null.
            mediaMetadataRetriever.setDataSource(this.videoUrl, kotlin.collections.MapsKt.emptyMap());
            resultBitmap = mediaMetadataRetriever.getFrameAtTime(0L, 2 /* OPTION_CLOSEST_SYNC */);
        } catch (Exception exception) {
            // Failed to extract thumbnail
        } finally {
            // The null check covers a failure inside the constructor. release runs after success
            // or failure, and its own exceptions are dropped, so they cannot replace the returned
            // frame.
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception releaseException) {
                    // Ignore release failures
                }
            }
        }
        return resultBitmap;
    }
}
