/*
 * Turns a yes/no permission outcome into a reply to a page through the JsBridge, with kind
 * choosing the reply. Kind 0 always succeeds and kind 1 reports the user's answer. Kind 2 may open
 * the app settings screen and then replies with an error. Any other kind fetches the location
 * after a grant.
 */
package app.ui3

import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionCallback2(
    val permissionHelper: JsBridge,
    val callbackId: String,
    val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(granted: Boolean) {
        when (kind) {
            // 不关心授权结果，直接回调成功
            0 -> permissionHelper.sendResult(callbackId, JsBridge.successResult(null))
            // 把用户的确认结果回传给页面
            1 -> {
                val data = H6.c_2()
                data.u("confirm", granted)
                val result = H6.c_2()
                result.u("success", true)
                result.x("data", data)
                permissionHelper.sendResult(callbackId, result)
            }
            // 定位权限被永久拒绝：用户同意时打开应用设置页
            2 -> {
                if (granted) {
                    val context = permissionHelper.context
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.message
                    }
                }
                // The error is sent whether or not the settings screen was opened, so the page
                // learns that the permission is still missing.
                permissionHelper.sendResult(
                    callbackId,
                    JsBridge.errorResult("定位权限被永久拒绝，请在系统设置中开启")
                )
            }
            // 定位权限申请结果：授权后继续获取位置
            else -> {
                if (granted) {
                    // On a grant, BridgeCallback with kind 4 sends the reply, so this branch sends
                    // nothing itself.
                    permissionHelper.fetchLocation(BridgeCallback(permissionHelper, callbackId, 4))
                } else {
                    permissionHelper.sendResult(callbackId, JsBridge.errorResult("定位权限被拒绝"))
                }
            }
        }
    }
}
