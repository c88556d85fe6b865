/*
 * Saves one User through SessionManager.saveUser from inside a coroutine, so the caller chooses
 * the dispatcher for the write.
 */
package app.chat2;

import app.api.SessionManager;

import com.belleno.app.data.model.User;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class UserSaveAction extends SuspendLambda implements Function2 {
    /**
     * The user given at construction, passed unchanged to saveUser. Nothing checks it for null
     * here.
     */
    public final User user;

    public UserSaveAction(User user, Continuation continuation) {
        super(2, continuation);
        this.user = user;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new UserSaveAction(this.user, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        UserSaveAction userSaveAction = (UserSaveAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        userSaveAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The only work in this body. Any exception from saveUser ends the coroutine.
        SessionManager.INSTANCE.saveUser(this.user);
        return Unit.INSTANCE;
    }
}
