/*
 * An AbstractSet whose kind, fixed at construction, decides how bulk removal works, while
 * subclasses supply iteration and size. Whatever the kind, retainAll first checks its argument for
 * null and then hands the work to AbstractSet.
 */
package app.dispatch2;

import app.account.ui.CollectionRemovals;
import app.account.ui.SetRemovals;
import collect.CountedCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class DelegatingSet extends AbstractSet {
    public final int kind;

    public DelegatingSet(int kind) {
        super();
        this.kind = kind;
    }

    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                return super.retainAll(collection);
            case 1:
                collection.getClass();
                return super.retainAll(collection);
            default:
                collection.getClass();
                return super.retainAll(collection);
        }
    }

    /**
     * Kind 0 and kind 1 hand the work to SetRemovals and CollectionRemovals. Any other kind runs
     * the inline strategy below, and the result reports whether anything was removed.
     */
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                return SetRemovals.removeAllFrom(this, collection);
            case 1:
                return CollectionRemovals.removeAllFrom(this, collection);
            default:
                collection.getClass();
                // A CountedCollection is replaced by its elementSet(), so the strategy below works
                // on that set instead of the collection itself.
                if (collection instanceof CountedCollection) {
                    collection = ((CountedCollection) collection).elementSet();
                }

                boolean changed = false;
                // walk this set when the other set is larger, else remove each given element
                if (collection instanceof Set && collection.size() > this.size()) {
                    // Example: if this set holds 3 items and the argument is a 100-item Set, the
                    // code makes 3 contains lookups instead of 100 remove calls. This branch needs
                    // the subclass iterator to support remove.
                    Iterator iterator = this.iterator();
                    collection.getClass();
                    while (iterator.hasNext()) {
                        if (collection.contains(iterator.next())) {
                            iterator.remove();
                            changed = true;
                        }
                    }
                } else {
                    for (Object element : collection) {
                        changed |= this.remove(element);
                    }
                }

                return changed;
        }
    }


}
