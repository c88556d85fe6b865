/*
 * Renders the user's profile screen in Compose. It keeps the user in local state, and four things
 * overwrite that state: a UserManager listener, a refresh on first entry, a refresh on every
 * ON_RESUME, and the results of uploads and edits. Tapping the avatar opens the system content
 * picker. copyUriToCache copies the chosen image into the cache directory on the IO dispatcher,
 * UserManager.uploadAvatar sends it, and the returned URL plus a timestamp makes the avatar image
 * reload. Setting editingField opens the EditField dialog, and confirming calls
 * UserManager.updateProfile, then closes the dialog when that call returns. InfoRow, DetailRow and
 * IconBadge are row pieces that share the same tinted 32dp badge and 80dp label column.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.data.UserManager
import app.theme.AvatarPlaceholderColor
import app.theme.HintColor
import app.theme.OnAccentColor
import app.theme.PlaceholderIconColor
import app.theme.accent
import app.theme.appBackground
import app.theme.appSurface
import app.theme.avatarShape
import app.theme.borderColor
import app.theme.textMuted
import app.theme.textPrimary
import app.theme.textSecondary
import app.widgets.LoadingView
import app.util.ContextUtils as LocaleHelper
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.belleno.app.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Wraps EditFieldDialogContent in a Dialog and owns the draft text, so the caller only supplies
 * the starting value and receives the final string through onConfirm.
 */
@Composable
fun EditField(
    field: String,
    title: String,
    initialValue: String,
    saving: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Keyed on initialValue, so a new starting value seeds a fresh draft. Recompositions with the
    // same value, such as when saving flips to true, keep whatever the user has typed.
    val text = remember(initialValue) { mutableStateOf(initialValue) }
    // Only the exact key "gender" turns this on; EditFieldDialogContent decides what that mode
    // shows.
    val isGender = field == "gender"

    // A back press or an outside tap calls onDismiss; ProfileScreen answers by clearing
    // editingField, which removes this dialog from composition.
    Dialog(onDismissRequest = onDismiss) {
        EditFieldDialogContent(
            title = title,
            isGender = isGender,
            text = text,
            onDismiss = onDismiss,
            saving = saving,
            initialValue = initialValue,
            onConfirm = onConfirm
        )
    }
}

@Composable
@JvmName("profileScreen")
fun ProfileScreen(
    onBack: () -> Unit,
    onInfoSecondaryClick: () -> Unit,
    onActionCardClick: () -> Unit,
    onInfoPrimaryClick: () -> Unit
) {
    val initialUser = remember { UserManager.currentUser() }
    var user by remember { mutableStateOf(initialUser) }

    // Registers a single listener for as long as the screen is composed. The same lambda instance
    // goes to removeListener, so disposal unregisters exactly what was added. A null user from the
    // listener is stored as is.
    DisposableEffect(Unit) {
        val listener: (User?) -> Unit = { user = it }
        UserManager.addListener(listener)
        onDispose { UserManager.removeListener(listener) }
    }

    var avatarOverride by remember { mutableStateOf<String?>(null) }
    // Stays 0 until an upload succeeds; after that it holds the upload time in milliseconds and
    // feeds the cache-busting suffix.
    var avatarVersion by remember { mutableStateOf(0L) }
    // True only when there is no cached user to show. The first LaunchedEffect clears it whatever
    // its refresh returns.
    var loading by remember { mutableStateOf(initialUser == null) }
    // A non-null value means the edit dialog is open for that field key; editingValue is the text
    // the dialog starts with.
    var editingField by remember { mutableStateOf<String?>(null) }
    var editingValue by remember { mutableStateOf("") }
    var saving by remember { mutableStateOf(false) }
    var uploading by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Recomputed only when the Context changes; this wrapped context goes to uploadAvatar, while
    // the plain context is used for file copying and image requests.
    val localizedContext = remember(context) { LocaleHelper.wrap(context) }

    // GetContent gives a null Uri when the user backs out of the picker. In that case nothing
    // changes and uploading stays false.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            // Set before the coroutine starts, so the avatar click target is disabled and the
            // progress overlay appears at once, which blocks a second pick while this one runs.
            uploading = true
            scope.launch {
                // The stream copy runs off the main thread; any failure comes back as a null file
                // instead of an exception.
                val file = withContext(Dispatchers.IO) { copyUriToCache(context, uri) }
                // When the copy fails, the upload is skipped and avatarUrl is null, so the branch
                // below is not taken.
                val avatarUrl = file?.let { UserManager.uploadAvatar(localizedContext, it) }
                // With a null URL, the override and version keep their old values and the previous
                // avatar stays on screen.
                if (avatarUrl != null) {
                    avatarOverride = avatarUrl
                    avatarVersion = System.currentTimeMillis()
                    // Re-reads the user after the upload, in case UserManager has already stored
                    // the new avatar on it.
                    user = UserManager.currentUser()
                }
                // Cleared on both the success and the null-result path, which re-enables the
                // avatar tap and brings back the camera badge.
                uploading = false
            }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Runs once on entry. A null refresh result keeps the current user through the elvis operator.
    // loading is cleared either way, so a failed refresh shows the cached or empty profile instead
    // of a spinner that never ends.
    LaunchedEffect(Unit) {
        user = UserManager.refreshUser() ?: user
        loading = false
    }

    // Reload the profile whenever the screen comes back to the foreground
    LaunchedEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                scope.launch { user = UserManager.refreshUser() ?: user }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        try {
            // Suspends until the effect leaves composition or lifecycleOwner changes; the finally
            // block then detaches the observer so it does not outlive the screen.
            awaitCancellation()
        } finally {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appBackground())
    ) {
        // Header row with a 36dp circular back button and a two-line title; it stays visible while
        // the body below shows the spinner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(appBackground())
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(appSurface())
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.size(17.dp),
                        tint = accent()
                    )
                }
                Spacer(modifier = Modifier.width(14.dp))
                Column {
                    Text(
                        text = stringResource(2131821329),
                        color = textPrimary(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "PERSONAL MODULE",
                        color = textSecondary(),
                        fontSize = 9.sp,
                        letterSpacing = 1.6.sp
                    )
                }
            }
        }

        // While loading, the spinner takes the place of the whole scrollable body.
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingView(null)
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // The full-width box is the tap target for choosing a new avatar, and the
                // clickable is disabled while an upload is running.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !uploading) { pickImage.launch("image/*") },
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A 124dp stack drawn in declaration order: two decorative rings, a small
                        // dot, the 86dp avatar, and then either the upload overlay or the camera
                        // badge on top.
                        Box(
                            modifier = Modifier.size(124.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(118.dp)
                                    .border(1.dp, accent().copy(alpha = 0.2f), CircleShape)
                            )
                            Box(
                                modifier = Modifier
                                    .size(94.dp)
                                    .border(1.dp, borderColor(), CircleShape)
                            )
                            // align places the dot at top centre, and offset then moves it 19dp
                            // left and 16dp down, so it sits on the outer ring.
                            Box(
                                modifier = Modifier
                                    .size(6.dp)
                                    .clip(CircleShape)
                                    .background(accent())
                                    .align(Alignment.TopCenter)
                                    .offset(x = (-19).dp, y = 16.dp)
                            )

                            // The upload result comes first, then the user's stored avatar;
                            // resolveUrl turns that path into the URL that gets loaded.
                            val avatarPath = avatarOverride ?: user?.avatar
                            val avatarUrl = UserManager.resolveUrl(avatarPath)
                            // Freshly uploaded avatars keep their URL, so a timestamp forces a reload
                            val cacheBuster = if (avatarOverride != null && avatarVersion > 0L) {
                                "?t=$avatarVersion"
                            } else {
                                ""
                            }
                            // A request is built only for a non-blank URL. With both cache
                            // policies disabled, each load neither reads from nor writes to Coil's
                            // memory or disk cache.
                            var request: ImageRequest? = null
                            if (!avatarUrl.isBlank()) {
                                request = ImageRequest.Builder(context)
                                    .data(avatarUrl + cacheBuster)
                                    .memoryCachePolicy(CachePolicy.DISABLED)
                                    .diskCachePolicy(CachePolicy.DISABLED)
                                    .build()
                            }

                            // The accent background behind 2dp of padding shows as a ring around
                            // the inner surface-coloured shape, which holds the image or the
                            // placeholder.
                            Box(
                                modifier = Modifier
                                    .size(86.dp)
                                    .clip(avatarShape(86.dp))
                                    .background(accent())
                                    .padding(2.dp)
                                    .clip(avatarShape(80.dp))
                                    .background(appSurface())
                            ) {
                                // Keying on the full URL and suffix throws away the old AsyncImage
                                // and its state whenever either one changes, so a new upload
                                // starts a fresh load instead of reusing the previous image.
                                key(avatarUrl + cacheBuster) {
                                    // A blank URL shows a person icon on the placeholder colour
                                    // instead of attempting a load.
                                    if (!avatarUrl.isBlank()) {
                                        AsyncImage(
                                            model = request,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(avatarShape(80.dp)),
                                            contentScale = ContentScale.Crop
                                        )
                                    } else {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(avatarShape(80.dp))
                                                .background(AvatarPlaceholderColor),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Icon(
                                                Icons.Filled.Person,
                                                contentDescription = null,
                                                modifier = Modifier.size(40.dp),
                                                tint = PlaceholderIconColor
                                            )
                                        }
                                    }
                                }
                            }

                            // While uploading, a 40% black veil with a spinner covers the avatar,
                            // and the camera badge is hidden.
                            if (uploading) {
                                Box(
                                    modifier = Modifier
                                        .size(86.dp)
                                        .clip(avatarShape(86.dp))
                                        .background(Color.Black.copy(alpha = 0.4f)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(28.dp),
                                        color = OnAccentColor,
                                        strokeWidth = 2.dp
                                    )
                                }
                            } else {
                                // A surface-coloured 2dp ring around an accent circle at the
                                // bottom-end corner, marking the avatar as tappable.
                                Box(
                                    modifier = Modifier
                                        .size(30.dp)
                                        .clip(CircleShape)
                                        .background(appSurface())
                                        .padding(2.dp)
                                        .clip(CircleShape)
                                        .background(accent())
                                        .align(Alignment.BottomEnd),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        Icons.Filled.CameraAlt,
                                        contentDescription = null,
                                        modifier = Modifier.size(14.dp),
                                        tint = OnAccentColor
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = stringResource(2131820810),
                            color = accent(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            text = "\u70b9\u51fb\u66f4\u65b0\u4f60\u7684\u8eab\u4efd\u56fe\u50cf",
                            color = textSecondary(),
                            fontSize = 11.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = "\u8d44\u6599\u8231",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                    color = textMuted(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 1.sp
                )
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(22.dp),
                    colors = CardDefaults.cardColors(containerColor = appSurface()),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    // Both writes happen in one event handler, so the next recomposition already
                    // sees the chosen value when the dialog opens.
                    ProfileInfoCardContent(
                        user = user,
                        onPrimaryClick = onInfoPrimaryClick,
                        onSecondaryClick = onInfoSecondaryClick,
                        onEditField = { field, value ->
                            editingValue = value
                            editingField = field
                        }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Second card; it has only a single action whose click goes straight to the
                // caller.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(22.dp),
                    colors = CardDefaults.cardColors(containerColor = appSurface()),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    ProfileActionCardContent(onClick = onActionCardClick)
                }
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }

    // Copied into a local val so the null check can smart-cast it; a delegated var cannot be
    // smart-cast.
    val field = editingField
    if (field != null) {
        // Each known field key has its own title, and any other key gets the generic title in the
        // else branch.
        val title: String = when (field) {
            "gender" -> stringResource(2131820812)
            "region" -> stringResource(2131820814)
            "nickname" -> stringResource(2131820813)
            "signature" -> stringResource(2131820815)
            else -> stringResource(2131820811)
        }

        EditField(
            field = field,
            title = title,
            initialValue = editingValue,
            saving = saving,
            onDismiss = { editingField = null },
            onConfirm = { newValue ->
                val key = editingField
                if (key != null) {
                    // Passed into the dialog through EditField, so it can show that the save is in
                    // progress.
                    saving = true
                    scope.launch {
                        // Returns the updated user or null; on null the shown user is left as it
                        // was.
                        val updated = UserManager.updateProfile(key, newValue)
                        if (updated != null) {
                            user = updated
                        }
                        saving = false
                        // The dialog closes after the call returns, whether or not it produced an
                        // updated user.
                        editingField = null
                    }
                }
            }
        )
    }
}

/**
 * Tappable row: badge, fixed 80dp label, right-aligned value taking the remaining width through
 * weight, and a trailing chevron.
 */
@Composable
fun InfoRow(
    icon: ImageVector,
    label: String,
    value: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconBadge(icon)
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.width(80.dp),
            color = textPrimary(),
            fontSize = 15.sp
        )
        // weight(1f) gives the value all the width left over after the badge, label, spacers and
        // chevron, so long values wrap inside that space.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = textMuted(),
            fontSize = 15.sp,
            textAlign = TextAlign.End
        )
        Spacer(modifier = Modifier.width(6.dp))
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = HintColor
        )
    }
}

/**
 * Read-only counterpart of InfoRow, with no click handling and no chevron, and with an optional
 * hint line under the value.
 */
@Composable
fun DetailRow(
    icon: ImageVector,
    label: String,
    value: String,
    hint: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconBadge(icon)
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = label,
            modifier = Modifier.width(80.dp),
            color = textPrimary(),
            fontSize = 15.sp
        )
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = value,
                color = textMuted(),
                fontSize = 15.sp,
                textAlign = TextAlign.End
            )
            // The hint is drawn only when it is non-null and contains something other than
            // whitespace, so an empty hint adds no blank line.
            if (hint != null && !hint.isBlank()) {
                Text(
                    text = hint,
                    color = HintColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * A 32dp rounded square with a 10% accent tint behind an 18dp accent-coloured icon; both row types
 * use it so their icons line up.
 */
@Composable
fun IconBadge(
    icon: ImageVector
) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(RoundedCornerShape(9.dp))
            .background(accent().copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = accent()
        )
    }
}

/**
 * Copies the picked content into a new file in the app cache directory and returns it, or returns
 * null when the stream cannot be opened or any exception is thrown.
 */
fun copyUriToCache(context: Context, uri: Uri): File? {
    return try {
        // A null stream from the resolver returns null from the whole function right away, without
        // creating a file.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // The extension comes from the MIME type the resolver reports; when there is no type, or
        // the map has no extension for it, the name falls back to "jpg".
        val ext = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri)) ?: "jpg"
        // The name includes the current time in milliseconds, for example "avatar_12345.png", so
        // files from separate picks get different names.
        val out = File(context.cacheDir, "avatar_${System.currentTimeMillis()}.${ext}")
        // use closes both streams even if the copy throws. The copy uses an 8192-byte buffer.
        input.use { FileOutputStream(out).use { os -> input.copyTo(os, 8192) } }
        // The file is returned only after both streams have closed, so the caller receives a fully
        // written copy.
        out
    } catch (e: Exception) {
        null
    }
}
