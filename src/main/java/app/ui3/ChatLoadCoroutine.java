/*
 * Coroutine body that restarts the chat load. It sets isReadyState if isReady was false, then sets
 * the retrying flag and clears the error flag. Finally it hands a FetchTakeoutUrl with the retry
 * counter and those two flags to Y5.z.u on the captured scope. All the states are shared with the
 * creator, so these writes are seen by everything else that reads them.
 */
package app.ui3;

public final class ChatLoadCoroutine extends H5.j_2 implements O5.d_2 {
    public final S0.c0_2 $errorState;
    public final S0.c0_2 $isReady;
    public final S0.c0_2 $isReadyState;
    public final S0.c0_2 $isRetrying;
    public final S0.c0_2 $retryCount;
    public final Y5.x_2 $scope;

    public ChatLoadCoroutine(F5.d_2 continuation, S0.c0_2 mutableState, S0.c0_2 mutableState2, S0.c0_2 mutableState3, S0.c0_2 mutableState4, S0.c0_2 mutableState5, Y5.x_2 coroutineScope) {
        super(2, continuation);
        this.$isReady = mutableState;
        this.$isReadyState = mutableState2;
        this.$scope = coroutineScope;
        this.$isRetrying = mutableState3;
        this.$errorState = mutableState4;
        this.$retryCount = mutableState5;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        // Passes every captured state and the scope into a fresh instance, following the
        // constructor's parameter order, which differs from the field declaration order.
        ChatLoadCoroutine chatLoadCoroutine = new ChatLoadCoroutine(continuation, this.$isReady, this.$isReadyState, this.$isRetrying, this.$errorState, this.$retryCount, this.$scope);
        return chatLoadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ChatLoadCoroutine chatLoadCoroutine = (ChatLoadCoroutine) create((Y5.x_2) scope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        chatLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(result);
        // isReady is only read. isReadyState is the one written, and only when isReady holds
        // false.
        if (!((Boolean) this.$isReady.getValue()).booleanValue()) {
            this.$isReadyState.setValue(Boolean.TRUE);
        }
        S0.c0_2 mutableState = this.$isRetrying;
        // The retrying and error flags are set before FetchTakeoutUrl is built, so it starts with
        // those values.
        mutableState.setValue(Boolean.TRUE);
        S0.c0_2 mutableState2 = this.$errorState;
        mutableState2.setValue(Boolean.FALSE);
        Y5.z.u(this.$scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> FetchTakeoutUrlKt.fetchTakeoutUrl(this.$retryCount, mutableState2, mutableState, (kotlin.coroutines.Continuation) c), 3);
        return B5.C_2.a;
    }
}
