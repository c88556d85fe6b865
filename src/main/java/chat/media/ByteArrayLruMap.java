/*
 * LinkedHashMap from Long keys to byte arrays, bounded in size. Each lookup or removal first
 * checks the argument's type and answers as if the entry were absent when it does not match,
 * rather than letting a cast fail. The third constructor argument is LinkedHashMap's access-order
 * flag. When it is true, get moves an entry to the end, so the eldest one removed is the least
 * recently used.
 */
package chat.media;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ByteArrayLruMap extends LinkedHashMap {
    public ByteArrayLruMap(int i, float f, boolean z) {
        super(i, f, z);
    }

    public final boolean containsKey(Object obj) {
        if (!(obj instanceof Long)) {
            return false;
        }
        return super.containsKey((Long) obj);
    }

    public final boolean containsValue(Object obj) {
        if (!(obj instanceof byte[])) {
            return false;
        }
        return super.containsValue((byte[]) obj);
    }

    public final Object get(Object obj) {
        if (!(obj instanceof Long)) {
            return null;
        }
        return (byte[]) super.get((Long) obj);
    }

    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof Long)) {
            // A non-Long key returns the given default unchanged.
            return obj2;
        }
        return (byte[]) super.getOrDefault((Long) obj, (byte[]) obj2);
    }

    public final Object remove(Object obj) {
        if (!(obj instanceof Long)) {
            return null;
        }
        return (byte[]) super.remove((Long) obj);
    }

    // keeps at most 24 entries, dropping the eldest one
    public final boolean removeEldestEntry(Map.Entry entry) {
        // LinkedHashMap calls this after each insertion; when the 25th entry arrives the check is
        // true, so the eldest is removed and 24 remain.
        return super.size() > 24;
    }

    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof Long)) {
            return false;
        }
        if (!(obj2 instanceof byte[])) {
            return false;
        }
        return super.remove((Long) obj, (byte[]) obj2);
    }
}
