/*
 * Toggles one boolean moderation flag in a shared settings map and then saves the whole map in the
 * background. invoke copies the map, negates the flag chosen by kind, attaches the current
 * block-word list, publishes the copy to the state, and launches an upload through
 * FilterRulesUploader on the given scope. Kinds 0, 1 and 2 select blockAds, blockLinks and
 * blockQRCode; every other kind selects blockSensitive.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flips one moderation flag in [settings], stores the current block words with it
 * and saves the new settings in the background; [kind] selects the flag.
 */
class ModerationToggleAction(
    val groupId: Int,
    val kind: Int,
    val settings: MutableState<Map<String, Any?>>,
    val blockWords: MutableState<List<String>>,
    val messageState: MutableState<String?>,
    val scope: CoroutineScope,
    val context: Context
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val map = settings.value.toMutableMap()
                // A missing, null or non-true value counts as off, so it becomes true; only a
                // stored true becomes false.
                map["blockAds"] = settings.value["blockAds"] != true
                map["blockWords"] = blockWords.value
                settings.value = map
                // The uploader gets its own LinkedHashMap copy of the map that was just published,
                // while the state keeps the other copy.
                scope.launch { FilterRulesUploader(groupId, LinkedHashMap(map), context, messageState).upload() }
            }
            1 -> {
                val map = settings.value.toMutableMap()
                map["blockLinks"] = settings.value["blockLinks"] != true
                map["blockWords"] = blockWords.value
                settings.value = map
                scope.launch { FilterRulesUploader(groupId, LinkedHashMap(map), context, messageState).upload() }
            }
            2 -> {
                val map = settings.value.toMutableMap()
                map["blockQRCode"] = settings.value["blockQRCode"] != true
                map["blockWords"] = blockWords.value
                settings.value = map
                scope.launch { FilterRulesUploader(groupId, LinkedHashMap(map), context, messageState).upload() }
            }
            else -> {
                val map = settings.value.toMutableMap()
                map["blockSensitive"] = settings.value["blockSensitive"] != true
                map["blockWords"] = blockWords.value
                settings.value = map
                scope.launch { FilterRulesUploader(groupId, LinkedHashMap(map), context, messageState).upload() }
            }
        }
    }
}
