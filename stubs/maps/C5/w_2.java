package C5;

import remap.Real;

/** Name map: kotlin.collections.EmptyList (an object; a is its INSTANCE). */
@Real("kotlin.collections.EmptyList")
public abstract class w_2 implements java.util.List, java.io.Serializable, java.util.RandomAccess {
    @Real("INSTANCE") public static w_2 a;
}
