/*
 * Handles one of three settings callbacks, chosen once by callbackType at construction. invoke
 * casts its untyped argument to the type its branch expects, so a mismatched argument throws
 * ClassCastException. The three MutableState fields are shared by all branches but hold different
 * kinds of values in each branch, as the assignments show. Only the youth-PIN branch returns a
 * value other than Unit.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.compose.runtime.MutableState
import app.asr.BellenoHelper
import app.asr.YouthModeManager
import com.belleno.app.data.model.WalletAccount

/**
 * 用户操作回调处理 - 3分支:
 * case 0: 媒体选取回调 - 处理选中的URI列表
 * case 1: 生物识别支付开关切换回调
 * 其他: 青少年模式密码确认回调
 */
internal class SettingsActionHandler(
    private val context: Context,
    private val selectedUriState: MutableState<Any?>,
    private val uriListState: MutableState<Any?>,
    private val payEnabledState: MutableState<Any?>,
    private val callbackType: Int
) : Function1<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any): Any? = when (callbackType) {
        0 -> handleMediaPick(param as List<Uri>)         // 媒体选取: 可能是视频或图片列表
        // A non-Boolean argument throws here, and a non-String argument throws in the default
        // branch.
        1 -> handlePayToggle(param as Boolean)            // 生物识别支付开关: true=开启
        else -> handleYouthPin(param as String)           // 青少年PIN输入
    }

    /**
     * case 0: 处理媒体选取结果。
     * 判断URI列表的第一个元素MIME类型:
     * - 视频类型 → 选中视频, 清空图片列表
     * - 非视频类型 → 过滤出非视频图片, 最多取9张
     */
    private fun handleMediaPick(uris: List<Uri>): Unit {
        if (uris.isNotEmpty()) {
            // Only the first URI's MIME type decides the branch, and an unknown type counts as not
            // video.
            val mimeType = context.contentResolver.getType(uris[0]) ?: ""
            if (mimeType.startsWith("video")) {
                // 第一个是视频: 选中视频, 清空图片列表
                selectedUriState.value = uris[0]
                uriListState.value = emptyList<Any>()
                payEnabledState.value = false
            } else {
                // 非视频: 过滤出非视频图片, 取前9张
                val filtered = uris.filter { uri ->
                    val m = context.contentResolver.getType(uri) ?: ""
                    !m.startsWith("video")
                }
                // Videos after the first item are dropped. For example, 12 URIs that include 2
                // videos leave 10 images, of which the first 9 are kept.
                uriListState.value = filtered.take(9)
                selectedUriState.value = null
            }
        }
        return Unit
    }

    /**
     * case 1: 处理"生物识别支付"开关。
     * 开启: 设备支持生物识别且已设置支付密码 → 设置uriListState=true
     * 关闭: 清除加密存储中的支付密码与生物识别开关 → 设置payEnabledState=false
     */
    private fun handlePayToggle(enabled: Boolean): Unit {
        if (enabled) {
            // 检查设备是否支持生物识别
            if (BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                // 检查支付密码是否已设置
                val hasPwd = selectedUriState.value as? WalletAccount
                // The wallet account is read from selectedUriState. A missing account, or one
                // without a pay password, shows a toast and changes no state.
                if (hasPwd != null && hasPwd.hasPayPassword) {
                    uriListState.value = true
                } else {
                    Toast.makeText(context, "请先设置支付密码", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, "设备不支持生物识别", Toast.LENGTH_SHORT).show()
            }
        } else {
            // 关闭: 清除存储
            runCatching {
                val encryptedStore = BellenoHelper.createEncryptedStore(context)
                val editor = encryptedStore.edit()
                editor.remove("pay_password_enc")                // 删除支付密码(加密存储)
                editor.putBoolean("biometric_pay_enabled", false) // 关闭生物识别开关
                editor.apply()
            }
            payEnabledState.value = false
        }
    }

    /**
     * 处理青少年PIN码验证。
     * 正确 → 退出青少年模式, 重置状态并显示提示, 返回null
     * 错误 → 返回错误提示字符串
     */
    private fun handleYouthPin(pin: String): Any? {
        return if (YouthModeManager.verifyPin(context, pin)) {
            YouthModeManager.disable(context)
            selectedUriState.value = false
            uriListState.value = null
            payEnabledState.value = "已退出青少年模式"
            null
        } else {
            "密码错误，请重试"                        // 密码错误
        }
    }
}
