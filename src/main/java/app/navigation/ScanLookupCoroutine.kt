package app.navigation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavOptionsBuilder
import app.asr.UserLinkParser
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.asr.Found
import app.asr.LookupAmbiguous
import app.asr.LookupMissing
import app.asr.LookupNotFound
import app.asr.LookupOffline
import app.asr.LookupSelf
import app.asr.YouziLinkParser

internal suspend fun scanLookupCoroutine(lookupCode: String, navigator: NavController, context: Context) {
        when (val result = YouziLinkParser.searchPerson(lookupCode)) {
            is Found -> {
                val person = result.person
                // Popping "scan" inclusively replaces the scanner with the profile, so back does
                // not reopen the camera.
                navigator.navigate(
                    UserProfileRoute.buildRoute(person.id, "scan", person.name, person.avatar)
                    ,
                ) {
                    popUpTo("scan") {
                        inclusive = true
                    }
                }
            }
            LookupSelf -> {
                Toast.makeText(context, "这是你自己的柚子号", Toast.LENGTH_SHORT).show()
                // Pop only if something lies below, so a root scanner is never popped off an
                // otherwise empty stack.
                if (navigator.previousBackStackEntry != null) navigator.popBackStack()
            }
            LookupAmbiguous -> {
                Toast.makeText(context, "找到多个匹配，请让对方出示完整的柚子号二维码", Toast.LENGTH_SHORT).show()
                if (navigator.previousBackStackEntry != null) navigator.popBackStack()
            }
            LookupOffline -> {
                Toast.makeText(context, "连不上服务器，请检查网络后再扫", Toast.LENGTH_SHORT).show()
                if (navigator.previousBackStackEntry != null) navigator.popBackStack()
            }
            // Not-found and missing results share one message and the same back navigation.
            LookupNotFound, LookupMissing -> {
                Toast.makeText(context, "没有找到这个用户", Toast.LENGTH_SHORT).show()
                if (navigator.previousBackStackEntry != null) navigator.popBackStack()
            }
        }
    }

/**
 * The scanner's result (the body of app/chat/SwitchLambda 16, which is out of the build): a user
 * link opens that user's page, a Youzi id is looked up (scanLookupCoroutine), any other text opens
 * scanResult with it; the scanner is popped each time (NavigationLambda 0 and 3).
 */
@Suppress("UNCHECKED_CAST")
fun openScannedCode(scanned: String, navigator: NavController, context: Context, scope: CoroutineScope) {
    val trimmed = scanned.trim()
    // Only a plain digit id matches; an id that overflows Int falls through to the other forms.
    val match = Regex("^sampleapp://user/(\\d+)$").find(trimmed)
    if (match != null) {
        val userId = match.groupValues[1].toIntOrNull() ?: 0
        if (userId > 0) {
            navigator.navigate(UserProfileRoute.buildSearchRoute(userId, "scan"), NavigationLambda(0) as NavOptionsBuilder.() -> Unit)
            return
        }
    }
    val lookupKey = UserLinkParser.extractLookupKey(trimmed)
    if (lookupKey != null) {
        Toast.makeText(context, "正在查找这个用户", Toast.LENGTH_SHORT).show()
        scope.launch { scanLookupCoroutine(lookupKey, navigator, context) }
    } else {
        // The untrimmed text is passed on.
        navigator.navigate("scanResult/" + URLEncoder.encode(scanned, "UTF-8"), NavigationLambda(3) as NavOptionsBuilder.() -> Unit)
    }
}
