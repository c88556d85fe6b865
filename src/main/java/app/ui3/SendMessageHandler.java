/*
 * Starts sending the typed message to the selected target and replaces any send already in
 * progress. invokeSuspend clears errorMessage, cancels the Job held in sendJob and derives the
 * text from inputText through V5.q_2.c0. When a target is selected and the text is non-empty, it
 * passes a MessageSender2 to Y5.z.u. The value returned is kept in sendJob as the Job the next run
 * cancels.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SendMessageHandler extends SuspendLambda implements Function2 {
    public final CoroutineScope $scope;
    public final MutableState errorMessage;
    public final MutableState sendJob;
    public final MutableState inputText;
    public final MutableState selectedTarget;
    public final MutableState sendStatus;

    public SendMessageHandler(Continuation continuation, MutableState errorMessage, MutableState sendJob, MutableState inputText, MutableState selectedTarget, MutableState sendStatus, CoroutineScope scope) {
        super(2, continuation);
        this.errorMessage = errorMessage;
        this.sendJob = sendJob;
        this.inputText = inputText;
        this.selectedTarget = selectedTarget;
        this.sendStatus = sendStatus;
        this.$scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SendMessageHandler(continuation, this.errorMessage, this.sendJob, this.inputText, this.selectedTarget, this.sendStatus, this.$scope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SendMessageHandler handler = (SendMessageHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Value unused; the read triggers class initialization
        int state = ChatPanelDefaults.state;
        this.errorMessage.setValue(null);
        MutableState sendJob = this.sendJob;
        // The cancel happens before the input checks, so even a run that sends nothing stops the
        // earlier send and clears the error.
        Job previousJob = (Job) sendJob.getValue();
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // inputText must hold a non-null String; this cast and call run before the target is
        // checked.
        String text = V5.q_2.c0((String) this.inputText.getValue()).toString();
        SendTarget target = (SendTarget) this.selectedTarget.getValue();
        if (target == null) {
            return Unit.INSTANCE;
        }
        // Emptiness is checked on the result of V5.q_2.c0, not on the raw input.
        if (text.length() == 0) {
            return Unit.INSTANCE;
        }
        // The sender gets the same sendStatus and errorMessage states, so it reports through the
        // error state this handler has just cleared.
        MessageSender2 messageSender2 = new MessageSender2(target.id, null, this.sendStatus, this.errorMessage, text);
        // sendJob is replaced only on an actual send; after an early return it still holds the
        // old, now cancelled, Job.
        sendJob.setValue(Y5.z.u(this.$scope, null, null, messageSender2, 3));
        return Unit.INSTANCE;
    }
}
