/*
 * Turns one untyped three-argument callback into a navigation step: the caseIndex fixed at
 * construction picks a branch, which casts the arguments, builds a route string and hands it to
 * the NavController. Some branches let route objects build the route, while others assemble the
 * path here and encode each segment first. One branch ignores the arguments and goes back. The
 * instance keeps no mutable state, so each invoke call stands alone.
 */
package app.navigation

import app.account.ui.navigateBackThrottled
import android.net.Uri
import android.util.Base64
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import common.BuilderUtils
import java.net.URLEncoder
import app.ui.ComposeUtils

/**
 * Navigation callback taking three arguments; [caseIndex] selects which route
 * is built from them before [navigator] navigates there.
 */
class EncodedRouteNavigator(
    private val navigator: NavController,
    private val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Every branch casts the untyped arguments before navigating. A caller passing the wrong type,
     * or null where an Int or String is expected, gets an exception at the cast and no navigation
     * happens.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val userId = p1 as Int
                navigator.navigate(UserProfileRoute.buildSearchRoute(userId = userId))
            }
            1 -> {
                val convId = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                navigator.navigate(ChatRoute.buildChatRoute(id = convId, name = name, avatar = avatar))
            }
            2 -> {
                val chatId = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                // A blank name falls back to a default, so this path segment is never empty. Uri.encode
                // percent-encodes it (a space as %20); navigation decodes it once for the destination.
                val encodedName = Uri.encode(
                    name.takeUnless { it.isBlank() } ?: "用户"
                )
                // A blank avatar becomes "none" before encoding, so the last segment is never
                // empty; for example, "none" encodes to bm9uZQ==.
                val avatarBytes = (avatar.takeUnless { it.isBlank() } ?: "none").toByteArray(Charsets.UTF_8)
                // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so the Base64
                // text stays a single path segment; = padding is kept.
                val paramB64 = Base64.encodeToString(avatarBytes, Base64.URL_SAFE or Base64.NO_WRAP)
                val path = ComposeUtils.buildString5(chatId, "transferInChat/", "/", encodedName, "/").append(paramB64).toString()
                navigator.navigate(path, NavigationLambda(7) as NavOptionsBuilder.() -> Unit)
            }
            3 -> {
                val clientId = URLEncoder.encode(p1 as String, "UTF-8")
                val redirectUri = URLEncoder.encode(p2 as String, "UTF-8")
                val state = URLEncoder.encode(p3 as String, "UTF-8")
                val path = BuilderUtils.buildPath("oauthAuthorize/", clientId, "/", redirectUri, "/").append(state).toString()
                navigator.navigate(path, NavigationLambda(5) as NavOptionsBuilder.() -> Unit)
            }
            4 -> {
                // All three arguments are ignored; going back is left to navigateBackThrottled.
                navigateBackThrottled(navigator)
            }
            5 -> {
                val convId = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                navigator.navigate(
                    VoiceCallRoute
                        .buildVoiceCallRoute(convId, false, name, avatar)
                )
            }
            6 -> {
                val convId = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                navigator.navigate(
                    VideoCallRoute
                        .buildVideoCallRoute(convId, false, name, avatar)
                )
            }
            7 -> {
                val friendId = p1 as Int
                val name = p2 as String
                val remark = p3 as String
                // Unlike case 2, there is no fallback here, so an empty name or remark gives an
                // empty path segment. Percent-encoded, as navigation decodes the segments once.
                val encodedName = Uri.encode(name)
                val encodedRemark = Uri.encode(remark)
                val path = ComposeUtils.buildString5(friendId, "remarkTag/", "/", encodedName, "/").append(encodedRemark).toString()
                navigator.navigate(path)
            }
            8 -> {
                val uid = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                // percent-encoded, as navigation decodes the segments once
                val encName = Uri.encode(name)
                // There is no blank fallback here either, so an empty avatar gives an empty final
                // segment.
                val encAvatar = Uri.encode(avatar)
                val path = ComposeUtils.buildString5(uid, "friendMomentsMusic/", "/", encName, "/")
                    .append(encAvatar)
                    .toString()
                navigator.navigate(path)
            }
            9 -> {
                val id = p1 as Int
                val contactName = p2 as String
                val contactAvatar = p3 as String
                navigator.navigate(ChatRoute.buildChatRoute(id = id, name = contactName, avatar = contactAvatar))
            }
            10 -> {
                val id = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                navigator.navigate(ChatRoute.buildChatRoute(id = id, name = name, avatar = avatar))
            }
            else -> {
                // Any caseIndex not listed above, negatives included, builds the same chat route
                // as cases 1, 9 and 10.
                val id = p1 as Int
                val name = p2 as String
                val avatar = p3 as String
                navigator.navigate(ChatRoute.buildChatRoute(id = id, name = name, avatar = avatar))
            }
        }
    }
}
