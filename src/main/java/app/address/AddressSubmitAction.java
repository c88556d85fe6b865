/*
 * Handles a submit on the address form. It reads the name, phone and detail-address states and
 * tests each with V5.q_2.E. If any of them returns true, it shows a toast. Otherwise it hands the
 * captured scope and a lambda to Y5.z.u. That lambda builds a SaveAddressAction from the captured
 * states, the selected address, the context and onSubmit, and invokes it with the lambda's
 * continuation.
 */
package app.address;

import S0.c0_2;

import android.content.Context;
import android.widget.Toast;

import com.belleno.app.data.model.ShopAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launches {@link SaveAddressAction} when recipient, phone and detail address are filled in,
 * otherwise shows a toast.
 */
public final class AddressSubmitAction implements Function0 {
    public final Context $context;
    public final CoroutineScope $scope;
    public final c0_2 $name;
    public final c0_2 $phone;
    /**
     * Despite its name, this is the third state checked before saving and the seventh constructor
     * argument of SaveAddressAction.
     */
    public final c0_2 $id$delegate;
    public final ShopAddress $selectedAddress;
    public final Function0 $onSubmit;
    public final c0_2 $selectedId;
    public final c0_2 $selectedPlate;
    public final c0_2 $selectedAddr;
    public final c0_2 $couponId;
    public final c0_2 $couponExpiry;

    public AddressSubmitAction(Context context, CoroutineScope scope, c0_2 name, c0_2 phone,
            c0_2 id$delegate, ShopAddress address, Function0 onSubmit,
            c0_2 selectedId, c0_2 selectedPlate,
            c0_2 selectedAddr,
            c0_2 couponId,
            c0_2 couponExpiry) {
        $context = context;
        $scope = scope;
        $name = name;
        $phone = phone;
        $id$delegate = id$delegate;
        $selectedAddress = address;
        $onSubmit = onSubmit;
        $selectedId = selectedId;
        $selectedPlate = selectedPlate;
        $selectedAddr = selectedAddr;
        $couponId = couponId;
        $couponExpiry = couponExpiry;
    }

    @Override
    public final Object invoke() {
        // The checks short-circuit, so phone and then detail are read only when the earlier checks
        // return false; one toast covers all three.
        if (V5.q_2.E((String) $name.getValue()) ||
                V5.q_2.E((String) $phone.getValue()) ||
                V5.q_2.E((String) $id$delegate.getValue())) {
            // 0 is Toast.LENGTH_SHORT; on this path nothing is saved and onSubmit is not passed
            // anywhere.
            Toast.makeText($context, "请填写收件人/手机号/详细地址", 0).show();
        } else {
            // The argument order here differs from the field order and must match the
            // SaveAddressAction constructor (saving, name, phone, province, city, district, detail, isDefault).
            Y5.z.u($scope, null, null, (kotlin.jvm.functions.Function2) (s, c) ->
                    new SaveAddressAction($selectedAddress, $name, $phone, $selectedPlate,
                            $selectedAddr, $couponId, $id$delegate,
                            $couponExpiry, $selectedId, $context, $onSubmit).invoke((F5.Continuation) c), 3);
        }
        // Returns Unit on both paths.
        return Unit.INSTANCE;
    }
}
