/*
 * Captures a price or amount composable call with a double and two Object slots and replays it
 * when invoked as a Function2. Kind 0 and 1 are price displays, 2 the wallet amount choices, and
 * anything else the refund amount dialog. label and source change type per kind, so the
 * constructors and casts must agree.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.snapshot.ComposeRuntime;
import app.ui.ShopOrderScreens;
import app.ui.WalletScreens;

public final class ContentRunner implements Function2 {

    public final int kind;
    public final double value;
    public final Object source;
    public final Object label;
    public final int flags;

    /**
     * Sets kind 3, so invoke reaches the default refund branch, which reads source as Function0
     * and label as Function1.
     */
    public ContentRunner(double value, Function0 source, Function1 label, int flags) {
        this.kind = 3;
        this.value = value;
        this.source = source;
        this.label = label;
        this.flags = flags;
    }

    /**
     * Sets kind 0, whose branch reads label as String and source as Function0.
     */
    public ContentRunner(double value, String label, Function0 source, int flags) {
        this.kind = 0;
        this.value = value;
        this.label = label;
        this.source = source;
        this.flags = flags;
    }

    /**
     * General form; for kind 1 both label and source must be String, for kind 2 label must be a
     * List and source a Function1.
     */
    public ContentRunner(Object label, double value, Object source, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.source = source;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final int k = this.kind;
        switch (k) {
            case 0: {
        Composer composerImpl = (Composer) p0;
        int i = (Integer) p1;
        // The incoming int is overwritten; flags | 1 is what the callee sees, so flags 8 becomes
        // 9.
        i = ComposeRuntime.updateChangedFlags(flags | 1);
        PriceComposables.showPriceLabel(value, (String) label, (Function0) source, (Composer) composerImpl, i);
        return Unit.INSTANCE;
            }
            case 1: {
        Composer composerImpl = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(flags | 1);
        // Argument order differs from kind 0: label, then value, then source.
        PriceComposables.showPriceText((String) label, value, (String) source, (Composer) composerImpl, i);
        return Unit.INSTANCE;
            }
            case 2: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(flags | 1);
        List list = (List) label;
        double selectedAmount = value;
        Function1 onAmountSelected = (Function1) source;
        WalletScreens.amountOptions(list, selectedAmount, onAmountSelected, composer, i);
        return Unit.INSTANCE;
            }
            default: {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        i = ComposeRuntime.updateChangedFlags(flags | 1);
        ShopOrderScreens.refundAmountDialog(value, (Function0) source, (Function1) label, composer, i);
        return Unit.INSTANCE;
            }
        }
    }

}
