@file:JvmName("StickerPanel")

package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import java.io.File

/**
 * The chat's sticker panel ("我的表情", EmojiScreenContent's kinds; the panel itself is in no file):
 * the user's own stickers (StickerStore), a tap hands one to onPick as (file, stickerUrl), "添加"
 * adds pictures from the gallery (addEmojiTask); "管理" opens the sticker studio through onManage.
 */
/** The panel's fixed tint ("我的表情"'s mark in EmojiScreenContent kind 4): the app's accent, as a packed Color. */
@JvmField
val accentColor: Long = app.ui.theme.AppColors.Accent.value.toLong()

@Composable
fun StickerPanel(onPick: (File, String?) -> Unit, onManage: (() -> Unit)? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val items = remember { mutableStateOf(StickerStore.listStickerFiles(context)) }
    val counter = remember { mutableIntStateOf(0) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) scope.launch { addEmojiTask(context, uris, "", items, counter) }
    }
    EmojiScreenContent.myEmojiContent(androidx.compose.runtime.currentComposer, 0) // the panel's "我的表情" mark
    LazyVerticalGrid(GridCells.Fixed(5), Modifier.fillMaxWidth().height(200.dp).background(Color(0xFFF5F6FA))) {
        item {
            Box(Modifier.size(60.dp).clickable { pick.launch("image/*") }, contentAlignment = Alignment.Center) { Text("添加") }
        }
        if (onManage != null) item {
            Box(Modifier.size(60.dp).clickable(onClick = onManage), contentAlignment = Alignment.Center) { Text("管理") }
        }
        items(items.value) { file ->
            AsyncImage(file, StickerStore.getStickerTitle(context, file) ?: "表情",
                Modifier.size(60.dp).clickable { onPick(file, null) }.padding(4.dp))
        }
    }
}
