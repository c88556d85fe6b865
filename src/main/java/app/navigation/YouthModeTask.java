/*
 * Coroutine body, run with a Unit argument, that hands the route "youthMode" and a
 * NavigationLambda of kind 19 to navigator.m each time it runs, with no checks.
 */
package app.navigation;

import Q2.G_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class YouthModeTask extends SuspendLambda implements Function2 {
    public final G_2 navigator;

    public YouthModeTask(G_2 navController, Continuation continuation) {
        super(2, continuation);
        this.navigator = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new YouthModeTask(this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so any other value throws ClassCastException before
        // navigation.
        YouthModeTask youthModeTask = (YouthModeTask) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        youthModeTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NavigationLambda navigationLambda = new NavigationLambda(19);
        this.navigator.m("youthMode", navigationLambda);
        return Unit.INSTANCE;
    }
}
