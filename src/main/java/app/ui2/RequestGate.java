package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestGate {
    public final S0.n0_2 isBusy = S0.i_2.C(Boolean.FALSE);
    public final S0.k0_2 pendingCount = new S0.k0_2(0);
    public Function1 onSuccess;
    public Function0 onCancel;

    /**
     * Each call overwrites any earlier callbacks, so only the latest pair is kept. isBusy is set
     * true here and nothing in this class clears it.
     */
    public final void request(Function0 onCancel, Function1 onSuccess) {
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        S0.k0_2 pending = this.pendingCount;
        pending.f(pending.e() + 1);
        Boolean trueValue = Boolean.TRUE;
        isBusy.setValue(trueValue);
    }
}
