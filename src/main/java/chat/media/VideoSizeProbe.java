/*
 * Reads the displayed width and height of a local video file as a coroutine body that does not
 * suspend. invokeSuspend opens the file with MediaMetadataRetriever and parses the width, height
 * and rotation entries. It returns a VideoSize2, with the two sides swapped for quarter-turn
 * rotations. A missing or non-numeric width or height, or any thrown error, gives null. The
 * retriever is released on every path.
 */
package chat.media;

import android.media.MediaMetadataRetriever;

import java.io.File;

import lang.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import results.ResultKt;

public final class VideoSizeProbe extends SuspendLambda implements Function2 {
    public final File file;

    public VideoSizeProbe(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run uses a fresh instance holding the same file.
        return new VideoSizeProbe(this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoSizeProbe) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultArg);
        ChatVideoCache playerProbe = ChatVideoCache.INSTANCE;
        File file = this.file;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // Stays null unless both sides parse, so any early exit returns null.
        VideoSize2 videoInfo = null;
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // 18 = width, 19 = height, 24 = rotation
            String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
            if (extractMetadata != null) {
                Integer intOrNull = StringsKt.toIntOrNull(extractMetadata);
                if (intOrNull != null) {
                    int intValue = intOrNull.intValue();
                    String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                    if (extractMetadata2 != null) {
                        Integer intOrNull2 = StringsKt.toIntOrNull(extractMetadata2);
                        if (intOrNull2 != null) {
                            int intValue2 = intOrNull2.intValue();
                            String extractMetadata3 = mediaMetadataRetriever.extractMetadata(24);
                            Integer intOrNull3 = extractMetadata3 != null ? StringsKt.toIntOrNull(extractMetadata3) : null;
                            // A missing or unreadable rotation counts as 0, which keeps the sides
                            // as stored.
                            int intValue3 = intOrNull3 != null ? intOrNull3.intValue() : 0;
                            // Rotation 0 or 180 keeps the order. 90, 270 or -90 leave a nonzero
                            // remainder and swap it, so a 1920 by 1080 file rotated 90 becomes
                            // VideoSize2(1080, 1920).
                            if (intValue3 % 180 == 0) {
                                videoInfo = new VideoSize2(intValue, intValue2);
                            } else {
                                videoInfo = new VideoSize2(intValue2, intValue);
                            }
                        }
                    }
                }
            }
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable th) {
                // An error while releasing is wrapped and dropped, so the size already read is
                // still returned.
                ResultKt.createFailure(th);
            }
            return videoInfo;
        } catch (Throwable th2) {
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable th3) {
                ResultKt.createFailure(th3);
            }
            return videoInfo;
        }
    }
}
