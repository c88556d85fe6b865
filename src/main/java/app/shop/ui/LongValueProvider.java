/*
 * Returns a long chosen by kind: kind 0 reads a value from an O0.f2_2 node with up to two fallback
 * lookups, and any other kind reads field c of an O0.G4_2.
 */
package app.shop.ui;

public final class LongValueProvider implements n1.v_2 {
    public final int kind;
    public final Object source;

    public LongValueProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final long a() {
        switch (this.kind) {
            case 0:
                {
                    O0.f2_2 node = (O0.f2_2) source;
                    long value = node.f.a();
                    // 16L marks an unset value; look up the fallbacks in order
                    if (value == 16L) {
                        O0.D4_2 override = (O0.D4_2) G1.l_2.h(node, O0.F4_2.a);
                        // A missing first fallback is skipped, and so is one whose value is also
                        // 16L.
                        if (override != null) {
                            value = override.a;
                            if (value != 16L) {
                                return value;
                            }
                        }
                        // This lookup is dereferenced without a null check, and its value is
                        // returned even when it is 16L.
                        value = ((n1.t_2) G1.l_2.h(node, O0.K0.a)).a;
                    }
                    return value;
                }
            default:
                return ((O0.G4_2) source).c;
        }
    }
}
