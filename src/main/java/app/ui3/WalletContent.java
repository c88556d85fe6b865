/*
 * Holds an account, an enabled flag, a selection callback, four long amounts, a callback and a
 * change mask, and on invoke forwards them with the composer to WalletScreens2.SecuritySettings,
 * setting the mask's low bit before S0.i_2.N.
 */
package app.ui3;

import com.belleno.app.data.model.WalletAccount;

import app.ui.WalletScreens2;
import kotlin.jvm.functions.Function1;

public final class WalletContent implements O5.d_2 {
    public final WalletAccount account;
    public final boolean enabled;
    public final Function1 onSelect;
    public final long amountA;
    public final long amountB;
    public final long amountC;
    public final long amountD;
    public final O5.a_2 content;
    public final int flags;

    /**
     * The onBack argument is kept in the field named content and reaches SecuritySettings as its
     * eighth argument.
     */
    public WalletContent(WalletAccount account, boolean enabled, Function1 onSelect, long amountA, long amountB, long amountC, long amountD, O5.a_2 onBack, int flags) {
        this.account = account;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.amountA = amountA;
        this.amountB = amountB;
        this.amountC = amountC;
        this.amountD = amountD;
        this.content = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The cast throws ClassCastException if the second argument is not an Integer.
        S0.o_2 composer = (S0.o_2) composerArg;
        ((Integer) changed).intValue();
        int updatedFlags = S0.i_2.N(this.flags | 1);
        WalletScreens2.SecuritySettings(this.account, this.enabled, this.onSelect, this.amountA, this.amountB, this.amountC, this.amountD, this.content, composer, updatedFlags);
        return B5.C_2.a;
    }
}
