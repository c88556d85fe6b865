/*
 * Turns a Boolean into a cart update: each invoke captures the new checked value and hands
 * CartItemCheckedUpdate, with the item, scope and both state holders, to Y5.z.u.
 */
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

    /**
     * The first state argument fills selectedState and the second countState.
     */
    public ShopCartToggleCallback(S0.c0_2 state, S0.c0_2 state2, CoroutineScope coroutineScope, ShopCartItem shopCartItem) {
        this.scope = coroutineScope;
        this.item = shopCartItem;
        this.selectedState = state;
        this.countState = state2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException and null throws NullPointerException
        // before anything is handed off.
        boolean checked = ((Boolean) obj).booleanValue();
        Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, c) ->
                CartItemCheckedUpdateKt.CartItemCheckedUpdate(this.item, checked, this.scope, this.selectedState, this.countState, c), 3);
        return Unit.INSTANCE;
    }
}
