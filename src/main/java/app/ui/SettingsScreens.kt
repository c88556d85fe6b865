package app.ui

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import app.ui3.PageContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import app.ui.compose.CacheSettingsContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.asr.CallAlertManager
import app.ui.theme.AppColors
import app.ui3.CacheSizeCalculator
import app.ui3.ChangePasswordAction
import app.ui3.InitAppLambda
import app.ui3.ListLoadTask
import app.ui3.unblockUser
import app.ui3.ChangePasswordRequest
import app.ui3.ChangePhoneSubmit
import app.ui3.PhoneChangeCodeSender
import app.ui3.DeactivationStatusFetcher
import app.ui3.DeactivationStatusLoader
import app.ui3.LocaleOrCopyAction
import app.ui3.NotificationSettingsLoader
import app.ui3.PrivacySettingsLoader
import app.ui3.PrivacySettingsUpdater
import app.ui3.SettingsCardContent
import com.belleno.app.data.model.BlockListEntry
import com.belleno.app.data.model.PrivacySettings
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui3.CardPreview

/**
 * The settings sections that the navigation destinations (NavDestinationContent, NavContentLambda)
 * and the settings lambdas of app/ui3 call: the security centre (settings home), language, font
 * size, notifications, call ringtone, storage, privacy (search me, nearby), login security, password
 * and phone change, blacklist, VIP and account cancellation. Each section works through the app's
 * own tasks (app/ui3) and BellenoApi.
 */
object SettingsScreens {
    /** The preferences file that the language switch (LocaleOrCopyAction) and BellenoHelper use. */
    private const val PREFS = "belleno_prefs"

    /** A caption in the given colour (in no file; written from app/ui3/ContentLambda kind 1's call, which nothing creates). */
    @JvmStatic
    @Composable
    fun Caption(text: String, color: Long) {
        Text(text, color = Color(color.toULong()), fontSize = 12.sp)
    }

    // ---- state helpers called by the settings callbacks of app/ui3

    /** Bytes as B, KB, MB or GB with one decimal above bytes. */
    @JvmStatic
    fun formatFileSize(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024L * 1024 -> String.format(java.util.Locale.US, "%.1f KB", bytes / 1024.0)
        bytes < 1024L * 1024 * 1024 -> String.format(java.util.Locale.US, "%.1f MB", bytes / (1024.0 * 1024))
        else -> String.format(java.util.Locale.US, "%.1f GB", bytes / (1024.0 * 1024 * 1024))
    }

    @JvmStatic
    fun setToggle(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    fun setCheckedState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** One search-me switch: PrivacySettingsUpdater sends it and updates the state on success. */
    @JvmStatic
    fun launchPreferenceSave(scope: CoroutineScope, state: MutableState<*>, key: String, enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        scope.launch { PrivacySettingsUpdater(key, enabled, state as MutableState<PrivacySettings>).update() }
    }

    /**
     * Reloads the storage card's sizes off the main thread through
     * CacheSizeCalculator: the pictures' cache (image_cache in the app's files, which
     * ImageCacheInitTask clears), the chat records' cache (message_cache, MessageCacheCleaner's), the
     * rest of the cache folder (CacheCleanupAction's) and their total, written as text into the four
     * states in that order (its TimeFormatEffect, on Main).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun refreshCacheStats(
        scope: CoroutineScope,
        imageSize: MutableState<String>,
        chatSize: MutableState<String>,
        context: Context,
        fileSize: MutableState<String>,
        totalSize: MutableState<String>,
    ) {
        scope.launch(Dispatchers.IO) {
            CacheSizeCalculator(context, imageSize as MutableState<Long>, chatSize as MutableState<Boolean>, fileSize as MutableState<Float>, totalSize)
        }
    }

    /** The same reload after the file cache is cleared (ClearCacheCoroutine2, InitAppLambda). */
    @JvmStatic
    fun launchRingtoneSetup(
        scope: CoroutineScope,
        imageSize: MutableState<String>,
        chatSize: MutableState<String>,
        context: Context,
        fileSize: MutableState<String>,
        totalSize: MutableState<String>,
    ) = refreshCacheStats(scope, imageSize, chatSize, context, fileSize, totalSize)

    /** Card colour of the settings cards. */
    @Composable
    fun themeAwareColor(): Color = AppColors.cardColor

    /** The same card colour under the name that app.ui3.PageContent (the licence card) calls. */
    @Composable
    fun cardColor(): Color = themeAwareColor()

    /** A section head: the icon in a tinted circle, the title and a line under it (PageContent 3, RingtoneSettingsContent's header). */
    @Composable
    fun SettingsItem(title: String, subtitle: String, icon: ImageVector) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(40.dp).clip(CircleShape).background(AppColors.accentColor.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
                Icon(icon, null, Modifier.size(22.dp), tint = AppColors.accentColor)
            }
            Spacer(Modifier.width(12.dp))
            Column {
                Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = AppColors.onSurfaceColor)
                Text(subtitle, fontSize = 12.sp, color = Color.Gray)
            }
        }
    }

    /** The libraries that the app is built on, with their project pages (the licence card's rows). */
    private val LICENCES = listOf(
        "Jetpack Compose" to "developer.android.com/jetpack/compose",
        "AndroidX Media3" to "developer.android.com/media/media3",
        "Kotlin" to "kotlinlang.org",
        "kotlinx.coroutines" to "github.com/Kotlin/kotlinx.coroutines",
        "OkHttp" to "square.github.io/okhttp",
        "Retrofit" to "square.github.io/retrofit",
        "Gson" to "github.com/google/gson",
        "Coil" to "coil-kt.github.io/coil",
        "ZXing" to "github.com/zxing/zxing",
        "WebRTC" to "webrtc.org",
    )

    /** Route openSourceLicenses (RouteComposable 3's OpenSourceScreen, DispatchLambda 16): the licence card, PageContent kind 3. */
    @JvmStatic
    @Composable
    fun OpenSourceLicenses(onBack: () -> Unit) {
        Page("开源许可", onBack) {
            PageContent(LICENCES, 3).invoke(this, currentComposer, 0)
        }
    }

    // ---- shared layout of the sections

    @Composable
    private fun Page(title: String, onBack: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
        Column(Modifier.fillMaxSize().background(AppColors.BACKGROUND_COLOR)) {
            Row(
                Modifier.fillMaxWidth().background(AppColors.cardColor).height(52.dp).padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onBack) { Text("返回") }
                Text(title, fontSize = 17.sp, color = AppColors.onSurfaceColor)
            }
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(vertical = 8.dp), content = content)
        }
    }

    @Composable
    private fun Item(label: String, value: String = "", onClick: (() -> Unit)? = null) {
        Row(
            Modifier.fillMaxWidth().background(AppColors.cardColor)
                .let { if (onClick != null) it.clickable(onClick = onClick) else it }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, fontSize = 15.sp, color = AppColors.onSurfaceColor)
            Text(if (onClick != null) "$value ›" else value, fontSize = 14.sp, color = Color.Gray)
        }
        HorizontalDivider(color = Color(0xFFE5E7EB))
    }

    /** A titled row that runs onClick when tapped (the about page's links, app/ui3/SettingsLambda.kt). */
    @Composable
    fun SettingsLinkItem(title: String, onClick: () -> Unit) = Item(title, onClick = onClick)

    /** A settings switch row, as app/ui3/DelegatingComposable.java restarts it. */
    @JvmStatic
    @Composable
    fun SettingsSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) = SwitchRow(label, checked, onChange)

    @Composable
    private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().background(AppColors.cardColor).toggleable(checked, onValueChange = onChange)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, fontSize = 15.sp, color = AppColors.onSurfaceColor)
            Switch(checked = checked, onCheckedChange = null)
        }
        HorizontalDivider(color = Color(0xFFE5E7EB))
    }

    @Composable
    private fun Field(label: String, state: MutableState<String>, secret: Boolean = false, number: Boolean = false) {
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            label = { Text(label) },
            singleLine = true,
            visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (number) KeyboardType.Number else KeyboardType.Text),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }

    // ---- sections

    /**
     * The settings home (route privacySecurity): the second entry is optional (the caller passes
     * null), each other row opens its route, the last one logs out.
     */
    @JvmStatic
    @Composable
    fun SecurityCenterContent(
        onBack: () -> Unit,
        onAccountSecurity: (() -> Unit)?,
        onSearchMe: () -> Unit,
        onLocationDevice: () -> Unit,
        onLoginSecurity: () -> Unit,
        onBlacklist: () -> Unit,
        onDataExport: () -> Unit,
        onLegalHub: () -> Unit,
        onLanguage: () -> Unit,
        onFontSize: () -> Unit,
        onNotifications: () -> Unit,
        onStorage: () -> Unit,
        onLogout: () -> Unit,
    ) {
        var confirmLogout by remember { mutableStateOf(false) }
        Page("设置", onBack) {
            if (onAccountSecurity != null) Item("账号与安全", onClick = onAccountSecurity)
            Item("登录安全", onClick = onLoginSecurity)
            Item("加我的方式", onClick = onSearchMe)
            Item("位置与附近的人", onClick = onLocationDevice)
            Item("黑名单", onClick = onBlacklist)
            Spacer(Modifier.height(8.dp))
            Item("新消息通知", onClick = onNotifications)
            Item("语言", onClick = onLanguage)
            Item("聊天字体大小", onClick = onFontSize)
            Item("存储空间", onClick = onStorage)
            Spacer(Modifier.height(8.dp))
            Item("导出数据", onClick = onDataExport)
            Item("法律与协议", onClick = onLegalHub)
            LocalAboutAction.current?.let { Item("关于", onClick = it) }
            Spacer(Modifier.height(16.dp))
            Button(onClick = { confirmLogout = true }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text("退出登录") }
        }
        if (confirmLogout) {
            AlertDialog(
                onDismissRequest = { confirmLogout = false },
                confirmButton = { TextButton(onClick = { confirmLogout = false; onLogout() }) { Text("退出") } },
                dismissButton = { TextButton(onClick = { confirmLogout = false }) { Text("取消") } },
                text = { Text("确定退出登录吗？") },
            )
        }
    }

    /** App language: LocaleOrCopyAction stores the code in belleno_prefs and applies the locale. */
    @JvmStatic
    @Composable
    fun LanguageSettingsSection(onBack: () -> Unit) {
        val context = LocalContext.current
        val current = remember {
            mutableStateOf<String?>(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("app_lang", "zh"))
        }
        Page("语言", onBack) {
            for ((code, name) in listOf("zh" to "简体中文", "en" to "English")) {
                Item(name, if (current.value == code) "✓" else "", onClick = LocaleOrCopyAction(code, context, current))
            }
        }
    }

    /** Chat font size, levels 1 to 5, kept as chat_font_level. */
    @JvmStatic
    @Composable
    fun ChatFontSizeSection(onBack: () -> Unit) {
        val prefs = LocalContext.current.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val level = remember { mutableStateOf(prefs.getInt("chat_font_level", 2)) }
        Page("聊天字体大小", onBack) {
            // The preview bubbles (app.ui3.CardPreview) at the chosen level's size.
            CardPreview((12 + level.value * 2).toFloat())
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("A", fontSize = 12.sp)
                Slider(
                    value = level.value.toFloat(),
                    onValueChange = {
                        level.value = it.toInt()
                        prefs.edit().putInt("chat_font_level", level.value).apply()
                    },
                    valueRange = 1f..5f,
                    steps = 3,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                )
                Text("A", fontSize = 20.sp)
            }
        }
    }

    /** Six notification switches loaded by NotificationSettingsLoader and written back on change. */
    @JvmStatic
    @Composable
    fun NotificationSettings(onBack: () -> Unit, onRingtone: () -> Unit) {
        val prefs = LocalContext.current.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val states = remember { List(6) { mutableStateOf(true) } }
        LaunchedEffect(prefs) {
            NotificationSettingsLoader(prefs, states[0], states[1], states[2], states[3], states[4], states[5], null)
                .invoke(this, null)
        }
        val keys = listOf("notify_new_message", "notify_friend_request", "notify_group_message", "notify_moment_like", "notify_sound", "notify_vibration")
        val labels = listOf("新消息通知", "好友请求", "群消息", "动态点赞", "声音", "振动")
        Page("新消息通知", onBack) {
            for (i in keys.indices) {
                SwitchRow(labels[i], states[i].value) {
                    states[i].value = it
                    prefs.edit().putBoolean(keys[i], it).apply()
                }
            }
            Spacer(Modifier.height(8.dp))
            // the row is ComposeLambda kind 23: 来电铃声, the picked tone's name and a chevron
            val context = LocalContext.current
            val tone = remember { mutableStateOf<Any?>(context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).getString("call_ringtone_name", "") ?: "") }
            Box(Modifier.fillMaxWidth().background(AppColors.cardColor).clickable(onClick = onRingtone)) {
                app.ui3.ComposeLambda(23, tone)(this, currentComposer, 0)
            }
        }
    }

    /** Call ringtone: the default one, or a picked audio file kept through CallAlertManager. */
    @JvmStatic
    @Composable
    fun RingtoneSettings(onBack: () -> Unit) {
        val context = LocalContext.current
        val isDefault = remember { mutableStateOf(CallAlertManager.isDefaultRingtone(context)) }
        val name = remember { mutableStateOf<Any?>(context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).getString("call_ringtone_name", "")) }
        // the import (MultiActionHandler 1): a copy in the app's files, its name, the channels
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            app.ui3.MultiActionHandler(context, isDefault, name, 1).invoke(uri)
        }
        // RingtonePlayerDisposable: leaving the page stops the tone that the default row plays
        DisposableEffect(Unit) { app.ui3.RingtonePlayerDisposable() }
        // the page body (RingtoneSettingsContent 1: header, the rows' card, hint)
        @Suppress("UNCHECKED_CAST")
        Page("来电铃声", onBack) { app.ui3.RingtoneSettingsContent(context, picker, isDefault, name as MutableState<String>, 1)(this) }
    }

    /** A privacy switch: its title, a line under it and the switch (SettingsCardContent 1, MultiLambda). */
    @JvmStatic
    @Composable
    fun SwitchSettingRow(title: String, description: String, checked: Boolean, onChange: (Boolean) -> Any?) =
        SelectableCard(null, Color.Unspecified, title, description, checked, onChange)

    /** A privacy card's row: the icon (if any) in a circle of its colour, its title, a line under it and the switch (SettingsCardContent 0, 2). */
    @JvmStatic
    @Composable
    fun SelectableCard(icon: ImageVector?, color: Color, title: String, description: String, checked: Boolean, onChange: (Boolean) -> Any?) {
        Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = { onChange(it) }).padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Box(Modifier.size(36.dp).clip(CircleShape).background(color.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
                    Icon(icon, null, Modifier.size(20.dp), tint = color)
                }
                Spacer(Modifier.width(12.dp))
            }
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 15.sp, color = AppColors.onSurfaceColor)
                Text(description, fontSize = 12.sp, color = Color.Gray)
            }
            Switch(checked = checked, onCheckedChange = null)
        }
    }

    /** RingtoneSettingsContent's option row: a title, a value, and a check while [active]. */
    @Composable
    fun TitledItem(title: String, value: String = "", active: Boolean, onClick: () -> Any?) =
        Item(title, if (active) "$value ✓".trim() else value, onClick = { onClick() })

    /** RingtoneSettingsContent's picker row: an icon and a label. */
    @Composable
    fun LabeledRow(icon: ImageVector, label: String, onClick: () -> Any?) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = AppColors.focusColor)
            Text(label, Modifier.padding(start = 12.dp), fontSize = 15.sp, color = AppColors.focusColor)
        }
    }

    /**
     * Storage: the storage card (CacheSettingsContent kind 3), its three rows showing
     * the sizes that refreshCacheStats finds (started by InitAppLambda), each with its
     * clear action; the cleaners' message below.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun StorageSummary(onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val imageSize = remember { mutableStateOf("") }
        val chatSize = remember { mutableStateOf("") }
        val fileSize = remember { mutableStateOf("") }
        val totalSize = remember { mutableStateOf("") }
        val message = remember { mutableStateOf("") }
        LaunchedEffect(Unit, InitAppLambda(null, imageSize, chatSize, fileSize, totalSize, scope, context) as suspend CoroutineScope.() -> Unit)
        val card = remember {
            val states = listOf(imageSize, message, chatSize, fileSize, totalSize) as List<MutableState<Any?>>
            CacheSettingsContent(scope, context, states[0], states[1], states[2], states[3], states[4])
        }
        Page("存储空间", onBack) {
            Card(Modifier.fillMaxWidth().padding(16.dp), content = card as Any as @Composable ColumnScope.() -> Unit)
            if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(16.dp), color = Color.Gray)
        }
    }

    @Composable
    private fun rememberPrivacy(): Pair<MutableState<PrivacySettings>, MutableState<Boolean>> {
        val settings = remember { mutableStateOf(PrivacySettings()) }
        val loading = remember { mutableStateOf(true) }
        LaunchedEffect(Unit) {
            val loaded = mutableStateOf<PrivacySettings?>(null)
            PrivacySettingsLoader(loaded, loading)
            loaded.value?.let { settings.value = it }
        }
        return settings to loading
    }

    /** Route searchMe: by which ways others may find and add me (PrivacySettingsUpdater per switch). */
    @JvmStatic
    @Composable
    fun PrivacySettingsScreen(onBack: () -> Unit) {
        val scope = rememberCoroutineScope()
        val (settings, _) = rememberPrivacy()
        val card = remember(scope) { SettingsCardContent(scope, settings, 2) }
        Page("加我的方式", onBack) {
            Card(Modifier.fillMaxWidth().padding(16.dp), content = card as Any as @Composable ColumnScope.() -> Unit)
        }
    }

    /** Route locationDevice: nearby visibility, typing and online status. */
    @JvmStatic
    @Composable
    fun PrivacySettingsSection(onBack: () -> Unit) {
        val scope = rememberCoroutineScope()
        val (settings, _) = rememberPrivacy()
        val nearby = remember(scope) { SettingsCardContent(scope, settings, 0) }
        val status = remember(scope) { SettingsCardContent(scope, settings, 1) }
        Page("位置与附近的人", onBack) {
            Card(Modifier.fillMaxWidth().padding(16.dp), content = nearby as Any as @Composable ColumnScope.() -> Unit)
            Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), content = status as Any as @Composable ColumnScope.() -> Unit)
        }
    }

    /** Route loginSecurity: the account's phone, with the password and phone changes. */
    @JvmStatic
    @Composable
    fun AccountSection(onBack: () -> Unit, onChangePassword: () -> Unit, onChangePhone: () -> Unit, onDevices: () -> Unit = {}) {
        val user = remember { SessionManager.getUser() }
        Page("登录安全", onBack) {
            Item("手机号", maskPhone(user?.phone), onClick = onChangePhone)
            Item("登录密码", "修改", onClick = onChangePassword)
            Item("登录设备", "", onClick = onDevices) // route loginDevices
        }
    }

    private fun maskPhone(phone: String?): String =
        if (phone == null || phone.length < 7) phone ?: "" else phone.take(3) + "****" + phone.takeLast(4)

    /** Route changePassword: by the old password or by an SMS code (ChangePasswordAction, ChangePasswordRequest). */
    @JvmStatic
    @Composable
    fun AccountSecurityContent(onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val useCode = remember { mutableStateOf(false) }
        val oldPassword = remember { mutableStateOf("") }
        val code = remember { mutableStateOf("") }
        val newPassword = remember { mutableStateOf("") }
        val countdown = remember { mutableStateOf(0) }
        val message = remember { mutableStateOf("") }
        Page("修改密码", onBack) {
            SwitchRow("用短信验证码验证", useCode.value) { useCode.value = it }
            if (useCode.value) {
                Field("验证码", code, number = true)
                TextButton(onClick = { scope.launch { ChangePasswordAction(context, countdown, message)() } }, enabled = countdown.value == 0) {
                    Text(if (countdown.value > 0) "${countdown.value}s" else "获取验证码")
                }
            } else {
                Field("原密码", oldPassword, secret = true)
            }
            Field("新密码", newPassword, secret = true)
            Button(onClick = {
                scope.launch { ChangePasswordRequest(useCode.value, context, onBack, newPassword, code, oldPassword, message) }
            }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("确定") }
            if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(horizontal = 16.dp), color = Color.Gray)
        }
        // The one-second tick of the code's resend countdown.
        LaunchedEffect(countdown.value) { app.ui3.CountdownCoroutine(countdown) }
    }

    /** Route changePhone: new number and password, with the new number's code when one was sent (ChangePhoneSubmit). */
    @JvmStatic
    @Composable
    fun PhoneMigrationContent(onBack: () -> Unit) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val newPhone = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val code = remember { mutableStateOf("") }
        val message = remember { mutableStateOf<String?>(null) }
        val user = remember { mutableStateOf<User?>(SessionManager.getUser()) }
        // the new number's code (PhoneChangeCodeSender), again once its countdown ends
        val countdown = remember { mutableStateOf(0) }
        val codeMessage = remember { mutableStateOf("") }
        Page("更换手机号", onBack) {
            Item("当前手机号", maskPhone(user.value?.phone))
            Field("新手机号", newPhone, number = true)
            Field("登录密码", password, secret = true)
            Field("新手机号验证码", code, number = true)
            TextButton(onClick = { scope.launch { PhoneChangeCodeSender(codeMessage, countdown, newPhone, context) } },
                enabled = countdown.value == 0 && newPhone.value.isNotBlank()) {
                Text(if (countdown.value > 0) "${countdown.value}s" else "获取验证码")
            }
            Button(onClick = {
                scope.launch { ChangePhoneSubmit(context, onBack, newPhone, password, code, message, user)() }
            }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("确定") }
            (message.value ?: codeMessage.value.ifEmpty { null })?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = Color.Gray) }
        }
        // The one-second tick of the code's resend countdown.
        LaunchedEffect(countdown.value) { app.ui3.CountdownTimer(countdown) }
    }

    /** Route blacklist: the blocked users; a row opens the user's profile, the button unblocks. */
    @JvmStatic
    @Composable
    fun SettingsSection(onBack: () -> Unit, onOpenUser: (Int) -> Unit) {
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        // the load (ListLoadTask: a failure keeps the list) and unblock (unblockUser, with its message)
        val loading = remember { mutableStateOf(true) }
        val entries = remember { mutableStateOf<List<Any?>?>(null) }
        val message = remember { mutableStateOf("") }
        LaunchedEffect(Unit) { ListLoadTask(loading, entries).run() }
        @Suppress("UNCHECKED_CAST")
        val blocked = entries as MutableState<List<BlockListEntry>>
        Page("黑名单", onBack) {
            val list = blocked.value.orEmpty()
            if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(16.dp), color = Color.Gray)
            if (loading.value) Text("加载中…", Modifier.padding(16.dp))
            else if (list.isEmpty()) Text("黑名单为空", Modifier.padding(16.dp), color = Color.Gray)
            else for (entry in list) {
                Row(
                    Modifier.fillMaxWidth().background(AppColors.cardColor).clickable { onOpenUser(entry.id) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(entry.nickname ?: entry.id.toString(), fontSize = 15.sp)
                    TextButton(onClick = { scope.launch { unblockUser(entry, context, blocked, message) } }) { Text("移除") }
                }
            }
        }
    }

    /**
     * The settings home's 关于 entry: ProfileClickAction 22 (route `about`), which the me tab's ProfileScreen takes
     * and never calls; the NavHost provides it around the settings home.
     */
    @JvmField
    val LocalAboutAction = staticCompositionLocalOf<(() -> Unit)?> { null }

    /** Route about (DispatchLambda 24): the about page (app/ui3/SettingsLambda.kt kind 1) with the version
     *  that the update check reports. Its three other links' actions are in no file: they do nothing. */
    @JvmStatic
    @Composable
    fun AboutScreen(onBack: () -> Unit) {
        val context = LocalContext.current
        val version = remember {
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: "1.0.0"
        }
        Page("关于", onBack) { app.ui3.SettingsLambda(1, version, context, {}, {}, {})(this, currentComposer, 0) }
    }

    /** Route vipMember: the VIP state of the profile. */
    @JvmStatic
    @Composable
    fun VipMembershipScreen(onBack: () -> Unit) {
        val user = remember { mutableStateOf<User?>(SessionManager.getUser()) }
        // UserLoader: the fresh profile, saved as the signed-in user
        LaunchedEffect(Unit) { app.ui3.UserLoader(user)(this) }
        val u = user.value
        Page("柚子会员", onBack) {
            // a member's card is ComposeLambda kind 24 (its expiry from vipExpireAt)
            @Suppress("UNCHECKED_CAST")
            if (u?.isVip == true) app.ui3.ComposeLambda(24, user as MutableState<Any?>)(this, currentComposer, 0)
            Item("会员状态", if (u?.isVip == true) "VIP${u.vipLevel}" else "未开通")
            if (u?.isVip == true && !u.vipExpireAt.isNullOrBlank()) Item("到期时间", u.vipExpireAt.take(10))
        }
    }

    /** The cancellation status (DeactivationStatusFetcher), with the way to cancel the account. */
    @JvmStatic
    @Composable
    fun CancelStatusSection(onBack: () -> Unit, onDeactivate: () -> Unit) {
        val loading = remember { mutableStateOf(true) }
        val status = remember { mutableStateOf("") }
        val expiresAt = remember { mutableStateOf("") }
        LaunchedEffect(Unit) { DeactivationStatusFetcher(loading, status, expiresAt).fetch() }
        Page("账号状态", onBack) {
            Item("注销状态", if (loading.value) "…" else status.value.ifEmpty { "正常" })
            if (expiresAt.value.isNotEmpty()) Item("注销生效时间", expiresAt.value)
            Item("注销账号", onClick = onDeactivate)
        }
    }

    /**
     * Route deactivateAccount: after confirmation DeactivationStatusLoader asks the server to cancel
     * the account; on success the date it takes effect is shown and the account is logged out.
     */
    @JvmStatic
    @Composable
    fun CancelAccountSection(onBack: () -> Unit, onLogout: () -> Unit) {
        val scope = rememberCoroutineScope()
        val expiresAt = remember { mutableStateOf("") }
        val success = remember { mutableStateOf(false) }
        val message = remember { mutableStateOf("") }
        val loading = remember { mutableStateOf(false) }
        var confirm by remember { mutableStateOf(false) }
        Page("注销账号", onBack) {
            if (success.value) {
                Text("注销申请已提交，账号将于 ${expiresAt.value} 注销。期间重新登录可撤销。", Modifier.padding(16.dp))
                Button(onClick = onLogout, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("退出登录") }
            } else {
                Text("注销后账号的资料、好友和聊天记录将被删除，且无法恢复。", Modifier.padding(16.dp))
                // its content is ComposeLambda kind 22: the icon and 申请注销账号, a spinner while loading
                @Suppress("UNCHECKED_CAST")
                Button(onClick = { confirm = true }, enabled = !loading.value, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    app.ui3.ComposeLambda(22, loading as MutableState<Any?>)(this, currentComposer, 0)
                }
                if (message.value.isNotEmpty()) Text(message.value, Modifier.padding(horizontal = 16.dp), color = Color.Red)
            }
        }
        if (confirm) {
            AlertDialog(
                onDismissRequest = { confirm = false },
                confirmButton = {
                    TextButton(onClick = {
                        confirm = false
                        loading.value = true
                        scope.launch { DeactivationStatusLoader(expiresAt, success, message, loading).run() }
                    }) { Text("注销") }
                },
                dismissButton = { TextButton(onClick = { confirm = false }) { Text("取消") } },
                text = { Text("确定注销账号吗？") },
            )
        }
    }
}
