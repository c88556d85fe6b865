package O0

import androidx.compose.runtime.Composer
import app.ui.UserInfoCard
import com.belleno.app.data.model.NearbyUser

/**
 * Recompose blocks of composables with four arguments and their change flags, merged by R8; kind picks the composable.
 * Kind 3: app/ui/NearbyComposeKt.kt's UserInfoCard(user, isPrimary, onPrimaryClick, onSecondaryClick).
 */
class UserInfoCardRecompose(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val changed: Int, private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = when (kind) {
        3 -> UserInfoCard(first as NearbyUser, second as Boolean, third as O5.a_2, fourth as O5.a_2, composer as S0.o_2, S0.i_2.N(changed or 1))
        else -> throw IllegalStateException("O0.UserInfoCardRecompose kind $kind")
    }
}
