/*
 * Takes the scope handed to create and passes four suspend lambdas to Y5.z.u in a fixed order:
 * friends, groups, profile, then a ViewModelWarmup run. All four lambdas share the same
 * ChatViewModel, and each call gets identical extra arguments.
 */
package app.chat2;

import F5.Continuation;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class LaunchAllCoroutine extends SuspendLambda implements Function2 {
    public Object p$;
    public final ChatViewModel this$0;

    public LaunchAllCoroutine(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final F5.Continuation create(Object value, F5.Continuation continuation) {
        LaunchAllCoroutine launchAllCoroutine = new LaunchAllCoroutine(this.this$0, continuation);
        // p$ keeps the value passed to create; invokeSuspend casts it to CoroutineScope, so
        // anything else fails there.
        launchAllCoroutine.p$ = value;
        return launchAllCoroutine;
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        LaunchAllCoroutine launchAllCoroutine = (LaunchAllCoroutine) create((CoroutineScope) scope, (F5.Continuation) continuation);
        // Unlike the other lambdas in this package, invoke returns invokeSuspend's own value
        // rather than Unit.
        return launchAllCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(resultArg);
        CoroutineScope coroutineScope = (CoroutineScope) this.p$;
        ChatViewModel chatViewModel = this.this$0;
        Y5.z.u(coroutineScope, null, null, (Function2) (s, c) -> LoadFriendsSuspendKt.loadFriendsSuspend(chatViewModel, (F5.Continuation) c), 3);
        Y5.z.u(coroutineScope, null, null, (Function2) (s, c) -> LoadGroupsSuspendKt.loadGroupsSuspend(chatViewModel, (F5.Continuation) c), 3);
        Y5.z.u(coroutineScope, null, null, (Function2) (s, c) -> LoadProfileSuspendKt.loadProfileSuspend(chatViewModel, (F5.Continuation) c), 3);
        // Only the fourth call's result is returned; the first three results are discarded.
        return Y5.z.u(coroutineScope, null, null, (Function2) (s, c) -> new ViewModelWarmup(chatViewModel).run((F5.Continuation) c), 3);
    }
}
