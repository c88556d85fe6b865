/*
 * Runs VideoCover.createCoverVideo for a content Uri inside a coroutine and packs the outcome into
 * a B5.o_2 instead of throwing. create keeps the launching scope in the scope field, then invoke
 * runs the body straight away with Unit as the result.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageDecodeJob extends SuspendLambda implements Function2 {
    public final Context context;
    public final Uri uri;
    public final S0.l0_2 timeoutState;
    public final long timeoutMillis;
    /**
     * Set only by create; invokeSuspend reads it back as a CoroutineScope.
     */
    public Object scope;

    public ImageDecodeJob(Context context, Uri uri, S0.l0_2 animatedValue, long j, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.timeoutState = animatedValue;
        this.timeoutMillis = j;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ImageDecodeJob imageDecodeJob = new ImageDecodeJob(this.context, this.uri, this.timeoutState, this.timeoutMillis, continuation);
        imageDecodeJob.scope = value;
        return imageDecodeJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageDecodeJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        Object createFailure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultArg);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            // Both values are scaled by 1000 as longs: for example, e() of 3 and timeoutMillis of
            // 5 give 3000 and 5000.
            createFailure = VideoCover.createCoverVideo(this.context, this.uri, this.timeoutState.e() * 1000L, 1000L * this.timeoutMillis);
        } catch (Throwable th) {
            // Any Throwable, including Error types, becomes a failure value rather than leaving
            // the coroutine.
            createFailure = ResultKt.createFailure(th);
        }
        // boxed result: either the value or the captured failure
        return new B5.o_2(createFailure);
    }
}
