/*
 * Builds a Compose screen of work contacts, with a header, a search field and four tabs, and below
 * them a content area that shows one tab at a time. ContactsContent holds all screen state in
 * remembered variables: the friend list, the in-memory task list, the query, the selected tab key,
 * the loading flag and the dialog flag. Friends are grouped by the first preset relation tag they
 * carry, and that grouping feeds both the contact count and the search results. AddTaskDialog,
 * TaskCard, AnimatedFriendItem and EmptyState are leaf composables that report user actions
 * through callbacks, and the caller owns every change.
 */
@file:JvmName("ContactsScreen")

package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.TaskItem
import app.address.LoadingIndicator
import app.account.ui.SearchTextField
import app.account.ui.getDisplayName
import app.chat2.ChatViewModel
import app.dispatch2.ContactIcons
import app.ui.BackIcons
import app.ui.ChatIcons
import app.ui.ScheduleIcons
import app.ui.TaskIcons
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ── 关系标签预设 ─────────────────────────────────────────────

val relationTags = listOf("同事", "老板", "客户", "上司", "下属", "领导", "员工", "合作", "供应商", "合作伙伴", "工作")

// ── 添加任务 ─────────────────────────────────────────────────

@Composable
fun AddTaskDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The text lives only while the dialog is in composition, so each new opening starts from an
    // empty field.
    var title by remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.cardColor)
                .padding(16.dp)
        ) {
            OutlinedTextField(
                value = title,
                onValueChange = { title = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismiss) { Text("取消") }
                // A blank or whitespace-only title does nothing, and any other title is passed on
                // trimmed. The dialog never closes itself, so the caller must clear whatever flag
                // shows it.
                TextButton(onClick = { if (title.isNotBlank()) onConfirm(title.trim()) }) { Text("添加") }
            }
        }
    }
}

// ── 联系人内容 ───────────────────────────────────────────────

@Composable
fun EmptyState(
    icon: ImageVector,
    title: String,
    subtitle: String? = null
) {
    // Takes all the space its parent gives and centers the icon and text inside it, so it fills
    // the whole content area below the tab row.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = AppColors.highlightTint.copy(alpha = 0.5f)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = title,
                color = AppColors.pressedColor,
                fontSize = 14.sp
            )
            // When no subtitle is given, the title is the last element and nothing takes its
            // place.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
                    color = AppColors.secondaryColor,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Draws one task row, but does not change the task itself: both the checkbox and the delete button
 * only call the parent's callbacks.
 */
@Composable
fun TaskCard(item: TaskItem, onToggle: () -> Unit, onDelete: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value is ignored, and the parent flips the completed flag through
            // onToggle. The box therefore shows item.completed until the parent supplies an
            // updated item.
            Checkbox(checked = item.completed, onCheckedChange = { onToggle() })
            Text(
                text = item.title,
                modifier = Modifier.weight(1f),
                color = AppColors.pressedColor,
                fontSize = 14.sp
            )
            IconButton(onClick = onDelete) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null)
            }
        }
    }
}

// 按序号延迟淡入的好友条目
@Composable
fun AnimatedFriendItem(friend: Friend, index: Int) {
    // Starts hidden, so the entry animation plays each time this item enters composition. In a
    // LazyColumn, that includes a row that scrolls back into view after leaving it.
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // The entry is staggered by position over the first ten rows, 30 ms per step. A row
        // further down, which shows only once scrolled to, waits no longer than the tenth (300 ms).
        delay(index.coerceAtMost(10) * 30L)
        visible = true
    }
    // The row fades in over 200 ms while sliding up from a quarter of its height. For example, an
    // 80 px row starts 20 px below its final place.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(200)) +
            slideInVertically(animationSpec = tween(200)) { fullHeight -> fullHeight / 4 }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.cardColor)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = getDisplayName(friend),
                color = AppColors.pressedColor,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Shows the work-contacts screen. Friends come from viewModel.conversationList, or an empty list
 * when the view model is null, and the back button calls onClick.
 */
@Composable
fun ContactsContent(onClick: () -> Unit, viewModel: ChatViewModel?) {
    val scope = rememberCoroutineScope()
    // Read on every recomposition, but only the first value seeds the remembered friends and
    // loading state.
    val initialFriends = viewModel?.conversationList ?: emptyList()
    var friends by remember { mutableStateOf(initialFriends) }

    // ── 任务数据 ──────────────────────────────────────────────
    var tasks by remember { mutableStateOf(emptyList<TaskItem>()) }
    var query by remember { mutableStateOf("") }
    var selectedTab by remember { mutableStateOf("contacts") } // "contacts" | "groups" | "tasks" | "schedule"
    // The spinner shows only when the first read found no friends.
    var loading by remember { mutableStateOf(initialFriends.isEmpty()) }
    var showAddTask by remember { mutableStateOf(false) }

    // The keys here must match the branches of the content when block and the checks against
    // "tasks" and "contacts" below, or a tab would show nothing.
    val tabs = listOf(
        TabEntry("contacts", "同事/老板", ContactIcons.contacts()),
        TabEntry("groups", "群组", ChatIcons.groups()),
        TabEntry("tasks", "任务", TaskIcons.tasks()),
        TabEntry("schedule", "日程", ScheduleIcons.schedule())
    )

    // Runs once when the screen enters composition. It reads the list again and then clears
    // loading unconditionally, so a list that is still empty shows the empty state instead of the
    // spinner.
    LaunchedEffect(Unit) {
        viewModel?.conversationList?.let { friends = it }
        loading = false
    }

    // ── 按关系标签分组 ──
    // 仅在依赖数据变化时重新计算，避免无谓执行
    val grouped = remember(friends) {
        // Maps each tag to the friends filed under it. The map keeps tags in the order they are
        // first met while walking the friends, not in relationTags order.
        val result = mutableMapOf<String, MutableList<Friend>>()
        for (friend in friends) {
            // A null tag list counts as empty, so that friend matches no tag and is left out.
            val friendTags = friend.tags ?: emptyList()
            // Tags are tried in relationTags order, and the break files each friend under only the
            // first match. For example, a friend tagged ["客户", "同事"] goes under 同事, because 同事
            // comes before 客户 in the preset list.
            for (rt in relationTags) {
                if (rt in friendTags) {
                    result.getOrPut(rt) { mutableListOf() }.add(friend)
                    break
                }
            }
        }
        result
    }
    // Each tagged friend appears exactly once, in group order. Friends without a preset tag never
    // reach the count, the search or the list.
    val flatList = grouped.values.flatten()
    // Search is a case-insensitive substring match on the display name and keeps the group order.
    // For example, the query "li" keeps "Li Wei" and "Julia".
    val displayed = if (query.isBlank()) flatList else flatList.filter {
        getDisplayName(it).contains(query, ignoreCase = true)
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.surfaceColor)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardColor)
                .padding(horizontal = 16.dp, vertical = 6.dp)
        ) {
            // 标题
            Box(modifier = Modifier.fillMaxWidth()) {
                // A 32 dp round back button in the header that calls onClick.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF3F4F6))
                        .clickable(onClick = onClick)
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = BackIcons.back(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFF14B8A6)
                    )
                }
                Text(
                    text = "工作",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF158471),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(10.dp))

            SearchTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = "搜索同事、群组..",
                cornerRadius = 10f
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Tapping a chip only sets selectedTab, and the chip's highlight and the content area
            // both follow from that key.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(tabs) { tab ->
                    val selected = selectedTab == tab.key
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (selected) Color(0xFF14B8A6) else Color(0xFFF3F4F6))
                            .clickable { selectedTab = tab.key }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = tab.icon,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (selected) Color.White else AppColors.secondaryColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The count uses flatList, so it shows all tagged friends and ignores the
                        // search query. With five tagged friends it reads "同事/老板 5" even while a
                        // search narrows the list.
                        Text(
                            text = if (tab.key == "contacts") "${tab.label} ${flatList.size}" else tab.label,
                            color = if (selected) Color.White else AppColors.pressedColor,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }

        // ── 内容区 ──
        Box(modifier = Modifier.fillMaxSize()) {
        // While loading, the spinner replaces the content of every tab.
        if (loading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                LoadingIndicator()
            }
        } else {
            when (selectedTab) {
                "contacts" -> {
                    // The list is empty when no friend carries a preset tag or when the query
                    // matches no one, and both cases show the same message.
                    if (displayed.isEmpty()) {
                        EmptyState(
                            icon = ContactIcons.contacts(),
                            title = "暂无工作联系人",
                            subtitle = "在好友资料中设置备注标签为「同事」「老板」等即可在此显示"
                        )
                    } else {
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // With no query, each group gets a header followed by its members.
                            // Indices restart at 0 in every group, so each group's entry stagger
                            // starts fresh.
                            if (query.isBlank()) {
                                grouped.forEach { (tag, members) ->
                                    item {
                                        Text(
                                            text = tag,
                                            color = AppColors.secondaryColor,
                                            fontSize = 12.sp
                                        )
                                    }
                                    itemsIndexed(members) { index, friend ->
                                        AnimatedFriendItem(friend, index)
                                    }
                                }
                            } else {
                                // During a search, the results form one list with no tag headers,
                                // and the stagger follows each row's position in the results.
                                itemsIndexed(displayed) { index, friend ->
                                    AnimatedFriendItem(friend, index)
                                }
                            }
                        }
                    }
                }
                "groups" -> {
                    // This tab always shows its empty state, and no data feeds it here.
                    EmptyState(
                        icon = ChatIcons.groups(),
                        title = "暂无工作群",
                        subtitle = "群聊中出现工作、申请、会议等关键词时会自动归入此处"
                    )
                }
                "tasks" -> {
                    // Tasks are kept only in remembered state, so they start empty and are lost
                    // when the screen leaves composition.
                    if (tasks.isEmpty()) {
                        EmptyState(
                            icon = TaskIcons.tasks(),
                            title = "暂无任务",
                            subtitle = "点击右下角按钮添加新任务"
                        )
                    } else {
                        LazyColumn(
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(tasks) { task ->
                                TaskCard(
                                    item = task,
                                    onToggle = {
                                        scope.launch {
                                            // Builds a new list in which every task equal to this
                                            // one (compared with ==) has its completed flag
                                            // flipped. The new list is assigned to the state so
                                            // the row recomposes.
                                            tasks = tasks.map { if (it == task) it.copy(completed = !it.completed) else it }
                                        }
                                    },
                                    onDelete = {
                                        scope.launch { tasks = tasks - task }
                                    }
                                )
                            }
                        }
                    }
                }
                "schedule" -> {
                    // No subtitle is passed, so only the icon and title show.
                    EmptyState(icon = ScheduleIcons.schedule(), title = "暂无日程")
                }
            }
        }

        // Drawn after the tab content inside the same Box, so the button floats over the task list
        // at the bottom end. It appears only on the tasks tab.
        if (selectedTab == "tasks") {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                FloatingActionButton(
                    onClick = { showAddTask = true },
                    modifier = Modifier.padding(24.dp),
                    containerColor = Color(0xFF14B8A6),
                    contentColor = Color.White
                ) {
                    // Tapping the button only sets showAddTask, and the dialog below does the
                    // rest.
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            }
        }
        }
    }

    // Placed outside the screen Column, so the dialog does not depend on the layout. onConfirm
    // hides the dialog first and then appends a new TaskItem, which is built from the title alone.
    if (showAddTask) {
        AddTaskDialog(
            onDismiss = { showAddTask = false },
            onConfirm = { title ->
                showAddTask = false
                scope.launch { tasks = tasks + TaskItem(title = title) }
            }
        )
    }
}

// ── 刷新 ─────────────────────────────────────────────────
fun refreshFriends(scope: CoroutineScope, friends: MutableState<List<Friend>>) {
    // Assigns a fresh copy of the current list to the given state inside a coroutine on the given
    // scope. The contents and order stay the same.
    scope.launch {
        friends.value = friends.value.toList()
    }
}
