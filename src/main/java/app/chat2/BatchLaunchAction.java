/*
 * Starts one history fetch per conversation and returns without waiting for any of them. When the
 * coroutine runs, invokeSuspend reads the scope that create stored and launches a
 * FetchHistoryCoroutine on the IO dispatcher for each list item. Every fetch gets the same view
 * model, callback, AtomicInteger and total, so all of them see a single shared counter.
 */
package app.chat2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchLaunchAction extends SuspendLambda implements Function2 {
    /**
     * Set only by create. An instance built straight from the constructor has a null scope, so
     * invokeSuspend must run on an instance produced by create.
     */
    public Object scope;
    public final AtomicInteger counter;
    public final int total;
    public final ChatViewModel viewModel;
    public final List conversations;
    public final Function2 callback;

    public BatchLaunchAction(List list, ChatViewModel chatViewModel, Function2 function2, AtomicInteger atomicInteger, int i, Continuation continuation) {
        super(2, continuation);
        this.conversations = list;
        this.viewModel = chatViewModel;
        this.callback = function2;
        this.counter = atomicInteger;
        this.total = i;
    }

    public final Continuation create(Object value, Continuation continuation) {
        AtomicInteger atomicInteger = this.counter;
        int i = this.total;
        BatchLaunchAction batchLaunchAction = new BatchLaunchAction(this.conversations, this.viewModel, this.callback, atomicInteger, i, continuation);
        batchLaunchAction.scope = value;
        return batchLaunchAction;
    }

    /**
     * Each call builds a fresh copy through create, so every run has its own scope and
     * continuation, and then returns Unit.
     */
    public final Object invoke(Object scope, Object continuation) {
        BatchLaunchAction batchLaunchAction = (BatchLaunchAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        batchLaunchAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        for (ConversationItem conversationItem : (List<ConversationItem>) this.conversations) {
            // launch returns at once, so the fetches run concurrently on IO threads. An empty list
            // launches nothing.
            BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchHistoryCoroutine(conversationItem, this.viewModel, this.callback, this.counter, this.total, null));
        }
        return Unit.INSTANCE;
    }
}
