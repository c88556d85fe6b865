/*
 * Grabs the first frame of a video as a Bitmap inside a coroutine, passing no request headers. Any
 * failure yields null instead of an exception.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public final class VideoFrameExtractor2 extends continuations.SuspendLambda implements functions.Function2 {
    public final String $videoUri;

    public VideoFrameExtractor2(String str, coroutines.Continuation continuation) {
        super(2, continuation);
        this.$videoUri = str;
    }

    @Override
    public final coroutines.Continuation create(Object obj, coroutines.Continuation continuation) {
        return new VideoFrameExtractor2(this.$videoUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once and returns its Bitmap or null directly, since the body never
        // suspends.
        return ((VideoFrameExtractor2) create((scopes.CoroutineScope) obj, (coroutines.Continuation) obj2)).invokeSuspend(base.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultKt.throwOnFailure(obj);
        Bitmap bitmap;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this.$videoUri, app.car.ui.EmptyMap.INSTANCE);
                // Time 0 with option 2 (OPTION_CLOSEST_SYNC) returns the sync frame nearest the
                // start. The retriever is released in finally whether or not this succeeds.
                bitmap = retriever.getFrameAtTime(0L, 2);
            } finally {
                retriever.release();
            }
        } catch (Exception unused) {
            bitmap = null;
        }
        return bitmap;
    }
}
