/*
 * Writes one key against each positive number in a list through the message DB's updatePosition.
 * The values are filtered into a new list first and then written one by one, in list order.
 */
package app.chat2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class PositiveIdAction extends SuspendLambda implements Function2 {
    public final String key;
    /**
     * Every element must be a Number. A null or non-Number element throws during filtering, before
     * any write.
     */
    public final ArrayList positions;
    public final ChatViewModel viewModel;

    public PositiveIdAction(ArrayList arrayList, ChatViewModel chatViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.positions = arrayList;
        this.viewModel = chatViewModel;
        this.key = str;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new PositiveIdAction(this.positions, this.viewModel, this.key, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        PositiveIdAction positiveIdAction = (PositiveIdAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        positiveIdAction.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        for (Object next : this.positions) {
            // Zero and negative values are dropped. For example, [3, 0, -1, 5] leads to
            // updatePosition(3, key) followed by updatePosition(5, key).
            if (((Number) next).intValue() > 0) {
                arrayList.add(next);
            }
        }
        for (Number intValue : (ArrayList<Number>) arrayList) {
            // Every call uses the same key.
            this.viewModel.getMessageDb().updatePosition(intValue.intValue(), this.key);
        }
        return Unit.INSTANCE;
    }
}
