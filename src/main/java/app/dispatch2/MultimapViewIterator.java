/*
 * One iterator type serves several multimap views, and the mode field picks the behaviour in every
 * method. Modes 0, 3 and 6 walk a backing map's entries and return each key with its value
 * collection. Modes 1, 4 and 7 walk entries supplied by a set view and return keys. Modes 2, 5 and
 * 8 walk the elements of a single WrappedCollection. In every mode remove() also adjusts a size
 * counter held by the owning multimap or its stats object, so that counter keeps matching the
 * number of stored values. Each mode fixes the cast applied to owner, so each constructor must
 * pair the right owner type with its mode.
 */
package app.dispatch2;

import app.account.ui.AccountEntry;
import app.account.ui.AccountMultimap;
import app.account.ui.AccountMultimapAsMap;
import app.account.ui.AccountMultimapStats;
import app.account.ui.AccountRandomAccessList;
import app.account.ui.Preconditions;
import app.table.TableMultimapAsMap;
import app.table.TableMultimapStats;
import app.table.TableMultimapValues;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

public class MultimapViewIterator implements Iterator {
  /**
   * Set once in a constructor. The switches below treat the values as three families: 0/3/6 are
   * entry views, 1/4/7 are key views and 2/5/8 are single-collection views.
   */
  public final int mode;
  public final Iterator delegate;
  public final Object owner;
  /**
   * Its meaning depends on the mode. In modes 0, 3 and 6 it holds the value collection from the
   * last next(). In modes 1, 4 and 7 it holds the last entry, and null there means remove() is not
   * allowed. In modes 2, 5 and 8 it holds the collection the owner had at construction, compared
   * by identity to detect that the owner has replaced it.
   */
  public Object current;

  public MultimapViewIterator(MultimapAsMap multimapAsMap) {
    this.mode = 0;
    this.owner = multimapAsMap;
    this.delegate = multimapAsMap.backingMap.entrySet().iterator();
  }

  public MultimapViewIterator(TableMultimapAsMap tableMultimapAsMap) {
    this.mode = 6;
    this.owner = tableMultimapAsMap;
    this.delegate = tableMultimapAsMap.backingMap.entrySet().iterator();
  }

  public MultimapViewIterator(AccountMultimap accountMultimap) {
    this.mode = 3;
    this.owner = accountMultimap;
    this.delegate = accountMultimap.backingMap.entrySet().iterator();
  }

  /**
   * Used for the key modes. The caller supplies both the mode and the entry iterator. In remove(),
   * mode 1 casts owner to MultimapKeys, mode 4 to AccountMultimapAsMap and mode 7 to
   * TableMultimapValues, so the set passed in must match the mode chosen.
   */
  public MultimapViewIterator(AbstractSet abstractSet, Iterator iterator, int i) {
    this.mode = i;
    this.owner = abstractSet;
    this.delegate = iterator;
  }

  public MultimapViewIterator(WrappedCollection wrappedCollection) {
    this.mode = 2;
    this.owner = wrappedCollection;
    // The collection is recorded in current so later calls can tell whether the owner replaced it.
    // A List gets a ListIterator; any other collection gets a plain iterator.
    Collection collection = wrappedCollection.collection;
    this.current = collection;
    this.delegate =
        collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
  }

  /**
   * The char argument only selects mode 8; its value is never read.
   */
  public MultimapViewIterator(WrappedCollection wrappedCollection, char c) {
    this.mode = 8;
    this.owner = wrappedCollection;
    Collection collection = wrappedCollection.collection;
    this.current = collection;
    this.delegate =
        collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
  }

  /**
   * The byte argument only selects mode 5; its value is never read.
   */
  public MultimapViewIterator(WrappedCollection wrappedCollection, byte b) {
    this.mode = 5;
    this.owner = wrappedCollection;
    Collection collection = wrappedCollection.collection;
    this.current = collection;
    this.delegate =
        collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
  }

  /**
   * Takes an existing ListIterator instead of creating one, but still records the owner's
   * collection for the replacement check.
   */
  public MultimapViewIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
    this.mode = 2;
    this.owner = wrappedCollection;
    this.current = wrappedCollection.collection;
    this.delegate = listIterator;
  }

  public MultimapViewIterator(
      WrappedCollection wrappedCollection, ListIterator listIterator, byte b) {
    this.mode = 5;
    this.owner = wrappedCollection;
    this.current = wrappedCollection.collection;
    this.delegate = listIterator;
  }

  public MultimapViewIterator(
      WrappedCollection wrappedCollection, ListIterator listIterator, char c) {
    this.mode = 8;
    this.owner = wrappedCollection;
    this.current = wrappedCollection.collection;
    this.delegate = listIterator;
  }

  /**
   * Used by mode 8. It calls refreshIfEmpty on the owner, then throws
   * ConcurrentModificationException if the owner's collection is no longer the object captured at
   * construction, because the delegate would then be walking a collection the owner no longer
   * holds.
   */
  public void refreshAndVerify() {
    WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
    wrappedCollection.refreshIfEmpty();
    if (wrappedCollection.collection != this.current) {
      throw new ConcurrentModificationException();
    }
  }

  /**
   * Used by modes 2 and 5, and both branches do the same work. It calls refresh() on the owner and
   * throws ConcurrentModificationException when the owner's collection object differs from
   * current.
   */
  public void verifyAndRefresh() {
    switch (this.mode) {
      case 2:
        WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
        wrappedCollection.refresh();
        if (wrappedCollection.collection != this.current) {
          throw new ConcurrentModificationException();
        }
        return;
      default:
        WrappedCollection wrappedCollection2 = (WrappedCollection) this.owner;
        wrappedCollection2.refresh();
        if (wrappedCollection2.collection != this.current) {
          throw new ConcurrentModificationException();
        }
        return;
    }
  }

  @Override // java.util.Iterator
  public final boolean hasNext() {
    // Only the single-collection modes (2, 5 and the default, 8) check for a replaced collection
    // before asking the delegate. The entry and key modes forward straight to it.
    switch (this.mode) {
      case 0:
        return this.delegate.hasNext();
      case 1:
        return this.delegate.hasNext();
      case 2:
        verifyAndRefresh();
        return this.delegate.hasNext();
      case 3:
        return this.delegate.hasNext();
      case 4:
        return this.delegate.hasNext();
      case 5:
        verifyAndRefresh();
        return this.delegate.hasNext();
      case 6:
        return this.delegate.hasNext();
      case 7:
        return this.delegate.hasNext();
      default:
        refreshAndVerify();
        return this.delegate.hasNext();
    }
  }

  @Override // java.util.Iterator
  public final Object next() {
    Object transformEntry;
    switch (this.mode) {
      // Keeps the value collection for a later remove(). It then returns the key paired with a
      // wrapper over that collection, bound to the outer multimap. Values must be Lists. A
      // RandomAccess list gets a WrappedRandomAccessList and any other list a WrappedCollection.
      case 0:
        Map.Entry entry = (Map.Entry) this.delegate.next();
        this.current = (Collection) entry.getValue();
        Object key = entry.getKey();
        AbstractMultimap abstractMultimap = ((MultimapAsMap) this.owner).owner;
        List collection = (List) entry.getValue();
        return new Annotated(
            key,
            collection instanceof RandomAccess
                ? new WrappedRandomAccessList(abstractMultimap, key, collection, null)
                : new WrappedCollection(abstractMultimap, key, collection, null));
      // Keeps the whole entry, not just the key, because remove() needs the entry's value
      // collection to adjust the size count.
      case 1:
        transformEntry = (Map.Entry) this.delegate.next();
        this.current = transformEntry;
        return ((Map.Entry) transformEntry).getKey();
      case 2:
        verifyAndRefresh();
        return this.delegate.next();
      case 3:
        Map.Entry entry2 = (Map.Entry) this.delegate.next();
        this.current = (Collection) entry2.getValue();
        Object key2 = entry2.getKey();
        AccountMultimapStats accountMultimapStats = ((AccountMultimap) this.owner).stats;
        List collection2 = (List) entry2.getValue();
        return new AccountEntry(
            key2,
            collection2 instanceof RandomAccess
                ? new AccountRandomAccessList(accountMultimapStats, key2, collection2, null)
                : new WrappedCollection(accountMultimapStats, key2, collection2, null));
      case 4:
        transformEntry = (Map.Entry) this.delegate.next();
        this.current = transformEntry;
        return ((Map.Entry) transformEntry).getKey();
      case 5:
        verifyAndRefresh();
        return this.delegate.next();
      case 6:
        // Works like mode 0, except that TableMultimapAsMap.transformEntry builds the returned
        // object.
        Map.Entry entry3 = (Map.Entry) this.delegate.next();
        this.current = (Collection) entry3.getValue();
        return ((TableMultimapAsMap) this.owner).transformEntry(entry3);
      case 7:
        transformEntry = (Map.Entry) this.delegate.next();
        this.current = transformEntry;
        return ((Map.Entry) transformEntry).getKey();
      default:
        refreshAndVerify();
        return this.delegate.next();
    }
  }

  @Override // java.util.Iterator
  public final void remove() {
    switch (this.mode) {
      // current is null before the first next() and after each remove(). A second remove() without
      // an intervening next() therefore fails here instead of subtracting a size twice.
      case 0:
        Preconditions.checkState(
            "no calls to next() since the last call to remove()", this.current != null);
        // The entry is unlinked first. Its size is subtracted before clear() sets it to zero. For
        // example, with totalSize 10 and a removed collection of 3 values, totalSize becomes 7 and
        // the collection ends up empty.
        this.delegate.remove();
        ((MultimapAsMap) this.owner).owner.totalSize -= ((Collection) this.current).size();
        ((Collection) this.current).clear();
        this.current = null;
        return;
      case 1:
        Map.Entry entry = (Map.Entry) this.current;
        Preconditions.checkState(
            "no calls to next() since the last call to remove()", entry != null);
        Collection collection = (Collection) entry.getValue();
        this.delegate.remove();
        ((MultimapKeys) this.owner).owner.totalSize -= collection.size();
        collection.clear();
        this.current = null;
        return;
      case 2:
        // This mode has no state check of its own; the delegate's remove() decides whether removal
        // is allowed. Once it succeeds, the multimap total drops by exactly one and the owner's
        // removeIfEmpty runs.
        this.delegate.remove();
        WrappedCollection wrappedCollection = (WrappedCollection) this.owner;
        ((AbstractMultimap) wrappedCollection.owner).totalSize--;
        wrappedCollection.removeIfEmpty();
        return;
      case 3:
        if (this.current == null) {
          throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.delegate.remove();
        AccountMultimapStats accountMultimapStats = ((AccountMultimap) this.owner).stats;
        accountMultimapStats.size -= ((Collection) this.current).size();
        ((Collection) this.current).clear();
        this.current = null;
        return;
      case 4:
        Map.Entry entry2 = (Map.Entry) this.current;
        if (entry2 == null) {
          throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection collection2 = (Collection) entry2.getValue();
        this.delegate.remove();
        AccountMultimapStats accountMultimapStats2 = ((AccountMultimapAsMap) this.owner).stats;
        accountMultimapStats2.size -= collection2.size();
        collection2.clear();
        this.current = null;
        return;
      case 5:
        // Same steps as mode 2, but the count lives in AccountMultimapStats.size.
        this.delegate.remove();
        WrappedCollection wrappedCollection2 = (WrappedCollection) this.owner;
        ((AccountMultimapStats) wrappedCollection2.owner).size--;
        wrappedCollection2.removeIfEmpty();
        return;
      case 6:
        if (this.current == null) {
          throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.delegate.remove();
        TableMultimapStats tableMultimapStats = ((TableMultimapAsMap) this.owner).stats;
        tableMultimapStats.totalSize -= ((Collection) this.current).size();
        ((Collection) this.current).clear();
        this.current = null;
        return;
      case 7:
        Map.Entry entry3 = (Map.Entry) this.current;
        if (entry3 == null) {
          throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        Collection collection3 = (Collection) entry3.getValue();
        this.delegate.remove();
        TableMultimapStats tableMultimapStats2 = ((TableMultimapValues) this.owner).stats;
        tableMultimapStats2.totalSize -= collection3.size();
        collection3.clear();
        this.current = null;
        return;
      default:
        // Mode 8: the count is TableMultimapStats.totalSize, and the owner's removeIfEmptyRecord
        // runs afterwards.
        this.delegate.remove();
        WrappedCollection wrappedCollection3 = (WrappedCollection) this.owner;
        ((TableMultimapStats) wrappedCollection3.owner).totalSize--;
        wrappedCollection3.removeIfEmptyRecord();
        return;
    }
  }
}
