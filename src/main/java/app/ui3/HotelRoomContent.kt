/*
 * Renders a room screen body as a Compose content lambda that receives padding, the Composer and
 * change flags. When expandedState holds true it lays out a box padded by that padding and shows
 * SpacerHelpers.indicator. Otherwise it shows Dialog.itemList, whose item content is an Ha built
 * from roomType, guestCount, price and ten of the states (all but expandedState). That Ha is
 * rebuilt only when the composer checks on the three plain values say so or nothing is stored yet;
 * otherwise the stored one is reused.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.account.ui.Dialog
import app.account.ui.SpacerHelpers
import com.belleno.app.data.model.HotelRoomType

/**
 * Each state is star-projected, so values are cast where they are read. expandedState must hold a
 * Boolean, or the cast in invoke throws ClassCastException.
 */
class HotelRoomContent(
    private val roomType: HotelRoomType,
    private val guestCount: Int,
    private val price: Double,
    private val expandedState: MutableState<*>,
    private val selectedState: MutableState<*>,
    private val quantityState: MutableState<*>,
    private val dateState: MutableState<*>,
    private val checkedState: MutableState<*>,
    private val amountState: MutableState<*>,
    private val pickupState: MutableState<*>,
    private val discountState: MutableState<*>,
    private val extraState: MutableState<*>,
    private val totalState: MutableState<*>,
    private val statusState: MutableState<*>
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(pad: PaddingValues, composer: Composer, flags: Int) {
        val comp = composer as ComposerImpl

        // If neither bit of mask 6 is set in flags, one bit is added from comp.g(pad): 4 when it
        // returns true and 2 otherwise. For example, flags 0 becomes 4 or 2, while flags 6 is kept
        // as is.
        val mask = if (flags and 6 == 0) flags or (if (comp.g(pad)) 4 else 2) else flags
        // The body runs unless both mask and 19 equals 18 and comp.F() is true. For mask 2, 2 and
        // 19 is 2, so the body runs. For mask 18 it depends on comp.F(), and a true result leads
        // to comp.W().
        if (mask and 19 != 18 || !comp.F()) {
            comp.c0(-2087734242)
            if ((expandedState.value as Boolean)) {
                val padded = PaddingKt.B(SizeKt.c, pad)
                val boxInfo = BoxKt.d(Alignment.e, false)
                val keyHash = comp.T.hashCode()
                val locals = comp.m()
                val modifier = ComposedModifierKt.d(comp, padded)
                val factory = ComposeUiNode.b
                comp.g0()
                if (comp.S) {
                    comp.l(factory)
                } else {
                    comp.q0()
                }
                S0.i_2.K(ComposeUiNode.f, comp, boxInfo)
                S0.i_2.K(ComposeUiNode.e, comp, locals)
                S0.i_2.x(comp, keyHash, ComposeUiNode.g)
                S0.i_2.G(comp, ComposeUiNode.h)
                S0.i_2.K(ComposeUiNode.d, comp, modifier)
                SpacerHelpers.indicator(null, comp, 0)
                comp.q(true)
                comp.q(false)
            } else {
                comp.q(false)
                val padded = PaddingKt.B(Modifier, pad)
                // These fixed insets of 16 on every side and spacing of 14 between items do not
                // depend on pad, which reaches the list only through the modifier.
                val contentPadding = PaddingValuesImpl(16f, 16f, 16f, 16f)
                val spacing = Arrangement.i(14f)
                comp.c0(-2087710217)
                // Boolean `or` does not short-circuit, so all three checks run on every pass even
                // once one returns true.
                val changed = comp.i(roomType) or comp.e(guestCount) or comp.c(price)
                var content = comp.Q()
                // A fresh Ha is built when any check returned true or the value read back is
                // Composer.Empty.
                if (changed || content == Composer.Empty) {
                    content = Ha(
                        selectedState,
                        roomType,
                        quantityState,
                        dateState,
                        guestCount,
                        checkedState,
                        amountState,
                        pickupState,
                        discountState,
                        extraState,
                        totalState,
                        price,
                        statusState
                    )
                    comp.n0(content)
                }
                comp.q(false)
                Dialog.itemList(
                    padded,
                    null,
                    contentPadding,
                    false,
                    spacing,
                    null,
                    null,
                    false,
                    null,
                    content as Function1<*, *>,
                    comp,
                    24960,
                    490
                )
            }
        } else {
            comp.W()
        }
    }
}
