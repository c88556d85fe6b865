/*
 * Builds a full-screen Compose editor for a friend's remark and up to five tags, plus the helpers
 * that change the tag list. The editor keeps the remark, the tag list, the visibility of the
 * new-tag field and its text in remembered state. The current-tag chips, the "+" input and the
 * suggestion chips all change the list through addTag and removeTag, which put a new list into the
 * state so the screen recomposes. The save button launches a coroutine in the composition's scope
 * that passes the edited values to updateFriendRemark.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.widgets.DismissIcon
import kotlinx.coroutines.launch

/**
 * Fixed suggestions shown under the tag list; tapping one goes through addTag, so the duplicate
 * check and the five-tag limit still apply.
 */
val defaultTags = listOf("家人", "同学", "同事", "朋友", "客户", "重要", "闺蜜", "兄弟", "邻居", "亲戚", "老板", "VIP")

/**
 * FlowRow needs the experimental layout opt-in; the initial remark and tags are read only once, so
 * later changes to these arguments do not reset edits in progress.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showTagEditor(
    friendId: Int,
    nickname: String,
    currentRemark: String,
    currentTags: List<String> = emptyList(),
    onDismiss: () -> Unit,
    onSaved: () -> Unit
) {
    // remember has no keys, so this state is created on first composition and keeps its value
    // across recompositions while the editor stays composed.
    val remark = remember { mutableStateOf(currentRemark) }
    val tags = remember { mutableStateOf(currentTags) }
    val showInput = remember { mutableStateOf(false) }
    val newTag = remember { mutableStateOf("") }
    // The save coroutine is tied to this composition and is cancelled if the editor leaves the
    // screen.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().background(AppColors.BackgroundColor())) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.CardColor())
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF3F4F6))
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = DismissIcon,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.PrimaryColor()
                    )
                }
                // This spacer and the one after the title share the free width equally, placing
                // the title between the close and save buttons.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "设置备注和标签",
                    color = AppColors.TextPrimaryColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(AppColors.PrimaryColor())
                        .clickable {
                            // The remark and tags are stored for friendId first; updateFriendRemark
                            // clears the flag once the friend is fetched again, and only then do
                            // onSaved and onDismiss run, so a failed save keeps the editor open.
                            scope.launch {
                                // Each tap gets a new flag that starts true, so only this
                                // attempt's result can close the editor; the message state passed
                                // alongside is created inline and never read here.
                                val saving = mutableStateOf(true)
                                updateFriendRemark(friendId, remark.value, tags.value, mutableStateOf(null), saving)
                                if (!saving.value) {
                                    onSaved()
                                    onDismiss()
                                }
                            }
                        }
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    Text(
                        text = "保存",
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        HorizontalDivider(color = AppColors.DividerColor)
        // Scrolling keeps the suggestion rows reachable when the new-tag field is shown on a short
        // screen.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.CardColor())
            ) {
                // The nickname only appears as a placeholder; an empty remark is passed to the
                // save call unchanged.
                OutlinedTextField(
                    value = remark.value,
                    onValueChange = { remark.value = it },
                    placeholder = { Text(nickname) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(0.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.CardColor())
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Tapping a chip removes it by value, and addTag rejects duplicates, so
                        // one tap removes exactly one entry.
                        tags.value.forEach { tag ->
                            Text(
                                text = tag,
                                modifier = Modifier.clickable { removeTag(tags, tag) }
                            )
                        }
                        // The "+" only reveals the input field; nothing is added until the confirm
                        // button is pressed.
                        Text(
                            text = "+",
                            modifier = Modifier.clickable { showInput.value = true }
                        )
                    }
                    // The confirm button clears and hides the field even when addTag rejects the
                    // text. For example, with five tags already present, confirming a sixth hides
                    // the field and leaves the list at five.
                    if (showInput.value) {
                        OutlinedTextField(
                            value = newTag.value,
                            onValueChange = { newTag.value = it },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                            trailingIcon = {
                                TextButton(onClick = {
                                    addTag(tags, newTag.value)
                                    newTag.value = ""
                                    showInput.value = false
                                }) { Text("确定") }
                            }
                        )
                    }
                    // Suggestions stay visible after they are chosen; tapping one already in the
                    // list does nothing because of the contains check.
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        defaultTags.forEach { suggestion ->
                            Text(
                                text = suggestion,
                                modifier = Modifier.clickable { addTag(tags, suggestion) }
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.Transparent)
            ) {
                // This hint has to match the size limit in addTag; changing one without the other
                // would mislead users.
                Text(
                    text = "最多可添加5个标签",
                    modifier = Modifier.padding(16.dp)
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

// Adds a non-blank tag that is not present yet, keeping at most five tags
fun addTag(currentTags: MutableState<List<String>>, tag: String) {
    // The match is exact and untrimmed, so "VIP" and "vip" count as different tags, and so does a
    // tag with a leading space. With four tags the fifth is accepted; at five, size < 5 fails and
    // the list is left unchanged.
    if (tag.isNotBlank() && !currentTags.value.contains(tag) && currentTags.value.size < 5) {
        // Assigning a new list, not mutating the old one, is what lets Compose see the change and
        // recompose.
        currentTags.value = currentTags.value + tag
    }
}

/**
 * Removes every entry equal to the tag; an absent tag still assigns an equal copy of the list.
 */
fun removeTag(currentTags: MutableState<List<String>>, tag: String) {
    // filter returns a new list, so the state change is observed just as it is for addTag.
    currentTags.value = currentTags.value.filter { it != tag }
}
