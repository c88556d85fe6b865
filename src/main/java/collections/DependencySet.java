/*
 * Wraps a HashSet of items, with a factory that returns an empty set and a clone that copies the
 * items into a fresh set.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.account.ui.DependencyItem;

public final class DependencySet {

    public HashSet items;

    public static DependencySet create() {
        // Adding an empty array adds nothing, so create always returns a set with no items.
        DependencyItem[] dependencyItemsArray = new DependencyItem[0];
        DependencySet set = new DependencySet();
        set.items = new HashSet();
        List list = Arrays.asList(dependencyItemsArray);
        set.items.addAll(list);
        return set;
    }

    @Override
    public final Object clone() {
        // The copy is shallow: the new HashSet holds the same item objects, and the source set is
        // left unchanged.
        DependencySet newSet = create();
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(this.items));
        newSet.items.addAll(unmodifiableList);
        return newSet;
    }
}
