/*
 * Builds a two-step group-chat creation screen and also holds helpers that locate and open an
 * embedded binary entry. The composable keeps all of its UI state in remembered values: the step
 * string, the selected friends, the search query, the loaded friend list, the loading flag, the
 * group name and a creating flag. Step "select" filters and toggles friends through
 * toggleSelection, and step "name" collects a name before handing everything to onCreate.
 * readMetadataEntry walks a table directory to find one entry's position and length.
 * parseFlatBuffer calls it, reads that many bytes from the same stream and resolves the root and
 * vtable positions.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.LoadingIndicator
import app.account.ui.SearchTextField
import app.ui.theme.AppColors
import app.ui3.SelectableFriend
import app.ui3.FriendListLoadTask
import kotlinx.coroutines.launch
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * FriendSelector — 选择好友 → 输入群昵称 → 完成
 */
object FriendSelector {

    /**
     * Back in the "name" step returns to "select" and leaves the selection as it was, so the user
     * can adjust members and come back. onCreate gets the typed name, the selected ids as strings
     * and the selected friends themselves, all in selection order.
     */
    @OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic fun selectScreen(onBack: () -> Unit, onCreate: (name: String, ids: List<String>, members: List<SelectableFriend>) -> Unit) {
        // Only the values "select" and "name" are compared anywhere; any other value renders the
        // naming step, because every check is an equality test against "select".
        val step = remember { mutableStateOf("select") } // select, name

        // Selection order is the order friends were toggled on, and it carries through to the ids
        // passed to onCreate.
        val selectedFriends = remember { mutableStateOf<List<SelectableFriend>>(emptyList()) }
        val searchQuery = remember { mutableStateOf("") }

        // 本地数据：全部好友列表
        val allFriends = remember {
            mutableStateOf<List<SelectableFriend>>(emptyList())
        }
        // Starts true so the list area shows the spinner until FriendListLoadTask changes it.
        val loading = remember { mutableStateOf(true) }
        val nickname = remember { mutableStateOf("") }
        // Guards the create button against launching onCreate more than once, even if a second tap
        // arrives before recomposition disables the button.
        val creating = remember { mutableStateOf(false) }
        // Scoped to this composition, so a launched onCreate coroutine is cancelled if the screen
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()
        val personalGradient = Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))

        // 加载好友数据
        LaunchedEffect(Unit) {
            // Keyed on Unit, so it runs once while the screen stays composed and is cancelled when
            // it leaves. It hands the task the loading and allFriends states and invokes it with
            // the effect's coroutine scope.
            FriendListLoadTask(loading, allFriends).invoke(this)
        }

        // 搜索过滤
        val filteredFriends =
            if (searchQuery.value.isBlank()) allFriends.value
            else allFriends.value.filter { it.name.contains(searchQuery.value, ignoreCase = true) }

        // The "select" branch fills the middle with weight(1f) list areas, and the "name" branch
        // uses a weighted Column, so in either step the bottom button stays pinned above the
        // navigation bar.
        Column(modifier = Modifier.fillMaxSize().background(AppColors.bgPrimary(), RectangleShape)) {
            Row(modifier = Modifier.fillMaxWidth(1f).background(AppColors.bgSecondary(), RectangleShape).padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.size(28.dp).clip(CircleShape).background(Color(0xFFF3F4F6), RectangleShape).clickable {
                    // The same button either exits through onBack or steps back, so the system
                    // sees a single exit point from the "select" step.
                    if (step.value == "select") onBack() else step.value = "select"
                }, contentAlignment = Alignment.Center) {
                    Icon(Icons.Default.ArrowBack, "返回", modifier = Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                }
                Spacer(Modifier.width(10.dp))
                Text(
                    if (step.value == "select") "选择好友" else "创建群聊",
                    fontSize = 16.sp, color = Color(0xFF111827), fontWeight = FontWeight.Bold)
            }
            HorizontalDivider(color = Color(0xFFF3F4F6))

            // The filtered list is recomputed on every recomposition. A query of "an" matches
            // "Dan" and "ANNA" because the match is a case-insensitive substring, and a blank or
            // all-space query shows every friend.
            if (step.value == "select") {
                // === 步骤一：选择好友 ===
                // 已选头像
                Card(modifier = Modifier.fillMaxWidth(1f).padding(12.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(Color(0xFFF0FDFA))) {
                    Row(modifier = Modifier.fillMaxWidth(1f).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        FlowRow(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            // Each chip and its small close badge both call toggleSelection. Since
                            // the friend is already selected, either one removes it.
                            selectedFriends.value.forEach { friend ->
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = Modifier.clickable {
                                        toggleSelection(selectedFriends, friend)
                                    }
                                ) {
                                    Box {
                                        // The card's container colour is transparent, so the
                                        // gradient drawn by the background modifier is what shows
                                        // behind the initial.
                                        Card(Modifier.size(44.dp).background(personalGradient, RoundedCornerShape(10.dp)), shape = RoundedCornerShape(10.dp),
                                            colors = CardDefaults.cardColors(Color.Transparent)) {
                                            // Falls back to the first character of the name when
                                            // avatar is blank. An empty name then shows nothing.
                                            Text(friend.avatar.ifBlank { friend.name.take(1) }, fontSize = 16.sp,
                                                modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(), textAlign = TextAlign.Center)
                                        }
                                        Box(modifier = Modifier.size(20.dp).align(Alignment.TopEnd)
                                            .clip(CircleShape).background(Color.White.copy(alpha = 0.5f), RectangleShape)
                                            .clickable { toggleSelection(selectedFriends, friend) }) {
                                            Icon(Icons.Default.Close, null, tint = Color(0xFF888888), modifier = Modifier.padding(4.dp))
                                        }
                                    }
                                    Text(friend.name, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.width(56.dp))
                                    Text("+ 添加需求", fontSize = 10.sp, color = Color(0xFF8AB4FF))
                                }
                            }
                        }
                    }
                }

                // 搜索 + 全部好友
                SearchTextField(searchQuery.value, { searchQuery.value = it }, modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp), placeholder = "搜索好友...", cornerRadius = 13f)

                // This strip repeats the current selection as a horizontal list and renders only
                // when at least one friend is chosen.
                if (selectedFriends.value.isNotEmpty()) {
                    LazyRow(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Keys are friend ids. Lazy lists require keys to be unique, so two
                        // friends sharing an id in the selection would break this list.
                        items(selectedFriends.value, key = { it.id }) { friend ->
                            Row(modifier = Modifier.padding(8.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                Text(friend.avatar.ifBlank { friend.name.take(1) }, fontSize = 20.sp, modifier = Modifier.width(32.dp).wrapContentHeight(), textAlign = TextAlign.Center)
                                Spacer(Modifier.width(8.dp))
                                Text(friend.name, fontSize = 14.sp, color = Color(0xFFB0B0B0))
                                Icon(
                                    Icons.Default.Close, null, tint = Color.White.copy(alpha = 0.1f),
                                    modifier = Modifier.size(12.dp).clip(CircleShape).clickable {
                                        toggleSelection(selectedFriends, friend)
                                    }
                                )
                            }
                        }
                    }
                }

                Spacer(Modifier.height(4.dp))
                Text("全部好友", modifier = Modifier.padding(horizontal = 20.dp), color = Color(0xFF9CA3AF), fontSize = 12.sp)
                Spacer(Modifier.height(4.dp))

                // 列表区域
                if (loading.value) {
                    // weight(1f) makes the spinner take the same space the list would, so the
                    // button below does not jump when loading ends.
                    Box(modifier = Modifier.fillMaxWidth(1f).weight(1f), contentAlignment = Alignment.Center) {
                        LoadingIndicator()
                    }
                } else {
                    LazyColumn(modifier = Modifier.weight(1f)) {
                        // Also keyed by id, so allFriends must not contain duplicate ids.
                        items(filteredFriends, key = { it.id }) { friend ->
                            val isSelected = selectedFriends.value.any { it.id == friend.id }
                            Row(modifier = Modifier.fillMaxWidth(1f)
                                .border(1.dp, if (isSelected) Color(0xFFFF9800) else Color(0xFF2A2A2E), RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp)).clickable {
                                    // Tapping anywhere on the row toggles the friend, and the
                                    // checkbox box, border colour and "已选" label all follow
                                    // isSelected on the next recomposition.
                                    toggleSelection(selectedFriends, friend)
                                }.padding(horizontal = 14.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically) {
                                Box(modifier = Modifier.size(18.dp).clip(RoundedCornerShape(4.dp))
                                    .border(2.5.dp, if (isSelected) Color(0xFFFF9800) else Color(0xFF2A2A2E), RoundedCornerShape(4.dp))
                                    .background(if (isSelected) Color(0xFFFF9800) else Color.Transparent)) {
                                    if (isSelected) {
                                        Icon(Icons.Default.Check, null, tint = Color.White, modifier = Modifier.size(13.dp).align(Alignment.Center))
                                    }
                                }
                                Spacer(Modifier.width(8.dp))
                                Text(friend.avatar.ifBlank { friend.name.take(1) }, fontSize = 18.sp, modifier = Modifier.width(28.dp).wrapContentHeight(), textAlign = TextAlign.Center)
                                Spacer(Modifier.width(8.dp))
                                Text(friend.name, fontSize = 13.sp, color = Color(0xFFB0B0B0), modifier = Modifier.weight(1f))
                                Text(if (isSelected) "已选" else "", fontSize = 10.sp, color = Color(0xFFFF9800))
                            }
                        }
                    }
                }

                // 完成按钮
                Box(modifier = Modifier.fillMaxWidth(1f)
                    .background(AppColors.bgSecondary(), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .navigationBarsPadding()) {
                    // Enabled only when at least two friends are selected. With one selected the
                    // button stays grey, and with three it reads "完成 (3)" and moves to the "name"
                    // step.
                    Button(onClick = { step.value = "name" }, modifier = Modifier.fillMaxWidth(1f).height(50.dp),
                        enabled = selectedFriends.value.size >= 2,
                        shape = RoundedCornerShape(25.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6), disabledContainerColor = Color(0xFFE5E7EB)),
                    ) {
                        Text("完成 (${selectedFriends.value.size})", fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.SemiBold)
                    }
                }

            } else {
                // === 步骤二：输入群昵称 ===
                Column(modifier = Modifier.weight(1f).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    Spacer(Modifier.height(24.dp))

                    // 群头像预览
                    Box(modifier = Modifier.size(100.dp).clip(RoundedCornerShape(8.dp))
                        .background(Brush.linearGradient(listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)))),
                        contentAlignment = Alignment.Center) {
                        Icon(Icons.Default.Person, null, tint = Color.White, modifier = Modifier.size(48.dp))
                    }
                    Spacer(Modifier.height(8.dp))
                    Text("群聊头像", fontSize = 12.sp, color = Color(0xFF9CA3AF))

                    Spacer(Modifier.height(24.dp))

                    // 群昵称输入
                    Card(modifier = Modifier.fillMaxWidth(1f),
                        shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(Color(0xFFF9FAFB))) {
                        // Every keystroke replaces nickname, and the create button's enabled state
                        // reads it, so clearing the field disables creation again.
                        TextField(value = nickname.value, onValueChange = { nickname.value = it },
                            modifier = Modifier.fillMaxWidth(1f), placeholder = { Text("输入群聊名称") }, singleLine = true)
                    }

                    Spacer(Modifier.height(16.dp))

                    // 成员列表
                    Card(modifier = Modifier.fillMaxWidth(1f),
                        shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(Color(0xFFF9FAFB))) {
                        Column(modifier = Modifier.fillMaxWidth(1f).padding(16.dp)) {
                            // Lists the same selectedFriends state as step one, so members removed
                            // earlier do not appear here.
                            LazyColumn {
                                items(selectedFriends.value, key = { it.id }) { friend ->
                                    Row(modifier = Modifier.fillMaxWidth(1f).padding(8.dp),
                                        verticalAlignment = Alignment.CenterVertically) {
                                        Text(friend.avatar.ifBlank { friend.name.take(1) }, fontSize = 20.sp)
                                        Spacer(Modifier.width(10.dp))
                                        Text(friend.name, fontSize = 14.sp, color = Color(0xFFB0B0B0), modifier = Modifier.weight(1f))
                                    }
                                }
                            }
                        }
                    }
                }

                // 创建按钮
                Box(modifier = Modifier.fillMaxWidth(1f)
                    .background(AppColors.bgSecondary(), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .navigationBarsPadding()) {
                    // A name made only of spaces counts as blank and keeps the button disabled.
                    // Once creating is set, the button also stays disabled for as long as this
                    // composition keeps that state.
                    Button(
                        onClick = {
                            if (!creating.value) {
                                // Setting the flag before launching means a second click in the
                                // same frame finds it true and does nothing.
                                creating.value = true
                                coroutineScope.launch {
                                    // Ids are converted with toString in selection order. For a
                                    // selection of friends with ids 7 and 3 the list is "7", "3".
                                    onCreate(nickname.value, selectedFriends.value.map { it.id.toString() }, selectedFriends.value)
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(1f).height(50.dp),
                        enabled = !nickname.value.isBlank() && !creating.value,
                        shape = RoundedCornerShape(25.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF14B8A6)),
                    ) {
                        Text("创建群聊", fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
        }
    }

    /**
     * Always assigns a new list instead of mutating one, which is what makes the MutableState
     * notify readers. For example, toggling B on [A, B] gives [A], and toggling C on [A] gives [A,
     * C], with new friends appended at the end.
     */
    fun toggleSelection(selected: MutableState<List<SelectableFriend>>, friend: SelectableFriend) {
        // Membership is decided by id, so a different instance with an already selected id removes
        // that friend instead of adding a duplicate.
        if (selected.value.any { it.id == friend.id }) {
            selected.value = selected.value.filter { it.id != friend.id }
        } else {
            selected.value = selected.value + friend
        }
    }

    @Throws(IOException::class)
    fun readMetadataEntry(reader: D2.w_2): D2.v_2 {
        // Reads from the start of the directory header. The bytes before and after the count are
        // skipped without being checked.
        reader.skip(4)

        val entryCount = reader.readUnsignedShort()
        // Caps the directory at 100 records, so a count of 101 or more fails at once instead of
        // looping over garbage. A count of 0 skips the loop and ends in the final throw.
        if (entryCount > 100) {
            throw IOException("Cannot read metadata.")
        }
        reader.skip(6)

        // -1L marks "not found". Because it is a Long, the offsets returned by h() are Long as
        // well.
        var metaOffset = -1L
        // Each record is read in full, with the skips keeping the reader aligned to the next
        // record. The loop stops at the first matching tag, so any later duplicate is ignored.
        for (index in 0 until entryCount) {
            val tag = reader.f()
            reader.skip(4)
            val offset = reader.h()
            reader.skip(4)

            // 'meta' table tag
            if (1835365473 == tag) {
                metaOffset = offset
                break
            }
        }

        if (metaOffset != -1L) {
            // Moves forward from the current position to the table's start by skipping the
            // difference. The table is expected to lie after the directory.
            reader.skip((metaOffset - reader.getPosition()).toInt())
            // Skips the table header up to the entry count.
            reader.skip(12)

            val listCount = reader.h()
            // Each list entry carries an id, an offset and a length. The offset is relative to the
            // table start, which is why metaOffset is added when building the result.
            for (index in 0 until listCount) {
                val entryID = reader.f()
                val offset = reader.h()
                val length = reader.h()

                // 'Emji' or 'emji' entry
                if (1164798569 == entryID || 1701669481 == entryID) {
                    // Returns on the first entry whose id is either accepted value. For example, a
                    // table at 1000 with an entry offset of 40 yields 1040 together with that
                    // entry's length.
                    return D2.v_2(metaOffset + offset, length, 0, 0)
                }
            }
        }

        // Reached when there is no table, or the table has no matching entry. Both report the same
        // message.
        throw IOException("Cannot read metadata.")
    }

    @Throws(IOException::class)
    fun parseFlatBuffer(stream: InputStream): E2.b_2 {
        // The reader wraps the same stream that the entry bytes are later read from directly, so
        // after the skip the entry must be the next data the stream yields.
        val reader = B.z(stream)
        val metaEntry = readMetadataEntry(reader)
        // Captures the reader's position after the directory walk, so the skip below covers only
        // the remaining gap up to the entry.
        val pos = reader.a

        // Skip to the position of the specified entry.
        reader.skip((metaEntry.b - pos).toInt())

        // Read the entry into byte buffer.
        val bufferSize = metaEntry.c.toInt()
        // The buffer is sized from metaEntry.c.
        val buffer = ByteBuffer.allocate(bufferSize)
        // A single read call is made, and any count other than the expected size throws. That
        // includes -1 at end of stream. For example, expecting 100 bytes and getting 64 reports
        // "Needed 100 bytes, got 64".
        val numRead = stream.read(buffer.array())
        if (numRead.toLong() != metaEntry.c) {
            throw IOException("Needed ${metaEntry.c} bytes, got $numRead")
        }
        val model = E2.b_2()
        // ByteBuffer defaults to big-endian, and the integers read next are taken as
        // little-endian, so the order must be set before any getInt.
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // The buffer's position is still 0 after allocate, so this reads the first four bytes as
        // the offset to the root.
        val offset = buffer.getInt(buffer.position())
        // For example, a leading value of 12 puts the root at byte 12.
        val position = buffer.position() + offset
        model.d = buffer
        model.a = position

        // read vtable
        val vtableOffset = position - buffer.getInt(position)
        model.b = vtableOffset
        // Reads the first short at the vtable position, using the little-endian order set above.
        model.c = (model.d as ByteBuffer).getShort(vtableOffset)

        return model
    }
}
