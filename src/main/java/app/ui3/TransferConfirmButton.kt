/*
 * Composes the confirm button content as one row, spaced 8 and vertically centered, holding a
 * white 14 icon and white bold text at size 17. The text is recomputed from displayAmount on every
 * composition that is not skipped.
 */
package app.ui3

import app.ui.ConfirmIcon
import app.ui2.CaptchaUtils as Formatters

// Button content: check icon and the confirm text, with the amount when it is positive.
class TransferConfirmButton(val displayAmount: Double) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()

        // Only when the flags masked with 0x11 equal 16 and F() returns true is W() called and
        // nothing emitted.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val centerVertically = g1.c_2.k
            val spacing = o0.m_2.i(8f)
            val modifier = g1.o_2.a
            val rowPolicy = o0.F0_2.a(spacing, centerVertically, composer, 54)
            val impl = composer as S0.t_2
            val keyHash = java.lang.Long.hashCode(impl.T)
            val locals = impl.m()
            val materialized = g1.a_2.d(composer, modifier)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, rowPolicy)
            S0.i_2.K(G1.g_2.e, composer, locals)
            S0.i_2.x(composer, keyHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)

            val icon = ConfirmIcon.vector()
            val white = n1.t_2.f
            O0.I2_2.a(icon, null, o0.K0.o(modifier, 14f), white, composer, 3504, 0)

            // "确认转账 ¥<amount with two decimals>" when the amount is positive
            val amount = displayAmount
            // The test is strictly greater than zero. 12.5 goes through the "%.2f" pattern and
            // appears as 12.50 after the prefix, while 0.0, negative amounts and NaN all fall back
            // to the plain text.
            val text = if (amount > 0.0) {
                Formatters.formatWithPrefix(arrayOf<Any?>(amount), 1, "%.2f", "确认转账 ¥")
            } else {
                "确认转账"
            }
            val bold = V1.k.g
            O0.N6.c(
                text, null, white, k4.b4_2.b(17), null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                1597824, 0, 262058
            )
            // Closes the row opened by impl.g0 above.
            impl.s()
        }
        return B5.C_2.a
    }
}
