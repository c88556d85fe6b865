/*
 * Presents the keys of map as a set. Membership questions go to map, while iteration and copying
 * come from the ArraySliceList passed to the constructor.
 */
package app.dispatch2;

import java.util.Iterator;

public final class ImmutableKeySet extends ChatActionFactory {
    public final transient com.google.android.gms.internal.mlkit_vision_face_bundled.r_2 map;
    public final transient ArraySliceList asList;

    public ImmutableKeySet(com.google.android.gms.internal.mlkit_vision_face_bundled.r_2 map, ArraySliceList arraySliceList) {
        this.map = map;
        this.asList = arraySliceList;
    }

    @Override
    public final int copyInto(Object[] array, int i) {
        return this.asList.copyInto(array, i);
    }

    public final boolean contains(Object obj) {
        // A key counts as present only when map.get returns non-null, so a key mapped to null is
        // treated as absent.
        return this.map.get(obj) != null;
    }

    public final Iterator iterator() {
        return this.asList.listIterator(0);
    }

    public final int size() {
        this.map.getClass();
        return 1;
    }
}
