/*
 * Builds the Compose screen that shows the result of a scanned QR code or deep link, and the cards
 * it can display. ScanResultScreen percent-decodes the scanned text and runs separate remembered
 * parsers for OAuth, group invite, QR login, login-verify and user-profile links. It then picks
 * exactly one card in a fixed priority order. Screen state is created here and handed to the card
 * bodies. LaunchedEffects load the scanned user's profile and its friend status. retryOnAuthError
 * wraps a suspend call so that one expired session is refreshed and the call is tried once more.
 */
@file:JvmName("DeepLinkScreenKt")

package app.ui

import android.net.Uri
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.User
import app.api.SessionManager
import app.api.SessionExpiredException
import app.ui.components.AppDialog
import app.ui.components.scaledSp
import app.ui.components.titleFontWeight
import app.ui.theme.AppColors
import app.address.LoadingIndicator
import app.ui3.OAuthQRData as OAuthRequest
import app.ui3.checkFriendStatus
import com.belleno.app.data.model.LoginChallengeScannedInfo
import java.util.Locale
import java.util.regex.Pattern

/**
 * Reading any of these lateinit properties before it is assigned throws
 * UninitializedPropertyAccessException.
 */
lateinit var themeColors: n1.f_2
lateinit var themeShapes: n1.b_2
lateinit var themeTypography: p1.b_2

/**
 * Wraps ProfileHeader in a rounded, elevated card. The header receives the same values in a
 * different order: user, onFollow, hideActions, isPrivate, isMuted, onMute, onBlock, isEnabled.
 */
@Composable
internal fun ProfileContent(
    user: User,
    hideActions: Boolean,
    isMuted: Boolean,
    isPrivate: Boolean,
    isEnabled: Boolean,
    onFollow: () -> Unit,
    onBlock: () -> Unit,
    onMute: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.94f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        ProfileHeader(
            user,
            onFollow,
            hideActions,
            isPrivate,
            isMuted,
            onMute,
            onBlock,
            isEnabled
        )
    }
}

/**
 * The five state holders are remembered without a key, so they survive a change of token. The
 * LaunchedEffect restarts the challenge load only when token changes, and it writes its results
 * into loginStatus, loadingState and scannedState.
 */
@Composable
internal fun LoginVerifyContent(token: String, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val loadingState = remember { mutableStateOf<LoginChallengeScannedInfo?>(null) }
    val loginStatus = remember { mutableStateOf(true) }
    // Nullable Boolean that starts at false, so it can hold three values: false, true or null.
    val errorState = remember { mutableStateOf<Boolean?>(false) }
    val challengeState = remember { mutableStateOf<String?>(null) }
    val scannedState = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(token) {
        app.ui3.loadLoginChallenge(loginStatus, token, loadingState, scannedState)
    }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.96f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        LoginVerifyCardBody(
            onBack,
            loginStatus,
            loadingState,
            scannedState,
            challengeState,
            scope,
            token,
            errorState
        )
    }
}

/**
 * The 48dp fixed-width label keeps the value column aligned when several InfoText rows are
 * stacked.
 */
@Composable
internal fun InfoText(label: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            label,
            modifier = Modifier.width(48.dp),
            color = AppColors.getTextColor(),
            fontSize = scaledSp(13),
        )
        Text(
            value,
            color = AppColors.getSecondaryColor(),
            fontSize = scaledSp(14),
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Owns the confirmed, busy and message states and a coroutine scope, and passes them with qrId to
 * ScreenContentQr, which reads and writes them.
 */
@Composable
internal fun QrLoginContent(qrId: String, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val confirmed = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.94f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
    ) {
        ScreenContentQr(onBack, busy, message, scope, qrId, confirmed)
    }
}

/**
 * Uses a 20dp corner and 8dp elevation, smaller than the 24dp and 10dp of the profile and login
 * cards.
 */
@Composable
internal fun InviteContent(clientId: String, onBack: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.94f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        ChatLinkCardContent(clientId, onBack)
    }
}

/**
 * AppDialog is given onOpen as its first argument, and the body receives both onOpen and onDismiss
 * along with the typed message and the submitting flag.
 */
@Composable
internal fun ChatLinkCard(
    nickname: String,
    message: String,
    onMessageChange: Function1<String, Unit>,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    isSubmitting: Boolean,
) {
    AppDialog(onOpen) {
        ChatLinkCardBody(nickname, message, onMessageChange, onOpen, onDismiss, isSubmitting)
    }
}

@Composable
internal fun ScanResultScreen(
    scannedText: String,
    onBack: () -> Unit,
    onOpenProfile: Function1<Int, Unit>,
    onStartChat: Function3<String, String, String, Unit>,
    onJoinGroup: Function3<String, String, String, Unit>,
    onAddFriend: Function3<String, String, String, Unit>?,
    onOpenUrl: Function1<String, Unit>,
) {
    // The scanned text is percent-decoded once per distinct input. Every parser below except the
    // OAuth one, and the raw-text card, use the decoded form.
    val decoded = remember(scannedText) { Uri.decode(scannedText) }
    val clipboardManager = LocalClipboardManager.current
    // Remembered without a key, so the signed-in user's id is read once for the lifetime of this
    // screen.
    val currentId = remember { SessionManager.getCurrentUser()?.id }

    val parsedOauth = remember(scannedText) {
        try {
            val uri = Uri.parse(scannedText)
            if (uri.scheme == "partnerapp" && uri.host == "oauth") {
                val path = uri.path
                if (path != null && path.startsWith("/authorize")) {
                    val clientId = uri.getQueryParameter("client_id")
                    if (clientId != null) {
                        val redirect = uri.getQueryParameter("redirect_uri")
                        if (redirect != null) {
                            val state = uri.getQueryParameter("state") ?: ""
                            OAuthRequest(clientId, redirect, state)
                        } else null
                    } else null
                } else null
            } else null
        } catch (e: Throwable) {
            // Wrapping the exception in a failed Result and calling getOrNull always yields null,
            // so any parse error counts as no OAuth request.
            kotlin.Result.failure<OAuthRequest>(e).getOrNull()
        }
    }

    val groupInviteCode = remember(decoded) {
        fun parseGroup(): String? {
            try {
                val uri = Uri.parse(decoded)
                val segments = uri.getPathSegments() ?: emptyList()
                val host = uri.getHost()
                val normalizedHost = host?.lowercase(Locale.ROOT)?.removePrefix("www.")

                val isHttps = uri.getScheme() == "https"
                val httpsInvite =
                    (isHttps || uri.getScheme() == "http") && normalizedHost == "demoapp.example" &&
                        segments.size == 2 && segments[0] == "g"
                if (httpsInvite) {
                    val id = segments[1].lowercase(Locale.ROOT)
                    // The id is lowercased before the check, so 32 uppercase hex characters are
                    // accepted and returned in lowercase. Any other length or character gives
                    // null, and the later forms are not tried.
                    return if (Pattern.compile("[0-9a-f]{32}").matcher(id).matches()) id else null
                }

                // Here the host comparison is exact and case-sensitive, and the single path
                // segment must pass the same 32-hex check.
                if (uri.getScheme() == "demoapp" && uri.getHost() == "g" && segments.size == 1) {
                    val id = segments[0].lowercase(Locale.ROOT)
                    return if (Pattern.compile("[0-9a-f]{32}").matcher(id).matches()) id else null
                }

                if (uri.getScheme() == "sampleapp" && uri.getHost() == "group") {
                    val path = uri.getPath()
                    if (path != null && path.startsWith("/invite/")) {
                        return uri.getLastPathSegment()
                    }
                }

                if (decoded.contains("/join-by-invite/")) {
                    val code = decoded.substringAfter("/join-by-invite/", decoded).substringBefore("?")
                    if (code.isNotBlank()) return code
                }
                return null
            } catch (e: Throwable) {
                return null
            }
        }
        parseGroup()
    }

    val qrLoginId = remember(decoded) {
        try {
            val uri = Uri.parse(decoded)
            if (uri.scheme == "sampleapp" && uri.host == "qrlogin") {
                uri.getQueryParameter("id")
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    // The text is trimmed first, so surrounding whitespace or a trailing newline from the scanner
    // does not break the scheme match.
    val verifyToken = remember(decoded) {
        fun parseVerify(): String? {
            try {
                val trimmed = decoded.trim()
                val uri = Uri.parse(trimmed)
                val token = when {
                    uri.scheme == "sampleapp" && uri.host == "login-verify" -> {
                        uri.getQueryParameter("id") ?: uri.getQueryParameter("scanId")
                    }
                    uri.scheme == "demoapp-login" && uri.host == "approve" -> {
                        uri.getQueryParameter("token")
                    }
                    else -> null
                }
                // A blank token is turned into null, so callers only ever see a non-blank token or
                // null.
                return if (token.isNullOrBlank()) null else token
            } catch (e: Throwable) {
                return null
            }
        }
        parseVerify()
    }

    val userId = remember(decoded) {
        try {
            val uri = Uri.parse(decoded)
            if (uri.scheme == "sampleapp" && uri.host == "user") {
                uri.getLastPathSegment()?.toIntOrNull()
            } else null
        } catch (e: Throwable) {
            null
        }
    }

    // Restarts whenever the parsed QR login id changes. The id passed in may be null.
    LaunchedEffect(qrLoginId) {
        trackQrLoginScan(qrLoginId)
    }

    // The spinner starts only when a user id was parsed, so scans that are not profile links
    // render their card at once. The flag is remembered unkeyed, so it is computed once.
    val loadingState = remember { mutableStateOf(userId != null) }
    val profileState = remember { mutableStateOf<User?>(null) }
    val errorMsg = remember { mutableStateOf<String?>(null) }
    val friendState = remember { mutableStateOf<Boolean?>(null) }
    val confirmState = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    val menuName = remember { mutableStateOf("") }
    val showImage = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(userId) {
        // LoadUserTask receives the possibly-null userId along with the profile, error and loading
        // states it updates.
        app.ui3.LoadUserTask(userId, profileState, errorMsg, loadingState).run()
    }

    val scannedUser = profileState.value
    // Keyed on the loaded profile object, so the friend-status check runs again each time
    // profileState holds a different user.
    LaunchedEffect(scannedUser) {
        checkFriendStatus(currentId, profileState, friendState)
    }

    Column(Modifier.fillMaxSize().background(AppColors.getBackgroundColor())) {
        Box(
            Modifier
                .fillMaxWidth()
                .background(AppColors.getPrimaryColor())
                .statusBarsPadding()
                .padding(horizontal = 16.dp, vertical = 6.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF3F4F6))
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(BackArrowIcon, "\u8fd4\u56de", Modifier.size(16.dp), tint = Color(0xFF14B8A6))
                }
                Spacer(Modifier.width(14.dp))
                // The header title switches as soon as a profile has loaded.
                val title = if (profileState.value != null) "\u52a0\u597d\u53cb" else "\u626b\u4e00\u626b\u7ed3\u679c"
                Text(
                    title,
                    color = AppColors.getTitleColor(),
                    fontSize = scaledSp(16),
                    fontWeight = titleFontWeight(),
                )
            }
        }
        HorizontalDivider(color = Color(0xFFF3F4F6))
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // Branch priority is: loading spinner, login-verify token, QR login id, group invite,
            // then profile or unrecognized, and the OAuth invite card is the last resort. A scan
            // matching several parsers therefore shows only the first of these.
            if (loadingState.value) {
                Box(Modifier.fillMaxWidth().padding(top = 120.dp), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        LoadingIndicator()
                        Spacer(Modifier.height(12.dp))
                        Text(
                            "\u6b63\u5728\u89e3\u6790\u4e8c\u7ef4\u7801...",
                            color = AppColors.getHintColor(),
                            fontSize = scaledSp(14),
                        )
                    }
                }
            } else if (verifyToken != null && verifyToken.isNotBlank()) {
                LoginVerifyContent(verifyToken, onBack)
            } else if (qrLoginId != null && qrLoginId.isNotBlank()) {
                QrLoginContent(qrLoginId, onBack)
            } else if (groupInviteCode != null) {
                // These states are remembered inside the branch, so they reset if the invite
                // branch leaves the composition.
                val joining = remember { mutableStateOf(false) }
                val joinError = remember { mutableStateOf<String?>(null) }
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.94f)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                ) {
                    GroupInviteCardBody(scope, groupInviteCode, onOpenUrl, joinError, joining)
                }
            } else if (parsedOauth == null || onAddFriend == null) {
                if (profileState.value != null) {
                    val u = profileState.value!!
                    // This is the self check: true only when a signed-in id exists and equals the
                    // scanned user's id.
                    val isSelf = currentId != null && u.id == currentId
                    // By position, the values map as follows. isSelf becomes hideActions, friend
                    // status becomes isMuted, confirmState becomes isPrivate and showImage becomes
                    // isEnabled. The three lambdas open the profile, open the request dialog and
                    // start a chat.
                    ProfileContent(
                        u,
                        isSelf,
                        friendState.value == true,
                        confirmState.value,
                        showImage.value,
                        { profileState.value?.let { onOpenProfile(it.id) } },
                        { showMenu.value = true },
                        {
                            profileState.value?.let {
                                onStartChat(it.id.toString(), it.nickname ?: "", it.username ?: "")
                            }
                        },
                    )
                } else {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.92f)),
                    ) {
                        UnrecognizedCardBody(errorMsg)
                    }
                }
            } else {
                val code = parsedOauth.clientId
                // The card's back slot receives a lambda that forwards the client id, redirect URI
                // and state to onAddFriend.
                InviteContent(code, { onAddFriend(parsedOauth.clientId, parsedOauth.redirectUri, parsedOauth.state) })
            }

            // This dialog can appear over whichever branch is shown, as long as the menu flag is
            // set and a profile is loaded.
            if (showMenu.value && profileState.value != null) {
                val u = profileState.value!!
                // The display name falls back to username when nickname is null or blank, and then
                // to an empty string.
                var nick = u.nickname ?: ""
                if (nick.isBlank()) {
                    nick = u.username ?: ""
                }
                ChatLinkCard(
                    nick,
                    menuName.value,
                    { value -> menuName.value = value },
                    { sendFriendRequest(profileState, menuName, showImage, confirmState, showMenu, scope) },
                    {
                        // Dismissing clears the typed message as well as hiding the dialog, so
                        // reopening starts empty.
                        showMenu.value = false
                        menuName.value = ""
                    },
                    showImage.value,
                )
            }

            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.getPrimaryColor().copy(alpha = 0.92f)),
            ) {
                // The raw-text card always appears last, whatever was parsed, and shows the
                // decoded text with access to the clipboard.
                RawTextCardBody(clipboardManager, decoded)
            }
        }
    }
}

// Runs the block and, if the session has expired, refreshes it once and retries.
internal suspend fun <T> retryOnAuthError(block: suspend () -> T): T {
    try {
        return block()
    } catch (x: SessionExpiredException) {
        // Only a SUCCESS refresh leads to a retry. Any other result rethrows the original
        // SessionExpiredException.
        if (SessionManager.refreshSession() != SessionManager.RefreshResult.SUCCESS) {
            throw x
        }
        // The retry is not guarded, so the block runs at most twice, and a second expiry or any
        // other error propagates to the caller.
        return block()
    }
}
