/*
 * A composable callback that redraws one of two CheckoutScreens lists with the items, selected id,
 * onSelect and onAdd it captured. Compose calls it with a Composer and a boxed integer. The
 * integer is unboxed but otherwise unused, so a null there throws. Before the call, the captured
 * changed value gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags, so each
 * redraw repeats the first call's arguments.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.CheckoutScreens;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Draws one of two list composables; {@code $kind} picks which. */
public final class ShopListComposable implements Function2 {
    public final int $kind;
    /**
     * Raw List passed unchanged to both screens; this class never reads or copies its elements.
     */
    public final List $items;
    /**
     * May be null; it is forwarded as is to whichever list is drawn.
     */
    public final Integer $selectedId;
    public final Function1 $onSelect;
    public final Function0 $onAdd;
    /**
     * Change bits from the first composition; each redraw ORs in 1, so for example 4 becomes 5
     * before updateChangedFlags.
     */
    public final int $$changed;

    public ShopListComposable(List items, Integer selectedId, Function1 onSelect, Function0 onAdd, int changed, int kind) {
        this.$kind = kind;
        this.$items = items;
        this.$selectedId = selectedId;
        this.$onSelect = onSelect;
        this.$onAdd = onAdd;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // 0 draws couponList. Every other kind draws addressList.
        switch (this.$kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                CheckoutScreens.couponList(this.$items, this.$selectedId, this.$onSelect, this.$onAdd, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                CheckoutScreens.addressList(this.$items, this.$selectedId, this.$onSelect, this.$onAdd, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
