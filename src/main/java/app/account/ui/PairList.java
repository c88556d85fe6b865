/*
 * Views a backing x_2's array d as key/value pairs: entry i reads d[2i] and d[2i + 1], and size is
 * x_2.e.
 */
package app.account.ui;

import java.util.AbstractMap;

public final class PairList extends r_2 {
    public final x_2 backing;

    public PairList(x_2 source) {
        this.backing = source;
    }

    @Override
    public final Object get(int i) {
        x_2 source = this.backing;
        J2_2.a(i, source.e);
        // i << 1 turns entry 1 into slot 2.
        int keyIndex = i << 1;
        Object k = source.d[keyIndex];
        k.getClass();
        Object v = source.d[keyIndex + 1];
        v.getClass();
        return new AbstractMap.SimpleImmutableEntry(k, v);
    }

    @Override
    public final int size() {
        return this.backing.e;
    }
}
