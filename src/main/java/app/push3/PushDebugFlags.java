/*
 * Computes one flag when the class loads. It is true only when the current process's package name
 * matches the listed package and a system property reads as true.
 */
package app.push3;

import android.text.TextUtils;

public abstract class PushDebugFlags {

   public static final boolean DEBUG_ADDRESS_ENABLED;

    static {

        boolean v1 = false;
        boolean isXmsf = false;
        try {
            // The package name is read by reflection from a static field of the framework's
            // activity-thread class.
            isXmsf = TextUtils.equals("com.xiaomi.xmsf", (CharSequence) AlarmCompat.getStaticField("android.app.ActivityThread",
                    "currentPackageName"));
        } catch (Throwable e) {
            // package name could not be read; the switch stays off
        }
        // parseBoolean accepts "true" in any case, and the empty default gives false.
        DEBUG_ADDRESS_ENABLED = isXmsf && Boolean.parseBoolean(
                SystemInfo.getSystemProperty("persist.sys.mipush.debugAddressSwitch", "")) ? true : v1;
    }

}
