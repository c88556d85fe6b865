/*
 * Keeps three volatile task lists, each starting as C5.w_2.a, and a last-update time;
 * hasPendingTasks returns true when at least one list is non-empty.
 */
package app.address;

import java.util.Collection;
import java.util.List;

public final class PendingTaskRegistry {
    public static final PendingTaskRegistry INSTANCE = new PendingTaskRegistry();
    public static volatile List primaryPending = C5.w_2.a;
    public static volatile List secondaryPending = C5.w_2.a;
    public static volatile List extraPending = C5.w_2.a;
    public static volatile long lastUpdateTime;

    public static boolean hasPendingTasks() {
        // Each field is read on its own, so a list replaced during the check may be seen in its
        // old or new form.
        return !((Collection) secondaryPending).isEmpty() || !((Collection) primaryPending).isEmpty() || !((Collection) extraPending).isEmpty();
    }
}
