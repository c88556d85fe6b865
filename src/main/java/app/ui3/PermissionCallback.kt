/*
 * Handles call-permission results. It stores whether access was granted, and on a grant while
 * callActive is set, it clears that flag. For a video call with no current call id, it also
 * accepts the call. A denial shows a long toast, and each mode has its own message.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.chat2.CallViewModel

class PermissionCallback(
    private val videoCall: Boolean,
    private val callManager: CallViewModel,
    private val context: Context,
    private val permissionState: MutableState<Boolean>,
    private val callActive: MutableState<Boolean>,
    private val mode: Int
) : Function1<Any?, Unit> {
    // mode 0 receives a map of several permission results, any other mode a single result
    override fun invoke(any: Any?) {
        when (mode) {
            0 -> {
                val grants = any as Map<*, *>
                // all() is true for an empty map, so no results counts as granted. Each value must
                // be a Boolean, or the cast throws.
                val granted = grants.values.all { it as Boolean }
                permissionState.value = granted
                if (permissionState.value && callActive.value) {
                    // Clearing the flag first means a later granted result does not reach
                    // acceptCall again.
                    callActive.value = false
                    if (videoCall && callManager.getCallId() == null) {
                        callManager.acceptCall(null)
                    }
                }
                if (!permissionState.value) {
                    Toast.makeText(context, "视频通话需要相机和麦克风权限，请在系统设置中开启", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val isGranted = any as Boolean
                permissionState.value = isGranted
                if (isGranted && callActive.value) {
                    // As in mode 0, acceptCall runs only for a video call, so a granted audio-only
                    // result just clears the flag.
                    callActive.value = false
                    if (videoCall && callManager.getCallId() == null) {
                        callManager.acceptCall(null)
                    }
                }
                if (!isGranted) {
                    Toast.makeText(context, "语音通话需要麦克风权限，请在系统设置中开启", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
