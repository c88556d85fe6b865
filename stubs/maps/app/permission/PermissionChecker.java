package app.permission;

import remap.Real;

/** Name map: androidx.core.content.ContextCompat's checkSelfPermission (0 = granted). */
@Real("androidx.core.content.ContextCompat")
public class PermissionChecker {
    @Real("checkSelfPermission") public static int check(android.content.Context context, String permission) { throw null; }
}
