/*
 * Holds one ShopAddress and a callback so a UI element can report that address when it is tapped.
 */
package app.address;

import com.belleno.app.data.model.ShopAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A zero-argument callback that passes the captured ShopAddress to onSelect and returns Unit.
 */
public final class AddressSelectAction implements Function0 {
    public final int $kind;
    public final Function1 $onSelect;
    public final ShopAddress $address;

    public AddressSelectAction(Function1 onSelect, ShopAddress shopAddress, int kind) {
        this.$kind = kind;
        this.$onSelect = onSelect;
        this.$address = shopAddress;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call, so the value of kind does not change the outcome.
        switch (this.$kind) {
            case 0:
                this.$onSelect.invoke(this.$address);
                return Unit.INSTANCE;
            default:
                this.$onSelect.invoke(this.$address);
                return Unit.INSTANCE;
        }
    }
}
