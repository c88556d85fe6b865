/*
 * A composable callback that Compose calls with a Composer and a boxed integer. Depending on kind,
 * it forwards the stored onAction and onSelect callbacks to AddressComposables.AddressListScreen,
 * ShopOrderScreens.SelectionScreen or VideoScreens.SelectionScreen. The stored changed value has
 * bit 0 set and goes through RecomposeScopeImplKt.updateChangedFlags before each call. The integer
 * argument is only touched, which throws if it is null.
 */
package app.address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.AddressComposables;
import app.ui.ShopOrderScreens;
import app.video.VideoScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Draws one of three selection screens; {@code $kind} picks which. */
public final class ShopButtonComposable implements Function2 {
    public final int $kind;
    public final Function0 $onAction;
    public final Function1 $onSelect;
    /**
     * Change bits from the first call; for example 4 becomes 5 before updateChangedFlags sees it.
     */
    public final int $$changed;

    public ShopButtonComposable(Function0 onAction, Function1 onSelect, int changed, int kind) {
        this.$kind = kind;
        this.$onAction = onAction;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Kind 0 and kind 1 each have their own branch; any other value, such as 2 or -1, draws
        // the VideoScreens screen.
        switch (kind) {
            case 0:
                num.getClass();
                // Arguments follow the order these screens take them: flags, then onAction, the
                // composer and onSelect.
                AddressComposables.AddressListScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$onAction, composer, this.$onSelect);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                ShopOrderScreens.SelectionScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$onAction, composer, this.$onSelect);
                return Unit.INSTANCE;
            default:
                num.intValue();
                VideoScreens.SelectionScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$onAction, composer, this.$onSelect);
                return Unit.INSTANCE;
        }
    }
}
