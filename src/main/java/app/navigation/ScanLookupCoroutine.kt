package app.navigation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import app.asr.Found
import app.asr.LookupAmbiguous
import app.asr.LookupMissing
import app.asr.LookupNotFound
import app.asr.LookupOffline
import app.asr.LookupSelf
import app.asr.YouziLinkParser

private suspend fun scanLookupCoroutine(lookupCode: String, navigator: NavController, context: Context) {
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
