package app.ui3;

import com.belleno.app.data.model.ShopCartItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ShopCartToggleCallback implements Function1 {
    public final CoroutineScope scope;
    public final ShopCartItem item;
    public final S0.c0_2 selectedState;
    public final S0.c0_2 countState;

    public ShopCartToggleCallback(S0.c0_2 state, S0.c0_2 state2, CoroutineScope coroutineScope, ShopCartItem shopCartItem) {
        this.scope = coroutineScope;
        this.item = shopCartItem;
        this.selectedState = state;
        this.countState = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, or the cast or unboxing throws. Each call
        // starts a new CartItemCheckedUpdate sharing this scope.
        Y5.z.u(this.scope, null, null, new CartItemCheckedUpdate(this.item, ((Boolean) obj).booleanValue(), this.scope, this.selectedState, this.countState, null), 3);
        return Unit.INSTANCE;
    }
}
