/*
 * Renders a full-screen editor for a personal signature. It has a text field with a live preview,
 * a row of category chips, a button that requests AI suggestions, and a list of suggestions to
 * tap. All screen state lives in remembered MutableState holders, and the holders themselves are
 * handed to SignatureAiLoader and SuggestionFetcher so those can write results back into what this
 * screen observes. SignatureAiLoader runs once when the screen enters composition. Every way of
 * choosing text (typing, a suggestion card or a quick pick) replaces the same signature state,
 * which the save pill passes to onSave before calling onBack.
 */
package app.ui3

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Coffee
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SentimentDissatisfied
import androidx.compose.material.icons.filled.WbSunny
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.AutoAwesome

/**
 * Chips appear in this order. Selection compares the first argument (the id), which the chip row
 * checks against selectedCategory; "all" matches that state's starting value. The second argument
 * is the chip label and the third its icon.
 */
private val categories = listOf(
    SignatureCategory("all", "全部", Icons.Filled.AutoAwesome),
    SignatureCategory("positive", "正能量", Icons.Filled.WbSunny),
    SignatureCategory("literary", "文艺", Icons.Filled.MenuBook),
    SignatureCategory("funny", "搞怪", Icons.Filled.Whatshot),
    SignatureCategory("love", "爱情", i4.s6_2.a()),
    SignatureCategory("sad", "伤感", Icons.Filled.SentimentDissatisfied),
    SignatureCategory("life", "生活", Icons.Filled.Coffee),
    SignatureCategory("music", "音乐", app.dispatch2.F0_2.a()),
    SignatureCategory("dream", "理想", j4.v5_2.a())
)

/**
 * initialSignature seeds the field, onSave receives the field text when the save pill is tapped,
 * and onBack runs after a save or on the back circle.
 */
@Composable
fun SignatureEditorScreen(
    initialSignature: String = "",
    onBack: () -> Unit,
    onSave: (String) -> Unit = {}
) {
    // Keyed on initialSignature, so a caller that later passes a different value resets the field
    // to it and drops local edits; for example, going from "" to "hi" makes the field show "hi".
    val signatureState = remember(initialSignature) { mutableStateOf(initialSignature) }
    var signature by signatureState
    // Starts at "all", the id of the first chip in categories, so that chip is highlighted before
    // any tap.
    val selectedCategoryState = remember { mutableStateOf("all") }
    var selectedCategory by selectedCategoryState
    // An empty list, with isGenerating false, selects the empty-state branch with quick picks at
    // the bottom of the body.
    val aiSuggestionsState = remember { mutableStateOf<List<String>>(emptyList()) }
    var aiSuggestions by aiSuggestionsState
    val isGeneratingState = remember { mutableStateOf(false) }
    var isGenerating by isGeneratingState
    var isSaving by remember { mutableStateOf(false) }
    // Null means no notice; both places that show it treat null as empty or hidden.
    val aiNoticeState = remember { mutableStateOf<String?>(null) }
    var aiNotice by aiNoticeState
    // Three-way value: null until SignatureAiLoader writes to it. Only an explicit false shows the
    // warning card, so an unknown state shows nothing.
    val aiAvailableState = remember { mutableStateOf<Boolean?>(null) }
    val aiAvailable by aiAvailableState
    // Coroutines launched here belong to this composition and are cancelled when the screen leaves
    // it.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so this runs once per entry into composition and not again when
    // initialSignature changes on a later recomposition. The loader gets holders, not values, so
    // it can write the signature, availability and notice directly.
    LaunchedEffect(Unit) {
        if (initialSignature.isNotEmpty()) signature = initialSignature
        // The stored signature when none was given, and whether the server has AI (its notice when not).
        SignatureAiLoader(initialSignature, signatureState, aiAvailableState, aiNoticeState).load()
    }

    // Local fallback suggestions
    val defaultSignatures = listOf(
        "生活不止眼前的苟且，还有诗和远方",
        "做最好的自己，不负韶华",
        "每一天都是新的开始",
        "心之所向，素履以往",
        "愿你成为自己的太阳"
    )

    // The header stays fixed while the body below it scrolls and takes the rest of the height.
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background)
    ) {
        // Header: back, title, save
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole 36dp circle is the hit target and calls onBack directly, without
                // calling onSave.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(AppColors.surface)
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Filled.ArrowBackIosNew, contentDescription = null, modifier = Modifier.size(17.dp), tint = AppColors.primary)
                }
                // This spacer and the one after the title have equal weight, so leftover width is
                // split evenly around the title.
                Spacer(modifier = Modifier.weight(1f))
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("个性签名", color = AppColors.onSurface, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Text("SIGNAL CAPSULE", color = AppColors.onSurfaceVariant, fontSize = 9.sp, letterSpacing = 1.4.sp)
                }
                Spacer(modifier = Modifier.weight(1f))
                // The save pill ignores taps while isSaving is true. onSave receives the text
                // exactly as typed, untrimmed and possibly empty, and runs before onBack so the
                // caller gets the text before the screen is left.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(AppColors.primary)
                        .clickable(enabled = !isSaving) {
                            scope.launch {
                                isSaving = true
                                onSave(signature)
                                isSaving = false
                                onBack()
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    // The label is swapped for a small white spinner while isSaving is true.
                    if (isSaving) {
                        CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text("保存", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }

        // verticalScroll comes before padding, so the padding scrolls with the content.
        // spacedBy(16.dp) puts a gap between every pair of children.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The weighted spacer pushes the sparkle badge to the right edge of this label row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.size(7.dp).clip(CircleShape).background(AppColors.primary))
                Spacer(modifier = Modifier.width(8.dp))
                Text("编辑信号", color = AppColors.secondary, fontSize = 12.sp, letterSpacing = 1.sp)
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(AppColors.primary.copy(alpha = 0.08f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(15.dp), tint = AppColors.primary)
                }
            }

            // Each keystroke replaces signature, and no length limit is enforced. The counter
            // shows String.length, which counts UTF-16 units: "签名" shows 2, and one emoji outside
            // the Basic Multilingual Plane also counts as 2.
            OutlinedTextField(
                value = signature,
                onValueChange = { signature = it },
                modifier = Modifier.fillMaxWidth().height(120.dp),
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = { Text("写下你的个性签名...") },
                supportingText = { Text("${signature.length}") },
                shape = RoundedCornerShape(22.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = AppColors.surface,
                    unfocusedContainerColor = AppColors.surface,
                    focusedBorderColor = AppColors.primary,
                    unfocusedBorderColor = Color.Transparent
                )
            )

            // The preview appears only when the text has a non-whitespace character, so "   "
            // shows no card.
            if (signature.isNotBlank()) {
                Card(
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent)
                ) {
                    Text(signature, modifier = Modifier.padding(12.dp), color = AppColors.TextPrimary, fontSize = 14.sp)
                }
            }

            // Shown only when aiAvailable is exactly false. A null aiNotice prints empty text
            // inside the card.
            if (aiAvailable == false) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF7ED)),
                    border = CardDefaults.outlinedCardBorder().copy(
                        width = 1.dp,
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFFEA580C).copy(alpha = 0.5f),
                                Color(0xFFEA580C).copy(alpha = 0.3f)
                            )
                        )
                    )
                ) {
                    Text(aiNotice ?: "", modifier = Modifier.padding(12.dp), color = Color(0xFFEA580C), fontSize = 13.sp)
                }
            }

            // AI generate button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(AppColors.primary)
                    .clickable(enabled = !isGenerating) {
                        // Generation clears any earlier notice and asks the server for the selected
                        // category's signatures (SuggestionFetcher), which clears isGenerating; without
                        // any it falls back to defaultSignatures.
                        scope.launch {
                            // The button's clickable is disabled while isGenerating is true, so
                            // extra taps during a request launch nothing.
                            isGenerating = true
                            aiNotice = null
                            // Holders rather than their current values are passed, so the category
                            // chosen at tap time can be read and results written into the same
                            // suggestion, notice and isGenerating state this screen renders.
                            SuggestionFetcher(selectedCategoryState, defaultSignatures, aiSuggestionsState, aiNoticeState, isGeneratingState)
                        }
                    }
                    .padding(14.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The button label follows isGenerating: spinner and progress text while true,
                    // icon and prompt otherwise.
                    if (isGenerating) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("AI 正在为你构思...", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    } else {
                        Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("AI 帮我写签名", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }

            // Tapping a chip only changes selectedCategory and starts no request; the choice
            // matters on the next generate tap.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(categories) { category ->
                    val isSelected = selectedCategory == category.id
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(if (isSelected) AppColors.primary else AppColors.surface)
                            .clickable { selectedCategory = category.id }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            category.icon,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = if (isSelected) Color.White else AppColors.primary
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(category.name, color = if (isSelected) Color.White else AppColors.TextPrimary, fontSize = 12.sp)
                    }
                }
            }

            // AI suggestion results, loading state, or empty state with quick picks
            if (aiSuggestions.isNotEmpty()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(16.dp), tint = AppColors.primary)
                        Spacer(modifier = Modifier.width(6.dp))
                        // The header counts the current list; a list taken from defaultSignatures
                        // shows 5.
                        Text(
                            "AI 推荐签名（${aiSuggestions.size} 条）",
                            color = AppColors.TextPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                    // Refresh uses only the local defaultSignatures, shuffled into a new list, and
                    // ignores the selected category. It also clears aiNotice, which hides the note
                    // under the list.
                    IconButton(
                        onClick = {
                            scope.launch {
                                isGenerating = true
                                aiNotice = null
                                aiSuggestions = defaultSignatures.shuffled()
                                isGenerating = false
                            }
                        },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(Icons.Filled.Refresh, contentDescription = null)
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // index starts at 0, so the visible numbers run 1 to n.
                    aiSuggestions.forEachIndexed { index: Int, suggestion: String ->
                        val isSelected = signature == suggestion
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { signature = suggestion },
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = if (isSelected) AppColors.primary.copy(alpha = 0.07f) else AppColors.surface
                            ),
                            border = if (isSelected) BorderStroke(1.5.dp, CardDefaults.outlinedCardBorder().brush) else null
                        ) {
                            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text("${index + 1}", color = AppColors.primary, fontSize = 12.sp)
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(suggestion, color = AppColors.TextPrimary, fontSize = 14.sp)
                            }
                        }
                    }
                }
                // The notice shows below the list only when it has non-whitespace text.
                if (!aiNotice.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        aiNotice ?: "",
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                        color = AppColors.TextSecondary,
                        fontSize = 12.sp
                    )
                }
            } else if (isGenerating) {
                // Reached only when aiSuggestions is empty. While a request runs over an existing
                // list, the old list stays on screen instead of this placeholder.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    l4.q4_2.c(null)
                    Spacer(modifier = Modifier.height(12.dp))
                    Text("AI 正在生成签名…", color = AppColors.TextSecondary, fontSize = 14.sp)
                }
            } else {
                // Shown when there are no suggestions and nothing is generating, which is the
                // state on first entry.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(80.dp)
                            .clip(CircleShape)
                            .background(AppColors.primary.copy(alpha = 0.08f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Filled.AutoAwesome, contentDescription = null, modifier = Modifier.size(36.dp), tint = AppColors.primary)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Text("点击上方按钮", color = AppColors.TextSecondary, fontSize = 14.sp)
                    Text("让 AI 为你推荐个性签名", color = AppColors.TextSecondary, fontSize = 14.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The three quick picks are fixed strings; tapping one replaces signature
                        // and does not add it to aiSuggestions.
                        for (quickPick in listOf("记录生活的美好", "做最好的自己", "在路上...")) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(50))
                                    .background(AppColors.surface)
                                    .clickable { signature = quickPick }
                                    .padding(horizontal = 12.dp, vertical = 6.dp)
                            ) {
                                Text(quickPick, color = AppColors.TextSecondary, fontSize = 12.sp)
                            }
                        }
                    }
                }
            }
            // Adds space below the last block, on top of the 16dp spacedBy gap, so the end of the
            // scroll is not flush with the screen edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
