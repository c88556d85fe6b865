/*
 * Coroutine body that receives pending chat parameters and, only when chatReady was true at
 * construction, passes NavController.m a chat route built from those parameters together with a
 * NavigationLambda. create stores the incoming value in pendingParams, and invoke runs the new
 * copy's invokeSuspend directly and returns its result.
 */
package app.navigation;

import kotlin.Unit;
import F5.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import app.asr.PendingChatParams;
import Q2.NavController;

public final class HandleUpdateResult extends SuspendLambda implements Function2 {
    public final boolean chatReady;
    public final NavController navController;
    /**
     * Set only in create and read back in invokeSuspend as PendingChatParams.
     */
    public Object pendingParams;

    public HandleUpdateResult(boolean chatReady, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.chatReady = chatReady;
        this.navController = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        HandleUpdateResult handleUpdateResult = new HandleUpdateResult(this.chatReady, this.navController, continuation);
        handleUpdateResult.pendingParams = value;
        return handleUpdateResult;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the similar lambdas in this package, this returns invokeSuspend's result instead
        // of a separate Unit, although that result is always Unit.
        return ((HandleUpdateResult) create((PendingChatParams) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PendingChatParams pendingChatParams = (PendingChatParams) this.pendingParams;
        // With chatReady false the params are never read, so a null value passes. With it true,
        // the getters are called without a null check, so pendingParams must be non-null.
        if (this.chatReady) {
            // Only the contact id, name, avatar and chat type come from the params; all remaining
            // arguments are constants.
            this.navController.m(ChatRoute.buildChatRoute(pendingChatParams.getContactId(), pendingChatParams.getContactName(), pendingChatParams.getContactAvatar(), pendingChatParams.getChatType(), false, false, null, false, 0, 496), new NavigationLambda(18));
        }
        return Unit.INSTANCE;
    }
}
