/*
 * Runs as a two-argument suspend block. When run, it reads previewState and, if that holds a
 * ShopCheckoutPreview, passes the scope and all shared states to
 * CheckoutScreens.loadCheckoutPreview. invoke obtains a fresh copy through create and runs
 * invokeSuspend on it directly. All state lives in the captured fields, which are shared with the
 * code that built the block.
 */
package app.address;

import S0.c0_2;

import com.belleno.app.data.model.ShopCheckoutPreview;

import app.ui.CheckoutScreens;

public final class CheckoutPreviewEffect extends H5.j_2 implements O5.d_2 {
    public final c0_2 addressesState;
    public final c0_2 couponState;
    public final S0.b0_2 checkoutState;
    public final c0_2 pointsState;
    public final c0_2 previewState;
    public final c0_2 selectedAddressIdState;
    public final Y5.x_2 scope;

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        c0_2 addressesState = this.addressesState;
        S0.b0_2 checkoutState = this.checkoutState;
        c0_2 previewState = this.previewState;
        Y5.x_2 scope = this.scope;
        CheckoutPreviewEffect effect = new CheckoutPreviewEffect(continuation, checkoutState, previewState, selectedAddressIdState, pointsState, couponState, addressesState, scope);
        return effect;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        CheckoutPreviewEffect effect = (CheckoutPreviewEffect) create((Y5.x_2) obj, (F5.d_2) completion);
        B5.C_2 unit = B5.C_2.a;
        // invokeSuspend's result is discarded, and invoke returns unit in every case.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d(obj);
        Object obj2 = this.previewState.getValue();
        // Reload the checkout only once a preview is available.
        if ((ShopCheckoutPreview) obj2 != null) {
            c0_2 couponState = this.couponState;
            c0_2 addressesState = this.addressesState;
            S0.b0_2 checkoutState = this.checkoutState;
            c0_2 previewState = this.previewState;
            Y5.x_2 scope = this.scope;
            // The argument order differs from the constructor's: scope first, then selected
            // address, points, coupon, checkout, addresses and preview.
            CheckoutScreens.loadCheckoutPreview(scope, selectedAddressIdState, pointsState, couponState, checkoutState, addressesState, previewState);
        }
        return B5.C_2.a;
    }

    public CheckoutPreviewEffect(F5.d_2 continuation, S0.b0_2 checkoutState, c0_2 previewState, c0_2 selectedAddressIdState, c0_2 pointsState, c0_2 couponState, c0_2 addressesState, Y5.x_2 scope) {
        // The 2 given to the superclass matches the two parameters of invoke.
        super(2, continuation);
        this.checkoutState = checkoutState;
        this.previewState = previewState;
        this.selectedAddressIdState = selectedAddressIdState;
        this.pointsState = pointsState;
        this.couponState = couponState;
        this.addressesState = addressesState;
        this.scope = scope;
    }
}
