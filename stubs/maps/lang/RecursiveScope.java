package lang;

import remap.Real;

/** Name map: kotlin.DeepRecursiveScope (the scope of a deep-recursive function's step). */
@Real("kotlin.DeepRecursiveScope")
public abstract class RecursiveScope {
    private RecursiveScope() { throw null; }
}
