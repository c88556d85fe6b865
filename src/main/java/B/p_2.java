package B;

/**
 * Shared steps that R8 outlined from the app's inlined icon paths and string building: each method
 * runs the calls that its callers had in common (the path steps checked against the library's own
 * icons of the same shape).
 */
public final class p_2 {
    private p_2() { }

    /** new path, moveTo(x, y). */
    public static e5.b_2 e(float x, float y) {
        e5.b_2 path = new e5.b_2();
        path.i(x, y);
        return path;
    }

    /** new path, moveTo(x1, y1), lineTo(x2, y2). */
    public static e5.b_2 f(float x1, float y1, float x2, float y2) {
        e5.b_2 path = e(x1, y1);
        path.g(x2, y2);
        return path;
    }

    /** new path, moveTo(x, y), lineToRelative(dx, dy). */
    public static e5.b_2 o(float x, float y, float dx, float dy) {
        e5.b_2 path = e(x, y);
        path.h(dx, dy);
        return path;
    }

    /** close, moveTo(x1, y1), lineTo(x2, y2). */
    public static void n(e5.b_2 path, float x1, float y1, float x2, float y2) {
        path.b();
        path.i(x1, y1);
        path.g(x2, y2);
    }

    /** close, moveTo(x, y), lineToRelative(dx, dy). */
    public static void w(e5.b_2 path, float x, float y, float dx, float dy) {
        path.b();
        path.i(x, y);
        path.h(dx, dy);
    }

    /** lineToRelative(dx1, dy1), lineToRelative(dx2, dy2), close. */
    public static void v(e5.b_2 path, float dx1, float dy1, float dx2, float dy2) {
        path.h(dx1, dy1);
        path.h(dx2, dy2);
        path.b();
    }

    /** lineTo(x, y), horizontalLineToRelative(dx), verticalLineToRelative(dy), close. */
    public static void u(e5.b_2 path, float x, float y, float dx, float dy) {
        path.g(x, y);
        path.f(dx);
        path.n(dy);
        path.b();
    }

    /** lineToRelative(dx, dy), lineTo(x, y), close. */
    public static void s(e5.b_2 path, float dx, float dy, float x, float y) {
        path.h(dx, dy);
        path.g(x, y);
        path.b();
    }

    /** lineTo(x, y), verticalLineToRelative(dy), horizontalLineToRelative(dx). */
    public static void r(e5.b_2 path, float x, float y, float dy, float dx) {
        path.g(x, y);
        path.n(dy);
        path.f(dx);
    }

    /** lineTo(x1, y1), lineTo(x2, y2), close. */
    public static void q(e5.b_2 path, float x1, float y1, float x2, float y2) {
        path.g(x1, y1);
        path.g(x2, y2);
        path.b();
    }

    /** verticalLineToRelative(dy), close, moveTo(x, y). */
    public static void p(e5.b_2 path, float dy, float x, float y) {
        path.n(dy);
        path.b();
        path.i(x, y);
    }

    /** first + second. */
    public static String j(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /** first + second + third. */
    public static String k(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }
}
