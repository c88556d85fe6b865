// Stand-in for the MiPush SDK's system-property reader, which the app names app.push3.SystemInfo
// (not served by a registry): reads android.os.SystemProperties by reflection, giving the default
// when the property is unset or can't be read.
package app.push3;

public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getProperty(String key, String defaultValue) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        return getProperty(key, defaultValue);
    }
}
