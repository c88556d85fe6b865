/*
 * Coroutine body that loads the cached entries stored under the key "recent" through
 * MiniappHubCache.loadMiniapps. It finishes with that result rather than with Unit. invoke makes a
 * fresh instance through create with the given continuation and runs it at once.
 */
package app.ui3;

import android.content.Context;

import app.cache.MiniappHubCache;

import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecentFriendsLoader extends SuspendLambda implements Function2 {
    public final Context $context;

    public RecentFriendsLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new RecentFriendsLoader(this.$context, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((RecentFriendsLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultArg);
        Gson gson = MiniappHubCache.gson;
        // The loader's return value becomes the job's result, so whoever awaits this job receives
        // whatever loadMiniapps returns.
        return MiniappHubCache.loadMiniapps(this.$context, "recent");
    }
}
