package app.ui3;

import B5.C_2;
import O5.a_2;
import S0.c0_2;
import Y5.x_2;
import Y5.z;
import java.util.Set;

/**
 * Wraps one of three group operations as a no-argument action, and which constructor built it
 * fixes the operation, the constructors differing only in parameter order. invoke updates the
 * shared loading and started holders, then passes a task that carries the page index, callback and
 * started holder to z.u along with the scope, and returns C_2.a.
 */
public final class RefreshAction implements a_2 {
    public final int kind;
    public final x_2 scope;
    public final c0_2 loading;
    public final int pageIndex;
    public final a_2 callback;
    public final c0_2 started;

    /**
     * An int in third place selects kind 1, the GroupActionTask path.
     */
    public RefreshAction(x_2 scope, c0_2 loading, int pageIndex, a_2 callback, c0_2 started) {
        this.kind = 1;
        this.scope = scope;
        this.loading = loading;
        this.pageIndex = pageIndex;
        this.callback = callback;
        this.started = started;
    }

    @Override
    public final Object invoke() {
        final a_2 callback = this.callback;
        final int i = this.pageIndex;
        final c0_2 started = this.started;
        final c0_2 loading = this.loading;
        final x_2 scope = this.scope;

        // Kinds 0 and 1 store Booleans in loading, but the default branch casts its value to Set.
        switch (kind) {
            case 0: {
                float dimension = Dimensions.DEFAULT;
                // Loading is cleared before the task is handed off; only kind 0 also marks
                // started.
                loading.setValue(Boolean.FALSE);
                started.setValue(Boolean.TRUE);
                z.u(scope, null, null, new GroupDisbandTask(i, null, callback, started), 3);
                return C_2.a;
            }
            case 1: {
                loading.setValue(Boolean.FALSE);
                z.u(scope, null, null, new GroupActionTask(i, null, callback, started), 3);
                return C_2.a;
            }
            default: {
                final c0_2 loading2 = this.loading;
                // only start once, and only when something is selected
                if (!((Set) loading2.getValue()).isEmpty()) {
                    final c0_2 started2 = this.started;
                    // Started blocks a second submission: a first call with {a} sets it true and
                    // submits, and a repeated call returns without submitting.
                    if (!((Boolean) started2.getValue()).booleanValue()) {
                        started2.setValue(Boolean.TRUE);
                        // Only this task receives the loading holder itself.
                        z.u(scope, null, null, new GroupMemberRemover(this.pageIndex, this.callback, loading2, started2, null), 3);
                    }
                }
                return C_2.a;
            }
        }
    }

    /**
     * Started before the int and callback last selects kind 2, the member-removal path.
     */
    public RefreshAction(x_2 scope, c0_2 loading, c0_2 started, int pageIndex, a_2 callback) {
        this.kind = 2;
        this.scope = scope;
        this.loading = loading;
        this.started = started;
        this.pageIndex = pageIndex;
        this.callback = callback;
    }

    /**
     * Callback before the int selects kind 0, the disband path.
     */
    public RefreshAction(x_2 scope, c0_2 loading, c0_2 started, a_2 callback, int pageIndex) {
        this.kind = 0;
        this.scope = scope;
        this.loading = loading;
        this.started = started;
        this.callback = callback;
        this.pageIndex = pageIndex;
    }
}
