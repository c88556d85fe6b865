/*
 * Builds a cloud-sync screen in which CloudSyncScreen keeps every value in remembered Compose
 * state and picks one of three views from the currentPage string. The views are the backup
 * summary, the sync settings and an empty backup history. The content composables are stateless:
 * they receive the current values plus callbacks, and those callbacks write back into the screen's
 * state, which triggers recomposition. SettingsToggleItem, SettingsTitleCard and SettingsEntryCard
 * supply the repeated card layouts. CloudSyncPage is a separate pick-and-confirm page with its own
 * local state, and formatFileSize turns a byte count into readable text.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui3.SyncStatusLoader
import app.ui3.runCloudBackupTask
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.LoadingIndicator
import app.ui.theme.AppColors
import kotlinx.coroutines.launch

/**
 * Fills the whole area and centres an icon with two lines of text. CloudSyncScreen shows it for
 * the "backupList" page whatever backupCount holds.
 */
@Composable
private fun showEmptyBackupState() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(Icons.Filled.History, null, tint = AppColors.accentColor, modifier = Modifier.size(64.dp))
        Spacer(Modifier.height(16.dp))
        Text("暂无备份记录", color = AppColors.textColor, fontSize = 16.sp)
        Text("点击\"立即备份\"创建您的第一个备份", color = AppColors.hintColor, fontSize = 13.sp)
    }
}

/**
 * Shows the items as selectable rows, then a note field and a confirm button. The button is
 * enabled only while nothing is submitting, nothing has been confirmed yet, and an item is
 * selected. Once a press sets confirmed, the button stays disabled for as long as this composition
 * lives. pageId only appears as the "#id" label.
 */
@Composable
fun CloudSyncPage(
    pageId: Int,
    title: String,
    onBack: () -> Unit,
    onOrderPlaced: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // One colour literal shared by the selected row text, the error text and the button container,
    // so changing it restyles all three together.
    val accentColor = Color(0xFFFF5925)
    val items by remember { mutableStateOf(emptyList<String>()) }
    var selectedItem by remember { mutableStateOf<String?>(null) }
    var note by remember { mutableStateOf("") }
    var submitting by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var confirmed by remember { mutableStateOf(false) }
    val history = remember { mutableStateOf(emptyList<String>()) }

    // Keyed on Unit, so it runs once on first composition. It preselects the first item, or null
    // when the list is empty. Later recompositions do not re-run it, so a choice the user makes is
    // not overwritten.
    LaunchedEffect(Unit) {
        selectedItem = items.firstOrNull()
    }

    Scaffold(
        topBar = {
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, null) }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("#$pageId", color = AppColors.hintColor, fontSize = 12.sp)
            // A tap stores the item string itself. Highlighting compares by string equality, so
            // two identical strings in the list are highlighted together.
            items.forEach { item ->
                Text(
                    item,
                    modifier = Modifier.fillMaxWidth().clickable { selectedItem = item },
                    color = if (item == selectedItem) accentColor else AppColors.textColor
                )
            }
            OutlinedTextField(value = note, onValueChange = { note = it }, modifier = Modifier.fillMaxWidth())
            // The error line takes space only while errorMessage is non-null, and the button
            // handler clears it at the start of each press.
            errorMessage?.let { Text(it, color = accentColor, fontSize = 12.sp) }
            // The press runs in the composition's coroutine scope, which is cancelled if this page
            // leaves the composition. confirmed is set before onOrderPlaced is called, so the
            // button is already disabled by the time the caller reacts.
            Button(
                onClick = {
                    scope.launch {
                        submitting = true
                        errorMessage = null
                        confirmed = true
                        submitting = false
                        onOrderPlaced()
                    }
                },
                enabled = !submitting && !confirmed && selectedItem != null,
                colors = ButtonDefaults.buttonColors(containerColor = accentColor)
            ) {
                Icon(Icons.Filled.Check, null, tint = Color.White)
            }
        }
    }
}

/**
 * Owns the sync preferences, the backup counter and the current page as plain remembered state.
 * These are lost when the screen leaves the composition, because nothing here is rememberSaveable.
 * The header back button first returns from a sub-page to "main" and only leaves the screen from
 * "main". The body switches on currentPage and hands values and callbacks to the matching content
 * composable.
 */
@Composable
fun CloudSyncScreen(onBack: () -> Unit) {
    // Only "settings" and "backupList" are matched. Any other string shows the main page and the
    // default title.
    var currentPage by remember { mutableStateOf("main") }
    // Starts true so the first frame shows the loading indicator in place of the summary. The
    // LaunchedEffect below clears it after the first composition.
    val isLoadingState = remember { mutableStateOf(true) }
    var isLoading by isLoadingState
    val isBackingUpState = remember { mutableStateOf(false) }
    var isBackingUp by isBackingUpState
    // Auto sync starts off, so SyncSettingsContent hides the frequency choices until the switch is
    // turned on. syncFrequency still keeps "daily" meanwhile.
    val autoSyncState = remember { mutableStateOf(false) }
    var autoSync by autoSyncState
    val wifiOnlyState = remember { mutableStateOf(true) }
    var wifiOnly by wifiOnlyState
    var syncFrequency by remember { mutableStateOf("daily") }
    var syncChat by remember { mutableStateOf(true) }
    var syncContacts by remember { mutableStateOf(true) }
    var syncMoments by remember { mutableStateOf(true) }
    var syncProfile by remember { mutableStateOf(true) }
    // the sync status (SyncStatusLoader) sets the switches, the backup count, the storage
    // used and the last sync; a backup (runCloudBackupTask) bumps refreshTick, which loads it again.
    // A null lastSyncTime makes the summary card omit its third line.
    val backupCount = remember { mutableStateOf(0) }
    val storageUsage = remember { mutableStateOf("0 B") }
    val lastSyncTime = remember { mutableStateOf<String?>(null) }
    val refreshTick = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(refreshTick.value) {
        SyncStatusLoader(autoSyncState, wifiOnlyState, backupCount, storageUsage, lastSyncTime, isLoadingState)
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.backgroundColor)) {
        Box(
            modifier = Modifier.fillMaxWidth().background(AppColors.cardColor)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Traced: on "settings" or "backupList" a tap sets currentPage to "main"; a second
                // tap, now on "main", calls onBack.
                Box(
                    modifier = Modifier.size(32.dp).clip(CircleShape).background(Color(0xFFF3F4F6))
                        .clickable {
                            // Sub-pages go back to the main page before the screen is left
                            if (currentPage == "main") onBack() else currentPage = "main"
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Filled.ArrowBack, null, modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                }
                // The two weighted spacers split the free width evenly, which centres the title
                // between them.
                Spacer(Modifier.weight(1f))
                Text(
                    when (currentPage) { "settings" -> "同步设置"; "backupList" -> "备份历史"; else -> "云端同步" },
                    fontSize = 18.sp, fontWeight = FontWeight.Bold,
                    style = TextStyle(brush = Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))))
                Spacer(Modifier.weight(1f))
                // Matches the 32dp back button on the left, so the title is centred on the full
                // header width rather than on the space after the button.
                Spacer(Modifier.width(32.dp))
            }
        }
        HorizontalDivider(color = AppColors.dividerColor)

        // The settings callbacks flip their own state, so a switch's new value is never read. The
        // arguments are positional and mostly Booleans, so reordering them still compiles but
        // wires the wrong switch to the wrong setting.
        when (currentPage) {
            "settings" -> SyncSettingsContent(
                autoSync, wifiOnly, syncFrequency, syncChat, syncContacts, syncMoments, syncProfile,
                { autoSync = !autoSync }, { wifiOnly = !wifiOnly }, { syncFrequency = it },
                { syncChat = !syncChat }, { syncContacts = !syncContacts },
                { syncMoments = !syncMoments }, { syncProfile = !syncProfile }
            )
            "backupList" -> showEmptyBackupState()
            else -> BackupSettingsContent(
                isLoading, isBackingUp, backupCount.value, storageUsage.value, lastSyncTime.value,
                { category ->
                    if (isBackingUp) return@BackupSettingsContent
                    isBackingUp = true
                    scope.launch { runCloudBackupTask(category, refreshTick, isBackingUpState) }
                },
                { currentPage = "settings" }, { currentPage = "backupList" }
            )
        }
    }
}

// onBackup receives the category that should be backed up
@Composable
private fun BackupSettingsContent(
    isLoading: Boolean, isBackingUp: Boolean, backupCount: Int, storageUsage: String, lastSyncTime: String?,
    onBackup: (String) -> Unit, onSettings: () -> Unit, onBackupList: () -> Unit
) {
    // Lays out a scrollable column. While isLoading is true it holds only a 200dp loading box.
    // Otherwise it shows the summary card, the main backup button, three entry cards and four
    // quick-backup cards. onBackup receives "all" from the main button and "chat", "profile",
    // "contacts" or "moments" from the quick cards.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (isLoading) {
            Box(modifier = Modifier.fillMaxWidth().height(200.dp), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        } else {
            Card(
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Text("共 $backupCount 个备份", color = AppColors.textColor, fontSize = 14.sp)
                    Text(storageUsage, color = AppColors.hintColor, fontSize = 12.sp)
                    // Kotlin smart-casts lastSyncTime to String after the null check, so Text
                    // takes it directly.
                    if (lastSyncTime != null) Text(lastSyncTime, color = AppColors.hintColor, fontSize = 12.sp)
                }
            }
            // While isBackingUp is true, the click is disabled, so repeated taps cannot call
            // onBackup again. The fill also switches to a two-stop gradient of one colour, which
            // paints a flat background.
            Box(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(
                        if (isBackingUp) Brush.linearGradient(listOf(AppColors.accentColor, AppColors.accentColor))
                        else Brush.linearGradient(listOf(Color(0xFF3B82F6), Color(0xFF06B6D4)))
                    )
                    .clickable(enabled = !isBackingUp) { onBackup("all") }
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (isBackingUp) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        Spacer(Modifier.width(8.dp))
                        Text("正在备份中...", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    } else {
                        Icon(Icons.Filled.CloudUpload, null, modifier = Modifier.size(20.dp), tint = Color.White)
                        Spacer(Modifier.width(8.dp))
                        Text("立即备份到云端", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
            Text("功能", modifier = Modifier.padding(start = 4.dp), color = AppColors.labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            SettingsEntryCard(Icons.Filled.Settings, "同步设置", "自动同步、同步频率、同步内容", Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))) { onSettings() }
            // Both the history entry and the restore entry call onBackupList, so both lead to the
            // "backupList" page. The history subtitle repeats the same count as the summary card.
            SettingsEntryCard(Icons.Filled.History, "备份历史", "共 $backupCount 个备份", Brush.linearGradient(listOf(Color(0xFFF97316), Color(0xFFEF4444)))) { onBackupList() }
            SettingsEntryCard(Icons.Filled.CloudDownload, "恢复数据", "从云端备份恢复您的数据", Brush.linearGradient(listOf(Color(0xFF22C55E), Color(0xFF10B981)))) { onBackupList() }
            Text("快速备份", modifier = Modifier.padding(start = 4.dp), color = AppColors.labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Each card gets weight(1f) from the RowScope through its modifier parameter, so the
            // two cards split the row width equally after the 12dp gap.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                SettingsTitleCard(Icons.Filled.Chat, "聊天记录", Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4))), Modifier.weight(1f)) { onBackup("chat") }
                SettingsTitleCard(Icons.Filled.Person, "个人资料", Brush.linearGradient(listOf(Color(0xFF3B82F6), Color(0xFF06B6D4))), Modifier.weight(1f)) { onBackup("profile") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                SettingsTitleCard(Icons.Filled.Contacts, "通讯录", Brush.linearGradient(listOf(Color(0xFFF97316), Color(0xFFEF4444))), Modifier.weight(1f)) { onBackup("contacts") }
                SettingsTitleCard(Icons.Filled.Image, "朋友圈", Brush.linearGradient(listOf(Color(0xFF22C55E), Color(0xFF10B981))), Modifier.weight(1f)) { onBackup("moments") }
            }
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFFEFF6FF))
            ) {
                Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Info, null, tint = Color(0xFF3B82F6))
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }

}

/**
 * The Switch is fully controlled by the caller. onCheckedChange discards the proposed value and
 * calls onAction, so the shown state changes only if the caller flips the Boolean it passes back
 * in as checked.
 */
@Composable
private fun SettingsToggleItem(
    icon: ImageVector, title: String, subtitle: String, checked: Boolean, onAction: () -> Unit
) {
    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardColor.copy(alpha = 0.6f))
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, tint = AppColors.accentColor)
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                Text(title, color = AppColors.textColor, fontSize = 14.sp)
                Text(subtitle, color = AppColors.hintColor, fontSize = 12.sp)
            }
            Switch(checked, onCheckedChange = { onAction() })
        }
    }

}

/**
 * A stateless view: each row shows the value it was given and reports taps through its callback.
 * The frequency section is composed only while autoSync is true. Turning auto sync off and on
 * again shows the previous frequency, because the value lives in the caller.
 */
@Composable
private fun SyncSettingsContent(
    autoSync: Boolean, wifiOnly: Boolean, syncFrequency: String,
    syncChat: Boolean, syncContacts: Boolean, syncMoments: Boolean, syncProfile: Boolean,
    onAutoSync: () -> Unit, onWifiOnly: () -> Unit, onFrequencyChange: (String) -> Unit,
    onChat: () -> Unit, onContacts: () -> Unit, onMoments: () -> Unit, onProfile: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("自动同步", color = AppColors.labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SettingsToggleItem(Icons.Filled.Refresh, "自动备份", "定期自动备份您的数据", autoSync) { onAutoSync() }
        SettingsToggleItem(Icons.Filled.Wifi, "仅WiFi同步", "仅在WiFi网络下自动同步", wifiOnly) { onWifiOnly() }
        if (autoSync) {
            Spacer(Modifier.height(4.dp))
            Text("同步频率", color = AppColors.labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Each pair holds a stored key and its visible label. The key is what
            // onFrequencyChange receives and what is compared with syncFrequency. A syncFrequency
            // outside these three keys leaves no card highlighted or checked.
            listOf("daily" to "每天", "weekly" to "每周", "monthly" to "每月").forEach { (key, label) ->
                Card(
                    modifier = Modifier.fillMaxWidth().clickable { onFrequencyChange(key) },
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = if (syncFrequency == key) Color(0xFFEFF6FF) else AppColors.cardColor.copy(alpha = 0.6f)
                    ),
                    border = if (syncFrequency == key) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else null
                ) {
                    Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(label, color = AppColors.textColor, fontSize = 14.sp)
                        Spacer(Modifier.weight(1f))
                        if (syncFrequency == key) Icon(Icons.Filled.Check, null, tint = AppColors.accentColor)
                    }
                }
            }
        }
        Spacer(Modifier.height(4.dp))
        Text("同步内容", color = AppColors.labelColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        SettingsToggleItem(Icons.Filled.Chat, "聊天记录", "包含私聊和群聊消息", syncChat) { onChat() }
        SettingsToggleItem(Icons.Filled.Contacts, "通讯录", "好友列表和群组信息", syncContacts) { onContacts() }
        SettingsToggleItem(Icons.Filled.Image, "朋友圈", "发布的动态内容", syncMoments) { onMoments() }
        SettingsToggleItem(Icons.Filled.Person, "个人资料", "头像、昵称、签名等", syncProfile) { onProfile() }
        Spacer(Modifier.height(16.dp))
    }

}

/**
 * The caller's modifier is applied first and clickable is added on top, so a caller can size the
 * card (for example with weight) without losing the tap handling.
 */
@Composable
private fun SettingsTitleCard(
    icon: ImageVector, title: String, brush: Brush, modifier: Modifier, onClick: () -> Unit
) {
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardColor.copy(alpha = 0.7f))
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Clip comes before background, so the gradient is cut to a circle. Padding comes
            // after, so the gradient extends 6dp around the glyph.
            Icon(icon, null, modifier = Modifier.clip(CircleShape).background(brush).padding(6.dp), tint = Color.White)
            Spacer(Modifier.width(8.dp))
            Text(title, color = AppColors.textColor, fontSize = 14.sp)
        }
    }

}

/**
 * Always fills the width, unlike SettingsTitleCard, whose size is set by the caller through its
 * modifier.
 */
@Composable
private fun SettingsEntryCard(
    icon: ImageVector, title: String, subtitle: String, brush: Brush, onClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardColor.copy(alpha = 0.6f))
    ) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, modifier = Modifier.clip(CircleShape).background(brush).padding(6.dp), tint = Color.White)
            Column(modifier = Modifier.padding(start = 8.dp)) {
                Text(title, color = AppColors.textColor, fontSize = 14.sp)
                Text(subtitle, color = AppColors.hintColor, fontSize = 12.sp)
            }
        }
    }

}

// ========== 工具 ==========

private fun formatFileSize(bytes: Long): String = when {
    // Uses binary steps of 1024, dividing as a Double in each branch. Traced: 1536 is not below
    // 1024 but is below 1048576, so it gives 1.5 KB. 5368709120 reaches the last branch and gives
    // 5.00 GB, the only branch with two decimals. Negative counts fall into the first branch.
    // String.format uses the default locale, so the decimal separator can be a comma.
    bytes < 1024 -> "$bytes B"
    bytes < 1024 * 1024 -> "%.1f KB".format(bytes / 1024.0)
    // 1024 * 1024 * 1024 is 1073741824, which still fits in an Int. It is widened to Long for the
    // comparison with bytes.
    bytes < 1024 * 1024 * 1024 -> "%.1f MB".format(bytes / (1024.0 * 1024))
    else -> "%.2f GB".format(bytes / (1024.0 * 1024 * 1024))
}
