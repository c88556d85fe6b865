package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestGate {
    public final S0.c0_2<Boolean> isBusy = S0.i_2.C(Boolean.FALSE);
    public final S0.k0_2 pendingCount = new S0.k0_2(0);
    public Function1 onSuccess;
    public Function0 onCancel;

    /**
     * Each call overwrites any earlier callbacks, so only the latest pair is kept. isBusy is set
     * true here; the captcha (app.account.ui.CaptchaDialog) clears it by pass() or cancel().
     */
    public final void request(Function0 onCancel, Function1 onSuccess) {
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        S0.k0_2 pending = this.pendingCount;
        pending.f(pending.e() + 1);
        Boolean trueValue = Boolean.TRUE;
        isBusy.setValue(trueValue);
    }

    /** The count of requests, read by the captcha, which loads a new puzzle for each. */
    public final androidx.compose.runtime.MutableIntState getContext() {
        return (androidx.compose.runtime.MutableIntState) (Object) pendingCount;
    }

    /** The captcha was passed: the gate closes and the request goes on with the check's ticket. */
    public final void pass() {
        Function1 success = onSuccess;
        close();
        if (success != null) {
            success.invoke(CaptchaSessionKt.getAppViewModel().getTicket());
        }
    }

    /** The captcha was closed: the gate closes and the request's cancel runs. */
    public final void cancel() {
        Function0 cancel = onCancel;
        close();
        if (cancel != null) {
            cancel.invoke();
        }
    }

    private void close() {
        onSuccess = null;
        onCancel = null;
        isBusy.setValue(Boolean.FALSE);
    }
}
