/*
 * Turns one tap on a cart row into a coroutine launched on the given scope, passing the item and
 * both states unchanged to whichever worker the mode selects.
 */
package app.ui3;

import com.belleno.app.data.model.ShopCartItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Cart click handler. Mode 0 decreases, 1 increases, and any other mode removes the item; each
 * action launches without waiting (decrease and increase as blocks that run the suspend class or function).
 */
public final class CartItemAction implements O5.a_2 {
    public final int mode;
    public final Y5.x_2 scope;
    public final ShopCartItem item;
    public final S0.c0_2 quantityState;
    public final S0.c0_2 selectionState;

    /**
     * Fixes mode at 0, so an instance built this way can only ever run the decrease branch.
     */
    public CartItemAction(S0.c0_2 quantityState, S0.c0_2 selectionState, Y5.x_2 scope, ShopCartItem item) {
        this.mode = 0;
        this.item = item;
        this.scope = scope;
        this.quantityState = quantityState;
        this.selectionState = selectionState;
    }

    /**
     * Mode is stored as given: 0 and 1 pick decrease and increase, and any other value, such as 2
     * or -1, falls through to removal.
     */
    public CartItemAction(Y5.x_2 scope, ShopCartItem item, S0.c0_2 quantityState, S0.c0_2 selectionState, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.item = item;
        this.quantityState = quantityState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Never decrease below one item
                if (this.item.getQuantity() > 1) {
                    // With quantity 1 the tap does nothing and nothing is launched; with 2 or
                    // more, a new DecreaseCartItemCoroutine is built inside the block, so each
                    // launch gets its own instance.
                    Y5.z.u(this.scope, null, null, (Function2) (s, c) -> new DecreaseCartItemCoroutine(this.item, this.scope, this.quantityState, this.selectionState).run((Continuation) c), 3);
                }
                return B5.C_2.a;
            case 1:
                Y5.z.u(this.scope, null, null, (Function2) (s, c) -> IncrementCartQuantityKt.IncrementCartQuantity(this.item, this.scope, this.quantityState, this.selectionState, (Continuation) c), 3);
                return B5.C_2.a;
            default:
                // Unlike the other two modes, CartItemRemover is handed over as the block object
                // itself, with null as its last constructor argument, instead of being wrapped in
                // a lambda.
                Y5.z.u(this.scope, null, null, new CartItemRemover(this.item, this.scope, this.quantityState, this.selectionState, null), 3);
                return B5.C_2.a;
        }
    }
}
