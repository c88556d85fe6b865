/*
 * Supplier that returns the current Lifecycle.State of the wrapped LifecycleOwner when invoked.
 * Every kind value takes a branch that does the same read, including negative values and values
 * above 7. The result therefore depends only on the owner's lifecycle at the moment of the call.
 */
package app.navigation;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class LifecycleStateProvider implements Function0 {
    /**
     * Selects a switch branch, but every branch does the same read.
     */
    public final int kind;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleStateProvider(LifecycleOwner lifecycleOwner, int i) {
        this.kind = i;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The state is read fresh on each invoke rather than cached, so successive calls
                // can return different states as the lifecycle moves.
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 1:
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 2:
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 3:
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 4:
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 5:
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 6:
                return lifecycleOwner.getLifecycle().getCurrentState();
            case 7:
                return lifecycleOwner.getLifecycle().getCurrentState();
            default:
                return lifecycleOwner.getLifecycle().getCurrentState();
        }
    }
}
