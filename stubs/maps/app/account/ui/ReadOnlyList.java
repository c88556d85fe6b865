package app.account.ui;

import remap.Real;

/** Name map: com.google.common.collect.ImmutableList, read by IndexedListIterator. */
@Real("com.google.common.collect.ImmutableList")
public abstract class ReadOnlyList {
    @Real("size") public abstract int size();
    @Real("get") public abstract Object get(int index);
}
