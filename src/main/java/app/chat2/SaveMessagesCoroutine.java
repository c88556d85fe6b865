/*
 * Passes the captured message list, peer host and port unchanged to
 * ChatViewModel.saveNonSecretMessages. Unlike FilterMessagesCoroutine, it applies no id filter, so
 * messages without a positive id reach the save as well. create rebuilds the instance with the
 * same captured values around a new continuation. invoke runs it and returns Unit.
 */
package app.chat2;

import java.util.List;

import F5.Continuation;
import H5.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SaveMessagesCoroutine extends SuspendLambda implements Function2 {
    public final ChatViewModel $tmp0_rcvr;
    public final List $messages;
    public final String $httpPeer;
    public final int $peerPort;

    public SaveMessagesCoroutine(ChatViewModel chatViewModel, List list, String httpPeer, int peerPort, Continuation continuation) {
        super(2, continuation);
        this.$tmp0_rcvr = chatViewModel;
        this.$messages = list;
        this.$httpPeer = httpPeer;
        this.$peerPort = peerPort;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveMessagesCoroutine(this.$tmp0_rcvr, this.$messages, this.$httpPeer, this.$peerPort, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        SaveMessagesCoroutine coroutine = (SaveMessagesCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failed result, this rethrows it, and the save is
        // skipped.
        kotlin.ResultKt.throwOnFailure(result);
        ChatViewModel.saveNonSecretMessages(this.$tmp0_rcvr, this.$messages, this.$httpPeer, this.$peerPort);
        return Unit.INSTANCE;
    }
}
