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

/**
 * Holds only the user and no view model, so a queued save keeps no view model reachable.
 */
public final class UserSaveAction extends SuspendLambda implements Function2 {
    public final User user;

    public UserSaveAction(User user, Continuation continuation) {
        super(2, continuation);
        this.user = user;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new UserSaveAction(this.user, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        UserSaveAction userSaveAction = (UserSaveAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userSaveAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Exceptions from saveUser propagate to the launching scope; nothing here catches them.
        SessionManager.INSTANCE.saveUser(this.user);
        return Unit.INSTANCE;
    }
}
