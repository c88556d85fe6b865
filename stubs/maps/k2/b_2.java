/*
 * Both throw here, whereas ContextCompat returns a permission code and an executor.
 */
package k2;

import remap.Real;

/** Name map: androidx.core.content.ContextCompat. */
@Real("androidx.core.content.ContextCompat")
public class b_2 {
    @Real("checkSelfPermission") public static int a(android.content.Context context, String permission) { throw null; }
    @Real("getMainExecutor") public static java.util.concurrent.Executor c(android.content.Context context) { throw null; }
}
