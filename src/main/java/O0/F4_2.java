/*
 * Supplies a shared S0.D_2 built from F0.h_2(20) and S0.f_2.g, and a factory for G4_2 values that
 * reuses two cached instances when size and color are both unspecified.
 */
package O0;

public abstract class F4_2 {
    public static final S0.D_2 a;
    public static final G4_2 b;
    public static final G4_2 c;

    static {
        F0.h_2 counter = new F0.h_2(20);
        S0.f_2 empty = S0.f_2.g;
        a = new S0.D_2(counter, empty);
        long unspecified;
        b = new G4_2(true, Float.NaN, unspecified = n1.t_2.k);
        c = new G4_2(false, Float.NaN, unspecified);
    }

    // Each set bit in flags means the matching argument was left at its default.
    public static G4_2 a(float size, int flags, long color, boolean filled) {
        if ((flags & 1) != 0) {
            filled = true;
        }
        if ((flags & 2) != 0) {
            size = Float.NaN;
        }
        if ((flags & 4) != 0) {
            color = n1.t_2.k;
        }
        // With flags 7 every argument defaults, so b is returned; a size or color that d2.f_2.b or
        // n1.t_2.d reports unequal yields a new G4_2.
        return d2.f_2.b(size, Float.NaN) && n1.t_2.d(color, n1.t_2.k) ? filled ? b : c : new G4_2(filled, size, color);
    }
}
