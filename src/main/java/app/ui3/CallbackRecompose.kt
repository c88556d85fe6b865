package app.ui3

import androidx.compose.runtime.Composer
import app.ui.RadarContent

/**
 * Recompose blocks of composables with three callbacks and their change flags; kind picks the composable.
 * Kind 1: app/ui/NearbyComposeKt.kt's RadarContent(onJoinClick, onAvatarClick, onItemClick).
 */
class CallbackRecompose(
    private val first: Any?, private val second: Any?, private val third: Any?, private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        1 -> RadarContent(first as O5.a_2, second as Function3<*, *, *, *>, third as Function1<*, *>, composer as S0.o_2, S0.i_2.N(changed or 1))
        else -> throw IllegalStateException("CallbackRecompose kind $kind")
    }
}
