/*
 * Shows a full-screen overlay that lists keep-alive permissions and lets the user grant them. It
 * covers notifications, battery or background running and, on some vendor systems, auto-start.
 * GuideScreen keeps one Boolean per permission in Compose state. refreshStates re-reads those
 * flags whenever the user might have changed them: after a permission dialog, after a settings
 * activity returns, on resume, and when KeepAliveUtils.ignoreBatteryState emits. Setting finished
 * hides the overlay through a LaunchedEffect. PermissionCard draws one clickable row whose badge
 * cross-fades between the granted and pending labels.
 */
package app.ui2

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.asr.RomHelper
import app.theme.TextMuted

val GrantedGreen = Color(0xFF10B981)

/**
 * The overlay is hidden once finished is set, and nothing in this composable clears finished
 * afterwards.
 */
@Composable
fun GuideScreen() {
    val context = LocalContext.current
    val igStr by KeepAliveUtils.ignoreBatteryState.collectAsState()

    // This is read only once per composition. Later it changes only through the finished effect.
    var showGuide by remember { mutableStateOf(KeepAliveUtils.shouldShowKeepAliveGuide(context)) }
    var notifyState by remember { mutableStateOf(KeepAliveUtils.areNotificationsEnabled(context)) }
    var bateryState by remember { mutableStateOf(KeepAliveUtils.isIgnoringBatteryOptimizations2(context)) }
    var backgroundState by remember { mutableStateOf(RomHelper.checkAppOpsAllowed(context)) }
    // The stored preference gives only the starting value. Tapping the auto-start card sets just
    // this in-memory flag, and refreshStates never re-reads it.
    var autostartState by remember { mutableStateOf(context.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).getBoolean("guide_autostart_visited", false)) }
    var permissionRequested by remember { mutableStateOf(false) }
    var leftForSettings by remember { mutableStateOf(false) }
    var finished by remember { mutableStateOf(false) }

    // Vendor systems that offer an auto-start setting
    val hasAutoStartSetting = remember { RomHelper.isMiuiDevice() || RomHelper.isHuaweiDevice() || RomHelper.isOppoDevice() || RomHelper.isVivoDevice() }
    val isMiui = remember { RomHelper.isMiuiDevice() }

    // Re-reads notification, battery and background state. It does not touch autostartState or
    // showGuide. backgroundState is refreshed here but not read by any card or finish check in
    // this file.
    val refreshStates: () -> Unit = remember(context) {
        {
            notifyState = KeepAliveUtils.areNotificationsEnabled(context)
            bateryState = KeepAliveUtils.isIgnoringBatteryOptimizations2(context)
            backgroundState = RomHelper.checkAppOpsAllowed(context)
        }
    }

    // Runs on first composition and again each time ignoreBatteryState emits a new value. It
    // finishes only if that value is true, the guide is still showing and KeepAliveUtils now says
    // the guide is no longer needed.
    LaunchedEffect(igStr) {
        refreshStates()
        if (igStr && showGuide && !KeepAliveUtils.shouldShowKeepAliveGuide(context)) finished = true
    }

    // Re-check the permissions when returning from the system settings
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        refreshStates()
        if (leftForSettings) {
            leftForSettings = false
            // permissionRequested becomes true only in the permission launcher's callback. So this
            // resume path finishes the guide only after that dialog has returned at least once.
            if (showGuide && permissionRequested && notifyState && bateryState) finished = true
        }
    }

    LaunchedEffect(finished) {
        if (finished) showGuide = false
    }

    // Called when a settings screen opened through this launcher returns. It clears
    // leftForSettings so the resume handler does not evaluate the same return a second time.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        leftForSettings = false
        refreshStates()
        if (permissionRequested && notifyState && bateryState) finished = true
    }

    // Sets leftForSettings before launching, so the resume handler also knows the user went to
    // settings.
    val openBatterySettings: () -> Unit = remember(context, settingsLauncher) {
        {
            leftForSettings = true
            settingsLauncher.launch(KeepAliveUtils.getSmartBatteryIntent(context))
        }
    }

    // Chains into battery settings when the app is not yet exempt. Example: the user allows
    // notifications while the battery flag is false, so the settings screen opens next, and its
    // result callback decides whether to finish.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        permissionRequested = true
        refreshStates()
        if (!bateryState) {
            openBatterySettings()
        } else if (isGranted && notifyState) {
            finished = true
        }
    }

    val requestNotification: () -> Unit = remember(context, permissionLauncher) {
        {
            // Only API 33 and up has a runtime POST_NOTIFICATIONS permission. Older versions open
            // a settings screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                leftForSettings = true
                // This is started directly, not through a launcher, so only the resume handler
                // sees the user come back. permissionRequested stays false on this path.
                context.startActivity(KeepAliveUtils.getSmartNotificationIntent(context))
            }
        }
    }

    // Handles one missing permission per tap, notifications first and then battery. Example: with
    // both missing, a tap requests notifications, and the permission callback then opens battery
    // settings. With both present it finishes at once. The auto-start card is not checked here.
    val grantAll: () -> Unit = remember(refreshStates, requestNotification, openBatterySettings) {
        {
            refreshStates()
            when {
                !notifyState -> requestNotification()
                !bateryState -> openBatterySettings()
                else -> {
                    finished = true
                }
            }
        }
    }

    AnimatedVisibility(
        visible = showGuide,
        modifier = Modifier.zIndex(999f),
        enter = fadeIn(tween(180)),
        exit = fadeOut(tween(220)),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF0F0F0))
                .padding(top = 8.dp)
        ) {
            item {
                PermissionCard(
                    icon = Icons.Default.Notifications,
                    title = "通知权限",
                    subtitle = "显示提醒信息",
                    granted = notifyState,
                    onClick = requestNotification
                )
            }

            item {
                PermissionCard(
                    icon = Icons.Default.Phone,
                    title = "后台运行",
                    subtitle = "允许后台弹出 / 允许后台活动",
                    granted = bateryState,
                    onClick = openBatterySettings
                )
            }

            // The card is added only when one of the RomHelper vendor checks matched when this
            // composable was first remembered.
            if (hasAutoStartSetting) {
                item {
                    PermissionCard(
                        icon = Icons.Default.PlayArrow,
                        title = "自启动与关联",
                        subtitle = "系统内开启：自启动 / 关联启动",
                        granted = autostartState,
                        onClick = {
                            autostartState = true
                            if (isMiui) {
                                RomHelper.jumpToMiuiAutoStart(context)
                            } else {
                                // Systems other than the one with a dedicated auto-start screen
                                // reuse the battery settings flow. That flow also sets
                                // leftForSettings, so returning can finish the guide.
                                openBatterySettings()
                            }
                        }
                    )
                }
            }

            // A tap runs grantAll, which acts on only the first missing permission.
            item {
                Text(
                    "一键开启",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { grantAll() }
                        .padding(16.dp),
                    color = GrantedGreen,
                    fontSize = 14.sp
                )
            }

            // Adds space after the last item so the button does not sit against the bottom edge.
            item { androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(32.dp)) }

        }
    }
}

/**
 * Passing null for onClick leaves the row visible but disables its click, because clickable is
 * given enabled = false.
 */
@Composable
fun PermissionCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    granted: Boolean,
    onClick: (() -> Unit)?,
    grantedText: String = "已开启",
    pendingText: String = "待开启",
) {
    // Granted rows use the green tint for both the icon and its circle background. Pending rows
    // use TextMuted.
    val tint = if (granted) GrantedGreen else TextMuted

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Color(if (granted) 0xFFECFDF5 else 0xFFF5F6FA))
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(tint.copy(alpha = if (granted) 0.15f else 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(19.dp), tint = tint)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color(0xFF1F2937))
            Text(
                subtitle,
                fontSize = 12.sp,
                color = Color(0xFF6B7280)
            )
        }
        // Cross-fades between grantedText and pendingText whenever granted flips, such as after
        // refreshStates runs on resume.
        AnimatedContent(
            targetState = granted,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "grant-state",
        ) { isGranted ->
            Text(if (isGranted) grantedText else pendingText, color = if (isGranted) Color(0xFF0D1117) else Color(0xFF888888), fontSize = 12.sp)
        }
    }
}

// ui2: the guide's granted and visited flags as its click handlers (ActionDispatcher kinds 1 and 2) read them.
fun isGrantedState(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

fun isVisitedState(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
// end ui2
