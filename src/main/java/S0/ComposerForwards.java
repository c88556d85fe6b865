package S0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/**
 * Forwards for ComposerImpl and RecomposeScopeImpl members that the shrinker left in a form no
 * public library member has (a private method it made public, arguments in another order, a private
 * field written directly). The name maps of t_2 and x0_2 name these as their owner; each takes the
 * receiver first.
 */
public final class ComposerForwards {
    private ComposerForwards() {
    }

    /** ComposerImpl.end(isNode): endNode() for a node group, else the end of a replace group. */
    public static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** shouldExecute(parametersChanged, flags), taken in the order (flags, parametersChanged). */
    public static boolean shouldExecute(Composer composer, int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    /** The write of the scope's block: updateScope(block). */
    public static void updateScope(ScopeUpdateScope scope, Function2 block) {
        scope.updateScope(block);
    }
}
