/*
 * Builds the Compose screens for managing stickers: a workshop screen that lists images added from
 * chat and the user's sticker packs, and a detail screen for a single pack. stickerScreen keeps
 * all screen state in remembered MutableState values and seeds the pack list from
 * StickerPackCache. It passes those states to loadStickerPacks, which refreshes the packs from the
 * server, the cache and the local file list. Choosing a user pack sets selected, which replaces
 * the whole screen with packItem until its back action clears the selection and reloads. Create
 * and delete actions run through AlertDialogs whose buttons receive the same states so they can
 * update them.
 */
@file:JvmName("StickerScreensKt")

package app.ui3

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.cache.StickerPackCache
import app.ui.theme.AppColors
import app.ui2.FileThumbnailContent
import app.ui2.listStickerFiles
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belleno.app.data.model.StickerPackData
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

const val defaultFlags = 0

/**
 * Source colour whose packed value becomes deleteIconTint below.
 */
val backgroundColor = Color(0xFFEF4444)

// the delete mark's tint that StickerPackListContent reads, as a packed colour.
@JvmField val deleteIconTint: Long = backgroundColor.value.toLong()

@Composable
fun stickerSection(title: String, stickerPacks: ArrayList<StickerPackData>, showChevron: Boolean, onItemClick: (StickerPackData) -> Unit, onDeleteClick: (StickerPackData) -> Unit) {
    // An empty group draws nothing at all, not even its spacers or title, so a category with no
    // packs leaves no gap.
    if (stickerPacks.isEmpty()) return
    Spacer(Modifier.height(16.dp))
    Text(text = title, color = AppColors.subTextColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
    Surface(shape = RoundedCornerShape(20.dp), color = AppColors.secondaryColor, border = BorderStroke(0.5.dp, AppColors.borderColor.copy(alpha = 0.45f))) {
        // The list content is a two-argument function, invoked here with the current composer and
        // 0 so that it renders inside this Surface.
        val list: Function2<Any?, Any?, Any?> = StickerPackListContent(stickerPacks, showChevron, onItemClick, onDeleteClick)
        list(currentComposer, 0)
    }
}

@Composable
fun packCover(data: StickerPackData) {
    // A non-blank cover wins; otherwise the first sticker's url is used. A pack with a blank cover
    // and stickers [a, b] therefore shows a. The fallback url is not checked for blankness here.
    val cover = data.cover?.takeIf { !it.isBlank() } ?: data.stickers?.firstOrNull()?.url
    Box(modifier = Modifier.size(30.dp).clip(RoundedCornerShape(9.dp)).background(AppColors.dividerColor.copy(alpha = 0.09f)), contentAlignment = Alignment.Center) {
        // This check also catches a blank first-sticker url or a pack with no stickers, and both
        // get the placeholder icon.
        if (!cover.isNullOrBlank()) {
            AsyncImage(model = SessionManager.resolveUrl(cover), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Icon(imageVector = ImagePlaceholderIcon(), contentDescription = null, modifier = Modifier.size(15.dp), tint = AppColors.dividerColor)
        }
    }
}

@Composable
fun packItem(data: StickerPackData, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Seeded from the pack only on first composition. After that the list is changed through this
    // state by the upload and grid code, not by re-reading data.stickers.
    val stickers = remember { mutableStateOf(data.stickers ?: emptyList()) }
    val uploading = remember { mutableStateOf(false) }
    // GetContent delivers the chosen content Uri, or null if the picker is dismissed. Either way
    // it goes to uploadStickerToPack together with the uploading and stickers states.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uploadStickerToPack(scope, context, data, uploading, stickers, uri)
    }
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        drawTopBar(data.name, onBack)
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp)) {
            // Clicks are disabled while uploading is true, so a second picker cannot be opened
            // until the current upload clears the flag.
            Surface(
                modifier = Modifier.fillMaxWidth().clickable(enabled = !uploading.value) { launcher.launch("image/*") },
                shape = RoundedCornerShape(20.dp),
                color = AppColors.secondaryColor,
                border = BorderStroke(0.5.dp, AppColors.borderColor.copy(alpha = 0.45f))
            ) {
                UploadStickerCard(uploading)
            }
            Spacer(Modifier.height(16.dp))
            // Reads the state, so an upload that adds the first sticker switches this view from
            // the empty message to the grid.
            if (stickers.value.isEmpty()) {
                Text(text = "这套表情包还是空的", modifier = Modifier.fillMaxWidth(), color = AppColors.subTextColor, fontSize = 14.sp)
            } else {
                // Adaptive columns fit as many cells of at least 72dp as the width allows, with
                // 10dp gaps between them.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(72.dp),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    stickerGridItems(stickers, scope)
                }
            }
        }
    }
}

@Composable
fun stickerScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The three initial values below each read the cache separately, and each read happens only on
    // first composition.
    val packs = remember { mutableStateOf(StickerPackCache.loadPacks(context)) }
    val localFiles = remember { mutableStateOf(listStickerFiles(context)) }
    // Packs present in the cache count as loaded, so the "no packs" message logic can run before
    // the server responds.
    val loaded = remember { mutableStateOf(StickerPackCache.loadPacks(context).isNotEmpty()) }
    // Starts true only with an empty cache. The spinner below also needs no local files, so it
    // stays up until loadStickerPacks sets this to false.
    val emptyState = remember { mutableStateOf(StickerPackCache.loadPacks(context).isEmpty()) }
    val showCreateDialog = remember { mutableStateOf(false) }
    val newPackName = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf<StickerPackData?>(null) }
    val packToDelete = remember { mutableStateOf<StickerPackData?>(null) }
    val fileToDelete = remember { mutableStateOf<File?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        importChatSticker(scope, context, localFiles, uri)
    }

    // Keyed on Unit, so the load runs once when the screen enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) { loadStickerPacks(context, packs, localFiles, emptyState, loaded, selected) }

    val currentSelected = selected.value
    // While a pack is open, only its detail screen is drawn. The list and all three dialogs are
    // skipped by the early return, but the effect above stays in composition.
    if (currentSelected != null) {
        // Going back clears the selection first and then reloads, so edits made in the pack show
        // up in the list.
        packItem(currentSelected) {
            selected.value = null
            scope.launch { loadStickerPacks(context, packs, localFiles, emptyState, loaded, selected) }
        }
        return
    }

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        // Packs with type "user" are shown as created by the user and can be opened. Every other
        // type falls into the added group.
        val userPacks = packs.value.filterTo(ArrayList()) { it.type == "user" }
        val systemPacks = packs.value.filterTo(ArrayList()) { it.type != "user" }
        drawTopBar("表情工坊", onBack)
        // Shown only when the list is still loading with nothing to display. Once any pack or file
        // exists, the content column is drawn instead.
        if (emptyState.value && packs.value.isEmpty() && localFiles.value.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    LoadingSpinner(size = 52.dp)
                    Spacer(Modifier.height(14.dp))
                    Text(text = "正在打开工坊…", color = AppColors.subTextColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                }
            }
        } else {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 18.dp, vertical = 12.dp)) {
                Text(text = "你的表情", color = AppColors.textColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(6.dp))
                Text(text = "聊天里加过的图、商店添加的包、自己做的包，都会出现在这里。", color = AppColors.subTextColor, fontSize = 12.sp)
                Spacer(Modifier.height(14.dp))
                // Opens the create dialog. The pack name typed there is kept in newPackName.
                Surface(
                    modifier = Modifier.fillMaxWidth().clickable { showCreateDialog.value = true },
                    shape = RoundedCornerShape(20.dp),
                    color = AppColors.secondaryColor,
                    border = BorderStroke(0.5.dp, AppColors.borderColor.copy(alpha = 0.45f))
                ) {
                    (ComposableLambdaSet.firstLambda as @Composable () -> Unit)()
                }
                Spacer(Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = "聊天添加", color = AppColors.subTextColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.weight(1f))
                    // The picked image is passed to importChatSticker, which receives localFiles
                    // to update the chat-added row.
                    Text(text = "添加", modifier = Modifier.clickable { launcher.launch("image/*") }, color = AppColors.dividerColor, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
                Spacer(Modifier.height(8.dp))
                if (localFiles.value.isEmpty()) {
                    Surface(shape = RoundedCornerShape(20.dp), color = AppColors.secondaryColor) {
                        (ComposableLambdaSet.secondLambda as @Composable () -> Unit)()
                    }
                } else {
                    // Four images per row; short rows are padded with empty weighted spacers.
                    localFiles.value.chunked(4).forEach { group ->
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            group.forEach { file ->
                                Box(modifier = Modifier.weight(1f).padding(bottom = 10.dp)) {
                                    AsyncImage(model = file, contentDescription = null, modifier = Modifier.fillMaxWidth().height(72.dp).clip(RoundedCornerShape(14.dp)), contentScale = ContentScale.Crop)
                                    // The × badge does not delete anything itself. It stores the
                                    // file in fileToDelete, which opens the confirmation dialog
                                    // below.
                                    Box(
                                        modifier = Modifier.align(Alignment.TopEnd).size(18.dp).clip(CircleShape).background(Color.Black.copy(alpha = 0.55f)).clickable { fileToDelete.value = file },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(text = "×", color = Color.White, fontSize = 11.sp)
                                    }
                                }
                            }
                            // Example: 6 files give chunks of 4 and 2, and the second row gets 2
                            // spacers so its images keep the same width as those in the first row.
                            repeat(4 - group.size) { Spacer(Modifier.weight(1f)) }
                        }
                    }
                }
                // Only created packs show a chevron and open on tap. Both groups can ask for
                // deletion.
                stickerSection("我创建的", userPacks, true, { selected.value = it }, { packToDelete.value = it })
                stickerSection("已添加", systemPacks, false, {}, { packToDelete.value = it })
                // Shown only after a load has succeeded, so an empty list is not reported before
                // the server has answered, nor after a failed load.
                if (loaded.value && packs.value.isEmpty() && localFiles.value.isEmpty()) Text(text = "还没有表情包", modifier = Modifier.fillMaxWidth().padding(top = 24.dp), color = AppColors.subTextColor, fontSize = 14.sp)
            }
        }
    }

    // newPackName is not cleared here, so whatever was typed stays in the field if the dialog is
    // dismissed and reopened.
    if (showCreateDialog.value) {
        AlertDialog(
            onDismissRequest = { showCreateDialog.value = false },
            confirmButton = { CreatePackConfirmButton(newPackName, showCreateDialog, packs, localFiles, emptyState, loaded, selected, scope, context) },
            dismissButton = { DialogCancelButton { showCreateDialog.value = false } },
            title = ComposableLambdaSet.fifthLambda as @Composable () -> Unit,
            text = { PackNameField(newPackName) }
        )
    }
    val pendingPack = packToDelete.value
    if (pendingPack != null) {
        // Decides which title and text the dialog shows, and is also passed to the confirm content
        // so it can act on a user pack or an added pack.
        val isUser = pendingPack.type == "user"
        AlertDialog(
            onDismissRequest = { packToDelete.value = null },
            confirmButton = StickerPackContent(packToDelete, packs, localFiles, emptyState, loaded, selected, scope, context, pendingPack, isUser) as @Composable () -> Unit,
            dismissButton = { DialogCancelButton { packToDelete.value = null } },
            title = { DeletePackTitle(isUser) },
            text = { DeletePackText(isUser) }
        )
    }
    val pendingFile = fileToDelete.value
    if (pendingFile != null) {
        // The dialog stays open while fileToDelete is non-null. Cancelling or dismissing sets it
        // back to null.
        AlertDialog(
            onDismissRequest = { fileToDelete.value = null },
            confirmButton = FileThumbnailContent(pendingFile, context, localFiles, fileToDelete) as @Composable () -> Unit,
            dismissButton = { DialogCancelButton { fileToDelete.value = null } },
            title = ComposableLambdaSet.eleventhLambda as @Composable () -> Unit,
            text = ComposableLambdaSet.twelfthLambda as @Composable () -> Unit
        )
    }
}

/**
 * Refreshes everything the workshop shows. It must run from a coroutine, and it writes only
 * through the states passed in.
 */
suspend fun loadStickerPacks(context: Context, packs: MutableState<List<StickerPackData>>, localFiles: MutableState<List<File>>, emptyState: MutableState<Boolean>, loaded: MutableState<Boolean>, selected: MutableState<StickerPackData?>) {
    // With nothing cached or on disk this is true, which keeps the spinner up for the length of
    // the request.
    emptyState.value = packs.value.isEmpty() && localFiles.value.isEmpty()
    // Other exceptions are swallowed, so the cached packs remain and the steps below still run.
    // Cancellation is passed on.
    var failed = false
    try {
        // A response with success false throws nothing. It leaves packs unchanged and still counts
        // as not failed.
        val response = SessionManager.getAuthApi().getStickerUserPacks()
        // On success the list is replaced (null data becomes empty) and saved to the cache. Then,
        // for each pack, up to 40 urls are queued for Coil to fetch, taking the cover first and
        // then the sticker urls. Example: a cover plus 50 stickers gives 51 urls, of which the
        // cover and the first 39 stickers are queued. A url that resolves to blank is skipped.
        if (response.success) { packs.value = response.data ?: emptyList(); StickerPackCache.savePacks(context, packs.value); packs.value.forEach { pack -> val urls = buildList { pack.cover?.takeIf { !it.isBlank() }?.let { add(it) }; pack.stickers?.forEach { sticker -> add(sticker.url) } }; urls.take(40).forEach { url -> val resolved = SessionManager.resolveUrl(url).takeIf { !it.isBlank() } ?: return@forEach; Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(resolved).build()) } } }
    } catch (e: Exception) {
        // Rethrowing lets a cancelled LaunchedEffect or scope stop here instead of running the
        // steps below.
        if (e is CancellationException) throw e
        failed = true
    }
    // Runs whether or not the request succeeded, so emptyState always ends up settled and the
    // spinner never stays up. loaded is set only when the request did not fail.
    localFiles.value = listStickerFiles(context)
    if (!failed) loaded.value = true
    // Cleared after the request either way, so the spinner gives way to the content or to the
    // empty message.
    emptyState.value = false
    // Rebinds the open pack to the fresh object with the same id. Example: with pack 7 open, the
    // new pack 7 replaces it; if pack 7 is gone, selected becomes null and the list screen
    // returns.
    selected.value = selected.value?.let { current -> packs.value.firstOrNull { pack -> pack.id == current.id } }
}
