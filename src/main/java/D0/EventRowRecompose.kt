package D0

import androidx.compose.runtime.Composer
import app.ui.EventRow
import com.belleno.app.data.model.NearbyEvent

/**
 * Recompose blocks of composables with two arguments and their change flags, merged by R8; kind picks the composable.
 * Kind 27: app/ui/NearbyComposeKt.kt's EventRow(event, onJoinClick).
 */
class EventRowRecompose(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        27 -> EventRow(first as NearbyEvent, second as O5.a_2, composer as S0.o_2, S0.i_2.N(changed or 1))
        else -> throw IllegalStateException("D0.EventRowRecompose kind $kind")
    }
}
