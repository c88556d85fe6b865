/*
 * Filters a server response down to messages that carry a positive id and hands them, with the
 * peer host and port, to ChatViewModel.saveNonSecretMessages. All four inputs are captured in the
 * constructor. create rebuilds an identical instance around a new continuation, and invoke runs
 * that copy with Unit. The body never suspends, so the work finishes inside the call.
 */
package app.chat2;

import com.belleno.app.data.model.ApiResponse;
import com.belleno.app.data.model.Message;

import java.util.ArrayList;

import F5.Continuation;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class FilterMessagesCoroutine extends SuspendLambda implements Function2 {
    public final ChatViewModel $tmp1_rcvr;
    public final String $httpPeer;
    public final int $peerPort;
    public final ApiResponse $tmp2_safe_receiver;

    public FilterMessagesCoroutine(ChatViewModel chatViewModel, ApiResponse apiResponse, String httpPeer, int peerPort, Continuation continuation) {
        super(2, continuation);
        this.$tmp1_rcvr = chatViewModel;
        this.$tmp2_safe_receiver = apiResponse;
        this.$httpPeer = httpPeer;
        this.$peerPort = peerPort;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FilterMessagesCoroutine(this.$tmp1_rcvr, this.$tmp2_safe_receiver, this.$httpPeer, this.$peerPort, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        FilterMessagesCoroutine filterMessagesCoroutine = (FilterMessagesCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped and Unit is returned, so callers of invoke see no
        // result from the save.
        filterMessagesCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failed result, this rethrows it, and nothing is
        // filtered or saved.
        kotlin.ResultKt.throwOnFailure(obj);
        // getData must hold an Iterable of Message objects: a null value fails in the loop, and an
        // element of another type fails the cast below.
        Iterable iterable = (Iterable) this.$tmp2_safe_receiver.getData();
        ArrayList arrayList = new ArrayList();
        // Only messages that already have a server id are kept
        for (Object obj2 : iterable) {
            // For example, ids 0, -3 and 17 leave a list holding only the 17 message; if no id is
            // positive, an empty list is still passed on.
            if (((Message) obj2).getId() > 0) {
                arrayList.add(obj2);
            }
        }
        ChatViewModel.saveNonSecretMessages(this.$tmp1_rcvr, arrayList, this.$httpPeer, this.$peerPort);
        return Unit.INSTANCE;
    }
}
