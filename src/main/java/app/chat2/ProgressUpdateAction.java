/*
 * Records chatId as the last chat, then restarts a delayed reset. Any running typingJob is
 * cancelled, and a new ResetStatusAfterDelay is launched and stored in typingJob. If updates keep
 * arriving, each one replaces the pending reset, so the reset only happens after the delay
 * following the most recent update.
 */
package app.chat2;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ProgressUpdateAction extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;
    public final int chatId;

    public ProgressUpdateAction(int i, Continuation continuation, ChatViewModel chatViewModel) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.chatId = i;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ChatViewModel chatViewModel = this.viewModel;
        return new ProgressUpdateAction(this.chatId, continuation, chatViewModel);
    }

    public final Object invoke(Object scope, Object continuation) {
        ProgressUpdateAction progressUpdateAction = (ProgressUpdateAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        progressUpdateAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        int i = this.chatId;
        ChatViewModel chatViewModel = this.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Set before the job swap, so the reset that is launched afterwards sees the new id.
        chatViewModel.setLastChatId(new Integer(i));
        Job job = chatViewModel.typingJob;
        if (job != null) {
            // Cancelling first stops the earlier pending reset from firing after this newer
            // update.
            job.cancel(null);
        }
        // Launched in viewModelScope, so the reset is cancelled along with that scope when the
        // view model is cleared.
        chatViewModel.typingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(chatViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStatusAfterDelay(chatViewModel, null));
        return Unit.INSTANCE;
    }
}
