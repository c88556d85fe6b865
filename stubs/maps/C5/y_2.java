package C5;

import remap.Real;

/** Name map: kotlin.collections.EmptySet (an object; a is its INSTANCE). */
@Real("kotlin.collections.EmptySet")
public abstract class y_2 implements java.util.Set, java.io.Serializable {
    @Real("INSTANCE") public static y_2 a;
}
