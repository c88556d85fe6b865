package S0;

import remap.Real;

/**
 * Name map: androidx.compose.runtime.RecomposeScopeImpl (what endRestartGroup() returns). The files'
 * writes of its private block field (R8's d) are written as updateScope(block).
 */
@Real("androidx.compose.runtime.RecomposeScopeImpl")
public abstract class x0_2 implements androidx.compose.runtime.ScopeUpdateScope, androidx.compose.runtime.RecomposeScope {
    /** updateScope(block), under R8's name. */
    @Real("updateScope") public abstract void f(kotlin.jvm.functions.Function2 block);
}
