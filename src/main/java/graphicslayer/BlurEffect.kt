/*
 * Holds blur radii and an edge-treatment code, builds the matching RenderEffect on first request
 * and returns that stored instance afterwards. Equality compares the radii exactly and uses C_2.t
 * for the edge treatment.
 */
package graphicslayer

import android.graphics.RenderEffect

internal class BlurEffect constructor(
    val radiusX: Float,
    val radiusY: Float,
    val edgeTreatment: Int
) {
    // Created on first use and cached
    private var renderEffect: RenderEffect? = null

    /**
     * All inputs are constructor vals, so the stored effect always matches the current radii and
     * edge treatment.
     */
    fun getRenderEffect(): RenderEffect? =
        renderEffect ?: if (radiusX == 0f && radiusY == 0f) {
            // With both radii zero no blur is created; an offset effect of 0 supplies it instead.
            RenderEffect.createOffsetEffect(0f, 0f)
        } else {
            // The edge-treatment code is converted through C_2.M before the platform call.
            RenderEffect.createBlurEffect(
                radiusX,
                radiusY,
                C_2.M(edgeTreatment)
            )
        }.also { renderEffect = it }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is BlurEffect) return false

        if (radiusX != o.radiusX) return false
        if (radiusY != o.radiusY) return false
        if (!C_2.t(edgeTreatment, o.edgeTreatment)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = radiusX.hashCode()
        result = 31 * result + radiusY.hashCode()
        result = 31 * result + edgeTreatment.hashCode()
        return result
    }

    override fun toString(): String {
        // The stored effect is not printed, and the edge treatment is rendered through C_2.S.
        return "BlurEffect(" +
            "renderEffect=null, " +
            "radiusX=$radiusX, " +
            "radiusY=$radiusY, " +
            "edgeTreatment=" + C_2.S(edgeTreatment) +
            ")"
    }
}
