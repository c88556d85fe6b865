/*
 * Raises a loading flag and then passes a LoadingResetTask to Y5.z.u with the captured scope. The
 * trg state that is set to true here is the same state handed to the task, along with the account
 * and worker states. invoke copies the lambda through create and runs the body at once.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingStarter extends SuspendLambda implements Function2 {
    public final CoroutineScope $scope;
    public final MutableState $trg;
    public final MutableState $account;
    public final MutableState $worker;

    /**
     * Continuation comes first and scope last, which differs from the field order; create relies
     * on this order.
     */
    public LoadingStarter(Continuation continuation, MutableState trg, MutableState account, MutableState worker, CoroutineScope scope) {
        super(2, continuation);
        this.$scope = scope;
        this.$trg = trg;
        this.$account = account;
        this.$worker = worker;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingStarter(continuation, this.$trg, this.$account, this.$worker, this.$scope);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadingStarter starter = (LoadingStarter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Value unused; the read triggers class initialization
        graphicslayer.G_2 graphic = ScreenDefaults.graphic;
        Boolean loading = Boolean.TRUE;
        MutableState booleanLoading = this.$trg;
        // Set before the task is built, so trg already reads true when the task is constructed.
        booleanLoading.setValue(loading);
        LoadingResetTask task = new LoadingResetTask(this.$account, this.$worker, booleanLoading, null);
        Y5.z.u(this.$scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
