package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.RecomposeScopeImpl (what endRestartGroup() returns). */
@Real("androidx.compose.runtime.RecomposeScopeImpl")
public abstract class x0_2 implements androidx.compose.runtime.ScopeUpdateScope, androidx.compose.runtime.RecomposeScope {
    /**
     * The private block field, which R8 writes directly where the source calls updateScope(block).
     * Written only: stands for the setter updateScope (needs a field-write-to-setter rewrite).
     */
    @Real(value = "updateScope", desc = "(Lkotlin/jvm/functions/Function2;)V")
    public kotlin.jvm.functions.Function2 d;
}
