/*
 * Hands a group action off to a GroupActionTask without changing any state itself. The starter
 * only carries the captured scope, an int receiver and six MutableState objects. invokeSuspend
 * copies these into a new GroupActionTask and passes that task, with the scope, to Y5.z.u. invoke
 * makes a fresh copy through create, runs the body straight away and always returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GroupActionStarter extends SuspendLambda implements Function2 {
    public final CoroutineScope $scope;
    public final int $w$receiver;
    public final MutableState $widthRatio$delegate;
    public final MutableState $worker$delegate;
    public final MutableState $worker;
    public final MutableState $requestsOnly$delegate;
    public final MutableState $errorMessage$delegate;
    public final MutableState $trg$delegate;

    /**
     * The parameter order here (scope first, continuation last) differs from GroupActionTask's,
     * which takes no scope and ends with a null. Keep both in step when fields are added or
     * removed.
     */
    public GroupActionStarter(CoroutineScope scope, int receiver, MutableState widthRatio, MutableState workerDelegate, MutableState worker, MutableState requestsOnly, MutableState errorMessage, MutableState trg, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$w$receiver = receiver;
        this.$widthRatio$delegate = widthRatio;
        this.$worker$delegate = workerDelegate;
        this.$worker = worker;
        this.$requestsOnly$delegate = requestsOnly;
        this.$errorMessage$delegate = errorMessage;
        this.$trg$delegate = trg;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every copy shares the same MutableState objects, so writes made through the task are
        // seen by anyone holding those states.
        MutableState errorMessage = this.$errorMessage$delegate;
        MutableState trg = this.$trg$delegate;
        return new GroupActionStarter(this.$scope, this.$w$receiver, this.$widthRatio$delegate, this.$worker$delegate, this.$worker, this.$requestsOnly$delegate, errorMessage, trg, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GroupActionStarter starter = (GroupActionStarter) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState errorMessage = this.$errorMessage$delegate;
        MutableState trg = this.$trg$delegate;
        int receiver = this.$w$receiver;
        MutableState widthRatio = this.$widthRatio$delegate;
        MutableState workerDelegate = this.$worker$delegate;
        MutableState worker = this.$worker;
        MutableState requestsOnly = this.$requestsOnly$delegate;
        // Arguments go in the order receiver, widthRatio, workerDelegate, worker, requestsOnly,
        // errorMessage, trg, then null. Swapping two MutableState arguments would still compile
        // but would mix up the states.
        GroupActionTask task = new GroupActionTask(receiver, widthRatio, workerDelegate, worker, requestsOnly, errorMessage, trg, null);
        Y5.z.u(this.$scope, null, null, task, 3);
        return Unit.INSTANCE;
    }
}
