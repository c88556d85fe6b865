/*
 * Presents a multimap as a Map from each key to its value collection. It reads from backingMap and
 * keeps the owning AbstractMultimap's totalSize in step when entries are removed. Lookups return
 * WrappedCollection or WrappedRandomAccessList objects bound to the owner and key rather than the
 * raw lists. The entry-set and values views are created lazily and cached. Removal goes either
 * through MultimapViewIterator in mode 0 or through remove(), and both subtract the removed values
 * from totalSize before clearing the collection.
 */
package app.dispatch2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapAsMap extends AbstractMap {
  public transient EntrySetView entrySetView;
  public final transient BackingMap backingMap;
  public final AbstractMultimap owner;
  public transient ValuesView valuesView;

  public MultimapAsMap(AbstractMultimap abstractMultimap, BackingMap backingMap) {
    this.owner = abstractMultimap;
    this.backingMap = backingMap;
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final void clear() {
    AbstractMultimap abstractMultimap = this.owner;
    // When this view covers the owner's entire map, the owner's own clear() is used. Otherwise
    // each entry is removed through the iterator, so only this view's keys are emptied and
    // totalSize drops by their values only.
    if (this.backingMap == abstractMultimap.map) {
      abstractMultimap.clear();
      return;
    }
    MultimapViewIterator it = new MultimapViewIterator(this);
    while (it.hasNext()) {
      it.next();
      it.remove();
    }
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final boolean containsKey(Object obj) {
    BackingMap backingMap = this.backingMap;
    // getClass() throws NullPointerException here if backingMap is null, before the try block that
    // would otherwise swallow it.
    backingMap.getClass();
    boolean z = false;
    // A ClassCastException or NullPointerException from the backing map is treated as an absent
    // key and gives false.
    try {
      z = backingMap.containsKey(obj);
    } catch (ClassCastException unused) {
    } catch (NullPointerException unused2) {
    }
    return z;
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final Set entrySet() {
    EntrySetView entrySetView = this.entrySetView;
    if (entrySetView == null) {
      entrySetView = new EntrySetView(this);
      this.entrySetView = entrySetView;
    }
    return entrySetView;
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final boolean equals(Object obj) {
    // Equality, hashCode and toString all defer to backingMap, so two views compare equal when
    // their underlying maps do.
    return this == obj || this.backingMap.equals(obj);
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final WrappedCollection get(Object obj) {
    Object of;
    BackingMap backingMap = this.backingMap;
    backingMap.getClass();
    try {
      // Uses the same tolerant lookup as containsKey. When a value is found it must be a List, and
      // the result is a new wrapper carrying the key, built on every call.
      of = backingMap.get(obj);
    } catch (ClassCastException | NullPointerException unused) {
      of = null;
    }
    Collection collection = (Collection) of;
    if (collection == null) {
      return null;
    }
    AbstractMultimap abstractMultimap = this.owner;
    List list = (List) collection;
    return list instanceof RandomAccess
        ? new WrappedRandomAccessList(abstractMultimap, obj, list, null)
        : new WrappedCollection(abstractMultimap, obj, list, null);
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final int hashCode() {
    return this.backingMap.hashCode();
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final Set keySet() {
    // The key set comes from the owner, not from backingMap.
    return this.owner.keySet();
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final Object remove(Object obj) {
    ArrayList arrayList;
    // Copies the removed values into a new list (initial capacity 3) before subtracting their
    // count and clearing the stored collection. For example, a key holding [a, b] with totalSize 5
    // returns [a, b] and leaves totalSize at 3. An absent key returns null.
    Collection collection = (Collection) this.backingMap.remove(obj);
    if (collection == null) {
      return null;
    }
    AbstractMultimap abstractMultimap = this.owner;
    arrayList = new ArrayList(3);
    arrayList.addAll(collection);
    abstractMultimap.totalSize -= collection.size();
    collection.clear();
    return arrayList;
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final int size() {
    return this.backingMap.size();
  }

  @Override // java.util.AbstractMap
  public final String toString() {
    return this.backingMap.toString();
  }

  @Override // java.util.AbstractMap, java.util.Map
  public final Collection values() {
    ValuesView valuesView = this.valuesView;
    if (valuesView == null) {
      // Built once and then reused, like entrySet().
      valuesView = new ValuesView(this, 2);
      this.valuesView = valuesView;
    }
    return valuesView;
  }
}
