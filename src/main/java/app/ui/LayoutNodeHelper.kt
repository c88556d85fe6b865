package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Steps of the compiled form's layout nodes that R8 outlined out of app/ui/NearbyComposeKt.kt: the composite key
 * hash and the node step after it (as the file's other nodes write them inline), and a width spacer followed by a
 * state's value.
 */
object LayoutNodeHelper {
    @JvmStatic
    fun applyCompositeHash(hash: Int, composer: S0.t_2, setHash: G1.e_2, nodeComposer: S0.t_2, step: G1.d_2) {
        S0.i_2.x(composer, hash, setHash)
        S0.i_2.G(nodeComposer, step)
    }

    @JvmStatic
    fun widthSpacerValue(modifier: Modifier, width: Float, composer: S0.t_2, state: MutableState<Any?>): Any? {
        o0.b_2.h(composer, o0.K0.s(modifier, width))
        return state.value
    }
}
