package O0;

/**
 * Each instance is built once at class load and shared. The third constructor argument is always
 * false here.
 */
public abstract class G0_2 {
    public static final a1.e_2 a;
    public static final a1.e_2 b;
    public static final a1.e_2 c;
    public static final a1.e_2 d;

    static {
        B0_2 body1 = B0_2.k;
        a = new a1.e_2(-39202156, body1, false);
        B0_2 body2 = B0_2.l;
        b = new a1.e_2(1582488484, body2, false);
        B0_2 body3 = B0_2.o;
        c = new a1.e_2(414328099, body3, false);
        B0_2 body4 = B0_2.j;
        d = new a1.e_2(-1514016380, body4, false);
    }
}
