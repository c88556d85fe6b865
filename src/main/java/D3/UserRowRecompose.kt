package D3

import androidx.compose.runtime.Composer
import app.ui.UserRow
import com.belleno.app.data.model.NearbyUser

/**
 * Recompose blocks of composables with one argument and their change flags, merged by R8; kind picks the composable.
 * Kind 14: app/ui/NearbyComposeKt.kt's UserRow(user).
 */
class UserRowRecompose(private val first: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        14 -> UserRow(first as NearbyUser, composer as S0.o_2, S0.i_2.N(changed or 1))
        else -> throw IllegalStateException("D3.UserRowRecompose kind $kind")
    }
}
