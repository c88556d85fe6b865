/*
 * Starts four independent loads at once with the same Context: moments, the car list, the hotel
 * list and the preload lists. Each load is launched in the scope that create stored, and none
 * waits on another. This body returns as soon as all four are started.
 */
package app.chat2;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LaunchAllAction extends SuspendLambda implements Function2 {
    public final Context context;
    /**
     * Set by create. The launches below need it to be non-null.
     */
    public Object scope;

    public LaunchAllAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    public final Continuation create(Object value, Continuation continuation) {
        LaunchAllAction launchAllAction = new LaunchAllAction(this.context, continuation);
        launchAllAction.scope = value;
        return launchAllAction;
    }

    public final Object invoke(Object scope, Object continuation) {
        LaunchAllAction launchAllAction = (LaunchAllAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchAllAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // EmptyCoroutineContext adds nothing, so each child runs on the scope's own dispatcher
        // rather than switching to IO.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new MomentsFetcher(this.context).fetch((Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new CarListFetcher(this.context).fetch((Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new HotelListTask(this.context).run((Continuation) c));
        // Only this child receives its coroutine scope s, so PreloadListsCoroutine can start
        // further work inside it.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new PreloadListsCoroutine(this.context).run((CoroutineScope) s, (Continuation) c));
        return Unit.INSTANCE;
    }
}
