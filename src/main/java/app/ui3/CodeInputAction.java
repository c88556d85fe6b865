/*
 * Runs one of three updates on four shared MutableState holders when invoked, chosen by kind; the
 * value types in those holders differ per kind, so each branch casts what it reads.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import app.ui.SettingsScreens;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CodeInputAction implements Function0 {

    public final int kind;
    public final MutableState source;
    public final MutableState target;
    public final MutableState flag;
    public final MutableState error;

    public CodeInputAction(MutableState source, MutableState target, MutableState flag, MutableState error, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
        this.flag = flag;
        this.error = error;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
        // A six-character value moves target to 2 and resets flag to 0; any other length, such as
        // five, sets the error state instead. A null value throws NullPointerException.
        if(((String) source.getValue()).length() == 6) {
        target.setValue(2);
        flag.setValue(0);
        }
        else {
        SettingsScreens.setCheckedState(error, true);
        }

        return Unit.INSTANCE;
            }
            case 1: {
        final String it = (String) source.getValue();
        target.setValue(it);
        flag.setValue(false);
        // Checked after target is written, so it tests the value just copied from source.
        final boolean shouldShow = !StringUtils.isEmpty((String) target.getValue());
        if(shouldShow) {
        error.setValue(2);
        }

        return Unit.INSTANCE;
            }
            default: {
        // Unboxing a null Boolean throws NullPointerException; false leaves all three other states
        // untouched.
        final boolean shouldShow = (Boolean) source.getValue();
        if(shouldShow) {
        target.setValue(true);
        flag.setValue("");
        error.setValue(null);
        }

        return Unit.INSTANCE;
            }
        }
    }

}
