// Stand-in for the MiPush SDK's reflection helper, which the app names app.push3.AlarmCompat (not
// served by a registry): reads a static field of a class named by a string, or calls a public method by
// name on an object.
package app.push3;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AlarmCompat {
    private AlarmCompat() {
    }

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }

    public static Object invoke(Object target, String methodName, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
