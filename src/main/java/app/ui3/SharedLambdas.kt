package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Composable lambdas that R8 merged into one class; kind picks the body. Kind 18: the pay-password
 * field's decoration (FriendPanelContent kind 2): a hint while the password is empty, then the field.
 */
class SharedLambdas(private val kind: Int, private val state: MutableState<*>) : (Any?, Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?) {
        if (kind != 18) throw IllegalStateException("SharedLambdas kind $kind")
        val field = innerTextField as @Composable () -> Unit
        val content: @Composable () -> Unit = {
            Box {
                if ((state.value as String).isEmpty()) Text("请输入支付密码", color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp)
                field()
            }
        }
        (content as Any as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
    }
}
