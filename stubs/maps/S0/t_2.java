package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.ComposerImpl (final in the library, so declared abstract here;
 * the members it shares with Composer come from o_2). The files' q(true) and q(false), R8's name for
 * the private end(isNode), are written as s() (endNode) and t() (endReplaceGroup).
 */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class t_2 implements o_2 {
    /** The inserting flag, read through its getter. */
    @Real("getInserting") public boolean S;

    /** The composite key hash code, read through its getter. */
    @Real("getCompositeKeyHashCode") public long T;

    /** R8 inlined getCurrentCompositionLocalMap() into the private currentCompositionLocalScope(). */
    @Real("getCurrentCompositionLocalMap") public abstract s0_2 m();

    /** shouldExecute(parametersChanged, flags), called with R8's argument order (flags, parametersChanged). */
    @Real(value = "shouldExecute", args = "1,0", desc = "(ZI)Z")
    public abstract boolean T(int flags, boolean parametersChanged);
}
