/*
 * Composable wrapper that forwards its stored enabled flag, four long values and change callback
 * to WalletScreens2.QuickActionGrid, so that composable can be called again with identical
 * arguments.
 */
package app.ui3;

import app.ui.WalletScreens2;
import kotlin.jvm.functions.Function1;

public final class ColorRenderLambda implements O5.d_2 {

    public final  boolean enabled;

    public final Function1 onChange;

    public final int flags;

    /**
     * The constructor fills these in order from v1 to v4, and invoke passes them to
     * QuickActionGrid in that same order: B, C, D, E.
     */
    public final long valueB,valueC,valueD,valueE;


    public ColorRenderLambda(boolean b, long v1, long v2 , long v3, long v4 , Function1 onChange, int flags){
        this.enabled = b;
        this.valueB= v1;
        this.valueC = v2;
        this.valueD= v3;
        this.valueE = v4;
        this.onChange=onChange;
        this.flags=flags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        S0.o_2 composer;
        composer = (S0.o_2) composerArg;
        ((Integer) changed).intValue();
        // The changed argument is only unboxed, and its value is unused. The stored flags with bit
        // 0 set go through S0.i_2.N instead, so flags 6 become 7 before that call.
        int updatedFlags = S0.i_2.N(this.flags | 1);
        boolean enabled = this.enabled;
        long y = this.valueB;
        long v = this.valueC;
        long v1 = this.valueD;
        long v2= this.valueE;
        Function1 v3 = this.onChange;
        WalletScreens2.QuickActionGrid(enabled,y, v,v1,v2, v3, composer, updatedFlags);
        return B5.C_2.a;
    }
}
