/*
 * Serves as a form's IME action callback. Each keyboard action cancels the optional
 * focusController and then calls navigateBack on keyboardController. Only after that does it pass
 * all seven form states, with the scope and context, to HotelScreens.launchLocationJob. The
 * KeyboardActionScope argument is never used.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 输入框 IME 操作的处理 lambda：
 * 先调用两个控制器，再以表单状态启动 launchLocationJob。
 */
class KeyboardActionHandler(
        private val focusController: CancelHandle?,
        private val keyboardController: AppNavigator,
        private val scope: CoroutineScope,
        private val context: Context,
        private val nameState: MutableState<*>,
        private val phoneState: MutableState<*>,
        private val codeState: MutableState<*>,
        private val emailState: MutableState<*>,
        private val passwordState: MutableState<*>,
        private val confirmState: MutableState<*>,
        private val agreeState: MutableState<*>,
) : (KeyboardActionScope) -> Unit {
        override fun invoke(keyboardScope: KeyboardActionScope) {

                // When focusController is null this call is skipped, but the other two steps still
                // run.
                focusController?.cancel()
                keyboardController.navigateBack()
                HotelScreens.launchLocationJob(nameState, phoneState, codeState, emailState, passwordState, confirmState, agreeState, scope, context)
            }
}
