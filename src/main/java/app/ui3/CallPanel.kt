/*
 * Renders a list of moments and the buttons of a call screen, leaving all state with the caller.
 * `CallPanel` adds one lazy-list item per entry in `moments`. Each item draws a `MomentItem` whose
 * callbacks write into the `MutableState` holders passed in (selection, comment target, image
 * preview, repost, report dialog). `CallControls` picks a button group from `controlsState`. In
 * the "connected" group the media toggles only flip the shared flags, while hang-up, reject,
 * accept and cancel call `CallViewModel` and update the caller's accept flag and start time.
 */
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat2.CallViewModel
import app.ui.call.CallActionButton
import app.ui.call.CallToggleButton
import app.ui.theme.AnswerColor
import app.ui.theme.HangUpColor
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff

internal fun LazyListScope.CallPanel(
    momentLikeInfo: SnapshotStateMap<Int, Pair<Boolean, Int>>,
    currentUser: User?,
    scope: CoroutineScope,
    onNavigateToCreator: (Int) -> Unit,
    moments: MutableState<List<Moment>>,
    selectedMoment: MutableState<Moment?>,
    commentMomentId: MutableState<Int?>,
    previewImages: MutableState<Pair<List<String>, Int>?>,
    repostMomentId: MutableState<Int?>,
    reportMomentId: MutableState<Int?>,
    reportType: MutableState<String?>,
    showReportDialog: MutableState<Boolean>,
) {
    // The item count and the lookup below both read `moments.value`, so replacing the list
    // recomposes the items against the new list.
    items(moments.value.size) { index ->
        val moment = moments.value[index]
        // 本地记录的点赞状态优先于动态自带的数据
        val (liked, count) = momentLikeInfo[moment.id] ?: (moment.isLiked to moment.likeCount)
        // The like callback is keyed on `liked` and `count`, so `toggleMomentLike` always gets the
        // state shown at tap time. The other callbacks use `remember` with no keys and write
        // through their holders, so they never need rebuilding.
        MomentItem(
            moment,
            liked,
            count,
            currentUser?.id,
            remember(moment, scope, liked, count) { { scope.launch { toggleMomentLike(moment, momentLikeInfo, liked, count) } } },
            remember(moment) { { selectedMoment.value = moment } },
            remember { { id: Int -> commentMomentId.value = id } },
            onNavigateToCreator,
            remember { { images: List<String>, start: Int -> previewImages.value = images to start } },
            remember { { id: Int -> repostMomentId.value = id } },
            remember {
                { id: Int, type: String ->
                    reportMomentId.value = id
                    // The id and type are stored before the dialog flag is raised, so the dialog
                    // finds both filled when it appears.
                    reportType.value = type
                    showReportDialog.value = true
                }
            },
        )
    }
}

@Composable
internal fun CallControls(
    controlsState: String,
    callStatus: String,
    callViewModel: CallViewModel,
    onClose: () -> Unit,
    isMuted: MutableState<Boolean>,
    isCameraOff: MutableState<Boolean>,
    isFrontCamera: MutableState<Boolean>,
    isSwitchingCamera: MutableState<Boolean>,
    cameraSwitchKey: MutableState<Int>,
    isSpeakerOn: MutableState<Boolean>,
    callDuration: MutableIntState,
    callAccepted: MutableState<Boolean>,
    callStartTime: MutableState<Long>,
) {
    // The group is the raw `controlsState` string, and each change animates between groups. Only
    // "connected" and "ringing" are matched; every other value falls through to the close/cancel
    // button.
    AnimatedContent(targetState = controlsState) { group ->
        if (group == "connected") {
            // 通话中：静音、摄像头、翻转、免提，下方为挂断
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The mute, camera and speaker toggles only invert their shared flags and call
                    // nothing on the view model. The icon, label and checked look are all derived
                    // from the same flag.
                    CallToggleButton(
                        if (isMuted.value) j4.y0_2.a() else j4.x0_2.a(),
                        if (isMuted.value) "已静音" else "静音",
                        isMuted.value,
                        56.dp,
                        remember { { isMuted.value = !isMuted.value } },
                    )
                    CallToggleButton(
                        if (isCameraOff.value) Icons.Filled.VideocamOff else Icons.Filled.Videocam,
                        if (isCameraOff.value) "摄像头关" else "摄像头",
                        isCameraOff.value,
                        56.dp,
                        remember { { isCameraOff.value = !isCameraOff.value } },
                    )
                    CallToggleButton(
                        Icons.Filled.Cameraswitch,
                        "翻转",
                        false,
                        56.dp,
                        remember {
                            {
                                // `isSwitchingCamera` is raised here but never cleared in this
                                // function. The counter grows on every tap, so it keeps changing
                                // when the facing returns to an earlier value (front→back→front
                                // gives keys 1, 2 while the facing repeats).
                                isSwitchingCamera.value = true
                                isFrontCamera.value = !isFrontCamera.value
                                cameraSwitchKey.value += 1
                            }
                        },
                    )
                    CallToggleButton(
                        if (isSpeakerOn.value) j4.e6.a() else j4.d6_2.a(),
                        if (isSpeakerOn.value) "免提" else "听筒",
                        isSpeakerOn.value,
                        56.dp,
                        remember { { isSpeakerOn.value = !isSpeakerOn.value } },
                    )
                }
                Spacer(Modifier.height(28.dp))
                // The lambda reads `callDuration.intValue` when tapped, not when it was
                // remembered, so `hangUp` receives the elapsed value at that moment.
                CallActionButton(
                    i4.s5_2.a(),
                    "挂断",
                    HangUpColor,
                    remember(callViewModel) { { callViewModel.hangUp(callDuration.intValue) } },
                )
            }
        } else if (group == "ringing") {
            // 来电：拒绝 / 接听
            Row(horizontalArrangement = Arrangement.spacedBy(96.dp)) {
                CallActionButton(
                    i4.s5_2.a(),
                    "拒绝",
                    HangUpColor,
                    remember(callViewModel) { { callViewModel.rejectCall(null) } },
                )
                CallActionButton(
                    Icons.Filled.Videocam,
                    "接听",
                    AnswerColor,
                    remember(callViewModel) {
                        {
                            // The view model is told first, then the local accepted flag and the
                            // start time are set, as epoch milliseconds of the tap.
                            callViewModel.acceptCall()
                            callAccepted.value = true
                            callStartTime.value = System.currentTimeMillis()
                        }
                    },
                )
            }
        } else {
            // 已结束或被拒绝时显示“关闭”，否则为“取消”
            val isFinished = callStatus == "ended" || callStatus == "rejected"
            CallActionButton(
                i4.s5_2.a(),
                if (isFinished) "关闭" else "取消",
                HangUpColor,
                remember(callStatus, callViewModel, onClose) {
                    {
                        if (callStatus != "ended" && callStatus != "rejected") callViewModel.cancelCall()
                        onClose()
                    }
                },
            )
        }
    }
}
