package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.StickerData
import com.belleno.app.data.model.StickerPackData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// the sticker studio's pieces that stickerScreen and packItem (StickerScreensKt.kt) call and
// no file holds, written from those calls; the requests are the app's own (AddStickerPack,
// DeleteStickerCoroutine, StickerPackCreator, StickerPackActionJob, app/ui2's sticker files).

fun ImagePlaceholderIcon(): ImageVector = Icons.Outlined.Image

@Composable
fun LoadingSpinner(size: Dp) {
    CircularProgressIndicator(modifier = Modifier.size(size), color = AppColors.dividerColor)
}

/** A picked image is uploaded and added to the open pack; a cancelled pick (null) does nothing. */
fun uploadStickerToPack(scope: CoroutineScope, context: Context, data: StickerPackData, uploading: MutableState<Boolean>, stickers: MutableState<List<StickerData>>, uri: Uri?) {
    if (uri == null) return
    scope.launch { AddStickerPack(context, uri, data, uploading, stickers) }
}

/** A picked image is copied among the chat stickers and the list is read again: UriListLoader (SwitchLambda 28's form). */
fun importChatSticker(scope: CoroutineScope, context: Context, localFiles: MutableState<List<File>>, uri: Uri?) {
    if (uri == null) return
    scope.launch { UriListLoader(context, uri, localFiles).load() }
}

/** The upload card's row in the form of the create card (ChatActionHandler 4, through ComposableLambdaSet): an 18dp mark and a bold label in the divider colour. */
@Composable
private fun CardRow(label: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(49.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Outlined.Add, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.dividerColor)
        Spacer(Modifier.width(10.dp))
        Text(text = label, color = AppColors.dividerColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun UploadStickerCard(uploading: MutableState<Boolean>) = CardRow(if (uploading.value) "上传中…" else "添加表情")

/** The open pack's stickers, each with a delete mark (DeleteStickerCoroutine). */
fun LazyGridScope.stickerGridItems(stickers: MutableState<List<StickerData>>, scope: CoroutineScope) {
    items(stickers.value) { sticker ->
        Box(modifier = Modifier.size(72.dp)) {
            AsyncImage(model = SessionManager.resolveUrl(sticker.url), contentDescription = null, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(14.dp)), contentScale = ContentScale.Crop)
            Box(
                modifier = Modifier.align(Alignment.TopEnd).size(18.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.55f))
                    .clickable { scope.launch { DeleteStickerCoroutine(sticker, stickers).run() } },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "×", color = Color.White, fontSize = 11.sp)
            }
        }
    }
}

@Composable
fun DialogCancelButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("取消") }
}

@Composable
fun PackNameField(newPackName: MutableState<String>) {
    OutlinedTextField(value = newPackName.value, onValueChange = { newPackName.value = it }, singleLine = true, label = ComposableLambdaSet.sixthLambda as @Composable () -> Unit)
}

/** ResetAndLoadAction (its default kind): a blank name does nothing; otherwise the dialog closes and StickerPackCreator runs. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreatePackConfirmButton(
    newPackName: MutableState<String>, showCreateDialog: MutableState<Boolean>, packs: MutableState<List<StickerPackData>>,
    localFiles: MutableState<List<File>>, emptyState: MutableState<Boolean>, loaded: MutableState<Boolean>,
    selected: MutableState<StickerPackData?>, scope: CoroutineScope, context: Context
) {
    val onClick = ResetAndLoadAction(newPackName as S0.c0_2<Any?>, showCreateDialog as S0.c0_2<Any?>, packs as S0.c0_2<Any?>,
        localFiles as S0.c0_2<Any?>, emptyState as S0.c0_2<Any?>, loaded as S0.c0_2<Any?>, selected as S0.c0_2<Any?>, scope as Y5.x_2, context) as () -> Unit
    TextButton(onClick = onClick) { Text("创建") }
}

// The dialogs' words are those of PackDialogLambda 3 and 4 (out: its call icons have no maps),
// ChatActionHandler 5, 6, 8 and 9 are drawn through ComposableLambdaSet (StickerScreensKt, PackNameField).
@Composable
fun DeletePackTitle(isUser: Boolean) = Text(if (isUser) "删除这套表情包？" else "卸下这套表情包？")

@Composable
fun DeletePackText(isUser: Boolean) = Text(if (isUser) "包里的表情会一起删掉，且不可恢复。" else "之后还可以从聊天面板再添加回来。")
