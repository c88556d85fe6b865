package d0;

import remap.Real;

/** Name map: androidx.collection.MutableScatterSet (the Recomposer's working sets). */
@Real("androidx.collection.MutableScatterSet")
public abstract class J_2<E> {
}
