package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The invite button's label (app/ui/FriendInviteScreen.java, kind 2): a fixed text while sending, else the number of
 * friends selected. The same label as ContentLambda3's kind 2, whose file is out.
 */
class ButtonContentLambda(
    private val sending: MutableState<*>,
    private val selected: MutableState<*>,
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    private val label: @Composable RowScope.() -> Unit = {
        Text(
            if (sending.value as Boolean) "邀请中..." else "邀请" + (selected.value as Set<*>).size + " 位好友",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (label as Any as ComposableLambda).invoke(scope, composer, changed)
    }
}
