/*
 * Renders a modal dialog that walks the user through keep-alive permissions. A dimmed full-screen
 * backdrop holds a white card that scales in and out with the enclosing AnimatedVisibility. The
 * card shows a header, permission cards for notifications, background cleanup and an optional
 * auto-start step, a main button and, until finished, a defer link. The caller owns every
 * MutableState: this composable reads them to choose texts, colours and click handlers, and writes
 * backgroundDoneState itself after the background card is tapped. Other state changes come back in
 * through recomposition.
 */
package app.ui2

import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BatteryChargingFull
import androidx.compose.material.icons.filled.RocketLaunch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.util.RomUtils
import app.dispatch2.J0_2

/**
 * 保活设置内容
 */
@Composable
fun AnimatedVisibilityScope.KeepAliveSettingsContent(
    onAction: () -> Unit,
    enabled: Boolean,
    onBackgroundClick: () -> Unit,
    showAutoStart: Boolean,
    context: Context,
    onClose: () -> Unit,
    finishedState: MutableState<Boolean>,
    notifyState: MutableState<Boolean>,
    backgroundDoneState: MutableState<Boolean>,
    cleanupState: MutableState<Boolean>,
    autoStartState: MutableState<Boolean?>,
    autoStartFallbackState: MutableState<Boolean>,
    deferState: MutableState<Boolean>
) {
    // 半透明遮罩，拦截点击但不显示点击效果
    val interactionSource = remember { MutableInteractionSource() }
    // Remembering the empty lambda keeps the same onClick instance across recompositions, so the
    // backdrop's clickable is not rebuilt on every pass.
    val swallowClick = remember { {} }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = swallowClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The width comes from 28dp side padding, then a 340dp cap, then filling what is left. On
        // a 400dp screen, 400 − 56 = 344 is capped to 340. Clip comes before background so the
        // white fill has rounded corners. The inner padding comes after it so the spacing sits
        // inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp)
                .widthIn(max = 340.dp)
                .fillMaxWidth()
                .animateEnterExit(
                    enter = scaleIn(tween(220), initialScale = 0.92f),
                    exit = scaleOut(tween(180), targetScale = 0.96f)
                )
                .clip(RoundedCornerShape(22.dp))
                .background(Color.White)
                .padding(horizontal = 22.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading finishedState.value during composition subscribes this scope, so flipping
            // the state recomposes and gives AnimatedContent a new target.
            var finished: Boolean = finishedState.value

            // Cross-fades between the two header variants whenever finished changes. enabled is
            // passed through as allowInteract no matmatter which variant shows.
            AnimatedContent(
                targetState = finished,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "keepalive-header"
            ) { isFinished ->
                KeepAliveStatusContent(on = isFinished, allowInteract = enabled)
            }

            Spacer(modifier = Modifier.height(18.dp))

            // The notification card gets a null handler instead of onAction once notifications are
            // on or the background step is waiting for the user to return.
            val isNotifyGranted = isGrantedState(notifyState)
            PermissionCard(
                icon = J0_2.a(),
                title = "通知",
                subtitle = "新消息、来电及时提醒",
                granted = isNotifyGranted,
                onClick = if ((notifyState.value || backgroundDoneState.value)) null else onAction
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The subtitle depends only on enabled, not on any of the permission states.
            var backgroundDesc = if (enabled) "省电策略选「无限制」后返回" else "锁屏后也能收到消息"
            var isCleanupVisited = isVisitedState(cleanupState)
            // The handler is remembered per onBackgroundClick instance, so recompositions reuse
            // one lambda until the caller passes a different callback.
            PermissionCard(
                icon = Icons.Filled.BatteryChargingFull,
                title = "后台不被清理",
                subtitle = backgroundDesc,
                granted = isCleanupVisited,
                onClick = if ((cleanupState.value || backgroundDoneState.value)) null else remember(onBackgroundClick) {
                    {
                        // The caller's callback runs first, then the flag is set. The flag makes
                        // the next recomposition drop both card handlers and turn the main button
                        // into a disabled grey "wait and return" button.
                        onBackgroundClick()
                        backgroundDoneState.value = true
                    }
                }
            )

            if (showAutoStart) {
                Spacer(modifier = Modifier.height(10.dp))

                // The RomUtils checks run in order and the first match picks the label. The second
                // branch is further split by a case-insensitive prefix test on Build.MANUFACTURER.
                // Any other device shows its raw manufacturer string.
                var brand = when {
                    RomUtils.isXiaomi() -> "小米 / 红米"
                    RomUtils.isHuawei() -> {
                        val m = Build.MANUFACTURER
                        if (m.startsWith("honor", ignoreCase = true)) "荣耀" else "华为"
                    }
                    RomUtils.isOppo() -> "OPPO / 一加 / realme"
                    RomUtils.isVivo() -> "vivo / iQOO"
                    else -> Build.MANUFACTURER
                }

                var desc = "${brand}手机建议开启"
                var autoStartValue = autoStartState.value
                // autoStartState is tri-state. A non-null value is used directly and labelled
                // "已开启". Null means unknown: autoStartFallbackState decides granted and the label
                // becomes "已设置". For example, null with a true fallback shows as granted with
                // "已设置".
                var isAutoStartGranted = if (autoStartValue != null) autoStartValue else autoStartFallbackState.value
                var statusStr = if (autoStartValue != null) "已开启" else "已设置"

                // The handler is removed only when autoStartValue is exactly true; false or null
                // keep it. Each tap builds an AutoStartGuideAction with 0 and the fallback state,
                // then invokes the returned function at once.
                PermissionCard(
                    icon = Icons.Filled.RocketLaunch,
                    title = "自启动（可选）",
                    subtitle = desc,
                    granted = isAutoStartGranted,
                    onClick = if (autoStartValue == true) null else remember(context) {
                        { AutoStartGuideAction(0, autoStartFallbackState as MutableState<Any?>, context)() }
                    },
                    grantedText = statusStr,
                    pendingText = "去开启"
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // 已完成或正在等待从设置页返回时，主按钮不可点
            val buttonEnabled = !backgroundDoneState.value && !finishedState.value
            // The colour follows the same priority as the label below: finished wins, then the
            // background-waiting state, then the primary colour. Clicks are off in both of the
            // first two states.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .clip(RoundedCornerShape(23.dp))
                    .background(
                        if (finishedState.value) GrantedGreen
                        else if (backgroundDoneState.value) Color(0xFFA7B4C8)
                        else AppColors.Primary
                    )
                    .clickable(enabled = buttonEnabled, onClick = remember(onClose) { { onClose() } }),
                contentAlignment = Alignment.Center
            ) {
                // Label priority runs finished, then waiting, then an untouched state where
                // neither notification nor cleanup is set ("一键开启"), otherwise "继续开启". For example,
                // notify true and cleanup false while not waiting gives "继续开启".
                Text(
                    text = if (finishedState.value) "完成"
                    else if (backgroundDoneState.value) "完成后返回柚子即可"
                    else if (!notifyState.value && !cleanupState.value) "一键开启"
                    else "继续开启",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // The defer link disappears once finished. A tap builds an AutoStartGuideAction with 1
            // and deferState, then invokes it.
            if (!finishedState.value) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "稍后再说",
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = remember(context) { { AutoStartGuideAction(1, deferState as MutableState<Any?>, context)() } })
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color(0xFF9CA3AF),
                    fontSize = 13.sp
                )
            }
        }
    }
}
