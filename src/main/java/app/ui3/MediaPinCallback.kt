/*
 * One callback serves three uses, picked by kind: 0 handles a camera permission result, 1 stores a
 * picked image Uri, and any other kind checks a youth mode PIN. Kinds 0 and 1 return Unit. The PIN
 * branch returns null on success or an error message string for the caller to show.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.asr.YouthModeManager

class MediaPinCallback(
    private val kind: Int,
    private val resultState: MutableState<Any?>,
    private val context: Context
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val granted = p0 as Boolean
                if (granted) {
                    resultState.value = true
                } else {
                    Toast.makeText(context, "需要相机权限才能拍摄", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            1 -> {
                val uri = p0 as Uri?
                resultState.value = uri
                if (uri != null) {
                    Toast.makeText(context, "已选择营业执照图片", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            else -> {
                val pin = p0 as String
                return if (YouthModeManager.verifyPin(context, pin)) {
                    YouthModeManager.unlock(context)
                    // After unlocking, the state is set to false and null is returned, which is
                    // how a correct PIN is reported.
                    resultState.value = false
                    null
                } else {
                    "密码错误，请重试"
                }
            }
        }
    }
}
