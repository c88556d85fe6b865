package app.ui3

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click actions on a scope and one value, merged by R8 (the same group as the out-of-build
 * ActionThunk.kt, whose kind 24 needs the missing ScrollToLastItem); kind picks the action. Kind 24:
 * a profile's 点击回到头像, which scrolls the page back to its top.
 */
class A0_2(private val first: Any?, private val kind: Int, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            24 -> (first as CoroutineScope).launch { (second as ScrollState).animateScrollTo(0) }
            else -> throw IllegalStateException("app.ui3.A0_2 kind $kind")
        }
    }
}
