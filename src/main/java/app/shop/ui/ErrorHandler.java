/*
 * Wraps a ScrollState2 and a callback as a Function1 that ignores its argument and runs the
 * callback only while the registration reports that it is not completed.
 */
package app.shop.ui;

import app.core.Unit;
import app.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final Function0 $onUnregistered;
    public final ScrollState2 $registration;
    public final int $r8$classId;

    public ErrorHandler(ScrollState2 scrollState2, Function0 unregistered, int classId) {
        this.$r8$classId = classId;
        this.$registration = scrollState2;
        this.$onUnregistered = unregistered;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both class ids take the same path, so the id passed to the constructor does not change
        // behaviour.
        switch (this.$r8$classId) {
            case 0:
                if (!this.$registration.isCompleted()) {
                    this.$onUnregistered.invoke();
                    break;
                }
                break;
            default:
                if (!this.$registration.isCompleted()) {
                    this.$onUnregistered.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
