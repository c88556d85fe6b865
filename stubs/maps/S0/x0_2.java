package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.RecomposeScopeImpl (what endRestartGroup() returns). */
@Real("androidx.compose.runtime.RecomposeScopeImpl")
public abstract class x0_2 implements androidx.compose.runtime.ScopeUpdateScope, androidx.compose.runtime.RecomposeScope {
    /**
     * The private block field, which R8 writes directly where the source calls updateScope(block).
     * Written only: forwarded to S0.ComposerForwards.updateScope(scope, block).
     */
    @Real(value = "updateScope", owner = "S0.ComposerForwards",
            desc = "(Landroidx/compose/runtime/ScopeUpdateScope;Lkotlin/jvm/functions/Function2;)V")
    public kotlin.jvm.functions.Function2 d;
}
