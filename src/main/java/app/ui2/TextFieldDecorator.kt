/*
 * Builds the decoration for a text field when a composer calls it. invoke receives the inner
 * field, the composer and change bits, then either skips or emits an outer box. The box holds an
 * optional label row, then a row with a leading slot, the inner field in its own box, and a
 * trailing slot. The constructor flags pick the layout: showLabel moves leadingIcon into the label
 * row and puts 24f calls on both sides of the field. The trailing NavigationAction button appears
 * only when showSupporting is set and showLabel is not. On every branch, each impl.g0() is later
 * closed by impl.s() and each impl.c0(key) by impl.t().
 */
package app.ui2

import O0.E4_2
import O0.N6

import k4.b4_2

/**
 * Decoration around a text field: an optional label row, an optional leading icon,
 * the inner field itself and an optional trailing action.
 */
class TextFieldDecorator(
    @JvmField val singleLine: Boolean,
    @JvmField val horizontalPadding: Float,
    @JvmField val showLabel: Boolean,
    @JvmField val leadingIcon: O5.d_2?,
    @JvmField val text: String?,
    @JvmField val textColor: Long,
    @JvmField val textSize: Float,
    @JvmField val showSupporting: Boolean,
    @JvmField val onValueChange: Function1<*, *>?,
    @JvmField val labelColor: Long
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 must be an O5.d_2, p2 an S0.o_2 that is also an S0.t_2, and p3 a Number. Any other type
     * throws ClassCastException. The result is always B5.C_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerTextField = p1 as O5.d_2
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        // impl.i(innerTextField) is asked only when changed has neither bit 2 nor bit 4 set, and
        // it adds 4 if true and 2 if false. For example, changed 16 becomes 18 when it returns
        // false and 20 when it returns true.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as S0.t_2).i(innerTextField)) 4 else 2)
        } else {
            changed
        }
        // Mask 0x13 tests bits 1, 2 and 16. Dirty 18 with impl.F() true runs only W() and emits
        // nothing. Dirty 19 or 20 (masked to 19 or 16) always builds the tree below.
        if ((dirty and 0x13) == 18 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val modifier = g1.o_2.a
            val fillWidth = o0.K0.e(modifier, 1.0f)
            // singleLine chooses what follows fillWidth: o0.K0.c with 1.0f, or o0.K0.i with
            // horizontalPadding. It also chooses the value beside 12f: 0f when single line, 8f
            // otherwise. horizontalPadding matters only when singleLine is false.
            val outerModifier = o0.b_2.D(
                fillWidth.then(
                    if (singleLine) o0.K0.c(modifier, 1.0f) else o0.K0.i(modifier, horizontalPadding, 0.0f, 2)
                ),
                12f,
                if (singleLine) 0f else 8f
            )

            // Outer box
            val centerAlignment = g1.c_2.e
            val outerPolicy = o0.t_2.d(centerAlignment, false)
            val impl = composer as S0.t_2
            val outerKeyHash = java.lang.Long.hashCode(impl.T)
            val outerLocalMap = impl.m()
            val outerMaterialized = g1.a_2.d(composer, outerModifier)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }

            // These four G1.g_2 values are reused by all four nodes here. Each node applies
            // measure policy, local map, key hash and modifier in this same order after its S
            // check.
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, composer, outerPolicy)
            val setLocalMap = G1.g_2.e
            S0.i_2.K(setLocalMap, composer, outerLocalMap)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(composer, outerKeyHash, setKeyHash)
            val applyKeyHash = G1.g_2.h
            S0.i_2.G(composer, applyKeyHash)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, composer, outerMaterialized)
            impl.c0(348678690)
            val verticalCenter = g1.c_2.k
            if (showLabel) {
                // Label row: leading icon followed by the label text
                val labelPolicy = o0.F0_2.a(o0.m_2.e, verticalCenter, composer, 54)
                val labelKeyHash = java.lang.Long.hashCode(impl.T)
                val labelLocalMap = impl.m()
                val labelMaterialized = g1.a_2.d(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, labelPolicy)
                S0.i_2.K(setLocalMap, composer, labelLocalMap)
                i4.k0_2.r(labelKeyHash, composer, setKeyHash, composer, applyKeyHash)
                S0.i_2.K(setModifier, composer, labelMaterialized)
                impl.c0(1523381139)
                // With a label, the icon is drawn here ahead of the text, followed by a 6f call,
                // and the field row does not draw it again.
                if (leadingIcon != null) {
                    leadingIcon.invoke(composer, 0)
                    o0.b_2.h(composer, o0.K0.s(modifier, 6f))
                }
                impl.t()
                // The label uses textSize minus 1 with textColor, so 14f gives 13f. labelColor
                // goes only to the trailing action.
                val labelFontSize = b4_2.c(textSize - 1.0f, 4294967296L)
                N6.c(
                    text, null, textColor, labelFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 262122
                )
                impl.s()
            }
            impl.t()

            // Field row
            val rowModifier = o0.K0.e(modifier, 1.0f)
            val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalCenter, composer, 48)
            val rowKeyHash = java.lang.Long.hashCode(impl.T)
            val rowLocalMap = impl.m()
            val rowMaterialized = g1.a_2.d(composer, rowModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }

            S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
            S0.i_2.K(setLocalMap, composer, rowLocalMap)
            i4.k0_2.r(rowKeyHash, composer, setKeyHash, composer, applyKeyHash)
            S0.i_2.K(setModifier, composer, rowMaterialized)
            // Each of these three branches opens its own group key. An icon without a label sits
            // in the field row with an 8f call after it. An icon with a label gets only a 24f
            // call, matching the 24f after the field. No icon gives an empty group, which keeps
            // the c0/t pairs balanced.
            if (!showLabel && leadingIcon != null) {
                impl.c0(-19318188)
                leadingIcon.invoke(composer, 0)
                o0.b_2.h(composer, o0.K0.s(modifier, 8f))
                impl.t()
            } else if (showLabel && leadingIcon != null) {
                impl.c0(-19164583)
                o0.b_2.h(composer, o0.K0.s(modifier, 24f))
                impl.t()
            } else {
                impl.c0(-19090586)
                impl.t()
            }
            if (!(1.0f > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero")
            }
            val weightModifier = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
            val fieldPolicy = o0.t_2.d(if (showLabel) centerAlignment else g1.c_2.d, false)
            val fieldKeyHash = java.lang.Long.hashCode(impl.T)
            val fieldLocalMap = impl.m()
            val fieldMaterialized = g1.a_2.d(composer, weightModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }

            S0.i_2.K(setMeasurePolicy, composer, fieldPolicy)
            S0.i_2.K(setLocalMap, composer, fieldLocalMap)
            i4.k0_2.r(fieldKeyHash, composer, setKeyHash, composer, applyKeyHash)
            S0.i_2.K(setModifier, composer, fieldMaterialized)
            // Only p1's bits of dirty (mask 0xe) are passed on, so dirty 20 passes 4.
            innerTextField.invoke(composer, dirty and 0xe)
            impl.s()

            if (showSupporting && !showLabel) {
                impl.c0(-18763009)
                impl.c0(1523416657)
                // The click lambda is rebuilt only when impl.g(onValueChange) is true or the
                // stored value is S0.n_2.a. Otherwise the stored NavigationAction is cast and used
                // again. A null onValueChange is still wrapped.
                val callbackChanged = impl.g(onValueChange)
                var onClick = impl.Q()
                if (callbackChanged || onClick === S0.n_2.a) {
                    onClick = app.shop.ui.NavigationAction(2, onValueChange)
                    impl.n0(onClick)
                }
                val onClickAction = onClick as O5.a_2
                impl.t()

                E4_2.i(
                    onClickAction, o0.K0.o(modifier, 28f), false, null, null, null,
                    a1.RememberComposableLambda.d(-2023513958, app.ui.compose.ToolbarAction(labelColor, 3), composer), composer,
                    1572912, 60
                )
                impl.t()
            } else if (showLabel && leadingIcon != null) {
                impl.c0(-18466215)
                o0.b_2.h(composer, o0.K0.s(modifier, 24f))
                impl.t()
            } else {
                impl.c0(-18392218)
                impl.t()
            }
            // These close the field row and then the outer box, in reverse order of opening.
            impl.s()
            impl.s()
        }
        return B5.C_2.a
    }
}
