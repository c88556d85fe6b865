/*
 * Shows the phone-side view of a desktop login session. On first composition it fetches the
 * session through DeviceApi and shows a spinner until the fetch finishes. It then renders either a
 * signed-in card with device details and a sign-out button, or a not-signed-in message. Four
 * remembered Compose state values drive every recomposition: the session, loading, dialog
 * visibility and exit-in-progress. Signing out runs from the row to a confirmation dialog to a
 * coroutine calling DeviceApi.logoutDesktop, which either clears the session and calls onBack or
 * shows a Toast. InfoRow and Divider build the detail rows, and parseUtcDate turns the session's
 * timestamp strings into Dates for display.
 */
package app.ui3

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.api.DeviceSession
import app.ui.WalletScreens2
import app.dispatch2.ShieldIcon
import app.ui.WarningIcon
import app.ui.LockIcon
import app.ui.ChevronRightIcon
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Accent tint for icons, spinners and the shield circle; the circle uses it at 0.12 alpha when
 * signed in and 0.06 when not.
 */
private val accentColor = Color(0xFF158471)
/**
 * Used for the sign-out label, its progress spinner and the dialog's confirm text.
 */
private val dangerColor = Color(0xFFEF4444)

@Composable
fun DeviceLoginScreen(onBack: () -> Unit, onChangePassword: () -> Unit) {
    // Null covers both "no desktop session" and "fetch failed", which the screen does not tell
    // apart; it is also reset to null after a successful logout.
    var session by remember { mutableStateOf<DeviceSession?>(null) }
    // Starts true so the first frames show the spinner instead of flashing the not-signed-in
    // layout before the fetch returns.
    var isLoading by remember { mutableStateOf(true) }
    // The sign-out row only sets this flag; the API call happens from the dialog's confirm button.
    var showExitConfirm by remember { mutableStateOf(false) }
    // True while logoutDesktop runs; it disables the sign-out row's click and swaps its label for
    // a spinner, so that row cannot start a second request.
    var isExiting by remember { mutableStateOf(false) }
    // Coroutines launched here are cancelled if this composable leaves composition, including a
    // logout still in flight.
    val scope = rememberCoroutineScope()
    // Captured during composition because the Toast is shown later from inside the logout
    // coroutine.
    val context = LocalContext.current

    // Loads the current desktop session once when the screen is shown.
    LaunchedEffect(Unit) {
        // Any Exception from the fetch is swallowed and shown the same way as having no session.
        session = try {
            DeviceApi.fetchDesktopSession()
        } catch (_: Exception) {
            null
        }
        // Cleared on both the success path and the caught-exception path, so the content replaces
        // the spinner either way.
        isLoading = false
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.primaryColor)) {
        Row(
            Modifier.fillMaxWidth().background(AppColors.cardColor).height(52.dp).padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 40dp circular back button; the icon's content description is its accessibility
            // label.
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape).clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                Icon(WalletScreens2.getArrowBackIcon(), "\u8fd4\u56de", tint = AppColors.onSurfaceColor)
            }
            Text(
                "\u7535\u8111\u7aef\u767b\u5f55",
                modifier = Modifier.weight(1f),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.onSurfaceColor,
                textAlign = TextAlign.Center
            )
            // Matches the back button's 40dp width so the weighted title stays centred in the bar.
            Spacer(Modifier.width(40.dp))
        }

        HorizontalDivider(thickness = 0.5.dp, color = AppColors.dividerColor)

        if (isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(28.dp), color = accentColor, strokeWidth = 2.dp)
            }
        } else {
            // Copied into a local because delegated state cannot be smart-cast; every check below
            // reads s, not session.
            val s = session
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .navigationBarsPadding()
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(36.dp))
                // The shield circle and its tint reflect the signed-in state through the same null
                // check on s.
                Box(
                    modifier = Modifier.size(108.dp)
                        .clip(CircleShape)
                        .background(if (s != null) accentColor.copy(alpha = 0.12f) else accentColor.copy(alpha = 0.06f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        ShieldIcon.getShieldIcon(),
                        null,
                        modifier = Modifier.size(56.dp),
                        tint = if (s != null) accentColor else AppColors.hintColor
                    )
                }

                Spacer(Modifier.height(18.dp))
                Text(
                    if (s != null) "${s.platformName} 柚子已登录" else "电脑端未登录",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = AppColors.onSurfaceColor,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(8.dp))
                Text(
                    text = if (s != null) "手机和电脑上的消息会同步收发。\n手机端同一时间只能登录一台，电脑端不受影响。"
                    else "在电脑上打开柚子，用账号登录后，\n这里会显示电脑端的登录状态。",
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    color = AppColors.hintColor,
                    textAlign = TextAlign.Center
                )

                // Device details, the security notice and the sign-out button appear only when a
                // session exists.
                if (s != null) {
                    Spacer(Modifier.height(28.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(AppColors.cardColor)
                    ) {
                        // A blank device name falls back to a placeholder label.
                        InfoRow("设备名称", s.deviceName.ifBlank { "未命名电脑" })
                        Divider()
                        InfoRow("系统", s.platformName)
                        Divider()
                        // A blank or unparseable loginAt yields null and shows a dash.
                        val loginDate = parseUtcDate(s.loginAt)
                        InfoRow("登录时间", loginDate?.let {
                            // Formatted in the device's default time zone, because only the parser
                            // is pinned to UTC.
                            SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(it)
                        } ?: "—")
                        Divider()
                        // Age of last activity in whole minutes by integer division. For example,
                        // 90 seconds gives 1, which shows the just-now label. 45 minutes gives "45
                        // 分钟前", and 150 minutes gives 150 / 60 = 2 hours. At 1440 minutes or more
                        // it falls through to the absolute date. A future timestamp gives a
                        // negative age, which is also under 2 and shows as just now.
                        val lastActiveText = parseUtcDate(s.lastActiveAt)?.let { lastDate ->
                            val ago = System.currentTimeMillis() - lastDate.time
                            val mins = ago / 60_000
                            if (mins < 2) "刚刚" else if (mins < 60) "$mins 分钟前" else if (mins < 1440) "${mins / 60} 小时前"
                            else parseUtcDate(s.lastActiveAt)?.let { SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(it) } ?: "—"
                        } ?: "—"
                        InfoRow("最近活跃", lastActiveText)
                    }

                    Spacer(Modifier.height(16.dp))
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(AppColors.cardColor)
                    ) {
                        // Top-aligned so the icon stays level with the first line when the notice
                        // wraps.
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(WarningIcon.warningIcon, null, modifier = Modifier.size(18.dp), tint = accentColor)
                            Spacer(Modifier.width(10.dp))
                            Text(
                                "\u5982\u679c\u8fd9\u4e0d\u662f\u4f60\u672c\u4eba\u7684\u7535\u8111\uff0c\u8bf7\u7acb\u5373\u9000\u51fa\u7535\u8111\u767b\u5f55\uff0c\u5e76\u4fee\u6539\u5bc6\u7801\u3002",
                                fontSize = 13.sp,
                                lineHeight = 19.sp,
                                color = AppColors.hintColor
                            )
                        }
                        Divider()
                        // The whole row is clickable and forwards to the caller's
                        // onChangePassword; this screen does no navigation itself.
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = onChangePassword)
                                .padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(LockIcon.lockIcon, null, modifier = Modifier.size(18.dp), tint = accentColor)
                            Spacer(Modifier.width(10.dp))
                            Text("修改密码", modifier = Modifier.weight(1f), fontSize = 15.sp, color = AppColors.onSurfaceColor)
                            Icon(
                                ChevronRightIcon.chevronRightIcon,
                                null,
                                modifier = Modifier.size(20.dp),
                                tint = AppColors.hintColor
                            )
                        }
                    }

                    Spacer(Modifier.height(32.dp))
                    // Opens the confirmation dialog rather than logging out directly; clicks are
                    // ignored while isExiting is true.
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColors.cardColor)
                            .clickable(enabled = !isExiting) { showExitConfirm = true },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The row keeps its 48dp height in both states, so swapping label for
                        // spinner does not shift the layout.
                        if (isExiting) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = dangerColor,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(
                                "\u9000\u51fa\u7535\u8111\u7248\u67da\u5b50",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = dangerColor
                            )
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    Text(
                        "\u9000\u51fa\u540e\uff0c\u7535\u8111\u4e0a\u9700\u8981\u91cd\u65b0\u767b\u5f55\u624d\u80fd\u7ee7\u7eed\u4f7f\u7528\u3002",
                        fontSize = 12.sp,
                        color = AppColors.hintColor,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(Modifier.height(32.dp))
            }
        }
    }

    // Rendered outside the main Column, so it shows over the current content whatever the loading
    // state.
    if (showExitConfirm) {
        AlertDialog(
            onDismissRequest = { showExitConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showExitConfirm = false
                    isExiting = true
                    scope.launch {
                        // ok is false for any Exception from logoutDesktop; the coroutine then
                        // stays on the screen and shows a Toast.
                        val ok = try {
                            DeviceApi.logoutDesktop()
                            true
                        } catch (_: Exception) {
                            false
                        }
                        // Reset before branching, so the sign-out row is re-enabled and clickable
                        // again after a failure.
                        isExiting = false
                        if (ok) {
                            // Cleared before onBack, so if this screen stays composed it renders
                            // the not-signed-in state.
                            session = null
                            onBack()
                        } else {
                            Toast.makeText(context, "退出失败，请重试", Toast.LENGTH_SHORT).show()
                        }
                    }
                }) { Text("退出", color = dangerColor) }
            },
            dismissButton = { TextButton(onClick = { showExitConfirm = false }) { Text("取消", color = AppColors.onSurfaceColor) } },
            title = { Text("退出电脑版柚子", color = AppColors.onSurfaceColor) },
            text = { Text("退出后，电脑上需要重新登录才能继续使用。", color = AppColors.onSurfaceColor) },
            shape = RoundedCornerShape(14.dp)
        )
    }
}

/**
 * One label/value line of the detail card. The weighted label takes the remaining width, which
 * pushes the value to the right edge.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(label, modifier = Modifier.weight(1f), fontSize = 15.sp, color = AppColors.onSurfaceColor)
        Text(value, fontSize = 15.sp, color = AppColors.hintColor, textAlign = TextAlign.End)
    }
}

/**
 * Inset 16dp at the start so the separator lines up with InfoRow's horizontal text padding.
 */
@Composable
fun Divider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 16.dp),
        thickness = 0.5.dp,
        color = AppColors.dividerColor
    )
}

// Accepts UTC ISO-8601 timestamps with or without milliseconds.
fun parseUtcDate(s: String): Date? {
    // Blank input returns null without attempting a parse.
    if (s.isBlank()) return null
    // The millisecond pattern is tried first. A value ending ":30.250Z" matches it, while one
    // ending ":30Z" fails it and matches the second pattern. Both patterns need a literal Z
    // suffix, so an offset such as +08:00 returns null.
    for (fmt in listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")) {
        // A fresh formatter per attempt, set to Locale.US and UTC, so the quoted Z is read as UTC
        // and no SimpleDateFormat instance is shared, since the class is not thread-safe.
        val sdf = SimpleDateFormat(fmt, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // runCatching turns a ParseException into null, so the loop moves on to the next pattern.
        val date = runCatching { sdf.parse(s) }.getOrNull()
        if (date != null) return date
    }
    // Reached only when neither pattern parses the string.
    return null
}
