/*
 * Holds a string, a no-argument callback, a three-argument function and two ints. When invoked, it
 * forwards them with the first argument to one of two widgets chosen by $ownerId:
 * AppNavigation.CollapsibleSection for 0, and ComposableWidgets.TopAppBar for any other value.
 * Both calls receive the same argument list, so only the id decides which widget is drawn.
 */
package app.ui3;

import app.address.ComposableWidgets;
import kotlin.jvm.functions.Function3;

public final class ComposableBlockLambda implements O5.d_2 {
    public final int $ownerId;
    public final Function3 $trailing$inlined;
    public final int $trailingHeight$inlined$1;
    public final int $trailingHeight$inlined$2;
    public final String $trailingHeight$inlined$3;
    public final O5.a_2 $trailingHeight$inlined$4;

    /**
     * The string goes to $trailingHeight$inlined$3 and the callback to $4. The first int goes to
     * $1, which is ORed with 1 before use. The second int goes to $2, which is passed on unchanged
     * as the last argument.
     */
    public ComposableBlockLambda(String str, O5.a_2 function0, Function3 function3, int i, int i2, int ownerId) {
        this.$ownerId = ownerId;
        this.$trailingHeight$inlined$3 = str;
        this.$trailingHeight$inlined$4 = function0;
        this.$trailing$inlined = function3;
        this.$trailingHeight$inlined$1 = i;
        this.$trailingHeight$inlined$2 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String str = this.$trailingHeight$inlined$3;
        O5.a_2 function0 = this.$trailingHeight$inlined$4;
        Function3 function3 = this.$trailing$inlined;
        int ownerId = this.$ownerId;
        S0.o_2 composer = (S0.o_2) p1;
        ((Integer) p2).intValue();
        // Any ownerId other than 0, negative values included, takes the TopAppBar branch.
        switch (ownerId) {
            case 0:
                // Only the first int is adjusted, e.g. $1 of 0 becomes 1 before S0.i_2.N; $2
                // reaches the callee exactly as stored.
                AppNavigation.CollapsibleSection(str, function0, function3, composer, S0.i_2.N(this.$trailingHeight$inlined$1 | 1), this.$trailingHeight$inlined$2);
                return B5.C_2.a;
            default:
                ComposableWidgets.TopAppBar(str, function0, function3, composer, S0.i_2.N(this.$trailingHeight$inlined$1 | 1), this.$trailingHeight$inlined$2);
                return B5.C_2.a;
        }
    }
}
