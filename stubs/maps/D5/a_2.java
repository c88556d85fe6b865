package D5;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.snapshots.StateListIterator (what SnapshotStateList.listIterator
 * returns; R8 cast the iterators to it, and calls hasNext and next on it).
 */
@Real("androidx.compose.runtime.snapshots.StateListIterator")
public abstract class a_2 implements java.util.ListIterator {
}
