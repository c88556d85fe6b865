/*
 * Redraws a labelled amount using the captured label, amount, n1.t_2 colour and default-argument
 * mask. When kind is 0 it calls CheckoutScreens.amountRow, and for any other kind it calls
 * ShopOrderScreens.amountRow. The Composer argument is cast and passed on, and the integer
 * argument is only checked for null. The changed value gets bit 0 set and goes through
 * RecomposeScopeImplKt.updateChangedFlags, while the default mask is passed exactly as captured.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.CheckoutScreens;
import app.ui.ShopOrderScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Draws a labelled amount row from one of two screens; {@code $kind} picks which. */
public final class ShopPriceComposable implements Function2 {
    public final int $kind;
    public final String $label;
    public final double $amount;
    public final n1.t_2 $color;
    public final int $$changed;
    /**
     * Mask of parameters the first caller left at their defaults; forwarded untouched as the last
     * argument on every redraw.
     */
    public final int $$default;

    public ShopPriceComposable(String label, double amount, n1.t_2 color, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$label = label;
        this.$amount = amount;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // Example: kind 0 uses the CheckoutScreens row, and kind 1 or 5 uses the ShopOrderScreens
        // row.
        switch (this.$kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) num).getClass();
                CheckoutScreens.amountRow(this.$label, this.$amount, this.$color, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) num).getClass();
                ShopOrderScreens.amountRow(this.$label, this.$amount, this.$color, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
