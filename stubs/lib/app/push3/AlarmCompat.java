// Stand-in for the MiPush SDK's reflection helper, which the app names app.push3.AlarmCompat (not
// served by a registry): reads a static field of a class named by a string.
package app.push3;

import java.lang.reflect.Field;

public final class AlarmCompat {
    private AlarmCompat() {
    }

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }
}
