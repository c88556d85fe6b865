package B;

import remap.Real;

/**
 * Name map: an R8 outline class (icon path steps and string building), mapped to remap.Outlines.
 * The path steps were checked against the library's own icons of the same shape.
 */
public final class p_2 {
    private p_2() { }

    @Real(value = "pathMoveTo", owner = "remap.Outlines")
    public static e5.b_2 e(float x, float y) { throw null; }

    @Real(value = "pathMoveToLineTo", owner = "remap.Outlines")
    public static e5.b_2 f(float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathMoveToLineToRelative", owner = "remap.Outlines")
    public static e5.b_2 o(float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathCloseMoveToLineTo", owner = "remap.Outlines")
    public static void n(e5.b_2 path, float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathCloseMoveToLineToRelative", owner = "remap.Outlines")
    public static void w(e5.b_2 path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathTwoLinesRelativeClose", owner = "remap.Outlines")
    public static void v(e5.b_2 path, float dx1, float dy1, float dx2, float dy2) { throw null; }

    @Real(value = "pathLineToHvClose", owner = "remap.Outlines")
    public static void u(e5.b_2 path, float x, float y, float dx, float dy) { throw null; }

    @Real(value = "pathLineRelativeLineToClose", owner = "remap.Outlines")
    public static void s(e5.b_2 path, float dx, float dy, float x, float y) { throw null; }

    @Real(value = "pathLineToVh", owner = "remap.Outlines")
    public static void r(e5.b_2 path, float x, float y, float dy, float dx) { throw null; }

    @Real(value = "pathTwoLinesClose", owner = "remap.Outlines")
    public static void q(e5.b_2 path, float x1, float y1, float x2, float y2) { throw null; }

    @Real(value = "pathVerticalCloseMoveTo", owner = "remap.Outlines")
    public static void p(e5.b_2 path, float dy, float x, float y) { throw null; }

    @Real(value = "concat", owner = "remap.Outlines")
    public static String j(Object first, Object second) { throw null; }

    @Real(value = "concat", owner = "remap.Outlines")
    public static String k(Object first, Object second, Object third) { throw null; }
}
