/*
 * Supplies two row bodies for one OrderItemRequest, chosen by kind. Kind 0 lays out the item's
 * name and below it the description drawn in secondaryColor, with an o0.b_2.h call between them.
 * Any other kind shows only item.detail. Both branches test the same low bits of changedArg before
 * drawing.
 */
package app.ui.compose

import app.order.OrderItemRequest

class ShopItemRow(val item: OrderItemRequest, val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as S0.o_2
                // Only the low two bits of changedArg are tested. A value of 2 (binary 10)
                // together with F() returning true takes the W() branch and draws nothing.
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Column with the item's name above its description
                    val modifier = g1.o_2.a
                    val measurePolicy = o0.F0_2.a(o0.m_2.a, g1.c_2.j, composer, 0)
                    val keyHash = S0.i_2.u(composer)
                    val composerImpl = composer as S0.t_2
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composer, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    // The S flag picks between l(constructor) and q0(), and the same flag below
                    // also forces the keyHash write.
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composer, localMap)
                    val setKeyHash = G1.g_2.g
                    // N.j_2.p runs when S is set or when Q() returns something other than keyHash.
                    // So the hash is written on the first pass and again whenever the stored value
                    // differs.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        N.j_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, composer, materialized)
                    val item = this.item
                    O0.N6.b(
                        item.name, null, 0L, 0L, null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 196608, 0, 131038
                    )
                    o0.b_2.h(composer, o0.K0.s(modifier, 8.0f))
                    // The description colour is read from composerImpl.k at each call rather than
                    // stored in the class.
                    val secondaryColor = (composerImpl.k(O0.z0_2.a) as O0.y0_2).s
                    O0.N6.b(
                        item.description, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131066
                    )
                    composerImpl.s()
                }
            }
            else -> {
                val composer = composerArg as S0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // This branch reads only item.detail, so the name and description are never
                    // shown for kinds other than 0.
                    O0.N6.b(
                        item.detail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
