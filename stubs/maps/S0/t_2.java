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
     * The private end(isNode), which R8 made public: q(true) is endNode(), q(false) is endGroup() as in
     * endReplaceGroup(). Forwarded to the project's S0.ComposerForwards.end(composer, isNode).
     */
    @Real(value = "end", owner = "S0.ComposerForwards", desc = "(Landroidx/compose/runtime/Composer;Z)V")
    public abstract void q(boolean isNode);

    /**
     * shouldExecute(parametersChanged, flags) with R8's argument order (flags, parametersChanged).
     * Forwarded to S0.ComposerForwards.shouldExecute(composer, flags, parametersChanged).
     */
    @Real(value = "shouldExecute", owner = "S0.ComposerForwards", desc = "(Landroidx/compose/runtime/Composer;IZ)Z")
    public abstract boolean T(int flags, boolean parametersChanged);
}
