/*
 * Compose screens for browsing jobs, running a résumé-based match, registering a company and
 * posting a job, plus a few stream and array helpers. JobSearchScreen seeds its list from a cache
 * and calls fetchJobs whenever the tab or query changes. Tapping its match banner opens
 * AiMatchScreen inside BottomSheetContainer. AiMatchScreen keeps its form and results in
 * remembered MutableState holders, hands them to requestAiMatch, and switches between form,
 * spinner and result views from isMatching and showResult. CompanyInfoScreen and PublishJobScreen
 * tie their submit buttons to required text fields, and PublishJobScreen passes every field holder
 * to publishJob. JobCard and JobListItem format a Job's initial, salary and location in nearly the
 * same way, and the remaining functions are standalone stream, array, close and key helpers.
 */
@file:JvmName("JobScreens")

package app.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.LinearEasing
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.fetchJobs
import actions.observeJobRefresh
import actions.publishJob
import actions.refreshJobs
import actions.requestAiMatch
import cache.loadCachedJobs
import com.belleno.app.data.model.Job
import app.ui.components.PullRefreshBox as RefreshableBox
import components.SearchField
import theme.AccentColor
import theme.BodyTextColor
import theme.DisabledColor
import theme.EmphasisTextColor
import theme.FocusedBorderColor
import theme.FormLabelColor
import theme.HeadlineColor
import theme.HintTextColor
import theme.InputBorder
import theme.InputFocusedBorder
import theme.MutedIconColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import theme.SuccessColor
import theme.UnfocusedBorderColor
import theme.cardBackground
import theme.pageBackground
import theme.roundedShape
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import kotlin.math.min

/**
 * Shows AiMatchScreen in a modal bottom sheet, with one onDismiss serving both the sheet's own
 * dismiss request (swipe or scrim tap) and the screen's close control. The opt-in is required
 * because ModalBottomSheet is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetContainer(
    onDismiss: () -> Unit,
    onJobDetail: (Job) -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded height with no
    // half-open stop. The sheet state is remembered here, so it lives only as long as this
    // container stays in composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // All form input and results are held by remember calls inside AiMatchScreen. When the
        // caller removes this container, as JobSearchScreen does on dismiss, the next opening
        // starts from an empty form and no result.
        AiMatchScreen(onDismiss = onDismiss, onJobDetail = onJobDetail)
    }
}

/**
 * Résumé form, in-progress spinner and match result, chosen in that priority: isMatching wins over
 * showResult, and the form shows only when both are false. The screen itself never assigns
 * isMatching, matchedJobs, matchReasons or matchSummary. It passes these holders to requestAiMatch
 * and renders whatever values they hold.
 */
@Composable
fun AiMatchScreen(
    onDismiss: () -> Unit,
    onJobDetail: (Job) -> Unit
) {
    // Scope tied to this composition and handed to requestAiMatch. Any coroutine launched in it is
    // cancelled when the screen leaves composition, for example when the sheet is dismissed.
    val scope = rememberCoroutineScope()
    // Free-text skills, the only input that gates the match button: canMatch stays false while
    // this is empty or whitespace only.
    val skills = remember { mutableStateOf("") }
    // Starts on the first entry of experienceOptions. It changes only by choosing another entry
    // from the dropdown, since its field is read-only.
    val experience = remember { mutableStateOf("应届生") }
    // Starts on the third entry of educationOptions and, like experience, changes only through its
    // dropdown.
    val education = remember { mutableStateOf("本科") }
    val expectedSalary = remember { mutableStateOf("") }
    val expectedCity = remember { mutableStateOf("") }
    val selfIntro = remember { mutableStateOf("") }
    // Open flags for the two dropdowns. Each is set by its arrow icon and cleared either by
    // picking an option or by dismissing the menu.
    val experienceMenuExpanded = remember { mutableStateOf(false) }
    val educationMenuExpanded = remember { mutableStateOf(false) }
    // True while a match is running. It selects the spinner view and is the key of the effect
    // below, so each flip re-runs that effect.
    val isMatching = remember { mutableStateOf(false) }
    // The match output read by the result view: matchedJobs feeds the numbered list, the
    // recommendation line and the count in the heading.
    val matchedJobs = remember { mutableStateOf<List<Job>>(emptyList()) }
    val matchReasons = remember { mutableStateOf<List<String>>(emptyList()) }
    // A blank summary is replaced in the result view by a fixed advice sentence.
    val matchSummary = remember { mutableStateOf("") }
    // Result view switch. The effect sets it true after a finished match that produced jobs or
    // reasons. It is set false when a match starts and when the re-match button is tapped.
    val showResult = remember { mutableStateOf(false) }

    // Rebuilt on every recomposition. The option text itself is what gets stored in experience, so
    // these exact strings are what requestAiMatch receives.
    val experienceOptions = listOf("应届生", "1-3年", "3-5年", "5-10年", "10年+")
    // Education choices, stored as their display text in education just like the experience
    // options.
    val educationOptions = listOf("高中及以下", "大专", "本科", "硕士", "博士")
    // One color set shared by all five text fields, so focused and unfocused borders match across
    // the form.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = FocusedBorderColor,
        unfocusedBorderColor = UnfocusedBorderColor
    )
    // Reused for the header and for the enabled match button, so both show the same three-stop
    // gradient.
    val headerBrush = Brush.horizontalGradient(
        listOf(Color(0xFF6366F1), Color(0xFF14B8A6), Color(0xFF06B6D4))
    )

    // Runs on every change of isMatching: any earlier result view is hidden while a new match
    // runs, and a match that ended with jobs or reasons shows them.
    LaunchedEffect(isMatching.value) {
        if (isMatching.value) {
            showResult.value = false
        } else if (matchedJobs.value.isNotEmpty() || matchReasons.value.isNotEmpty()) showResult.value = true
    }

    // Takes 92% of the maximum height the parent allows rather than all of it. The header and one
    // of the three views below share that space.
    Column(Modifier.fillMaxWidth().fillMaxHeight(0.92f)) {
        // statusBarsPadding keeps the gradient header's contents clear of the status bar when the
        // screen is drawn edge to edge.
        Box(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .background(headerBrush)
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.AutoAwesome,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(10.dp))
                    Text("AI 智能匹配", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                }
                // Close control built from a clickable circle instead of an IconButton. It calls
                // onDismiss directly, the same callback the sheet's own dismiss uses.
                Box(
                    Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.25f))
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Text("✕", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                }
            }
        }

        // Spinner view. It replaces the form entirely, so no input can be edited and the match
        // button cannot be reached while isMatching is true.
        if (isMatching.value) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(cardBackground())
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AiMatchingSpinner()
                Spacer(Modifier.height(24.dp))
                Text(
                    "AI 正在分析您的简历...",
                    color = PrimaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(8.dp))
                Text("综合技能、经验、薪资期望智能匹配中", color = HintTextColor, fontSize = 13.sp)
            }
        } else if (showResult.value) {
            // Result view. The job list is a plain forEach inside a vertically scrolling Column
            // rather than a LazyColumn, so every matched job is composed at once and the whole
            // view scrolls together.
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                Column(
                    Modifier
                        .background(cardBackground())
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                ) {
                    // Numbers only the first five jobs. For example, three jobs give "1,2,3" and
                    // eight jobs give "1,2,3,4,5". With no jobs the line shows just the prefix.
                    val recommendedNumbers = matchedJobs.value.take(5).mapIndexed { index, _ -> index + 1 }
                    Text(
                        "推荐: " + recommendedNumbers.joinToString(","),
                        color = PrimaryTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(Modifier.height(12.dp))
                    // Returned reasons are numbered from 1 in their given order. When none came
                    // back, the else branch prints fixed placeholder lines instead.
                    if (matchReasons.value.isNotEmpty()) {
                        matchReasons.value.forEachIndexed { index, reason ->
                            Text("理由${index + 1}：$reason", color = SecondaryTextColor, fontSize = 12.sp)
                            Spacer(Modifier.height(4.dp))
                        }
                    } else {
                        // take(5) on this five-element list keeps all five. The fallback therefore
                        // always shows five lines, labelled 1 to 5, each ending in the same
                        // sentence.
                        listOf("理由1", "理由2", "理由3", "理由4", "理由5").take(5).forEach { reason ->
                            Text(
                                reason + "：根据您的技能与期望，匹配到以下职位。",
                                color = SecondaryTextColor,
                                fontSize = 12.sp
                            )
                            Spacer(Modifier.height(4.dp))
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                    // isNotBlank treats an empty or whitespace-only summary alike, so both get the
                    // fixed closing sentence.
                    Text(
                        "总结建议：" + if (matchSummary.value.isNotBlank()) {
                            matchSummary.value
                        } else {
                            "可根据意向进一步查看职位详情并投递。"
                        },
                        color = SecondaryTextColor,
                        fontSize = 12.sp
                    )
                    Spacer(Modifier.height(16.dp))
                    // Counts every matched job, not just the five numbered in the recommendation
                    // line. A result with reasons but no jobs reads 0 here and shows no list
                    // below.
                    Text(
                        "为您推荐以下${matchedJobs.value.size}个职位:",
                        color = EmphasisTextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Items are numbered from 1 in list order, matching the numbers in the
                // recommendation line for the first five. Tapping one passes that Job to
                // onJobDetail.
                matchedJobs.value.forEachIndexed { index, job ->
                    JobListItem(index + 1, job) { onJobDetail(job) }
                }
                Spacer(Modifier.height(24.dp))
                // Goes back to the form without clearing anything. The inputs and the previous
                // matchedJobs, matchReasons and matchSummary all stay in their holders until the
                // next match assigns them.
                TextButton(onClick = { showResult.value = false }) {
                    Text("重新匹配", fontSize = 13.sp)
                }
            }
        } else {
            // Form view. weight(1f) makes this scrolling column take the height left under the
            // header inside the 92% column.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Lightbulb,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = HintTextColor
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "填写您的个人简历, AI 将根据您的背景智能匹配最合适的职位",
                        color = SecondaryTextColor,
                        fontSize = 12.sp
                    )
                }
                Column(Modifier.padding(horizontal = 16.dp)) {
                    FormSectionLabel(Icons.Filled.Star, "技能特长*")
                    Spacer(Modifier.height(6.dp))
                    // heightIn sets a 96dp minimum, and maxLines = 4 lets the field grow to four
                    // lines before its text scrolls inside it.
                    OutlinedTextField(
                        value = skills.value,
                        onValueChange = { skills.value = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 96.dp),
                        textStyle = TextStyle(fontSize = 13.sp),
                        placeholder = { Text("例如：Java、Kotlin、数据分析", fontSize = 13.sp) },
                        maxLines = 4,
                        shape = RoundedCornerShape(12.dp),
                        colors = fieldColors
                    )
                    Spacer(Modifier.height(14.dp))
                    // Two equal-weight columns 12dp apart, top-aligned so the two labels line up.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(Modifier.weight(1f)) {
                            FormSectionLabel(Icons.Filled.Work, "工作经验")
                            Spacer(Modifier.height(6.dp))
                            Box {
                                // readOnly together with an empty onValueChange means the keyboard
                                // cannot edit this field. It only displays the option chosen from
                                // the menu.
                                OutlinedTextField(
                                    value = experience.value,
                                    onValueChange = {},
                                    modifier = Modifier.fillMaxWidth(),
                                    readOnly = true,
                                    textStyle = TextStyle(fontSize = 13.sp),
                                    trailingIcon = {
                                        Icon(
                                            Icons.Filled.ArrowDropDown,
                                            contentDescription = null,
                                            modifier = Modifier.clickable { experienceMenuExpanded.value = true }
                                        )
                                    },
                                    shape = RoundedCornerShape(12.dp),
                                    colors = fieldColors
                                )
                                // Anchored to the enclosing Box so it drops below the field. It
                                // opens only from the arrow icon's click; taps on the field body
                                // do not open it.
                                DropdownMenu(
                                    expanded = experienceMenuExpanded.value,
                                    onDismissRequest = { experienceMenuExpanded.value = false }
                                ) {
                                    // Picking an option stores its text and closes the menu in the
                                    // same click.
                                    experienceOptions.forEach { option ->
                                        DropdownMenuItem(
                                            text = { Text(option) },
                                            onClick = {
                                                experience.value = option
                                                experienceMenuExpanded.value = false
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        // Same read-only dropdown pattern as experience, driven by
                        // educationOptions and educationMenuExpanded.
                        Column(Modifier.weight(1f)) {
                            FormSectionLabel(Icons.Filled.School, "学历")
                            Spacer(Modifier.height(6.dp))
                            Box {
                                OutlinedTextField(
                                    value = education.value,
                                    onValueChange = {},
                                    modifier = Modifier.fillMaxWidth(),
                                    readOnly = true,
                                    textStyle = TextStyle(fontSize = 13.sp),
                                    trailingIcon = {
                                        Icon(
                                            Icons.Filled.ArrowDropDown,
                                            contentDescription = null,
                                            modifier = Modifier.clickable { educationMenuExpanded.value = true }
                                        )
                                    },
                                    shape = RoundedCornerShape(12.dp),
                                    colors = fieldColors
                                )
                                DropdownMenu(
                                    expanded = educationMenuExpanded.value,
                                    onDismissRequest = { educationMenuExpanded.value = false }
                                ) {
                                    educationOptions.forEach { option ->
                                        DropdownMenuItem(
                                            text = { Text(option) },
                                            onClick = {
                                                education.value = option
                                                educationMenuExpanded.value = false
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Expected salary is free text; the placeholder shows a range form, and
                        // this screen neither parses nor checks what is typed.
                        Column(Modifier.weight(1f)) {
                            FormSectionLabel(Icons.Filled.Payments, "期望薪资")
                            Spacer(Modifier.height(6.dp))
                            OutlinedTextField(
                                value = expectedSalary.value,
                                onValueChange = { expectedSalary.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = TextStyle(fontSize = 13.sp),
                                placeholder = { Text("例如：10k-15k", fontSize = 13.sp) },
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                                colors = fieldColors
                            )
                        }
                        // Expected city is free text. Neither it nor salary affects canMatch.
                        Column(Modifier.weight(1f)) {
                            FormSectionLabel(Icons.Filled.LocationOn, "期望城市")
                            Spacer(Modifier.height(6.dp))
                            OutlinedTextField(
                                value = expectedCity.value,
                                onValueChange = { expectedCity.value = it },
                                modifier = Modifier.fillMaxWidth(),
                                textStyle = TextStyle(fontSize = 13.sp),
                                placeholder = { Text("例如：上海", fontSize = 13.sp) },
                                singleLine = true,
                                shape = RoundedCornerShape(12.dp),
                                colors = fieldColors
                            )
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    FormSectionLabel(Icons.Filled.Person, "自我介绍")
                    Spacer(Modifier.height(6.dp))
                    // Same four-line growth limit as skills, with an 88dp minimum height.
                    OutlinedTextField(
                        value = selfIntro.value,
                        onValueChange = { selfIntro.value = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 88.dp),
                        textStyle = TextStyle(fontSize = 13.sp),
                        placeholder = { Text("简单介绍一下自己", fontSize = 13.sp) },
                        maxLines = 4,
                        shape = RoundedCornerShape(12.dp),
                        colors = fieldColors
                    )
                }
                Spacer(Modifier.height(24.dp))
                // The button needs non-blank skills. The isMatching term also disables it, though
                // the spinner view replaces the form as soon as isMatching becomes true.
                val canMatch = skills.value.isNotBlank() && !isMatching.value
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(52.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(
                            if (canMatch) {
                                headerBrush
                            } else {
                                // A two-stop gradient of a single color, so the disabled state can
                                // go through the same Brush-based background call as the enabled
                                // one.
                                Brush.horizontalGradient(listOf(DisabledColor, DisabledColor))
                            }
                        )
                        .clickable(enabled = canMatch) {
                            // Passes state holders, not their values, so requestAiMatch sees the
                            // current text and can assign to the output holders. The arguments are
                            // positional and in a different order from the declarations above, so
                            // each must line up with requestAiMatch's parameter list. Whatever
                            // happens to isMatching afterwards is picked up by the effect above.
                            requestAiMatch(
                                scope,
                                isMatching,
                                matchReasons,
                                matchSummary,
                                skills,
                                expectedCity,
                                experience,
                                education,
                                expectedSalary,
                                selfIntro,
                                matchedJobs
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Search,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "开始 AI 智能匹配",
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Full-page host for the match screen. It shows the same AiMatchScreen used in the bottom sheet,
 * on the page background, with onBack serving as its close action.
 */
@Composable
fun JobListScreen(
    onBack: () -> Unit,
    onJobDetail: (Job) -> Unit
) {
    Box(Modifier.fillMaxSize().background(pageBackground())) {
        AiMatchScreen(onDismiss = onBack, onJobDetail = onJobDetail)
    }
}

/**
 * Card for one Job in the search list, showing a company-initial avatar, the name, a location line
 * and the salary, plus a send button. The card click and the send button report through separate
 * callbacks.
 */
@Composable
fun JobCard(job: Job, onClick: () -> Unit, onApply: () -> Unit) {
    // A null company name becomes the fixed fallback text. Its first character then supplies both
    // the avatar letter and the avatar color.
    val name = job.companyName ?: "未知公司"
    val initial = name.first().toString()
    // Six colors indexed by the initial's character code modulo 6. For example, code 65 gives 65 %
    // 6 = 5, which picks the last color. A given initial therefore always maps to the same color.
    val avatarColors = listOf(
        Color(0xFF6366F1),
        Color(0xFF2563EB),
        Color(0xFF0891B2),
        Color(0xFF059669),
        Color(0xFFD97706),
        Color(0xFFDC2626)
    )
    // Avatar color is picked from the first character of the company name
    val avatarColor = avatarColors[initial.first().code % avatarColors.size]
    // Both bounds present gives a range of each bound divided by 1000 with a k suffix. A lone
    // minimum gives an open range ending in +. Anything else, including a maximum with no minimum,
    // shows the negotiable label. If the bounds are integers, 8000 and 15000 give "8k-15k", and
    // any remainder under 1000 is dropped.
    val salaryText = when {
        job.salaryMin != null && job.salaryMax != null -> "${job.salaryMin / 1000}k-${job.salaryMax / 1000}k"
        job.salaryMin != null -> "${job.salaryMin / 1000}k+"
        else -> "面议"
    }
    // Joins city, district and address with single spaces, adding a space only when the builder
    // already holds text, so a missing city leaves no leading space. For example, city 上海, no
    // district and address X give "上海 X". An empty result falls back to the unknown-location
    // label.
    val cityLabel = StringBuilder().apply {
        job.city?.let { append(it) }
        job.district?.let {
            if (isNotEmpty()) append(" ")
            append(it)
        }
        job.address?.let {
            if (isNotEmpty()) append(" ")
            append(it)
        }
    }.toString().ifEmpty { "未知地点" }

    // The whole card is clickable, but the IconButton inside consumes its own taps. Tapping send
    // therefore calls onApply and not onClick.
    Card(
        modifier = Modifier.clickable { onClick() },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(avatarColor),
                contentAlignment = Alignment.Center
            ) {
                Text(initial, color = Color.White, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(name, color = PrimaryTextColor, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(4.dp))
                Text(cityLabel, color = SecondaryTextColor, fontSize = 12.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(salaryText, color = AccentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                IconButton(onClick = onApply) {
                    Icon(Icons.Filled.Send, contentDescription = null, tint = AccentColor)
                }
            }
        }
    }
}

/**
 * Compact numbered row used in the match result, showing the index, a round avatar, the name,
 * location and salary. It has one click callback and no send button.
 */
@Composable
fun JobListItem(index: Int, job: Job, onClick: () -> Unit) {
    // A shorter fallback than JobCard's, used for both the displayed name and, through its first
    // character, the avatar.
    val name = job.companyName ?: "未知"
    val initial = name.first().toString()
    val avatarColors = listOf(
        Color(0xFF6366F1),
        Color(0xFF2563EB),
        Color(0xFF0891B2),
        Color(0xFF059669),
        Color(0xFFD97706),
        Color(0xFFDC2626)
    )
    // Same color list and character-code modulo rule as JobCard, so a company gets the same avatar
    // color in both lists.
    val avatarColor = avatarColors[initial.first().code % avatarColors.size]
    // Same three salary cases as JobCard: range, open minimum, or the negotiable label.
    val salaryText = when {
        job.salaryMin != null && job.salaryMax != null -> "${job.salaryMin / 1000}k-${job.salaryMax / 1000}k"
        job.salaryMin != null -> "${job.salaryMin / 1000}k+"
        else -> "面议"
    }
    // Joins only city and district; unlike JobCard, the address is left out.
    val cityLabel = StringBuilder().apply {
        job.city?.let { append(it) }
        job.district?.let {
            if (isNotEmpty()) append(" ")
            append(it)
        }
    }.toString().ifEmpty { "未知" }

    // padding comes before clickable in the chain, so the 16dp side margins and 6dp vertical
    // margins lie outside the tappable area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground()),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(index.toString(), color = HintTextColor, fontSize = 12.sp)
            Spacer(Modifier.width(8.dp))
            Box(
                Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(avatarColor),
                contentAlignment = Alignment.Center
            ) {
                Text(initial, color = Color.White, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(name, color = PrimaryTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(2.dp))
                Text(cityLabel, color = SecondaryTextColor, fontSize = 12.sp)
            }
            Text(salaryText, color = AccentColor, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Job search page with a back button and query field, the match banner, category tabs, a
 * pull-to-refresh list of JobCards, a publish button and, on demand, the match sheet. jobs and
 * isEmpty start from the cache and are then handed to fetchJobs, observeJobRefresh and
 * refreshJobs, so the list shows whatever those holders end up holding.
 */
@Composable
fun JobSearchScreen(onBack: () -> Unit, onJobDetail: (Job) -> Unit, onPublish: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val showAiSheet = remember { mutableStateOf(false) }
    // remember makes the cache read happen once for this screen's time in composition. The key
    // "all__" is what joinStateKeys yields for the initial category "all" and the empty query.
    val cachedJobs = remember { loadCachedJobs(context, "all__") }
    // A null cache starts the list empty instead of failing.
    val jobs = remember { mutableStateOf(cachedJobs ?: emptyList()) }
    // True when no cache came back or when the cached list held no jobs.
    val isEmpty = remember { mutableStateOf(cachedJobs.isNullOrEmpty()) }
    val isRefreshing = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    // Holds the tab key, not its label: "all", "mine" or one of the category words.
    val category = remember { mutableStateOf("all") }

    // Label-to-key pairs. For the three middle tabs the key equals the label, while the first and
    // last tabs map to "all" and "mine".
    val tabs = listOf(
        "全部职位" to "all",
        "技术" to "技术",
        "设计" to "设计",
        "营销" to "营销",
        "我的" to "mine"
    )

    // Keyed on both category and query, so this block restarts on every tab tap and every
    // keystroke, and each restart cancels the previous run of the block. It also runs on first
    // composition, even when the cache has already filled the list.
    LaunchedEffect(category.value, query.value) {
        fetchJobs(category, query, jobs, isEmpty, scope, context)
    }

    // Keyed on the lifecycle owner, so observeJobRefresh is called once per owner. The category
    // and query holders are passed along, so the call can read their current values later.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(lifecycleOwner) {
        observeJobRefresh(lifecycleOwner, scope, context, jobs, isEmpty, category, query)
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(pageBackground())) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(cardBackground())
                    .padding(horizontal = 16.dp, vertical = 6.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Back control, a clickable 32dp rounded box that calls onBack directly.
                    Box(
                        Modifier
                            .size(32.dp)
                            .clip(roundedShape(32.dp))
                            .background(Color(0xFFF3F4F6))
                            .clickable(onClick = onBack),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            Icons.Filled.ArrowBack,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color(0xFF14B8A6)
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // Each edit writes query, which restarts the fetch effect above.
                    SearchField(
                        query.value,
                        { query.value = it },
                        Modifier.weight(1f),
                        "搜索职位或公号..",
                        40.dp,
                        12.dp,
                        Color(0xFFF3F4F6)
                    )
                }
            }
            HorizontalDivider(color = Color(0xFFF3F4F6))
            // Tapping the banner only sets showAiSheet. The sheet itself is composed near the end
            // of this Box.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .clickable { showAiSheet.value = true },
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                // The gradient is painted on the Row because the Card's container color is
                // transparent.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(Brush.horizontalGradient(listOf(Color(0xFF6366F1), Color(0xFF14B8A6))))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.AutoAwesome, contentDescription = null, tint = Color.White)
                    Spacer(Modifier.width(10.dp))
                    Text("AI 智能匹配", color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
            // Horizontally scrolling chip row with 16dp end padding on both sides, so tabs wider
            // than the screen can still be reached.
            LazyRow(
                contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each chip compares its key with category.value. Tapping one sets its key, which
                // restyles the chips and restarts the fetch effect.
                items(tabs) { (label, key) ->
                    val selected = category.value == key
                    Text(
                        label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .background(if (selected) Color(0xFF14B8A6) else Color(0xFFF3F4F6))
                            .clickable { category.value = key }
                            .padding(horizontal = 14.dp, vertical = 6.dp),
                        color = if (selected) Color.White else SecondaryTextColor,
                        fontSize = 13.sp
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Pull-to-refresh around the list. The Boolean read here drives the indicator, while
            // the isRefreshing holder itself goes to refreshJobs along with the list holders.
            RefreshableBox(
                isRefreshing.value,
                { refreshJobs(scope, isRefreshing, context, jobs, isEmpty, category, query) },
                Modifier.fillMaxSize()
            ) {
                LazyColumn(Modifier.fillMaxSize()) {
                    // No key lambda is given, so items are identified by position. Both card
                    // callbacks open the detail view for that job.
                    items(jobs.value) { job ->
                        Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                            JobCard(job, onClick = { onJobDetail(job) }, onApply = { onJobDetail(job) })
                        }
                    }
                }
            }
        }
        // Drawn after the content Column in the same Box, so the publish button and its caption
        // float over the list in the bottom-end corner.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.End) {
                Text("发布招聘 / 简历", color = AccentColor, fontSize = 11.sp)
                Spacer(Modifier.height(4.dp))
                FloatingActionButton(
                    onClick = onPublish,
                    shape = CircleShape,
                    containerColor = Color(0xFF06B6D4),
                    contentColor = Color.White
                ) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        }
        // Picking a job first closes the sheet and then forwards the job, so showAiSheet is
        // already false when onJobDetail runs.
        if (showAiSheet.value) {
            BottomSheetContainer(
                onDismiss = { showAiSheet.value = false },
                onJobDetail = { job ->
                    showAiSheet.value = false
                    onJobDetail(job)
                }
            )
        }
    }
}

/**
 * Company registration form with three required text fields, an optional license image picker, a
 * report link and a continue button. onContinue takes no arguments, so none of the entered values
 * are handed out from here. It is called only when all three text fields are non-blank.
 */
@Composable
fun CompanyInfoScreen(onBack: () -> Unit, onContinue: () -> Unit, onReport: () -> Unit) {
    val companyName = remember { mutableStateOf("") }
    val creditCode = remember { mutableStateOf("") }
    val contactName = remember { mutableStateOf("") }
    val licenseUri = remember { mutableStateOf<Uri?>(null) }
    // GetContent opens the system content picker for the MIME type given at launch. A cancelled
    // pick returns null, which leaves any earlier selection in place.
    val licenseLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            licenseUri.value = uri
        }
    }
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = InputFocusedBorder,
        unfocusedBorderColor = InputBorder
    )
    val fieldTextStyle = TextStyle(fontSize = 14.sp)
    // Recomputed on every recomposition from the three required fields, with whitespace-only text
    // counting as empty. The license picker plays no part in it.
    val canContinue = companyName.value.isNotBlank() &&
        creditCode.value.isNotBlank() &&
        contactName.value.isNotBlank()
    // Gradient for the enabled continue button. The disabled state swaps in a flat gray brush
    // below.
    val buttonBrush = Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))

    Column(Modifier.fillMaxSize().background(cardBackground())) {
        Row(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF3F4F6))
                    .clickable { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color(0xFF14B8A6)
                )
            }
            Spacer(Modifier.width(12.dp))
            Text("企业信息登记", color = HeadlineColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp, bottom = 24.dp)
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = pageBackground()
            ) {
                Text(
                    "请填写真实、准确的企业信息，信息将用于招聘资质审核",
                    modifier = Modifier.padding(12.dp),
                    color = SecondaryTextColor,
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(16.dp))
            Text("企业名称 *", color = FormLabelColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            OutlinedTextField(
                value = companyName.value,
                onValueChange = { companyName.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("请输入企业全称", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Text("统一社会信用代码 *", color = FormLabelColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            OutlinedTextField(
                value = creditCode.value,
                onValueChange = { creditCode.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("请输入统一社会信用代码", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Text("联系人 *", color = FormLabelColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            OutlinedTextField(
                value = contactName.value,
                onValueChange = { contactName.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("请输入联系人姓名", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(14.dp))
            Text(
                "营业执照（选填，推荐上传以提升过审）",
                color = FormLabelColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(6.dp))
            // The box's color and contents depend only on whether a URI has been picked. Tapping
            // again reopens the picker, and a new pick replaces the old URI.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (licenseUri.value != null) Color(0xFFECFDF5) else Color(0xFFF3F4F6))
                    .border(1.dp, InputBorder, RoundedCornerShape(10.dp))
                    .clickable { licenseLauncher.launch("image/*") },
                contentAlignment = Alignment.TopStart
            ) {
                if (licenseUri.value != null) {
                    Row(
                        Modifier.fillMaxSize().padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = SuccessColor
                        )
                        Spacer(Modifier.width(10.dp))
                        Text("已选择营业执照", color = BodyTextColor, fontSize = 13.sp)
                    }
                } else {
                    Column(
                        Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            Icons.Filled.CloudUpload,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = MutedIconColor
                        )
                        Spacer(Modifier.height(4.dp))
                        Text("点击上传营业执照", color = AccentColor, fontSize = 12.sp)
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = Color(0xFFFFFBEB)
            ) {
                Text(
                    "平台严禁发布虚假、违规的招聘信息",
                    modifier = Modifier.padding(12.dp),
                    color = Color(0xFFD97706),
                    fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(12.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("发现违规信息？", color = SecondaryTextColor, fontSize = 12.sp)
                // Report link that just calls onReport; it is available whether or not the form is
                // filled.
                TextButton(onClick = onReport) {
                    Text("举报", fontSize = 12.sp)
                }
            }
            Spacer(Modifier.height(24.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(
                        if (canContinue) {
                            buttonBrush
                        } else {
                            Brush.horizontalGradient(listOf(DisabledColor, DisabledColor))
                        }
                    )
                    .clickable(enabled = canContinue) {
                        // Checked again inside the handler, although clickable(enabled =
                        // canContinue) already ignores taps while it is false.
                        if (canContinue) {
                            onContinue()
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Filled.Send,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        "确认并去发布职位",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Job posting form holding thirteen field holders plus busy and menu flags. A tap on the button
 * passes canPublish, isPublishing, every field holder and onPublishSuccess to publishJob. While
 * isPublishing is true, the button shows a progress indicator.
 */
@Composable
fun PublishJobScreen(onBack: () -> Unit, onPublishSuccess: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val company = remember { mutableStateOf("") }
    val city = remember { mutableStateOf("") }
    val district = remember { mutableStateOf("") }
    // Salary bounds are kept as raw strings exactly as typed and are handed to publishJob that
    // way.
    val minSalary = remember { mutableStateOf("") }
    val maxSalary = remember { mutableStateOf("") }
    // Experience and education start on 不限, the first entry of their option lists.
    val experience = remember { mutableStateOf("不限") }
    val education = remember { mutableStateOf("不限") }
    // Category starts on 技术, the first entry of categoryOptions.
    val category = remember { mutableStateOf("技术") }
    val skillTags = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val requirements = remember { mutableStateOf("") }
    val benefits = remember { mutableStateOf("") }
    val isPublishing = remember { mutableStateOf(false) }
    val experienceMenuExpanded = remember { mutableStateOf(false) }
    val educationMenuExpanded = remember { mutableStateOf(false) }
    val categoryMenuExpanded = remember { mutableStateOf(false) }

    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = FocusedBorderColor,
        unfocusedBorderColor = UnfocusedBorderColor
    )
    // Each list's first entry is the default held in the matching state above, and the chosen
    // option's text is what gets stored.
    val experienceOptions = listOf("不限", "1年以下", "1-3年", "3-5年", "5-10年", "10年以上")
    val educationOptions = listOf("不限", "高中", "大专", "本科", "硕士", "博士")
    val categoryOptions = listOf("技术", "设计", "营销", "产品", "运营", "人事", "财务", "其他")
    // Declared with var because it is replaced by the gray gradient further down when canPublish
    // is false. Recomposition re-runs this declaration, so the colored gradient returns as soon as
    // canPublish becomes true.
    var buttonBrush = Brush.horizontalGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))
    // Needs non-blank title, company and description, with no publish in progress.
    val canPublish = title.value.isNotBlank() &&
        company.value.isNotBlank() &&
        description.value.isNotBlank() &&
        !isPublishing.value
    val fieldTextStyle = TextStyle(fontSize = 14.sp)

    Column(Modifier.fillMaxSize().background(cardBackground())) {
        Row(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF3F4F6))
                    .clickable { onBack() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color(0xFF14B8A6)
                )
            }
            Spacer(Modifier.width(12.dp))
            Text("发布招聘", color = PrimaryTextColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 32.dp)
        ) {
            Text("职位名称 *", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("例如：Android 开发工程师", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Text("公司名称 *", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            OutlinedTextField(
                value = company.value,
                onValueChange = { company.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("请输入公司名称", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(Modifier.weight(1f)) {
                    Text("城市 *", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    OutlinedTextField(
                        value = city.value,
                        onValueChange = { city.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = fieldTextStyle,
                        placeholder = { Text("例如：上海", fontSize = 14.sp) },
                        singleLine = true,
                        shape = RoundedCornerShape(10.dp),
                        colors = fieldColors
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text("区域", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    OutlinedTextField(
                        value = district.value,
                        onValueChange = { district.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = fieldTextStyle,
                        placeholder = { Text("例如：浦东新区", fontSize = 14.sp) },
                        singleLine = true,
                        shape = RoundedCornerShape(10.dp),
                        colors = fieldColors
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(Modifier.weight(1f)) {
                    Text("最低月薪（元）", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    OutlinedTextField(
                        value = minSalary.value,
                        onValueChange = { minSalary.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = fieldTextStyle,
                        placeholder = { Text("例如：8000", fontSize = 14.sp) },
                        singleLine = true,
                        shape = RoundedCornerShape(10.dp),
                        colors = fieldColors
                    )
                }
                Column(Modifier.weight(1f)) {
                    Text("最高月薪（元）", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    OutlinedTextField(
                        value = maxSalary.value,
                        onValueChange = { maxSalary.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = fieldTextStyle,
                        placeholder = { Text("例如：15000", fontSize = 14.sp) },
                        singleLine = true,
                        shape = RoundedCornerShape(10.dp),
                        colors = fieldColors
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(Modifier.weight(1f)) {
                    Text("经验要求", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    Box {
                        OutlinedTextField(
                            value = experience.value,
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            textStyle = fieldTextStyle,
                            trailingIcon = {
                                Icon(
                                    Icons.Filled.ArrowDropDown,
                                    contentDescription = null,
                                    modifier = Modifier.clickable { experienceMenuExpanded.value = true }
                                )
                            },
                            shape = RoundedCornerShape(10.dp),
                            colors = fieldColors
                        )
                        // Same arrow-only dropdown pattern as in AiMatchScreen: only the trailing
                        // icon opens the menu, and picking an option stores it and closes the
                        // menu.
                        DropdownMenu(
                            expanded = experienceMenuExpanded.value,
                            onDismissRequest = { experienceMenuExpanded.value = false }
                        ) {
                            experienceOptions.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option) },
                                    onClick = {
                                        experience.value = option
                                        experienceMenuExpanded.value = false
                                    }
                                )
                            }
                        }
                    }
                }
                Column(Modifier.weight(1f)) {
                    Text("学历要求", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
                    Spacer(Modifier.height(4.dp))
                    Box {
                        OutlinedTextField(
                            value = education.value,
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            textStyle = fieldTextStyle,
                            trailingIcon = {
                                Icon(
                                    Icons.Filled.ArrowDropDown,
                                    contentDescription = null,
                                    modifier = Modifier.clickable { educationMenuExpanded.value = true }
                                )
                            },
                            shape = RoundedCornerShape(10.dp),
                            colors = fieldColors
                        )
                        DropdownMenu(
                            expanded = educationMenuExpanded.value,
                            onDismissRequest = { educationMenuExpanded.value = false }
                        ) {
                            educationOptions.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option) },
                                    onClick = {
                                        education.value = option
                                        educationMenuExpanded.value = false
                                    }
                                )
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            Text("职位类别", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            // The category dropdown spans the full width on its own, unlike the paired experience
            // and education dropdowns above.
            Box {
                OutlinedTextField(
                    value = category.value,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    readOnly = true,
                    textStyle = fieldTextStyle,
                    trailingIcon = {
                        Icon(
                            Icons.Filled.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.clickable { categoryMenuExpanded.value = true }
                        )
                    },
                    shape = RoundedCornerShape(10.dp),
                    colors = fieldColors
                )
                DropdownMenu(
                    expanded = categoryMenuExpanded.value,
                    onDismissRequest = { categoryMenuExpanded.value = false }
                ) {
                    categoryOptions.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = {
                                category.value = option
                                categoryMenuExpanded.value = false
                            }
                        )
                    }
                }
            }
            Spacer(Modifier.height(10.dp))
            Text("技能标签", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            // Tags are kept as one string. The placeholder asks for comma separation, but nothing
            // on this screen splits it.
            OutlinedTextField(
                value = skillTags.value,
                onValueChange = { skillTags.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("多个标签用逗号分隔", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Text("职位描述 *", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            // Fixed 90dp height with no line limit, so longer text scrolls inside the field.
            OutlinedTextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth().height(90.dp),
                textStyle = fieldTextStyle,
                placeholder = { Text("请描述岗位职责", fontSize = 14.sp) },
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Text("任职要求", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            // Optional field with a fixed 80dp height; it is not part of canPublish.
            OutlinedTextField(
                value = requirements.value,
                onValueChange = { requirements.value = it },
                modifier = Modifier.fillMaxWidth().height(80.dp),
                textStyle = fieldTextStyle,
                placeholder = { Text("请描述任职要求", fontSize = 14.sp) },
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(10.dp))
            Text("福利待遇", color = SecondaryTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            OutlinedTextField(
                value = benefits.value,
                onValueChange = { benefits.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = fieldTextStyle,
                placeholder = { Text("例如：五险一金、双休", fontSize = 14.sp) },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = fieldColors
            )
            Spacer(Modifier.height(24.dp))
            // Runs during composition, before the Box below reads buttonBrush, so the gray brush
            // applies in the same frame that canPublish turns false.
            if (!canPublish) {
                buttonBrush = Brush.horizontalGradient(listOf(DisabledColor, DisabledColor))
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(buttonBrush)
                    .clickable {
                        // The clickable is never disabled; canPublish is passed as the first
                        // argument, so whether a tap actually publishes is decided inside
                        // publishJob. The arguments are positional and must match its parameter
                        // order.
                        publishJob(
                            canPublish,
                            context,
                            scope,
                            isPublishing,
                            title,
                            company,
                            city,
                            district,
                            minSalary,
                            maxSalary,
                            experience,
                            education,
                            category,
                            skillTags,
                            description,
                            requirements,
                            benefits,
                            onPublishSuccess
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // While isPublishing is true, a 22dp spinner replaces the label. canPublish is
                // false then too, so the button also turns gray.
                if (isPublishing.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            Icons.Filled.Send,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color.White
                        )
                        Spacer(Modifier.width(6.dp))
                        Text("发布职位", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
    }
}

/**
 * Small icon-and-text row that labels the AiMatchScreen form fields in the accent and body colors.
 */
@Composable
fun FormSectionLabel(icon: ImageVector, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = AccentColor)
        Spacer(Modifier.width(6.dp))
        Text(label, color = BodyTextColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/**
 * Spinning gradient disc with a sparkle icon. The rotation runs from 0 to 360 degrees every 1200
 * ms at constant speed and restarts, so the disc turns continuously without reversing.
 */
@Composable
fun AiMatchingSpinner() {
    val transition = rememberInfiniteTransition(label = "spin")
    // The property delegate reads the animated value. Reading it inside the graphicsLayer block
    // defers that read to the draw phase, so each frame updates the layer without recomposing the
    // Box.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "rotation"
    )
    Box(
        Modifier
            .size(80.dp)
            .graphicsLayer { rotationZ = rotation }
            .background(
                Brush.sweepGradient(listOf(Color(0xFF6366F1), Color(0xFF14B8A6), Color(0xFF06B6D4))),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.Filled.AutoAwesome,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.White
        )
    }
}

/**
 * Copies everything from source to destination in chunks until read returns -1. Neither stream is
 * closed or flushed here, and an IOException from either side propagates to the caller.
 */
@Throws(IOException::class)
fun copyStream(source: InputStream, destination: OutputStream) {
    // One 8192-byte buffer is reused for every read.
    val buffer = ByteArray(8192)
    while (true) {
        val bytesRead = source.read(buffer)
        // -1 is the only end marker. A short read of fewer bytes than the buffer holds is normal
        // and just leads to a smaller write.
        if (bytesRead == -1) {
            break
        }
        // Writes only bytesRead bytes, so stale bytes left in the buffer by an earlier, longer
        // read are never copied.
        destination.write(buffer, 0, bytesRead)
    }
}

/**
 * Copies exactly numBytes bytes or throws. Each read asks for at most min(bytesLeft, 8192) and may
 * return fewer, in which case reading continues. Reaching -1 at end of stream before numBytes bytes
 * raises IOException. Bytes written before that stay in the destination, and neither stream is
 * closed.
 */
@Throws(IOException::class)
fun copyExactBytes(source: InputStream, destination: OutputStream, numBytes: Int) {
    val buffer = ByteArray(8192)
    // A zero or negative numBytes skips the loop and copies nothing.
    var bytesLeft = numBytes
    while (bytesLeft > 0) {
        // For example, numBytes = 10000 asks for 8192 bytes first and then at most 1808. Reads
        // never go past the requested count, so bytes after it stay unread in the source.
        val bytesRead = source.read(buffer, 0, min(bytesLeft, buffer.size))
        // End of stream: a source holding fewer than numBytes bytes fails here instead of looping
        // forever.
        if (bytesRead == -1) {
            throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
        }
        bytesLeft -= bytesRead
        // Only the bytes just read are written, so on success the total written equals numBytes.
        destination.write(buffer, 0, bytesRead)
    }
}

/**
 * Widens an IntArray element by element into a new LongArray, returns a LongArray as the same
 * instance, and returns null for null or any other Serializable. For example, intArrayOf(1, 2)
 * gives longArrayOf(1L, 2L).
 */
fun toLongArray(value: Serializable?): LongArray? {
    return when (value) {
        is IntArray -> LongArray(value.size) { index -> value[index].toLong() }
        is LongArray -> value
        else -> null
    }
}

/**
 * Closes a Closeable that may be null. Checked exceptions such as IOException are swallowed, while
 * RuntimeException and any Error still reach the caller.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (ex: RuntimeException) {
        // This clause must stay before the Exception clause. Kotlin uses the first matching catch,
        // and RuntimeException is a subclass of Exception, so swapping the two would swallow
        // runtime failures as well.
        throw ex
    } catch (_: Exception) {
        // Ignore
    }
}

/**
 * Builds a key from the current values of two string holders with "__" between them. For example,
 * "all" and "" give "all__", the same key JobSearchScreen loads from the cache on start.
 */
fun joinStateKeys(first: MutableState<String>, second: MutableState<String>): String {
    return first.value + "__" + second.value
}
