/*
 * Builds a full-screen photo and video picker dialog that asks for media permission, loads the
 * gallery off the main thread and lets the user pick up to a cap of items to send.
 * SendConfirmDialog hosts PhotoPickerContent, which owns all state: permission status, the loaded
 * item list, the ordered selection and the "original" flag. It renders each item through
 * MediaThumbnail, shows PermissionDeniedHint once a request has been answered without access, and
 * on send passes a copy of the selection and the flag to the caller. hasMediaPermission backs both
 * the first check and the recheck after the system prompt.
 */
@file:JvmName("GalleryScreens")

package app.ui2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Two-colour horizontal gradient used for the "original" check circle, the send button and the
 * selection badges, so they share one accent.
 */
val accentBrush = Brush.horizontalGradient(
    listOf(Color(0xFF14B8A6), Color(0xFF06B6D4)),
)

/**
 * Back press dismisses through onDismiss, but taps outside do not, so a stray tap cannot drop a
 * selection. Turning off the platform default width lets the picker fill the screen.
 */
@Composable
fun SendConfirmDialog(
    onDismiss: () -> Unit,
    onSend: (List<Uri>, Boolean) -> Unit,
    maxCount: Int = 9,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        PhotoPickerContent(onDismiss, onSend, maxCount)
    }
}

/**
 * The item list is null while loading, then holds the loaded items. The selection keeps tap order,
 * and that order drives the badge numbers and the list given to onSend.
 */
@Composable
fun PhotoPickerContent(
    onDismiss: () -> Unit,
    onSend: (List<Uri>, Boolean) -> Unit,
    maxCount: Int,
) {
    val context = LocalContext.current
    // Remembered so the array is built once per composition lifetime. On Android 13 and later both
    // image and video permissions are requested; earlier versions use the single storage
    // permission.
    val permissions = remember {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    val firstPermission = permissions.first()
    // Seeded from a direct check, so a user who already granted access skips the prompt and
    // loading starts at once.
    var hasAccess by remember { mutableStateOf(hasMediaPermission(context, firstPermission)) }
    // Stays false until the system prompt returns. The denied hint waits for it, so the first
    // frames show the spinner rather than a false "no access" message.
    var permissionChecked by remember { mutableStateOf(false) }
    var photos by remember { mutableStateOf<List<GalleryPhoto>?>(null) }
    val selection = remember { mutableStateListOf<Uri>() }
    var useOriginal by remember { mutableStateOf(false) }

    // The grant map in the result is ignored. Access is rechecked through hasMediaPermission so
    // that partial or video-only grants count too.
    val permLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        hasAccess = hasMediaPermission(context, firstPermission)
        permissionChecked = true
    }

    // Keyed on Unit, so the prompt is launched at most once per time the picker enters
    // composition.
    LaunchedEffect(Unit) {
        if (!hasAccess) permLauncher.launch(permissions)
    }
    // Re-runs whenever access changes, so granting in the prompt triggers the load. The load runs
    // on the IO dispatcher to keep the main thread free.
    LaunchedEffect(hasAccess) {
        if (hasAccess) photos = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { MediaLoader(context).load() }
    }

    // Total size in bytes of the selected items, shown next to the "original" toggle
    val selectedBytes = remember(selection.toList(), photos) {
        // Maps each uri to its byte size; a selected uri missing from the loaded list adds 0. The
        // remember key is a copy of the selection, so adding or removing an item recomputes the
        // sum.
        val sizes = photos?.associate { it.uri to it.bytes } ?: emptyMap()
        selection.sumOf { sizes[it] ?: 0L }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(16.dp, 12.dp)
        ) {
            Text(
                "取消",
                Modifier.align(Alignment.CenterStart).clickable { onDismiss() },
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 16.sp,
            )
            Text(
                "相册",
                Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        Box(Modifier.weight(1f)) {
            // The denied hint takes priority only after a check; otherwise the null, empty and
            // filled list states are handled in that order.
            if (!hasAccess && permissionChecked) {
                PermissionDeniedHint(context)
            } else when (val list = photos) {
                null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(28.dp), strokeWidth = 2.dp)
                }
                // Compared by list equality, so any empty result matches here and shows the
                // empty-gallery text.
                emptyList<GalleryPhoto>() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("相册里还没有照片或视频", color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                else -> LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // The badge number is the item's position in the selection plus one. Removing
                    // an item shifts later numbers down, for example from 1, 2, 3 to 1, 2. Once
                    // maxCount items are picked, taps on other items are ignored.
                    items(list) { item ->
                        val index = selection.indexOf(item.uri)
                        MediaThumbnail(
                            item = item,
                            selectionNumber = if (index >= 0) index + 1 else null,
                            onClick = {
                                if (index >= 0) selection.remove(item.uri)
                                else if (selection.size < maxCount) selection.add(item.uri)
                            },
                        )
                    }
                }
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .navigationBarsPadding()
                .padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tapping the circle or the label flips useOriginal, which is sent with the selection.
            Row(
                Modifier.clickable { useOriginal = !useOriginal },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .then(
                            if (useOriginal) Modifier.background(accentBrush)
                            else Modifier.border(1.5.dp, MaterialTheme.colorScheme.onSurfaceVariant, CircleShape)
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    if (useOriginal) {
                        Icon(Icons.Filled.Check, null, Modifier.size(14.dp), tint = Color.White)
                    }
                }
                Spacer(Modifier.width(6.dp))
                // The size is shown only when "original" is on and the selection has bytes. For
                // example, 2,621,440 bytes is 2.5, giving "2.5M". 500 bytes is below 1 MiB, and
                // 500/1024 rounds to 0, then rises to "1K" so the label never shows 0K.
                val label = if (useOriginal && selectedBytes > 0L) {
                    val megabytes = selectedBytes / 1048576.0
                    "原图（" + (if (megabytes >= 1.0) String.format("%.1fM", megabytes)
                    else "${(selectedBytes / 1024).coerceAtLeast(1L)}K") + "）"
                } else "原图"
                Text(label, color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp)
            }
            Spacer(Modifier.weight(1f))
            // With nothing selected, the button is dimmed to 0.4 alpha and its click is disabled,
            // so onSend never receives an empty list.
            val hasSelection = selection.isNotEmpty()
            Box(
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .alpha(if (hasSelection) 1f else 0.4f)
                    .background(accentBrush)
                    .clickable(enabled = hasSelection) { onSend(selection.toList(), useOriginal) }
                    .padding(18.dp, 8.dp)
            ) {
                Text(
                    if (hasSelection) "发送(${selection.size})" else "发送",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/** A thumbnail's tap: a picked uri is let go, another is picked while fewer than maxCount are (as the picker's grid). */
fun toggle(selection: androidx.compose.runtime.snapshots.SnapshotStateList<Uri>, uri: Uri, maxCount: Int) {
    if (selection.contains(uri)) selection.remove(uri) else if (selection.size < maxCount) selection.add(uri)
}

@Composable
fun MediaThumbnail(
    item: GalleryPhoto,
    selectionNumber: Int?,
    onClick: () -> Unit,
) {
    // The tile is forced square so the fixed four-column grid forms even rows.
    val context = LocalContext.current
    Box(
        Modifier
            .aspectRatio(1f)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable { onClick() }
    ) {
        if (item.isVideo) {
            // Keyed on the uri, so a recycled tile reloads for its new video. It starts as null,
            // leaving the background visible until the bitmap arrives from the IO dispatcher.
            val thumbnail by produceState<Bitmap?>(null, item.uri) {
                value = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, VideoThumbnailLoader(context, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?)
            }
            thumbnail?.let {
                Image(it.asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            // Whole seconds, with negative durations clamped to 0. For example, 125,000 ms becomes
            // 125 seconds and is shown as "2:05".
            val seconds = (item.durationMs / 1000).coerceAtLeast(0L)
            Text(
                String.format("%d:%02d", seconds / 60, seconds % 60),
                Modifier.align(Alignment.BottomEnd).padding(end = 5.dp, bottom = 4.dp),
                color = Color.White,
                fontSize = 11.sp,
            )
        } else {
            // Requesting 320 pixels lets Coil decode a downsampled bitmap instead of the full
            // image. Crossfade is off so fast scrolling does not animate each tile.
            AsyncImage(
                ImageRequest.Builder(context)
                    .data(item.uri)
                    .size(320)
                    .crossfade(false)
                    .build(),
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // A dark scrim over the tile marks it as selected, alongside the numbered badge.
        if (selectionNumber != null) {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.25f)))
        }
        // A selected tile gets a gradient badge with its number. An unselected tile gets an empty,
        // white-ringed translucent circle.
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .size(22.dp)
                .clip(CircleShape)
                .then(
                    if (selectionNumber != null) Modifier.background(accentBrush)
                    else Modifier
                        .background(Color.Black.copy(alpha = 0.2f))
                        .border(1.5.dp, Color.White, CircleShape)
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (selectionNumber != null) {
                Text(
                    selectionNumber.toString(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

@Composable
fun PermissionDeniedHint(context: Context) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("没有相册访问权限", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.size(12.dp))
        Text(
            "去设置开启",
            Modifier.clickable {
                // Opens this app's system settings page. The new-task flag allows the start even
                // when the context is not an activity.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            color = Color(0xFF14B8A6),
            fontSize = 15.sp,
        )
    }
}

/**
 * Returns true if any accepted media access is held: the given permission first, then video access
 * on Android 13 and later, then limited "selected items" access on Android 14 and later. For
 * example, on Android 14 a user who allowed only some photos passes through the last check, and
 * the gallery still loads.
 */
fun hasMediaPermission(context: Context, permission: String): Boolean {
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
        return true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
    ) return true
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
        ) == PackageManager.PERMISSION_GRANTED
    }
    return false
}
