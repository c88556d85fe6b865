/*
 * On each U call, the node takes a layer value and a flag from l_2.r(this, 2) when its o0 is set.
 * Otherwise it runs layerBlock against one shared P_2 scope held in C_2.a. It passes the layer to
 * O1.y_2.h only when the flag is true. Measurement forwards the constraints unchanged and reports
 * the child's own a and b.
 */
package graphicslayer

import G1.l_2
import G1.y0_2
import G1.x_2
import k4.a4_2

internal class BlockGraphicsLayerModifier(
    var layerBlock: P_2.() -> Unit
) : g1.q_2(), x_2, y0_2 {
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun U(receiver: O1.A_2) {
        val layer = l_2.r(this, 2)
        val layerGraphicsLayer: T_2
        val useLayer: Boolean

        if (layer.o0) {
            layerGraphicsLayer = layer.m0
            useLayer = layer.n0
        } else {
            // Reuse the shared scope instance, resetting it when it already exists.
            val reusableScope = C_2.a
            // The scope is created on the first call only, and b() is called on it before each
            // later reuse.
            if (reusableScope == null) {
                C_2.a = P_2()
            } else {
                reusableScope.b()
            }
            val layerScope = C_2.a!!
            layerScope.H = layer.u.i0
            layerScope.C = a4_2.a(layer.c)
            val observer = e1.s_2.e()
            val previousReads = observer?.e()
            val previousScope = e1.s_2.h(observer)
            // The finally restores the previous e1.s_2 state even if layerBlock throws.
            try {
                layerBlock(layerScope)
            } finally {
                e1.s_2.k(observer, previousScope, previousReads)
            }
            layerGraphicsLayer = layerScope.u
            useLayer = layerScope.A
        }

        if (!useLayer) return
        O1.y_2.h(receiver, layerGraphicsLayer)
    }

    override fun measure_3p2s80s(
        scope: E1.X_2,
        measurable: E1.U_2,
        constraints: Long
    ): E1.W_2 {
        val placeable = measurable.P(constraints)
        return scope.o(
            placeable.a, placeable.b, emptyMap(),
            A1.G_2(placeable, 15, this)
        )
    }

    override fun b(): Boolean {
        return false
    }

    override fun toString(): String {
        return "BlockGraphicsLayerModifier(block=$layerBlock)"
    }
}
