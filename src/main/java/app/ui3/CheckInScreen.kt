/*
 * Renders a level and daily check-in screen in Compose. LevelScreen keeps level info, the task
 * list and two check-in flags in remembered state. launchEffects fills that state on first
 * composition and each time the lifecycle reaches RESUMED. The screen works out progress inside
 * the current level from levelThresholds, then draws a pulsing tier badge, a two-row track of ten
 * tiers (LevelTrack, LevelNode, LevelConnector) and TaskList. TaskList turns the daily_login task
 * into a check-in button and lists the other tasks with per-day progress bars. A check-in calls
 * UserRepository.checkInToday and replaces all three pieces of data from one response; all these
 * coroutines run in the composition's scope.
 */
@file:JvmName("CheckInScreen")

package app.ui3

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belleno.app.data.model.DailyTask
import com.belleno.app.data.model.LevelInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.theme.accentColor
import app.asr.LevelTier
import app.asr.findGroupIndex
import app.asr.levelTiers
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.AutoAwesome

/**
 * 各等级的起始经验阈值（按等级索引），用于计算当前等级内的进度。
 */
val levelThresholds = listOf(0, 50, 150, 300, 500, 800, 1200, 1800, 2500, 3500, 5000, 7000, 9500, 12500, 16000, 20000, 25000, 31000, 38000, 46000, 55000)

/** 任务图标 + 颜色映射（按 actionKey） */
val taskStyles: Map<String, Pair<ImageVector, Color>> = mapOf(
    "daily_login" to (Icons.Filled.AutoAwesome to Color(0xFF14B8A6)),
    "send_message" to (Icons.Filled.Chat to Color(0xFF3B82F6)),
    "publish_moment" to (Icons.Filled.Edit to Color(0xFF06B6D4)),
    "add_friend" to (app.dispatch2.Q0_2.a() to Color(0xFF10B981)),
    "like_moment" to (i4.s6_2.a() to Color(0xFFF97316))
)

/**
 * Until a fetch returns, the screen shows a default LevelInfo() and no tasks; onNavigateBack is
 * called only by the back button in the top bar.
 */
@Composable
fun LevelScreen(onNavigateBack: () -> Unit) {
    val levelInfo = remember { mutableStateOf(LevelInfo()) }
    val dailyTasks = remember { mutableStateOf(emptyList<DailyTask>()) }
    // Written from two sources: derived from fetched tasks in launchEffects, or copied from a
    // check-in response.
    val checkedInToday = remember { mutableStateOf(false) }
    // True only while a check-in request is in flight; together with checkedInToday it disables
    // the button and makes the click handler return early.
    val checkingIn = remember { mutableStateOf(false) }
    // Fetches and check-ins launch here, so they are cancelled when LevelScreen leaves
    // composition, not when the lifecycle merely pauses.
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // 阶段徽章的呼吸缩放
    val pulseAnim = rememberInfiniteTransition(label = "pulse").animateFloat(
        initialValue = 1.0f,
        targetValue = 1.08f,
        animationSpec = infiniteRepeatable(tween(1000, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pulseScale"
    )

    // If the lifecycle is already RESUMED at first composition, this and the effect below both
    // fetch; both requests capture the same shown values, so the identity checks in launchEffects
    // keep only whichever result lands first.
    LaunchedEffect(Unit) {
        launchEffects(levelInfo, dailyTasks, checkedInToday, scope)
    }
    // 页面回到前台时重新拉取数据
    LaunchedEffect(lifecycleOwner) {
        // The block only launches coroutines into scope and returns at once, so pausing the screen
        // does not cancel fetches already started; each new RESUMED starts another round.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launchEffects(levelInfo, dailyTasks, checkedInToday, scope)
        }
    }

    // ── 当前等级所属阶段 & 阶段内进度 ──
    val currentLevel = levelInfo.value.level
    val currentExp = levelInfo.value.exp
    val currentRequired = levelInfo.value.nextLevelExp
    val currentMaxLevel = levelInfo.value.maxLevel
    // The tier index drives both the badge and the track highlight; LevelTrack reads tiers 0
    // through 9, so levelTiers needs at least ten entries.
    val tierIndex = findGroupIndex(currentLevel)
    val tierConfig = levelTiers[tierIndex]
    // Start exp of the current level, read from the 21-entry table; levels past the table fall
    // back to 0. Example: level 3 gives 300.
    val tierStartExp = if (currentLevel < levelThresholds.size) levelThresholds[currentLevel] else 0
    // At or past maxLevel the bar is full. Otherwise it is the share of the way from the level's
    // start exp to nextLevelExp, clamped to 0..1. Example: level 3, exp 400, nextLevelExp 500
    // gives (400-300)/(500-300) = 0.5. If nextLevelExp is not above the start, the bar shows 0
    // instead of dividing by zero or a negative number.
    val levelProgress = if (currentLevel >= currentMaxLevel) 1.0f else {
        val expNeeded = (currentRequired - tierStartExp).toFloat()
        if (expNeeded > 0) ((currentExp - tierStartExp) / expNeeded).coerceIn(0f, 1f) else 0f
    }

    // 主背景：深空底色
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF101417))
    ) {
        // 背景光环与星点
        Box(Modifier.size(230.dp).offset(220.dp, 80.dp).border(1.dp, accentColor().copy(alpha = 0.16f), CircleShape))
        Box(Modifier.size(6.dp).offset(326.dp, 92.dp).clip(CircleShape).background(accentColor()))
        Box(Modifier.size(3.dp).offset(48.dp, 178.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.45f)))

        // Declared after the decorative boxes, so the whole content column is drawn on top of
        // them.
        Column(
            modifier = Modifier.fillMaxSize().statusBarsPadding()
        ) {
            // 顶栏：返回 + 标题
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                // The clip comes before background and clickable, so the tint and the press ripple
                // are drawn as a circle.
                Box(
                    modifier = Modifier.size(36.dp)
                        .clip(CircleShape).background(Color.White.copy(alpha = 0.08f))
                        .clickable { onNavigateBack() }
                        .align(Alignment.CenterStart),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(i4.o4_2.l(), "返回", tint = Color.White, modifier = Modifier.size(20.dp))
                }
                Text("我的星途", modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // Aligned to the bottom of the same Box as the centred title, so its position
                // depends on the Box's height, which comes from the back button plus padding.
                Text(
                    "DEEP SPACE LOG", modifier = Modifier.align(Alignment.BottomCenter),
                    color = Color.White.copy(alpha = 0.35f), fontSize = 9.sp, letterSpacing = 1.4.sp
                )
            }

            // Only this column scrolls; the top bar above stays fixed because it sits outside it.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            ) {
                // ── 顶部主等级卡片 ──
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 阶段徽章（呼吸动画）
                    Box(
                        modifier = Modifier.size(86.dp).clip(CircleShape)
                            .border(1.dp, tierConfig.mainColor.copy(alpha = 0.45f), CircleShape)
                            .background(Color.White.copy(alpha = 0.03f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Scale follows pulseAnim, going 1.0 to 1.08 in 1000 ms and back, so one
                        // breath takes two seconds; scale changes drawing only, so the 86dp badge
                        // box keeps its size.
                        Icon(
                            tierConfig.icon, tierConfig.name,
                            modifier = Modifier.size(36.dp).scale(pulseAnim.value),
                            tint = tierConfig.mainColor
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    Text(
                        "Lv.${currentLevel} · ${tierConfig.name}", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Black
                    )
                    // At max level the target reads MAX instead of nextLevelExp, matching the full
                    // bar from levelProgress.
                    Text(
                        "EXP $currentExp / ${if (currentLevel >= currentMaxLevel) "MAX" else "$currentRequired"}",
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.White.copy(alpha = 0.5f), fontSize = 14.sp
                    )
                    // 进度条
                    Box(
                        modifier = Modifier.padding(horizontal = 48.dp, vertical = 12.dp)
                            .fillMaxWidth().height(8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White.copy(alpha = 0.1f))
                    ) {
                        // The fill's width is levelProgress times the track width, e.g. 0.5 fills
                        // half.
                        Box(
                            modifier = Modifier.fillMaxHeight().fillMaxWidth(levelProgress)
                                .clip(RoundedCornerShape(4.dp))
                                .background(accentColor())
                        )
                    }
                }

                // align(Alignment.Start) is the Column-scope modifier, placing this title at the
                // left inside the otherwise centred content.
                Text(
                    "星轨阶段", modifier = Modifier.align(Alignment.Start).padding(horizontal = 20.dp, vertical = 4.dp),
                    color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp, fontWeight = FontWeight.Bold
                )

                // 等级轨道
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()
                        .clip(RoundedCornerShape(22.dp))
                        .background(Color.White.copy(alpha = 0.05f))
                ) {
                    // Receives the tier index, not the level number; LevelTrack compares it
                    // against tier positions.
                    LevelTrack(tierIndex)
                }

                // 每日任务
                TaskList(dailyTasks.value, checkedInToday.value, checkingIn.value,
                    {
                        // The click only launches the request; UI state changes happen inside the
                        // coroutine.
                        scope.launch {
                            // Repeats the clickable's enabled check, so a second tap that lands
                            // before recomposition disables the button does not send a second
                            // request.
                            if (checkedInToday.value || checkingIn.value) return@launch
                            checkingIn.value = true
                            val ok = UserRepository.checkInToday(context)
                            // Cleared before the result is checked, so a null response re-enables
                            // the button for another try while leaving all shown data unchanged.
                            checkingIn.value = false
                            // All three states are replaced from one response so the flag, level
                            // and tasks agree. Replacing levelInfo and dailyTasks also makes any
                            // fetch from launchEffects still in flight drop its older result
                            // through the identity checks.
                            if (ok != null) {
                                checkedInToday.value = ok.checkedInToday
                                levelInfo.value = ok.info
                                dailyTasks.value = ok.dailyTasks
                            }
                        }
                    })

                // Bottom room so the last task row can scroll clear of the screen edge.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Starts two independent coroutines and returns right away; neither waits for the other, so level
 * info and tasks can update in either order.
 */
fun launchEffects(
    levelInfo: MutableState<LevelInfo>, dailyTasks: MutableState<List<DailyTask>>,
    checkedInToday: MutableState<Boolean>, scope: CoroutineScope
) {
    scope.launch {
        // The instance shown before the request, compared by reference once the response arrives.
        val shownInfo = levelInfo.value
        val info = UserRepository.getLevelInfo()
        // A null result keeps whatever level info is already shown, as does a result that arrives
        // after the shown info was replaced by a newer value.
        if (info != null && levelInfo.value === shownInfo) levelInfo.value = info
    }
    scope.launch {
        // Captured before the request for the same reference check as the level info above.
        val shownTasks = dailyTasks.value
        val tasks = UserRepository.getDailyTasks()
        // An empty list is treated as no data. The previous tasks and check-in flag stay in place
        // rather than being cleared. The same holds when the tasks were replaced during the fetch.
        if (tasks.isNotEmpty() && dailyTasks.value === shownTasks) {
            dailyTasks.value = tasks
            // The flag comes only from the tasks: true when a daily_login task is completed, false
            // when none is, including when the list has no daily_login entry.
            checkedInToday.value = tasks.any { it.actionKey == "daily_login" && it.completed }
        }
    }
}

// ============ 默认任务数据 ============

fun defaultDailyTasks(): List<DailyTask> = listOf(
    DailyTask("daily_login", "每日登录", exp = 5, dailyMax = 1),
    DailyTask("send_message", "发送消息", exp = 1, dailyMax = 10),
    DailyTask("publish_moment", "发布动态", exp = 8, dailyMax = 3),
    DailyTask("add_friend", "添加好友", exp = 5, dailyMax = 3),
    DailyTask("like_moment", "点赞动态", exp = 2, dailyMax = 10)
)

// ===================== 等级轨道 =====================

/**
 * 两排等级轨道：每排 5 个阶段节点，节点之间以细线相连。
 */
@Composable
fun LevelTrack(currentLevel: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 第一排
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // First row, tiers 0 to 4: five nodes and four connectors, none after the last. done1
            // lights the connector leaving tier i once the current tier is past it; current tier 2
            // lights 0→1 and 1→2.
            for (i in 0 until 5) {
                LevelNode(levelInfo = levelTiers[i], levelIndex = i, currentLevel = currentLevel)
                // 节点之间的连接线（最后一个后不加）
                if (i < 4) {
                    LevelConnector(
                        colorA = levelTiers[i].mainColor,
                        colorB = levelTiers[i + 1].mainColor,
                        done1 = currentLevel > i
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // 第二排
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Second row, tiers 5 to 9; no connector joins tier 4 to tier 5 because they sit in
            // separate rows. Tiers past index 9 are never drawn.
            for (i in 5 until 10) {
                LevelNode(levelInfo = levelTiers[i], levelIndex = i, currentLevel = currentLevel)
                if (i < 9) {
                    LevelConnector(
                        colorA = levelTiers[i].mainColor,
                        colorB = levelTiers[i + 1].mainColor,
                        done1 = currentLevel > i
                    )
                }
            }
        }
    }
}

/** 节点间连接线 */
@Composable
@JvmName("LevelConnector") // its Java restart lambda calls it unmangled
fun LevelConnector(colorA: Color, colorB: Color, done1: Boolean) {
    // The bottom padding under the 2dp line raises it within the vertically centred row, toward
    // the node circles rather than the middle of the whole node with its labels.
    Box(
        modifier = Modifier.padding(bottom = 16.dp).width(16.dp).height(2.dp)
            .background(if (done1) accentColor().copy(alpha = 0.65f) else Color.White.copy(alpha = 0.08f), RoundedCornerShape(1.dp))
    )
}

/** 单个等级节点 */
@Composable
fun LevelNode(levelInfo: LevelTier, levelIndex: Int, currentLevel: Int) {
    // Example with current tier 3: nodes 0 to 3 are reached; node 3 is current, drawn in full
    // colour with its name in the tier colour; nodes 0 to 2 sit at 0.72 alpha; nodes 4 and up stay
    // dim.
    val reached = currentLevel >= levelIndex
    val current = currentLevel == levelIndex

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(44.dp).clip(CircleShape)
                .background(
                    if (reached) levelInfo.mainColor.copy(alpha = if (current) 1.0f else 0.72f)
                    else Color.White.copy(alpha = 0.05f)
                ),
            contentAlignment = Alignment.Center
        ) {
            // 星体图标：未到达=半透明，已到达=白色
            Icon(
                levelInfo.icon, levelInfo.name,
                modifier = Modifier.size(22.dp),
                tint = if (reached) Color.White else Color.White.copy(alpha = 0.2f)
            )
        }
        // 阶段名称
        Text(
            levelInfo.name, modifier = Modifier.padding(top = 4.dp),
            color = if (current) levelInfo.mainColor else if (reached) Color.White.copy(alpha = 0.7f) else Color.White.copy(alpha = 0.2f),
            fontSize = 10.sp, fontWeight = FontWeight.Bold
        )
        // 阶段覆盖的等级范围
        val levels = levelInfo.levels
        // A tier with several levels shows its first and last, e.g. levels 6 to 10 give "Lv.6-10";
        // a single-level tier shows one number.
        val levelRange = if (levels.size > 1) "Lv.${levels.first()}-${levels.last()}" else "Lv.${levels.first()}"
        Text(levelRange, color = Color.White.copy(alpha = 0.3f), fontSize = 9.sp)
    }
}

// ===================== 每日任务列表 =====================

@Composable
fun TaskList(
    dailyTasks: List<DailyTask>, checkedInToday: Boolean, checkingIn: Boolean,
    onCheckIn: () -> Unit
) {
    // Padding before the clip gives an outer margin; the last padding is inner spacing inside the
    // rounded card.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp).padding(top = 16.dp).fillMaxWidth()
            .clip(RoundedCornerShape(22.dp))
            .background(Color.White.copy(alpha = 0.05f))
            .padding(16.dp)
    ) {
        // 标题行
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Bolt, null, tint = Color(0xFFFBBF24), modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Text("每日任务", color = Color.White.copy(alpha = 0.8f), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(12.dp))

        // 签到按钮：已签到或签到中时不可点击
        Box(
            modifier = Modifier.fillMaxWidth().minimumInteractiveComponentSize()
                .clip(RoundedCornerShape(12.dp))
                .then(
                    if (checkedInToday) Modifier.background(Color(0xFF14B8A6).copy(alpha = 0.15f))
                    else Modifier.background(accentColor(), RoundedCornerShape(12.dp))
                )
                .clickable(enabled = !checkedInToday && !checkingIn) { onCheckIn() }
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(40.dp).clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center
                ) {
                    // Icon and tint follow checkedInToday; the checked-in icon is the same one
                    // that marks completed tasks below.
                    Icon(
                        if (checkedInToday) app.ui.G5_2.a() else app.ui.B7.a(),
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = if (checkedInToday) Color(0xFF6EE7B7) else Color.White
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        if (checkedInToday) "已签到" else "点击签到",
                        color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold
                    )
                    // The +5 here and in the label on the right is fixed text; it does not read
                    // the exp of the daily_login task.
                    Text(
                        "每日登录可获取 +5 经验", color = Color.White.copy(alpha = 0.5f),
                        fontSize = 12.sp
                    )
                }
                // 经验数量右侧
                Text(
                    if (checkedInToday) "✓ +5" else "+5 EXP",
                    color = if (checkedInToday) Color(0xFF6EE7B7) else Color(0xFFFDE68A),
                    fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(Modifier.height(12.dp))

        // 任务列表（排除 daily_login）
        val tasks = dailyTasks.filter { it.actionKey != "daily_login" }
        // Rows follow the order of the list passed in; daily_login is left out because the
        // check-in card above stands for it.
        for (task in tasks) {
            // An actionKey missing from taskStyles still gets a row, drawn with the Bolt icon in
            // teal.
            val colorPair = taskStyles[task.actionKey] ?: (Icons.Filled.Bolt to Color(0xFF14B8A6))
            // Fraction of the daily cap done, clamped: count 3 with dailyMax 10 gives 0.3, count
            // 12 gives 1. A dailyMax of 0 gives an empty bar rather than a division by zero.
            val progress = if (task.dailyMax > 0) (task.count.toFloat() / task.dailyMax).coerceIn(0f, 1f) else 0f

            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White.copy(alpha = 0.05f))
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 图标（32x32圆形）
                Box(
                    modifier = Modifier.size(32.dp).clip(CircleShape)
                        .background(colorPair.second.copy(alpha = 0.15f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(colorPair.first, null, tint = colorPair.second, modifier = Modifier.size(16.dp))
                }
                Spacer(Modifier.width(12.dp))
                // 任务名 + 进度
                Column(modifier = Modifier.weight(1f)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        // A null label falls back to the raw actionKey.
                        Text(task.label ?: task.actionKey, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                        // The text shows the raw count, so it can read above dailyMax while the
                        // bar stays clamped at full.
                        Text("${task.count}/${task.dailyMax}", color = Color.White.copy(alpha = 0.4f), fontSize = 10.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                    // 进度条（微型版）
                    Box(
                        modifier = Modifier.fillMaxWidth().height(6.dp)
                            .clip(RoundedCornerShape(3.dp)).background(Color.White.copy(alpha = 0.1f))
                    ) {
                        // Colour comes from the completed flag, not from the count, so a task
                        // whose bar is full but not yet completed keeps its own colour.
                        Box(
                            modifier = Modifier.fillMaxHeight().fillMaxWidth(progress)
                                .clip(RoundedCornerShape(3.dp))
                                .background(if (task.completed) Color(0xFF6EE7B7) else colorPair.second)
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                // 经验（右侧）
                if (task.completed) {
                    // A completed task shows this mark in place of its exp reward.
                    Icon(app.ui.G5_2.a(), null, tint = Color(0xFF6EE7B7), modifier = Modifier.size(16.dp))
                } else {
                    // The reward shown is the task's own exp, in the task's style colour.
                    Text("+${task.exp}", color = colorPair.second, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
