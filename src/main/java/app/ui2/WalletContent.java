/*
 * Puts three different composable calls behind one two-argument function, chosen by kind. Each
 * constructor fixes kind and the types stored in payload and label, and invoke casts them back to
 * match. Kind 0 draws WalletDialogKt.drawButton, kind 1 TransferScreenKt.TransferActionBar and
 * kind 2 WalletScreens2.BalanceCard.
 */
package app.ui2;

import com.belleno.app.data.model.WalletAccount;

import androidx.compose.runtime.Composer;
import app.ui.TransferScreenKt;
import app.ui.WalletScreens2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WalletContent implements Function2 {
    /**
     * Set only by the constructors, so the casts in invoke always match what was stored; any value
     * other than 0 or 1 takes the BalanceCard branch.
     */
    public final int kind;

    /**
     * Holds a t1.f_2, the first Function0 or a WalletAccount for kinds 0, 1 and 2; label likewise
     * holds a String, the second Function0 or a String.
     */
    public final Object payload;

    public final boolean enabled;

    public final Object label;

    public final long amount;

    /**
     * Replayed in every branch with bit 1 set through S0.i_2.N; the changedArg given to invoke is
     * read but not used.
     */
    public final int changed;

    public WalletContent(WalletAccount payload, boolean enabled, String label, long amount, int changed) {
        this.kind = 2;
        this.payload = payload;
        this.enabled = enabled;
        this.label = label;
        this.amount = amount;
        this.changed = changed;
    }

    public WalletContent(t1.f_2 payload, String label, boolean enabled, long amount, int changed) {
        this.kind = 0;
        this.payload = payload;
        this.label = label;
        this.enabled = enabled;
        this.amount = amount;
        this.changed = changed;
    }

    public WalletContent(boolean enabled, long amount, Function0 payload, Function0 label, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.amount = amount;
        this.payload = payload;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = S0.i_2.N(changed | 1);
                WalletDialogKt.drawButton((t1.f_2) payload, (String) label, enabled, amount, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = S0.i_2.N(changed | 1);
                // This branch casts the composer to S0.o_2 instead of passing it as Composer.
                TransferScreenKt.TransferActionBar(enabled, amount, (Function0) payload, (Function0) label, (S0.o_2) composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int i = S0.i_2.N(changed | 1);
                WalletScreens2.BalanceCard((WalletAccount) payload, enabled, (String) label, amount, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
