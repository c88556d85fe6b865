package app.ui.effect

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Written from TextFunctions.rememberPermissionState and PermissionScaffold (no caller in any file): the handle
 * remembered for [content], which the scaffold provides to its body through its composition local.
 */
class EffectHandle(val content: Any?)

/** PermissionScaffold's body (compiled form, as componentLambda takes it): its content in a box with the modifier. */
class EffectBlock(
    private val modifier: Modifier,
    private val state: MutableState<*>,
    private val content: Any?,
    private val handle: EffectHandle,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as? (Composer, Int) -> Unit
        (@Composable { Box(modifier) { body?.invoke(androidx.compose.runtime.currentComposer, 0) } } as (Composer, Int) -> Unit)(composer, changed)
    }
}
