/*
 * Fills a group screen's states from three API calls made in order: members, group settings and
 * pinned messages. Each state is written only when its response reports success and has data.
 * Otherwise that state keeps its value. An exception stops the remaining calls but keeps whatever
 * was already set.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PinnedMessage

class GroupDetailsLoader(
    private val groupId: Int,
    private val itemsState: MutableState<List<Any>>,
    private val nameState: MutableState<String?>,
    private val muteAllState: MutableState<Boolean>,
    private val filterRulesState: MutableState<Map<String, Boolean>>,
    private val blockWordsState: MutableState<List<String>>,
    private val pinnedMessagesState: MutableState<List<PinnedMessage>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        try {
            val api = SessionManager.getAuthApi()
            api.getGroupMembers(groupId).takeIf { it.success }?.data?.let {
                itemsState.value = it as List<Any>
            }
            api.getGroup(groupId).takeIf { it.success }?.data?.let { group ->
                nameState.value = group.name
                // A null muteAll counts as false.
                muteAllState.value = group.muteAll == true
                // The flags are rebuilt with four fixed keys, and any missing or non-true entry
                // becomes false. For example, {blockAds=true, blockLinks="yes"} gives blockAds
                // true and the other three false.
                group.filterRules?.let { rules ->
                    filterRulesState.value = mapOf(
                        Pair("blockAds", rules["blockAds"] == true),
                        Pair("blockLinks", rules["blockLinks"] == true),
                        Pair("blockQRCode", rules["blockQRCode"] == true),
                        Pair(
                            "blockSensitive",
                            rules["blockSensitive"] == true
                        )
                    )
                    (rules["blockWords"] as? List<*>)?.let { values ->
                        blockWordsState.value = values.mapNotNull { item ->
                            item?.toString()?.let {
                                // Null entries are dropped and the rest are stringified and
                                // trimmed. Entries left empty are removed, so [" spam ", null, "
                                // "] becomes ["spam"]. A blockWords value that is not a list keeps
                                // the old words.
                                it.trim()
                            }
                        }.filter { it.length > 0 }
                    }
                }
            }
            api.getPinnedMessages(groupId).takeIf { it.success }?.data?.let {
                pinnedMessagesState.value = it.pinnedMessages
            }
        } catch (e: Exception) {
            // whatever was loaded before the failure is kept
        } finally {
            // This runs in finally, so loading ends after a failed response or an exception too.
            loadingState.value = false
        }
    }
}
