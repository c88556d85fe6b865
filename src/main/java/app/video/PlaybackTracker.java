/*
 * Disposal hook that closes out a video's watch timing, releases the player and reports viewing
 * stats. dispose adds any open span to watchedTotal and derives a duration of at least 1 ms. It
 * then releases the player and, when some time was watched, builds eleven named values: ids,
 * timings, source and seven interaction flags read from the captured states. That map is passed to
 * submitMapCoroutine through Y5.z.u.
 */
package app.video;

import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlayer;

import com.belleno.app.data.model.VideoItem;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackTracker implements androidx.compose.runtime.DisposableEffectResult {
    public final ExoPlayer player;
    /**
     * Start of the current viewing span in SystemClock.elapsedRealtime milliseconds. A value of 0
     * means no span is open.
     */
    public final AtomicLong startTime;
    public final S0.c0_2 likedState;
    public final S0.c0_2 commentedState;
    public final S0.c0_2 doubleTappedState;
    public final S0.c0_2 followedState;
    public final S0.c0_2 profileVisitedState;
    public final S0.c0_2 replayState;
    public final S0.c0_2 sharedState;
    public final String source;
    public final AtomicLong watchedTotal;
    public final VideoItem item;

    public PlaybackTracker(AtomicLong startTime, AtomicLong watchedTotal, VideoItem item, ExoPlayer player, String source, S0.c0_2 likedState, S0.c0_2 commentedState, S0.c0_2 sharedState, S0.c0_2 followedState, S0.c0_2 doubleTappedState, S0.c0_2 profileVisitedState, S0.c0_2 replayState) {
        super();
        this.startTime = startTime;
        this.watchedTotal = watchedTotal;
        this.item = item;
        this.player = player;
        this.source = source;
        this.likedState = likedState;
        this.commentedState = commentedState;
        this.sharedState = sharedState;
        this.followedState = followedState;
        this.doubleTappedState = doubleTappedState;
        this.profileVisitedState = profileVisitedState;
        this.replayState = replayState;
    }

    @Override
    public final void dispose() {
        // getAndSet clears the start so a repeated dispose cannot count the same span twice.
        // Example: start 10000, now 25500 and an earlier total of 3000 give 18500.
        long startedAt = this.startTime.getAndSet(0L);
        if (startedAt > 0L) {
            this.watchedTotal.addAndGet(SystemClock.elapsedRealtime() - startedAt);
        }

        long watchedMs = this.watchedTotal.get();
        Integer durationMs = this.item.getDurationMs();
        int duration;
        if (durationMs != null) {
            duration = durationMs;
        } else {
            // Fall back to the duration in seconds.
            Integer seconds = this.item.getDuration();
            // For example, a duration of 12 seconds with no millisecond value gives 12000, and
            // both values null gives 0.
            duration = (seconds != null ? seconds : 0) * 1000;
        }

        // Clamped to at least 1, so the 0 case above is reported as 1.
        duration = duration < 1 ? 1 : duration;
        // The player is released whether or not anything is reported below.
        this.player.release();
        // A zero total sends nothing.
        if (watchedMs > 0L) {
            VideoItem video = this.item;
            B5.l_2[] pairs = new B5.l_2[11];
            Integer videoId = video.getId();
            pairs[0] = new B5.l_2("videoId", videoId);
            pairs[1] = new B5.l_2("watchedMs", watchedMs);
            pairs[2] = new B5.l_2("durationMs", duration);
            pairs[3] = new B5.l_2("source", this.source);
            Boolean flag = VideoComposables.readFlag(this.likedState);
            pairs[4] = new B5.l_2("liked", flag);
            // Unlike liked, which goes through readFlag, these states are cast directly, so a null
            // value makes booleanValue throw NullPointerException.
            flag = (Boolean)this.commentedState.getValue();
            flag.booleanValue();
            pairs[5] = new B5.l_2("commented", flag);
            flag = (Boolean)this.sharedState.getValue();
            flag.booleanValue();
            pairs[6] = new B5.l_2("shared", flag);
            flag = (Boolean)this.followedState.getValue();
            flag.booleanValue();
            pairs[7] = new B5.l_2("followed", flag);
            flag = (Boolean)this.doubleTappedState.getValue();
            flag.booleanValue();
            pairs[8] = new B5.l_2("doubleTapped", flag);
            flag = (Boolean)this.profileVisitedState.getValue();
            flag.booleanValue();
            B5.l_2 profileVisited = new B5.l_2("profileVisited", flag);
            flag = (Boolean)this.replayState.getValue();
            flag.booleanValue();
            B5.l_2 replay = new B5.l_2("replay", flag);
            pairs[9] = profileVisited;
            pairs[10] = replay;
            Map stats = C5.D_2.h(pairs);
            // Submitted on AppScope.scope, not on a scope owned by this tracker.
            Y5.z.u(AppScope.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> SubmitMapCoroutineKt.submitMapCoroutine(stats, (F5.Continuation) c), 3);
        }
    }
}
