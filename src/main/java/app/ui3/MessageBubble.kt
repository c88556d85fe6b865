/*
 * Draws the body of one chat message bubble. The content is chosen from the message's messageType
 * and from flags passed in by the caller. MessageBubble holds the message, the ownership flag, the
 * playback selection, the callbacks and the text settings. invoke hands the composer to
 * renderMessage, which walks one long if/else chain and renders at most one branch per call.
 * Voice, sticker and image are tested first; then showAudio sends every remaining message to
 * VideoMessage. File, location, contact card, wallet transfer, red packet, password notice and
 * plain text are reached only when showAudio is false. User actions leave the bubble only through
 * the constructor callbacks, each wrapped in an action object that is reused until one of its
 * inputs changes.
 */
package app.ui3

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.platform.LocalContext
import coil.compose.SingletonAsyncImageKt
import coil.request.ImageRequest
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.getImageGroupUrls
import java.io.File
import app.api.SessionManager
import app.cache.RedPacketStore
import app.ui.theme.AppColors
import app.ui.ComposableLambdas
import app.ui.ImageGroupStrip
import app.ui2.VideoMessage

/**
 * Carries everything one bubble needs, and every field is a read-only val. selectedId marks the
 * voice message that is playing. excludedIds lists incoming messages that are not shown as unread.
 * textSize is used only by the richText calls, dateLabel only by the plain text fallback and
 * onPasswordClick only by the password notice. None of the five message callbacks is called
 * directly here. Each is captured in an action object built inside renderMessage and handed to the
 * layout as a click or tap handler.
 */
class MessageBubble(
    val msg: Message,
    val isMine: Boolean,
    val selectedId: Int?,
    val excludedIds: Set<Int>,
    val onAction: (Message, String) -> Unit,
    val onImage: (String) -> Unit,
    val showAudio: Boolean,
    val onCardPickup: (Int, String, String) -> Unit,
    val onWalletClick: (Message) -> Unit,
    val onRedPacketClick: (Message) -> Unit,
    val textSize: Float,
    val onPasswordClick: () -> Unit,
    val dateLabel: String?,
) : Function2<S0.o_2, Int, Unit> {

    /**
     * The order of the tests in this chain decides the result. An "image" message is claimed
     * before showAudio is read. The contact card prefix is tested before the password link, so a
     * card text that also contains the link is drawn as a card. Both special text forms are tested
     * before the plain text fallback, so a text message reaches the last branch only when neither
     * of them matches.
     */
    fun renderMessage(changed: Int, composerIn: S0.o_2) {
        // boxScope is read once here. It is used only for the matchParentSize call on the upload
        // overlay and for the align call on the red packet's brand label.
        val boxScope = o0.y_2.a
        val onAction = onAction
        val composer = composerIn as S0.t_2
        // Nothing changed since the last composition: skip this group
        if ((changed and 3) == 2 && composer.F()) {
            composer.W()
            return
        }
        // msg is read once into message, and every branch below reads from this local rather than
        // from the field.
        val message = msg
        // Each cached value below follows the same rule. It is rebuilt and stored when its change
        // check is true, or when the value read back is this emptySlot marker. Otherwise the value
        // read back is reused as it is.
        val emptySlot = S0.n_2.a
        // modifier is the base value that every layout and sizing call below starts from. The
        // branches extend it separately and do not share modifiers with each other.
        val modifier = g1.o_2.a
        if (message.messageType == "voice") {
            composer.c0(-1217844836)
            // A missing mediaDuration is drawn as 0 seconds rather than being skipped.
            val seconds = message.mediaDuration ?: 0
            // isPlaying needs a non-null selectedId equal to this message's id. While selectedId
            // is null, no voice bubble counts as playing.
            val isPlaying = selectedId != null && message.id == selectedId
            // isUnread holds only for an incoming message that is not in excludedIds and is not
            // the one playing. Example: for an incoming message with id 5, excludedIds {3} and
            // selectedId null, isUnread is true and isPlaying is false. With selectedId 5,
            // isUnread becomes false and isPlaying becomes true.
            val isUnread = !isMine && !excludedIds.contains(message.id) && (selectedId == null || message.id != selectedId)
            composer.c0(-1217833820)
            // The play callback is keyed on both message and onAction. If the caller passes a new
            // onAction, the callback is rebuilt rather than keeping the old lambda captured.
            val changedPlay = composer.i(message) or composer.g(onAction)
            var onPlay = composer.Q()
            if (changedPlay || onPlay === emptySlot) {
                // ActionThunk receives the message, the value 3 and onAction. What it passes on to
                // onAction is decided inside ActionThunk.
                onPlay = ActionThunk(message, 3, onAction)
                composer.n0(onPlay)
            }
            composer.t()
            // voiceMessageDefault gets the ownership flag, the seconds, both state flags and the
            // cached play callback. No other input from this class reaches the voice row.
            CallMessageUtils.voiceMessageDefault(isMine, seconds, isPlaying, isUnread, onPlay as () -> Unit, o0.b_2.D(modifier, 12f, 10f), composer)
            composer.t()
        } else if (message.messageType == "sticker") {
            composer.c0(902337684)
            // Only a null mediaUrl falls back to content. An empty or blank mediaUrl is kept as it
            // is, turns into null on the next line, and then nothing is drawn.
            val rawUrl = message.mediaUrl ?: message.content
            val stickerUrl = if (rawUrl.isBlank()) null else rawUrl
            // When stickerUrl is null, nothing at all is emitted for the sticker, so the bubble
            // stays empty.
            if (stickerUrl != null && !stickerUrl.isBlank()) {
                // The sticker url goes through SessionManager.resolveUrl before loading, as the
                // single image and the contact avatar do. The request is built with crossfade on.
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    ImageRequest.Builder(composer.k(LocalContext) as Context)
                        .data(SessionManager.resolveUrl(stickerUrl)).crossfade(true).build(),
                    "\u8d34\u7eb8", o0.K0.o(modifier, 100f), null, null, null, E1.h_2.b, 0.0f, null, 0, false, null,
                    composer, 1573296, 0, 4024
                )
            }
            composer.t()
        } else {
            val center = g1.c_2.e
            // An image message has three outcomes, tried in this order: a group of urls from
            // getImageGroupUrls, a single image when mediaUrl or content is non-blank, and
            // otherwise the content drawn as plain text.
            if (message.messageType == "image") {
                composer.c0(903304357)
                val rawUrl = message.mediaUrl ?: message.content
                val mediaUrl = if (rawUrl.isBlank()) null else rawUrl
                // The group is checked before the single url. A message that yields a group is
                // therefore drawn as a strip even when its mediaUrl is blank.
                val groupUrls = getImageGroupUrls(message)
                if (groupUrls != null) {
                    composer.c0(903408269)
                    val messageId = message.id
                    composer.c0(-1217781551)
                    val changedEffect = composer.i(message)
                    var effect = composer.Q()
                    if (changedEffect || effect === emptySlot) {
                        // MessageMatcher is built with the message and the value 1, then passed
                        // with messageId to S0.i_2.d. It is rebuilt only when message changes. The
                        // single image path repeats this pattern with the value 2.
                        effect = MessageMatcher(message, 1)
                        composer.n0(effect)
                    }
                    composer.t()
                    S0.i_2.d(messageId, effect as Function1<*, *>, composer)
                    // uploading is true while uploadProgress is set and the local send has not
                    // failed. Example: progress 60 with localFailed false gives true. Progress 60
                    // with localFailed true gives false, because a failed send keeps its progress
                    // value but no longer counts as uploading.
                    val uploading = message.uploadProgress != null && !message.localFailed
                    val density = composer.k(H1.s0_2.c()) as d2.c_2
                    composer.c0(-1217768475)
                    // The tap callback is keyed on uploading as well as onImage, so it is rebuilt
                    // when an upload starts or ends. ActionDispatcher2 receives that flag together
                    // with onImage and the value 0.
                    val changedTap = composer.h(uploading) or composer.g(onImage)
                    var onTap = composer.Q()
                    if (changedTap || onTap === emptySlot) {
                        onTap = ActionDispatcher2(0, uploading, onImage as Function1<Any, Unit>)
                        composer.n0(onTap)
                    }
                    composer.t()
                    composer.c0(-1217764684)
                    // onPlaced depends on the message and the current density value.
                    // TwoValueCallbacks is built from both of them plus the value 22, and is
                    // attached to the strip's modifier through E1.A_2.n.
                    val changedPlaced = composer.i(message) or composer.g(density)
                    var onPlaced = composer.Q()
                    if (changedPlaced || onPlaced === emptySlot) {
                        onPlaced = app.gesture.TwoValueCallbacks(message, 22, density)
                        composer.n0(onPlaced)
                    }
                    composer.t()
                    // PhotoStrip gets the url list, the cached tap callback and the modifier
                    // carrying onPlaced. It also gets a remembered content lambda built from the
                    // message and the uploading flag, so the strip's extra content follows the
                    // same upload state as the tap handling.
                    ImageGroupStrip.PhotoStrip(
                        groupUrls, onTap as Function1<*, *>, E1.A_2.n(modifier, onPlaced as Function1<*, *>),
                        a1.RememberComposableLambda.d(991699650, O0.TwoValueContent(2, message, uploading), composer), composer, 3072
                    )
                    composer.t()
                } else if (mediaUrl != null && !mediaUrl.isBlank()) {
                    composer.c0(905062615)
                    val messageId = message.id
                    composer.c0(-1217731375)
                    val changedEffect = composer.i(message)
                    var effect = composer.Q()
                    if (changedEffect || effect === emptySlot) {
                        effect = MessageMatcher(message, 2)
                        composer.n0(effect)
                    }
                    composer.t()
                    S0.i_2.d(messageId, effect as Function1<*, *>, composer)
                    val uploading = message.uploadProgress != null && !message.localFailed
                    val previewPath = message.localPreviewPath
                    composer.c0(-1217720784)
                    // The image source is keyed only on the preview path and mediaUrl. The file
                    // check below runs only when one of these two changes, not on every pass. A
                    // preview file deleted later therefore stays the chosen source until a key
                    // changes.
                    val changedSource = composer.g(previewPath) or composer.g(mediaUrl)
                    var imageData = composer.Q()
                    if (changedSource || imageData === emptySlot) {
                        // Prefer the local preview file while it still exists
                        val localPath = message.localPreviewPath
                        if (localPath != null) {
                            val file = File(localPath)
                            // Example: if localPreviewPath names a file that exists, the File
                            // itself is loaded. If the path is set but the file is gone, the
                            // resolved remote url is used, the same as when no path is set.
                            imageData = if (file.exists()) file else SessionManager.resolveUrl(mediaUrl)
                        } else {
                            imageData = SessionManager.resolveUrl(mediaUrl)
                        }
                        composer.n0(imageData)
                    }
                    composer.t()
                    // One radius feeds both shapes on the next line, so the two calls always use
                    // matching corners. Changing radius changes both at once.
                    val radius = 12f
                    val clipped = k1.h_2.c(k1.h_2.k(modifier, 2f, x0.e_2.b(radius), 0L, 0L, 28), x0.e_2.b(radius))
                    composer.c0(-1217700984)
                    val changedPlaced = composer.i(message)
                    var onPlaced = composer.Q()
                    if (changedPlaced || onPlaced === emptySlot) {
                        // The placement callback for a single image is MessageMatcher with the
                        // value 3. It is keyed on message only and is attached through E1.A_2.n
                        // ahead of any click handling.
                        onPlaced = MessageMatcher(message, 3)
                        composer.n0(onPlaced)
                    }
                    composer.t()
                    val positioned = E1.A_2.n(clipped, onPlaced as Function1<*, *>)
                    composer.c0(-1217694003)
                    val clickable: g1.r_2
                    // While uploading, no click callback is built and the plain modifier is used
                    // instead, so no tap handler is added to a half-sent image. Otherwise
                    // NavigationAction wraps onImage with the value 6, and the wrapper is rebuilt
                    // only when onImage changes.
                    if (!uploading) {
                        composer.c0(-1217692972)
                        val changedClick = composer.g(onImage)
                        var onClick = composer.Q()
                        if (changedClick || onClick === emptySlot) {
                            onClick = app.shop.ui.NavigationAction(6, onImage)
                            composer.n0(onClick)
                        }
                        composer.t()
                        clickable = i0.z.o(modifier, false, null, onClick as () -> Unit, 15)
                    } else {
                        clickable = modifier
                    }
                    composer.t()
                    // The placement and rounding modifiers come first, and the click part is
                    // appended after them with then. This box holds the image and, while
                    // uploading, the overlay.
                    val boxModifier = positioned.then(clickable)
                    val boxPolicy = o0.t_2.d(center, false)
                    val boxHash = S0.i_2.v(composer).hashCode()
                    val boxLocals = composer.A()
                    val boxMaterialized = g1.a_2.d(composer, boxModifier)
                    val boxFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(boxFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, boxPolicy, composer, boxLocals, boxHash), composer, composer, boxMaterialized)
                    // crossfade is decided by whether localPreviewPath is set, not by whether the
                    // file exists. When the path is set but the file is missing and the remote url
                    // loads instead, the image still appears without a fade.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        ImageRequest.Builder(composer.k(LocalContext) as Context)
                            .data(imageData).crossfade(message.localPreviewPath == null).build(),
                        "\u56fe\u7247", o0.K0.h(o0.K0.t(modifier, 0.0f, 180f, 1), 120f, 240f), null, null, null,
                        E1.h_2.a, 0.0f, null, 0, false, null, composer, 1573296, 0, 4024
                    )
                    composer.c0(-1799537494)
                    // The overlay is added only while uploading. It sits inside the same box as
                    // the image and uses matchParentSize to take that box's size. uploadProgress!!
                    // cannot throw here, because uploading already requires uploadProgress to be
                    // non-null.
                    if (uploading) {
                        val overlaySize = with(boxScope) { modifier.matchParentSize() }
                        val overlay = i0.z.h(n1.t_2.c(0.45f, graphicslayer.C_2.u()), overlaySize)
                        val overlayPolicy = o0.t_2.d(center, false)
                        val overlayHash = S0.i_2.v(composer).hashCode()
                        val overlayLocals = composer.A()
                        val overlayMaterialized = g1.a_2.d(composer, overlay)
                        val overlayFactory = G1.g_2.b()
                        composer.g0()
                        if (composer.E()) composer.l(overlayFactory) else composer.q0()
                        ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, overlayPolicy, composer, overlayLocals, overlayHash), composer, composer, overlayMaterialized)
                        CallMessageUtils.uploadProgressOverlay(message.uploadProgress!!, composer)
                        composer.s()
                    }
                    composer.t()
                    composer.s()
                    composer.t()
                } else {
                    // An image message with neither a group nor a usable url shows its content as
                    // text. The colour comes from AppColors, chosen by isMine.
                    composer.c0(907919358)
                    val content = message.content
                    val fontSize = k4.b4_2.b(14)
                    val textColor: Long
                    if (isMine) {
                        composer.c0(-1217632433)
                        textColor = AppColors.mineText(composer)
                    } else {
                        composer.c0(-1217631789)
                        textColor = AppColors.otherText(composer)
                    }
                    composer.t()
                    O0.N6.c(content, o0.b_2.D(modifier, 14f, 10f), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 262120)
                    composer.t()
                }
                composer.t()
            } else if (showAudio) {
                composer.c0(908370532)
                // audioUrl is null for a null or blank mediaUrl and is otherwise resolved through
                // SessionManager. Unlike the sticker and image branches, content is never used as
                // a fallback here.
                val audioUrl = message.mediaUrl?.let { url -> if (url.isBlank()) null else SessionManager.resolveUrl(url) }
                val attachmentId = message.attachmentId
                val localPreviewPath = message.localPreviewPath
                val mediaDuration = message.mediaDuration
                // A missing duration is passed as 0.
                // VideoMessage in its Kotlin form, run in this composer
                val video: @androidx.compose.runtime.Composable () -> Unit = { VideoMessage(audioUrl, attachmentId, localPreviewPath, mediaDuration ?: 0, message.uploadProgress, message.localFailed) }
                (video as Any as Function2<S0.o_2, Int, Unit>).invoke(composer, 0)
                composer.t()
            } else {
                val centerVertically = g1.c_2.k
                val start = g1.c_2.o
                // A file message shows one row: an icon, then a column holding the file name and,
                // during a download, a progress line.
                if (message.messageType == "file") {
                    composer.c0(909139890)
                    val context = composer.k(LocalContext) as Context
                    val rawUrl = message.mediaUrl
                    // downloadUrl prefers a non-blank mediaUrl. Otherwise content is used only
                    // when it begins with http, and in any other case the url is null. Example:
                    // mediaUrl null with content "report.pdf" gives null. A mediaUrl of spaces
                    // counts as missing.
                    val downloadUrl: String? = if (rawUrl != null && !rawUrl.isBlank()) {
                        rawUrl
                    } else {
                        val content = message.content
                        if (content.startsWith("http")) content else null
                    }
                    val extractedName = com.xiaomi.push.service.O0_2.A(message.content)
                    // If the extracted name is blank, or is the same string as downloadUrl, the
                    // fixed default label is shown instead. This way the url itself is never
                    // displayed as the file name.
                    val fileName = if (extractedName.isBlank() || extractedName == downloadUrl) "\u6587\u4ef6" else extractedName
                    // scope is built only when the value read back is emptySlot, with no change
                    // check. It is therefore made once and reused on every later pass, whichever
                    // message this bubble shows.
                    var scope = composer.Q()
                    if (scope === emptySlot) {
                        scope = S0.i_2.p(composer)
                        composer.n0(scope)
                    }
                    val coroutineScope = scope as Y5.x_2
                    val messageId = message.id
                    composer.c0(-1217580172)
                    // A new state holding null is created whenever messageId changes. A bubble
                    // that starts showing another message therefore begins with no download
                    // percent instead of inheriting the previous one.
                    val changedId = composer.e(messageId)
                    var progressState = composer.Q()
                    if (changedId || progressState === emptySlot) {
                        progressState = S0.i_2.C(null)
                        composer.n0(progressState)
                    }
                    val downloadProgress = progressState as S0.c0_2<Any?>
                    composer.t()
                    val radius = 12f
                    val clipped = k1.h_2.c(modifier, x0.e_2.b(radius))
                    // notDownloading is true only while the progress state holds null. It goes
                    // into the same call as onDownload on the row's modifier, tying the row's
                    // click to whether a percent is currently held.
                    val notDownloading = (downloadProgress.value as Int?) == null
                    composer.c0(-1217569804)
                    // The download callback is keyed on all six inputs it captures. A new url,
                    // context, message, scope, progress state or file name replaces it, so it
                    // never pairs a fresh value with a stale one.
                    val changedDownload = composer.g(downloadUrl) or composer.i(context) or composer.i(message) or composer.g(downloadProgress) or composer.i(coroutineScope) or composer.g(fileName)
                    var onDownload = composer.Q()
                    if (changedDownload || onDownload === emptySlot) {
                        // SixValueActions receives the progress state object itself rather than
                        // its value. It is built with the value 5 after the six captured inputs.
                        onDownload = d1.SixValueActions(downloadUrl, context, message, coroutineScope, downloadProgress, fileName, 5)
                        composer.n0(onDownload)
                    }
                    composer.t()
                    val rowModifier = o0.b_2.D(i0.z.o(clipped, notDownloading, null, onDownload as () -> Unit, 14), radius, 10f)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowHash = S0.i_2.v(composer).hashCode()
                    val rowLocals = composer.A()
                    val rowMaterialized = g1.a_2.d(composer, rowModifier)
                    val rowFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(rowFactory) else composer.q0()
                    S0.i_2.x(composer, ComposableLambdas.rowPolicy(composer, rowPolicy, composer, rowLocals, rowHash), G1.g_2.c())
                    S0.i_2.G(composer, G1.g_2.a())
                    S0.i_2.K(G1.g_2.e(), composer, rowMaterialized)
                    val fileIcon = Icons.Filled.Description
                    // The icon tint depends on isMine: own messages use graphicslayer.C_2.y(), and
                    // others use a fixed colour constant.
                    val iconTint = if (isMine) graphicslayer.C_2.y() else graphicslayer.C_2.d(4285231744L)
                    O0.I2_2.a(fileIcon, null, o0.K0.o(modifier, 24f), iconTint, composer, 432, 0)
                    o0.b_2.h(composer, o0.K0.s(modifier, 8f))
                    val columnPolicy = o0.C_2.a(o0.m_2.c, start, composer, 0)
                    val columnHash = S0.i_2.v(composer).hashCode()
                    val columnLocals = composer.A()
                    val columnMaterialized = g1.a_2.d(composer, modifier)
                    val columnFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(columnFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, columnPolicy, composer, columnLocals, columnHash), composer, composer, columnMaterialized)
                    val nameSize = k4.b4_2.b(14)
                    val nameColor: Long
                    if (isMine) {
                        composer.c0(-50510003)
                        nameColor = AppColors.mineText(composer)
                    } else {
                        composer.c0(-50509359)
                        nameColor = AppColors.otherText(composer)
                    }
                    composer.t()
                    O0.N6.c(fileName, null, nameColor, nameSize, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 24576, 24960, 241642)
                    // percent is read again from the same state, so the label below always matches
                    // the state value that decided notDownloading on this pass.
                    val percent = downloadProgress.value as Int?
                    composer.c0(-50501962)
                    if (percent != null) {
                        // Only values from 0 to 100 inclusive print a number. Example: 37 shows
                        // the fixed prefix followed by 37%. A value of -1 or 150 shows the prefix
                        // with a trailing mark and no number.
                        val progressLabel = if (percent >= 0 && percent < 101) "\u4e0b\u8f7d\u4e2d $percent%" else "\u4e0b\u8f7d\u4e2d\u2026"
                        val progressSize = k4.b4_2.b(12)
                        val progressColor: Long
                        if (isMine) {
                            composer.c0(1545401164)
                            progressColor = AppColors.mineText(composer)
                        } else {
                            composer.c0(1545401808)
                            progressColor = AppColors.otherText(composer)
                        }
                        composer.t()
                        // The progress line uses the same ownership colour as the name, passed
                        // through n1.t_2.c with 0.7f.
                        O0.N6.c(progressLabel, null, n1.t_2.c(0.7f, progressColor), progressSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                    }
                    composer.t()
                    composer.s()
                    composer.s()
                    composer.t()
                } else if (message.messageType == "location") {
                    // A location message shows a clickable card: an upper area with a pin icon,
                    // and below it the place name and an optional address.
                    composer.c0(913569108)
                    val ctx = composer.k(LocalContext) as Context
                    // extra is used only when it is a Map. Any other value, or null, sends every
                    // lookup below to its fallback.
                    val extra = message.extra as? Map<*, *>
                    // Latitude and longitude accept any Number in extra, for example an Int or a
                    // Double. They become null when the key is missing or holds another type, such
                    // as a string. Null values are passed on to the map action as they are.
                    val lat = (extra?.get("latitude") as? Number)?.toDouble()
                    val lng = (extra?.get("longitude") as? Number)?.toDouble()
                    // Without a locationName string, the name is the content up to the first
                    // space, or the fixed default label if that part is blank. Example: content
                    // "Cafe Oak Street 5" gives "Cafe".
                    val locName = extra?.get("locationName") as? String ?: run {
                        val firstPart = message.content.substringBefore(" ")
                        if (firstPart.isBlank()) "\u4f4d\u7f6e" else firstPart
                    }
                    // Without a locationAddress string, the address is the content after the first
                    // space, or empty when there is no space. Example: "Cafe Oak Street 5" gives
                    // "Oak Street 5", while "Cafe" gives an empty address and no address line.
                    val locAddr = extra?.get("locationAddress") as? String ?: message.content.substringAfter(" ", "")
                    val cardModifier = o0.K0.s(modifier, 220f)
                    composer.c0(-1217433621)
                    // The map action is keyed on the two coordinates, the name and the context.
                    // The address is not part of the key because FourValueActions does not receive
                    // it.
                    val changedLocation = composer.g(lat) or composer.g(lng) or composer.g(locName) or composer.i(ctx)
                    var onOpenMap = composer.Q()
                    if (changedLocation || onOpenMap === emptySlot) {
                        onOpenMap = O0.FourValueActions(lat, lng, locName, ctx, 15)
                        composer.n0(onOpenMap)
                    }
                    composer.t()
                    // The whole card, not only the upper area, carries the map action.
                    // FourValueActions is built with the value 15 here, while the contact card
                    // builds it with 16.
                    val clickable = i0.z.o(cardModifier, false, null, onOpenMap as () -> Unit, 15)
                    val top = o0.m_2.c
                    val columnPolicy = o0.C_2.a(top, start, composer, 0)
                    val columnHash = S0.i_2.v(composer).hashCode()
                    val columnLocals = composer.A()
                    val columnMaterialized = g1.a_2.d(composer, clickable)
                    val columnFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(columnFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, columnPolicy, composer, columnLocals, columnHash), composer, composer, columnMaterialized)
                    // The upper area is a box painted with a two-colour list passed through
                    // app.push3.U_2.u. A second full-size box and the pin icon are then drawn
                    // inside it, in that order, using the centred alignment.
                    val mapModifier = i0.z.f(
                        o0.K0.g(o0.K0.f(modifier), 100f),
                        app.push3.U_2.u(listOf(n1.t_2.a(graphicslayer.C_2.d(4292602622L)), n1.t_2.a(graphicslayer.C_2.d(4290763774L)))), null, 6
                    )
                    val mapPolicy = o0.t_2.d(center, false)
                    val mapHash = S0.i_2.v(composer).hashCode()
                    val mapLocals = composer.A()
                    val mapMaterialized = g1.a_2.d(composer, mapModifier)
                    val mapFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(mapFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, mapPolicy, composer, mapLocals, mapHash), composer, composer, mapMaterialized)
                    o0.t_2.a(
                        i0.z.f(
                            o0.K0.d(modifier),
                            app.push3.U_2.s(listOf(n1.t_2.a(n1.t_2.c(0.5f, graphicslayer.C_2.y())), n1.t_2.a(graphicslayer.C_2.x())), 0L, 0.0f, 14), null, 6
                        ), composer, 6
                    )
                    val pinIcon = Icons.Filled.Place
                    val pinColor = graphicslayer.C_2.d(4293870660L)
                    O0.I2_2.a(pinIcon, null, o0.K0.o(modifier, 36f), pinColor, composer, 3504, 0)
                    composer.s()
                    val textPadding = o0.b_2.D(modifier, 12f, 10f)
                    val textPolicy = o0.C_2.a(top, start, composer, 0)
                    val textHash = S0.i_2.v(composer).hashCode()
                    val textLocals = composer.A()
                    val textMaterialized = g1.a_2.d(composer, textPadding)
                    val textFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(textFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, textPolicy, composer, textLocals, textHash), composer, composer, textMaterialized)
                    val nameSize = k4.b4_2.b(14)
                    val nameWeight = k4.c3_2.c()
                    val nameColor: Long
                    if (isMine) {
                        composer.c0(-50362771)
                        nameColor = AppColors.mineText(composer)
                    } else {
                        composer.c0(-50362127)
                        nameColor = AppColors.otherText(composer)
                    }
                    composer.t()
                    O0.N6.c(locName, null, nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241578)
                    composer.c0(-50355023)
                    // The address line is emitted only when the address is not blank. A location
                    // that has only a name shows a single text line under the picture area.
                    if (!locAddr.isBlank()) {
                        val addressSize = i4.k0_2.D(modifier, 2f, composer, 12)
                        O0.N6.c(locAddr, null, if (isMine) n1.t_2.c(0.8f, graphicslayer.C_2.y()) else graphicslayer.C_2.d(4285231744L), addressSize, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 24576, 24960, 241642)
                    }
                    composer.t()
                    composer.s()
                    composer.s()
                    composer.t()
                } else if (message.messageType == "text" && message.content.startsWith("[\u540d\u7247]")) {
                    composer.c0(918307954)
                    val messageId = message.id
                    val extraKey = message.extra
                    composer.c0(-1217301624)
                    // The parsed card is keyed on messageId and extra only. The name fallback
                    // reads content, but a change to content alone with the same id and extra does
                    // not recompute it.
                    val changedCard = composer.e(messageId) or composer.g(extraKey)
                    var cardInfo = composer.Q()
                    if (changedCard || cardInfo === emptySlot) {
                        val cardExtra = message.extra as? Map<*, *>
                        // Without a contactName string, the name is the content with the prefix
                        // and one following space removed, then trimmed. If no space follows the
                        // prefix, removePrefix matches nothing and the prefix stays part of the
                        // name.
                        val name = cardExtra?.get("contactName") as? String ?: message.content.removePrefix("[\u540d\u7247] ").trim()
                        val avatar = cardExtra?.get("contactAvatar") as? String ?: ""
                        val rawId = cardExtra?.get("contactId")
                        // contactId accepts a Number or a numeric String. Example: 42 or "42"
                        // gives 42, while "abc", a missing key or any other type gives null.
                        val id = if (rawId is Number) rawId.toInt() else if (rawId is String) rawId.toIntOrNull() else null
                        // The three values are stored together as one Triple and cast back field
                        // by field just below. The order id, name, avatar must match those casts.
                        val info = Triple(id, name, avatar)
                        composer.n0(info)
                        cardInfo = info
                    }
                    val cardState = cardInfo as Triple<*, *, *>
                    composer.t()
                    val contactId = cardState.first as Int?
                    val contactName = cardState.second as String
                    val avatarUrl = cardState.third as String
                    val cardModifier = k1.h_2.c(o0.K0.s(modifier, 180f), x0.e_2.b(12f))
                    // hasContact is passed with onOpenCard into the same call on the card
                    // modifier. A card whose id could not be read is tied to false there.
                    val hasContact = contactId != null
                    composer.c0(-1217262276)
                    val changedClick = composer.g(contactId) or composer.g(onCardPickup) or composer.g(contactName) or composer.g(avatarUrl)
                    var onOpenCard = composer.Q()
                    if (changedClick || onOpenCard === emptySlot) {
                        // FourValueActions gets the possibly null contactId, onCardPickup, the
                        // name and the avatar url, plus the value 16. It is rebuilt when any of
                        // the first four changes.
                        onOpenCard = O0.FourValueActions(contactId, onCardPickup, contactName, avatarUrl, 16)
                        composer.n0(onOpenCard)
                    }
                    composer.t()
                    val clickable = i0.z.o(cardModifier, hasContact, null, onOpenCard as () -> Unit, 14)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, start, composer, 0)
                    val columnHash = S0.i_2.v(composer).hashCode()
                    val columnLocals = composer.A()
                    val columnMaterialized = g1.a_2.d(composer, clickable)
                    val columnFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(columnFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, columnPolicy, composer, columnLocals, columnHash), composer, composer, columnMaterialized)
                    val padding = 10f
                    val rowPadding = o0.b_2.D(modifier, padding, padding)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowHash = S0.i_2.v(composer).hashCode()
                    val rowLocals = composer.A()
                    val rowMaterialized = g1.a_2.d(composer, rowPadding)
                    val rowFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(rowFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.rowPolicy(composer, rowPolicy, composer, rowLocals, rowHash), composer, composer, rowMaterialized)
                    val avatarSize = o0.K0.o(modifier, 40f)
                    val avatarRadius = 8f
                    val avatarClip = k1.h_2.c(avatarSize, x0.e_2.b(avatarRadius))
                    val avatarBox = i0.z.h(graphicslayer.C_2.d(4293257195L), avatarClip)
                    val avatarPolicy = o0.t_2.d(center, false)
                    val avatarHash = S0.i_2.v(composer).hashCode()
                    val avatarLocals = composer.A()
                    val avatarMaterialized = g1.a_2.d(composer, avatarBox)
                    val avatarFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(avatarFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, avatarPolicy, composer, avatarLocals, avatarHash), composer, composer, avatarMaterialized)
                    // The avatar placeholder is the first character of the name, or "?" when the
                    // name is empty or that character is blank.
                    val firstLetter = contactName.take(1)
                    val initial = if (firstLetter.isBlank()) "?" else firstLetter
                    val initialSize = k4.b4_2.b(16)
                    val initialWeight = k4.c3_2.c()
                    O0.N6.c(initial, null, graphicslayer.C_2.d(4285231744L), initialSize, null, initialWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058)
                    composer.c0(1545654172)
                    // When avatarUrl is non-blank, the resolved image is emitted after the initial
                    // inside the same avatar box, clipped with the same corner radius. A blank url
                    // leaves only the initial.
                    if (!avatarUrl.isBlank()) {
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(SessionManager.resolveUrl(avatarUrl), null, k1.h_2.c(o0.K0.d(modifier), x0.e_2.b(avatarRadius)), null, null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024)
                    }
                    composer.t()
                    composer.s()
                    o0.b_2.h(composer, o0.K0.s(modifier, avatarRadius))
                    val nameSize = k4.b4_2.b(13)
                    val nameWeight = k4.c3_2.c()
                    val nameColor: Long
                    if (isMine) {
                        composer.c0(-50210323)
                        nameColor = AppColors.mineText(composer)
                    } else {
                        composer.c0(-50209679)
                        nameColor = AppColors.otherText(composer)
                    }
                    composer.t()
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    O0.N6.c(contactName, o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true), nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241576)
                    composer.s()
                    // The divider and footer label colours come from isMine. Own messages use
                    // faded variants of graphicslayer.C_2.y(), and others use fixed colour
                    // constants.
                    val dividerColor = if (isMine) n1.t_2.c(0.2f, graphicslayer.C_2.y()) else graphicslayer.C_2.d(4293257195L)
                    O0.E4_2.g(null, 0.0f, dividerColor, composer, 0, 3)
                    val labelSize = k4.b4_2.b(10)
                    val labelColor = if (isMine) n1.t_2.c(0.55f, graphicslayer.C_2.y()) else graphicslayer.C_2.d(4288455599L)
                    O0.N6.c("\u4e2a\u4eba\u540d\u7247", o0.b_2.D(modifier, padding, 5f), labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120)
                    composer.s()
                    composer.t()
                } else if (message.messageType == "wallet_transfer") {
                    composer.c0(923054798)
                    // If H6.c_2 throws on the content, details is null. Every field then falls
                    // back to its default: amount 0.0, status "pending" and empty names.
                    val details = try {
                        H6.c_2(message.content)
                    } catch (_: Exception) {
                        null
                    }
                    val amount = details?.m(0.0, "amount") ?: 0.0
                    val status = details?.s("status", "pending") ?: "pending"
                    details?.s("remark", "")
                    // fromUser and toUser are nested objects that supply a nickname. A missing
                    // object or nickname gives an empty name before shortName is applied.
                    val fromUser = details?.q("fromUser")
                    val toUser = details?.q("toUser")
                    val senderName = fromUser?.s("nickname", "") ?: ""
                    val receiverName = toUser?.s("nickname", "") ?: ""
                    val senderShort = CallMessageUtils.shortName(senderName)
                    val receiverShort = CallMessageUtils.shortName(receiverName)
                    val footerIcon: a1.e_2
                    val statusColor: Long
                    val statusText: String
                    // The footer depends on status and ownership. A pending transfer uses one
                    // icon, colour and text for incoming messages and another set for own ones.
                    // "completed", "failed" and "expired" each have their own set. Any other
                    // status falls to the last case, whatever isMine is.
                    if (status == "pending" && !isMine) {
                        footerIcon = TransferCardIcons.pendingIncomingIcon
                        statusColor = graphicslayer.C_2.d(4294688548L)
                        statusText = "\u5f85\u6536\u6b3e"
                    } else if (status == "pending" && isMine) {
                        footerIcon = TransferCardIcons.pendingOutgoingIcon
                        statusColor = graphicslayer.C_2.d(4294286859L)
                        statusText = "\u7b49\u5f85\u5bf9\u65b9\u6536\u6b3e"
                    } else if (status == "completed") {
                        footerIcon = TransferCardIcons.completedIcon
                        statusColor = graphicslayer.C_2.d(4280468830L)
                        statusText = "\u5df2\u6536\u6b3e"
                    } else if (status == "failed") {
                        footerIcon = TransferCardIcons.failedIcon
                        statusColor = graphicslayer.C_2.d(4288455599L)
                        statusText = "\u5df2\u9000\u56de"
                    } else if (status == "expired") {
                        footerIcon = TransferCardIcons.expiredIcon
                        statusColor = graphicslayer.C_2.d(4288455599L)
                        statusText = "\u5df2\u8fc7\u671f\u9000\u56de"
                    } else {
                        footerIcon = TransferCardIcons.transferIcon
                        statusColor = graphicslayer.C_2.d(4294688548L)
                        statusText = "\u8f6c\u8d26"
                    }
                    // The header mark uses status alone: "pending" and any unknown status share
                    // defaultMark. Ownership plays no part here, unlike in the footer.
                    val headerMark = when (status) {
                        "completed" -> TransferCardIcons.completedMark
                        "failed" -> TransferCardIcons.failedMark
                        "expired" -> TransferCardIcons.expiredMark
                        else -> TransferCardIcons.defaultMark
                    }
                    val cardModifier = o0.K0.s(modifier, 220f)
                    val radius = 12f
                    // The card's background and border colours come from AppColors, and the same
                    // radius is used for the call with 1f, the background and the border. Changing
                    // radius keeps them aligned.
                    val background = i0.z.g(k1.h_2.k(cardModifier, 1f, x0.e_2.b(radius), 0L, 0L, 28), AppColors.cardBackground(composer), x0.e_2.b(radius))
                    val borderWidth = 0.5f
                    val bordered = i0.z.i(background, borderWidth, AppColors.cardBorder(composer), x0.e_2.b(radius))
                    composer.c0(-1217000243)
                    // The transfer action is keyed on onWalletClick and message.
                    // MessageCallbackAction is built with the value 6 here, and the red packet
                    // builds it with 7.
                    val changedClick = composer.g(onWalletClick) or composer.i(message)
                    var onOpenTransfer = composer.Q()
                    if (changedClick || onOpenTransfer === emptySlot) {
                        onOpenTransfer = MessageCallbackAction(onWalletClick, message, 6)
                        composer.n0(onOpenTransfer)
                    }
                    composer.t()
                    val clickable = i0.z.o(bordered, false, null, onOpenTransfer as () -> Unit, 15)
                    val top = o0.m_2.c
                    val columnPolicy = o0.C_2.a(top, start, composer, 0)
                    val columnHash = S0.i_2.v(composer).hashCode()
                    val columnLocals = composer.A()
                    val columnMaterialized = g1.a_2.d(composer, clickable)
                    val columnFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(columnFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, columnPolicy, composer, columnLocals, columnHash), composer, composer, columnMaterialized)
                    val gap = 10f
                    val headerPadding = o0.b_2.D(modifier, radius, gap)
                    // The header row spaces its children by gap, the same 10 used as vertical
                    // padding, through o0.m_2.i.
                    val headerPolicy = o0.F0_2.a(o0.m_2.i(gap), centerVertically, composer, 54)
                    val headerHash = S0.i_2.v(composer).hashCode()
                    val headerLocals = composer.A()
                    val headerMaterialized = g1.a_2.d(composer, headerPadding)
                    val headerFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(headerFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.rowPolicy(composer, headerPolicy, composer, headerLocals, headerHash), composer, composer, headerMaterialized)
                    val iconCircle = i0.z.g(o0.K0.o(modifier, 40f), n1.t_2.c(0.15f, graphicslayer.C_2.d(4294688548L)), x0.e_2.e())
                    val iconPolicy = o0.t_2.d(center, false)
                    val iconHash = S0.i_2.v(composer).hashCode()
                    val iconLocals = composer.A()
                    val iconMaterialized = g1.a_2.d(composer, iconCircle)
                    val iconFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(iconFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, iconPolicy, composer, iconLocals, iconHash), composer, composer, iconMaterialized)
                    val coinSize = o0.K0.o(modifier, 26f)
                    val coinColors = listOf(n1.t_2.a(graphicslayer.C_2.d(4294286859L)), n1.t_2.a(graphicslayer.C_2.d(4292441862L)))
                    // The coin is a circle filled with a two-colour list through
                    // graphicslayer.G_2, with a fixed currency sign centred on top.
                    val coin = i0.z.f(coinSize, graphicslayer.G_2(coinColors, null, 0L, 9187343241974906880L, 0), x0.e_2.e(), 4)
                    val coinPolicy = o0.t_2.d(center, false)
                    val coinHash = S0.i_2.v(composer).hashCode()
                    val coinLocals = composer.A()
                    val coinMaterialized = g1.a_2.d(composer, coin)
                    val coinFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(coinFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, coinPolicy, composer, coinLocals, coinHash), composer, composer, coinMaterialized)
                    val coinTextSize = k4.b4_2.b(13)
                    val coinWeight = k4.c3_2.b()
                    O0.N6.c("\u00a5", null, graphicslayer.C_2.y(), coinTextSize, null, coinWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                    composer.s()
                    composer.s()
                    // The amount column is given o0.H0_2.a(1.0f), and the header mark is emitted
                    // after this column in the same row.
                    val weightModifier = o0.H0_2.a(1.0f)
                    val amountPolicy = o0.C_2.a(top, start, composer, 0)
                    val amountHash = S0.i_2.v(composer).hashCode()
                    val amountLocals = composer.A()
                    val amountMaterialized = g1.a_2.d(composer, weightModifier)
                    val amountFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(amountFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, amountPolicy, composer, amountLocals, amountHash), composer, composer, amountMaterialized)
                    val bottom = g1.c_2.l
                    val horizontalStart = o0.m_2.a
                    val amountRowPolicy = o0.F0_2.a(horizontalStart, bottom, composer, 48)
                    val amountRowHash = S0.i_2.v(composer).hashCode()
                    val amountRowLocals = composer.A()
                    val amountRowMaterialized = g1.a_2.d(composer, modifier)
                    val amountRowFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(amountRowFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.rowPolicy(composer, amountRowPolicy, composer, amountRowLocals, amountRowHash), composer, composer, amountRowMaterialized)
                    val currencySize = k4.b4_2.b(12)
                    val currencyWeight = k4.c3_2.b()
                    O0.N6.c("\u00a5", null, AppColors.amountText(composer), currencySize, null, currencyWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058)
                    // String.format uses the default locale, so the separator follows the device
                    // settings. Example: 12.5 prints "12.50" in an English locale and "12,50" in a
                    // German one.
                    val amountText = String.format("%.2f", amount)
                    val amountSize = k4.b4_2.b(18)
                    val amountWeight = k4.c3_2.a()
                    O0.N6.c(amountText, null, AppColors.amountText(composer), amountSize, null, amountWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241578)
                    composer.s()
                    // Own transfers show the fixed prefix followed by receiverShort. Incoming
                    // transfers show senderShort followed by the fixed suffix. With no nickname,
                    // whatever shortName returns for an empty string is shown.
                    val direction = if (isMine) "\u8f6c\u7ed9 $receiverShort" else "$senderShort \u8f6c\u7ed9\u4f60"
                    val directionSize = k4.b4_2.b(11)
                    O0.N6.c(direction, null, AppColors.secondaryText(composer), directionSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241642)
                    composer.s()
                    // headerMark is invoked after the amount column closes, so it ends up in the
                    // header row after the amount and direction texts.
                    headerMark.invoke(composer, 0)
                    composer.s()
                    // The divider between header and footer uses borderWidth, so it matches the
                    // card's outline width.
                    O0.E4_2.g(null, borderWidth, AppColors.divider(composer), composer, 48, 1)
                    val footerPadding = o0.b_2.D(modifier, radius, 6f)
                    val footerPolicy = o0.F0_2.a(horizontalStart, centerVertically, composer, 48)
                    val footerHash = S0.i_2.v(composer).hashCode()
                    val footerLocals = composer.A()
                    val footerMaterialized = g1.a_2.d(composer, footerPadding)
                    val footerFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(footerFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.rowPolicy(composer, footerPolicy, composer, footerLocals, footerHash), composer, composer, footerMaterialized)
                    // The footer icon and status text are the values chosen by the status table
                    // above. They are emitted in that order, ahead of the brand label.
                    footerIcon.invoke(composer, 0)
                    O0.N6.c(statusText, null, statusColor, i4.k0_2.c(modifier, 3f, composer, 11), null, k4.c3_2.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058)
                    // A spacer built with o0.H0_2.a(1.0f) is emitted between the status text and
                    // the brand label.
                    o0.b_2.h(composer, o0.H0_2.a(1.0f))
                    val brandSize = k4.b4_2.b(10)
                    O0.N6.c("\u67da\u5b50\u8f6c\u8d26", null, graphicslayer.C_2.d(4288455599L), brandSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                    composer.s()
                    composer.s()
                    composer.t()
                } else if (message.messageType == "red_packet") {
                    // A red packet reads its fields from content the same way as a transfer. A
                    // failed read also falls back to defaults rather than hiding the card.
                    composer.c0(931755940)
                    val packetData = try {
                        H6.c_2(message.content)
                    } catch (_: Exception) {
                        null
                    }
                    // Defaults: the fixed greeting text, status "active", type "normal" and
                    // redPacketId 0 whenever the read fails or a key is absent.
                    val packetMessage = packetData?.s("message", "\u606d\u559c\u53d1\u8d22\uff0c\u5927\u5409\u5927\u5229") ?: "\u606d\u559c\u53d1\u8d22\uff0c\u5927\u5409\u5927\u5229"
                    val packetStatus = packetData?.s("status", "active") ?: "active"
                    val rpType = packetData?.s("type", "normal") ?: "normal"
                    val packetId = packetData?.optInt("redPacketId") ?: 0 // the id (o(), a no-argument read, names no key)
                    val isPicked: Boolean
                    // Only a positive id is looked up, so a packet without an id never shows as
                    // picked. loadGrabbedIds runs on every pass through this branch, before
                    // grabbedIds is read.
                    if (packetId > 0) {
                        RedPacketStore.loadGrabbedIds()
                        isPicked = RedPacketStore.grabbedIds.contains(packetId)
                    } else {
                        isPicked = false
                    }
                    val isExpiredOrGone = packetStatus == "expired" || packetStatus == "finished"
                    // The card is dimmed when the packet is expired, finished or claimed, or when
                    // its id is in grabbedIds. Any one of these is enough.
                    val isDimmed = isExpiredOrGone || packetStatus == "claimed" || isPicked
                    // tipText checks in order: picked and not expired or finished, then claimed,
                    // then finished, then expired. Example: an active, picked packet gets the
                    // claimed label. An expired packet that was picked skips the first test and
                    // gets the expired label. An active, unpicked packet gets null.
                    val tipText = if (isPicked && !isExpiredOrGone) "\u5df2\u9886\u53d6" else if (packetStatus == "claimed") "\u5df2\u9886\u53d6" else if (packetStatus == "finished") "\u5df2\u9886\u5b8c" else if (packetStatus == "expired") "\u5df2\u8fc7\u671f" else null
                    val cardModifier = o0.K0.s(modifier, 220f)
                    // A dimmed card gets a single solid colour through graphicslayer.W_2. An
                    // active one gets a two-colour gradient through graphicslayer.G_2.
                    val fill: n1.p_2 = if (isDimmed) {
                        graphicslayer.W_2(graphicslayer.C_2.d(4283127139L))
                    } else {
                        val gradient = listOf(n1.t_2.a(graphicslayer.C_2.d(4292617766L)), n1.t_2.a(graphicslayer.C_2.d(4290321436L)))
                        graphicslayer.G_2(gradient, null, 0L, 9187343241974906880L, 0)
                    }
                    val radius = 14f
                    val storeBg = i0.z.f(cardModifier, fill, x0.e_2.b(radius), 4)
                    composer.c0(-1216821106)
                    // The packet action is keyed on onRedPacketClick and message. It is attached
                    // to the whole card, whether or not the card is dimmed.
                    val changedClick = composer.g(onRedPacketClick) or composer.i(message)
                    var onOpenPacket = composer.Q()
                    if (changedClick || onOpenPacket === emptySlot) {
                        onOpenPacket = MessageCallbackAction(onRedPacketClick, message, 7)
                        composer.n0(onOpenPacket)
                    }
                    composer.t()
                    val clickableBg = i0.z.o(storeBg, false, null, onOpenPacket as () -> Unit, 15)
                    // The outer box uses g1.c_2.a for its alignment. The content row and the brand
                    // label are both placed in this box, and the label is given its own alignment
                    // below.
                    val outerPolicy = o0.t_2.d(g1.c_2.a, false)
                    val outerHash = S0.i_2.v(composer).hashCode()
                    val outerLocals = composer.A()
                    val outerMaterialized = g1.a_2.d(composer, clickableBg)
                    val outerFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(outerFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, outerPolicy, composer, outerLocals, outerHash), composer, composer, outerMaterialized)
                    val gap = 12f
                    val rowPadding = o0.b_2.D(modifier, radius, gap)
                    val rowPolicy = o0.F0_2.a(o0.m_2.i(gap), centerVertically, composer, 54)
                    val rowHash = S0.i_2.v(composer).hashCode()
                    val rowLocals = composer.A()
                    val rowMaterialized = g1.a_2.d(composer, rowPadding)
                    val rowFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(rowFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.rowPolicy(composer, rowPolicy, composer, rowLocals, rowHash), composer, composer, rowMaterialized)
                    // The icon circle switches to a fixed colour when dimmed. Otherwise it uses
                    // the colour that also fills the transfer card's coin background.
                    val iconCircle = i0.z.g(o0.K0.o(modifier, 44f), if (isDimmed) graphicslayer.C_2.d(4288455599L) else graphicslayer.C_2.d(4294688548L), x0.e_2.e())
                    val iconPolicy = o0.t_2.d(center, false)
                    val iconHash = S0.i_2.v(composer).hashCode()
                    val iconLocals = composer.A()
                    val iconMaterialized = g1.a_2.d(composer, iconCircle)
                    val iconFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(iconFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.boxPolicy(composer, iconPolicy, composer, iconLocals, iconHash), composer, composer, iconMaterialized)
                    O0.N6.c("\ud83e\udde7", null, 0L, k4.b4_2.b(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126)
                    composer.s()
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightMod = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                    val textPolicy = o0.C_2.a(o0.m_2.c, start, composer, 0)
                    val textHash = S0.i_2.v(composer).hashCode()
                    val textLocals = composer.A()
                    val textMaterialized = g1.a_2.d(composer, weightMod)
                    val textFactory = G1.g_2.b()
                    composer.g0()
                    if (composer.E()) composer.l(textFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, textPolicy, composer, textLocals, textHash), composer, composer, textMaterialized)
                    val messageSize = k4.b4_2.b(14)
                    val messageWeight = k4.c3_2.d()
                    val messageColor = if (isDimmed) graphicslayer.C_2.d(4288455599L) else graphicslayer.C_2.y()
                    O0.N6.c(packetMessage, null, messageColor, messageSize, null, messageWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960, 241578)
                    // Only type "lucky" gets the first label. Every other type, including a
                    // missing one read as "normal", gets the second.
                    val typeLabel = if (rpType == "lucky") "\u62fc\u624b\u6c14\u7ea2\u5305" else "\u666e\u901a\u7ea2\u5305"
                    val typeSize = k4.b4_2.b(11)
                    O0.N6.c(typeLabel, null, if (isDimmed) graphicslayer.C_2.d(4288455599L) else graphicslayer.C_2.d(4294898631L), typeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122)
                    composer.s()
                    composer.c0(-49780373)
                    // The tip line is emitted only when the card is dimmed and tipText is not
                    // null.
                    if (isDimmed && tipText != null) {
                        val tipSize = k4.b4_2.b(11)
                        O0.N6.c(tipText, null, graphicslayer.C_2.d(4288455599L), tipSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                    }
                    composer.t()
                    composer.s()
                    val brandSize = k4.b4_2.b(10)
                    // The brand label's colour also follows isDimmed. Active cards use a faded
                    // variant of a fixed colour.
                    val txtPromptColor = if (isDimmed) graphicslayer.C_2.d(4285231744L) else n1.t_2.c(0.8f, graphicslayer.C_2.d(4294747557L))
                    // The brand label is aligned through boxScope with g1.c_2.i, and o0.b_2.G
                    // applies 10 and 4 after it.
                    O0.N6.c("\u67da\u5b50\u7ea2\u5305", o0.b_2.G(with(boxScope) { modifier.align(g1.c_2.i) }, 0.0f, 0.0f, 10f, 4f, 3), txtPromptColor, brandSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262120)
                    composer.s()
                    composer.t()
                } else if (message.messageType == "text" && !isMine && message.content.contains("youzi://account/password")) {
                    composer.c0(936328440)
                    val padding = 10f
                    val columnPadding = o0.b_2.D(modifier, 14f, padding)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, start, composer, 0)
                    val columnHash = S0.i_2.v(composer).hashCode()
                    val columnLocals = composer.A()
                    val columnMaterialized = g1.a_2.d(composer, columnPadding)
                    val columnFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(columnFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, columnPolicy, composer, columnLocals, columnHash), composer, composer, columnMaterialized)
                    // Show the text without the line that carries the password link
                    val fullText = message.content
                    // Every line containing the link is dropped, the rest are joined with
                    // newlines, and the result is trimmed. Example: "Hi", the link line and "Bye"
                    // become "Hi\nBye". A message made only of the link line shows empty text
                    // above the action row.
                    val textLines = fullText.lines()
                    val visibleLines = ArrayList<String>()
                    for (line in textLines) {
                        if (!line.contains("youzi://account/password")) {
                            visibleLines.add(line)
                        }
                    }
                    // The colour is always AppColors.otherText here, because this branch is
                    // reached only for messages that are not the user's own.
                    CallMessageUtils.richText(visibleLines.joinToString("\n").trim(), AppColors.otherText(composer), null, textSize, composer, 3072, 4)
                    val dividerModifier = o0.K0.g(ComposableLambdas.spacerModifier(modifier, padding, composer, modifier), 0.5f)
                    // The thin line between the text and the action row is a box filled with
                    // otherText passed through n1.t_2.c with 0.12f. It comes after a spacer built
                    // with padding.
                    o0.t_2.a(i0.z.h(n1.t_2.c(0.12f, AppColors.otherText(composer)), dividerModifier), composer, 0)
                    val actionWidth = o0.K0.f(modifier)
                    composer.c0(-1798566508)
                    val onPassword = onPasswordClick
                    val changedClick = composer.g(onPassword)
                    var onOpenPassword = composer.Q()
                    if (changedClick || onOpenPassword === emptySlot) {
                        // RunAction wraps onPasswordClick with the value 0. It is rebuilt only
                        // when onPasswordClick changes.
                        onOpenPassword = RunAction(onPassword, 0)
                        composer.n0(onOpenPassword)
                    }
                    composer.t()
                    // The click handler sits on the full-width action modifier, and the 10 top
                    // value is applied after it through o0.b_2.G.
                    val actionModifier = o0.b_2.G(i0.z.o(actionWidth, false, null, onOpenPassword as () -> Unit, 15), 0.0f, padding, 0.0f, 0.0f, 13)
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                    val rowHash = S0.i_2.v(composer).hashCode()
                    val rowLocals = composer.A()
                    val rowMaterialized = g1.a_2.d(composer, actionModifier)
                    val rowFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(rowFactory) else composer.q0()
                    S0.i_2.x(composer, ComposableLambdas.rowPolicy(composer, rowPolicy, composer, rowLocals, rowHash), G1.g_2.c())
                    S0.i_2.G(composer, G1.g_2.a())
                    S0.i_2.K(G1.g_2.e(), composer, rowMaterialized)
                    val lockIcon = i4.p7.a()
                    val lockColor = graphicslayer.C_2.d(4279600241L)
                    O0.I2_2.a(lockIcon, null, o0.K0.o(modifier, 16f), lockColor, composer, 3504, 0)
                    o0.b_2.h(composer, o0.K0.s(modifier, 6f))
                    val actionColor = graphicslayer.C_2.d(4279600241L)
                    val actionSize = k4.b4_2.b(15)
                    val actionWeight = k4.c3_2.d()
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The action label is placed between the lock icon and the arrow icon, with
                    // the same fixed colour as both icons. It is given the modifier built from
                    // k4.U2_2.c(1.0f, Float.MAX_VALUE).
                    O0.N6.c("\u7acb\u5373\u4fee\u6539\u5bc6\u7801", o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true), actionColor, actionSize, null, actionWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262056)
                    val arrowIcon = app.ui.I5_2.a()
                    val arrowColor = graphicslayer.C_2.d(4279600241L)
                    O0.I2_2.a(arrowIcon, null, o0.K0.o(modifier, 18f), arrowColor, composer, 3504, 0)
                    composer.s()
                    composer.s()
                    composer.t()
                } else {
                    // Plain text fallback: an optional date header, then the content, with a
                    // JSON-looking body reduced to one of its fields.
                    composer.c0(-1216643994)
                    val columnPolicy = o0.C_2.a(o0.m_2.c, start, composer, 0)
                    val columnHash = S0.i_2.v(composer).hashCode()
                    val columnLocals = composer.A()
                    val columnMaterialized = g1.a_2.d(composer, modifier)
                    val columnFactory = ComposableLambdas.nodeFactory(G1.h_2.W, composer)
                    if (composer.E()) composer.l(columnFactory) else composer.q0()
                    ComposableLambdas.applyNode(composer, ComposableLambdas.columnPolicy(composer, columnPolicy, composer, columnLocals, columnHash), composer, composer, columnMaterialized)
                    composer.c0(-1798523875)
                    val label = dateLabel
                    // The header is drawn only when dateLabel is non-null. It is passed isMine
                    // along with the label.
                    if (label != null) {
                        CallMessageUtils.headerLabel(label, isMine, composer)
                    }
                    composer.t()
                    // JSON payloads show their "message", "content" or "text" field
                    var content = message.content
                    // The body is only tried as a structured value when the trimmed content starts
                    // with "{". Any exception leaves content unchanged. If r returns null for
                    // "message", the !! throws and the raw content is kept. So "content" and
                    // "text" are consulted only when the earlier key is present but blank.
                    if (content.trim().startsWith("{")) {
                        try {
                            val json = H6.c_2(content)
                            val fromMessage = json.r("message")!!
                            if (!fromMessage.isBlank()) {
                                content = fromMessage
                            } else {
                                val fromContent = json.r("content")!!
                                if (!fromContent.isBlank()) {
                                    content = fromContent
                                } else {
                                    val fromText = json.r("text")!!
                                    if (!fromText.isBlank()) {
                                        content = fromText
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    val contentColor: Long
                    if (isMine) {
                        composer.c0(-1798491922)
                        contentColor = AppColors.mineText(composer)
                    } else {
                        composer.c0(-1798491278)
                        contentColor = AppColors.otherText(composer)
                    }
                    composer.t()
                    // richText renders the possibly reduced content with the ownership colour and
                    // the caller's textSize.
                    CallMessageUtils.richText(content, contentColor, o0.b_2.D(modifier, 14f, 10f), textSize, composer, 3456, 0)
                    composer.s()
                    composer.t()
                }
            }
        }
    }

    /**
     * Function2 entry point. The composer and changed arrive in the opposite order to
     * renderMessage's parameters, so this swap must change with either signature.
     */
    override fun invoke(composer: S0.o_2, changed: Int) {
        renderMessage(changed, composer)
    }
}
