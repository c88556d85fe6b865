package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.ComposerImpl (final in the library, so declared abstract here;
 * the members it shares with Composer come from o_2).
 */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class t_2 implements o_2 {
    /** The inserting flag, read through its getter. */
    @Real("getInserting") public boolean S;

    /** The composite key hash code, read through its getter. */
    @Real("getCompositeKeyHashCode") public long T;

    /** R8 inlined getCurrentCompositionLocalMap() into the private currentCompositionLocalScope(). */
    @Real("getCurrentCompositionLocalMap") public abstract s0_2 m();

    /**
     * The private end(isNode): q(true) is endNode(), q(false) is endGroup() as in endReplaceGroup().
     * Not public in the library: needs a forward (see the report).
     */
    @Real("end") public abstract void q(boolean isNode);

    /** shouldExecute(parametersChanged, flags), with R8's argument order (flags, parametersChanged). */
    @Real(value = "shouldExecute", desc = "(ZI)Z") public abstract boolean T(int flags, boolean parametersChanged);
}
