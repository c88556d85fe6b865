/*
 * Applies the failure outcome of a load to Compose state: it puts back the given item list, stores
 * an error message and clears the loading flag. The body never suspends, so one run finishes all
 * three writes.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadFailedCoroutine extends SuspendLambda implements Function2 {
    public final Exception $error;
    public final MutableState<List> $items;
    public final List $itemsState;
    public final MutableState<String> $loadError;
    public final MutableState<Boolean> $loading;

    public LoadFailedCoroutine(List list, Exception exc, MutableState<List> mutableState, MutableState<String> mutableState2, MutableState<Boolean> mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$itemsState = list;
        this.$error = exc;
        this.$items = mutableState;
        this.$loadError = mutableState2;
        this.$loading = mutableState3;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new LoadFailedCoroutine(this.$itemsState, this.$error, this.$items, this.$loadError, this.$loading, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadFailedCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any state is written.
        ResultKt.throwOnFailure(result);
        this.$items.setValue(this.$itemsState);
        String message = this.$error.getMessage();
        // The message is 请求失败: (request failed) followed by the exception's message. When that
        // message is null it is followed by 请检查网络与后端 (check the network and backend) instead, and
        // an empty message stays empty.
        this.$loadError.setValue("请求失败: ".concat(message == null ? "请检查网络与后端" : message));
        this.$loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
