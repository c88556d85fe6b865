package app.car.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * Written from its call in TextFunctions.rememberPermissionState (kind 6: the DisposableEffect keyed on the
 * remembered handle [target]); the handle holds nothing to release, so its disposal does nothing.
 */
class DescriptorBuilderAction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {}
    }
}
