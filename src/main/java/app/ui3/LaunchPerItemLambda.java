/*
 * A coroutine body copies the friend ids held by the view model's friendsLiveData into a list and,
 * for each id, hands a new FriendStatusCheck to Y5.z.u together with androidx.lifecycle.b0_2.i
 * applied to the view model. invoke casts its first argument to CoroutineScope, builds a fresh
 * instance through create, and runs it at once. invokeSuspend never returns the suspended marker,
 * so it finishes in that same call without waiting on any of the handed-off checks. An empty id
 * list produces no checks.
 */
package app.ui3;

import app.car.ui.CollectionUtils;
import app.chat2.ChatViewModel2;
import app.chat2.FriendStatusCheck;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchPerItemLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ ChatViewModel2 this$0;

    public LaunchPerItemLambda(ChatViewModel2 chatViewModel2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatViewModel2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchPerItemLambda(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchPerItemLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        ChatViewModel2 chatViewModel2 = this.this$0;
        // One launched check per friend id, in the view model's scope
        for (Number number : (List<Number>) CollectionUtils.toList(chatViewModel2.friendsLiveData.friendIds)) {
            int friendId = number.intValue();
            // Each id gets its own MediaUtils(27), passed to its FriendStatusCheck along with the
            // id and the view model; no instance is shared between ids.
            MediaUtils mediaUtils = new MediaUtils(27);
            Y5.z.u(androidx.lifecycle.b0_2.i(chatViewModel2), null, null, new FriendStatusCheck(friendId, chatViewModel2, mediaUtils, null), 3);
        }
        return Unit.INSTANCE;
    }
}
