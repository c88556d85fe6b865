/*
 * Action that first calls a() on an optional handle and then runs a wrapped action. Both classId
 * branches do exactly the same.
 */
package app.ui3;

/** Hides the given handle, if any, then runs the action. */
public final class DismissThenInvoke implements O5.a_2 {
    public final int classId;
    public final H1.W0_2 handle;
    public final O5.a_2 action;

    public DismissThenInvoke(H1.W0_2 handle, O5.a_2 action, int classId) {
        this.classId = classId;
        this.handle = handle;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    H1.W0_2 handle = this.handle;
                    // A non-null handle must be an H1.u0_2, or the cast throws. A null handle is
                    // skipped and the action still runs.
                    if (handle != null) {
                        ((H1.u0_2) handle).a();
                    }
                    action.invoke();
                    return B5.C_2.a;
                }
            default:
                {
                    H1.W0_2 handle = this.handle;
                    if (handle != null) {
                        ((H1.u0_2) handle).a();
                    }
                    action.invoke();
                    return B5.C_2.a;
                }
        }
    }
}
