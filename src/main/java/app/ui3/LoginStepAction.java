/*
 * Back and confirm handlers for registration steps that share one MutableState. Kinds 0 and 1 run
 * the same step-back logic on a RegisterStep; any other kind treats onFinish as a Context and
 * either calls onSuccess or stores a string resource's text in stepState.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.core.UnexpectedStateException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginStepAction implements Function0 {

    public final int kind;
    public final boolean enabled;
    public final Function0 onSuccess;
    /**
     * Typed Object because its role depends on kind: Function0 for kinds 0 and 1, Context
     * otherwise; stepState likewise holds a RegisterStep or a String.
     */
    public final Object onFinish;
    public final MutableState stepState;

    public LoginStepAction(boolean enabled, Function0 onSuccess, Object onFinish, MutableState stepState, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onSuccess = onSuccess;
        this.onFinish = onFinish;
        this.stepState = stepState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
        // Nothing happens while enabled is true. Otherwise the current step's ordinal picks the
        // move: 0 calls onSuccess, 1 sets Phone, 2 and 3 both set VerifyCode, 4 sets Password.
        if(!enabled) {
        final RegisterStep registerStep = (RegisterStep) stepState.getValue();
        switch(registerStep.ordinal()) {
        case 0: {
        onSuccess.invoke();
        break;
        }
        case 1: {
        stepState.setValue(RegisterStep.Phone);
        break;
        }
        case 2: {
        stepState.setValue(RegisterStep.VerifyCode);
        break;
        }
        case 3: {
        stepState.setValue(RegisterStep.VerifyCode);
        break;
        }
        case 4: {
        stepState.setValue(RegisterStep.Password);
        break;
        }
        default: {
        // Any ordinal from 5 up throws here, before onFinish runs, so stepState keeps its value.
        throw new UnexpectedStateException(0);
        }
        }
        ((Function0) onFinish).invoke();
        }

        return Unit.INSTANCE;
            }
            case 1: {
        // Same ordinal mapping as kind 0, including the throw for ordinals above 4.
        if(!enabled) {
        final RegisterStep registerStep = (RegisterStep) stepState.getValue();
        switch(registerStep.ordinal()) {
        case 0: {
        onSuccess.invoke();
        break;
        }
        case 1: {
        stepState.setValue(RegisterStep.Phone);
        break;
        }
        case 2: {
        stepState.setValue(RegisterStep.VerifyCode);
        break;
        }
        case 3: {
        stepState.setValue(RegisterStep.VerifyCode);
        break;
        }
        case 4: {
        stepState.setValue(RegisterStep.Password);
        break;
        }
        default: {
        throw new UnexpectedStateException(0);
        }
        }
        ((Function0) onFinish).invoke();
        }

        return Unit.INSTANCE;
            }
            default: {
        if(enabled) {
        onSuccess.invoke();
        }
        else {
        // The text is looked up from the Context at click time; a null onFinish throws
        // NullPointerException here.
        final String string = ((Context) onFinish).getString(2131820991);
        stepState.setValue(string);
        }

        return Unit.INSTANCE;
            }
        }
    }

}
