/*
 * Coroutine body that preloads group avatars for the app through GroupAvatarCache.preloadAvatars
 * and then completes with Unit. Any Exception from preloading is caught, so a failed preload ends
 * the coroutine normally instead of failing it.
 */
package app.handlers;

import app.ui2.GroupAvatarCache;

import com.belleno.app.BellenoApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartupJob extends SuspendLambda implements Function2 {
    public final BellenoApp app;

    public StartupJob(BellenoApp app, Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance holding the same app, since a SuspendLambda instance
        // carries its own run state.
        return new StartupJob(this.app, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so invoking it directly on the new instance always ends with
        // Unit.
        StartupJob create = (StartupJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, that failure is rethrown before any
        // preloading starts.
        ResultKt.throwOnFailure(result);
        try {
            Object lock = GroupAvatarCache.lock;
            GroupAvatarCache.preloadAvatars(this.app);
        } catch (Exception e) {
            // Preloading failures are ignored
        }
        return Unit.INSTANCE;
    }
}
