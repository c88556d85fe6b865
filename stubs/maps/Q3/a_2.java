package Q3;

import remap.Real;

/** Name map: com.google.android.datatransport.runtime.util.PriorityMapping. */
@Real("com.google.android.datatransport.runtime.util.PriorityMapping")
public final class a_2 {
    /**
     * Throws rather than mapping the priority.
     */
    @Real("toInt") public static int a(com.google.android.datatransport.Priority priority) { throw null; }
}
