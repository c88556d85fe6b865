/*
 * Zero-argument action that forwards to one wrapped O5.a_2 and returns B5.C_2.a, discarding
 * whatever the wrapped action returned. classId picks one of thirty switch branches, but every
 * branch, default included, makes the same single call. Any int, negative or above 28, therefore
 * behaves identically.
 */
package app.ui3;

public final class DelegatingAction3 implements O5.a_2 {
    /**
     * Read only by the switch and has no effect on the outcome. Two instances with different ids
     * and the same action act the same.
     */
    public final int classId;
    /**
     * Must be non-null when invoke runs, because every branch calls it directly and a null throws
     * NullPointerException.
     */
    public final O5.a_2 action;

    /**
     * Stores both values with no checks. A null action is accepted here and only fails later, in
     * invoke.
     */
    public DelegatingAction3(O5.a_2 action, int classId) {
        this.classId = classId;
        this.action = action;
    }

    /**
     * Each call runs the wrapped action exactly once. Nothing records earlier calls, so a repeat
     * call runs it again.
     */
    @Override
    public final Object invoke() {
        // Cases 0 to 28 are listed separately but have identical bodies, so a new id needs no new
        // case to work.
        switch (classId) {
            case 0:
                {
                    // An exception from the wrapped action propagates out of invoke unchanged,
                    // because no branch catches it.
                    action.invoke();
                    return B5.C_2.a;
                }
            case 1:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 2:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 3:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 4:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 5:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 6:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 7:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 8:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 9:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 10:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 11:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 12:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 13:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 14:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 15:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 16:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 17:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 18:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 19:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 20:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 21:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 22:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 23:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 24:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 25:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 26:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 27:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            case 28:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
            // Catches every id outside 0 to 28, for example 29 or -1, and still runs the wrapped
            // action once.
            default:
                {
                    action.invoke();
                    return B5.C_2.a;
                }
        }
    }
}
