/*
 * Creates four a1.e_2 values once, at class load, each pairing a fixed numeric key with one
 * EmptyScaffoldSlot body and false, so that callers share the same instances.
 */
package O0;

public abstract class ScaffoldComposableSingletons {
    public static final a1.e_2 a;
    public static final a1.e_2 b;
    public static final a1.e_2 c;
    public static final a1.e_2 d;

    static {
        EmptyScaffoldSlot body1 = EmptyScaffoldSlot.k;
        a = new a1.e_2(-39202156, body1, false);
        EmptyScaffoldSlot body2 = EmptyScaffoldSlot.l;
        b = new a1.e_2(1582488484, body2, false);
        EmptyScaffoldSlot body3 = EmptyScaffoldSlot.o;
        c = new a1.e_2(414328099, body3, false);
        EmptyScaffoldSlot body4 = EmptyScaffoldSlot.j;
        d = new a1.e_2(-1514016380, body4, false);
    }
}
