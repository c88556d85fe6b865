/*
 * Loads device contacts off the main thread and asks the server which of their normalized phone
 * numbers belong to users. It merges the answer into contacts and then clears loading. Any server
 * failure other than cancellation leaves every contact unmatched.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.asr.BellenoHelper as PhoneUtils
import com.belleno.app.data.model.MatchedContactItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.ContactMatchLoader(
    context: Context,
    contacts: MutableState<List<PhoneContact>>,
    loading: MutableState<Boolean>) {

    val raw = withContext(Dispatchers.IO) { ContactsPhoneLoader(context).load() }

    // Two contacts holding one number in different formats send a single entry.
    val phones = raw.map { PhoneUtils.normalizePhone(it.second) }.distinct().filter { !it.isBlank() }

    val matched: List<MatchedContactItem> = if (phones.isNotEmpty()) {

        try {
            val resp = SessionManager.getAuthApi().matchContacts(mapOf("phones" to phones))
            if (resp.success) resp.data?.matched ?: emptyList() else emptyList()
        }
        catch (e: Throwable) {
            // Cancellation propagates, so contacts and loading stay untouched.
            if (e is CancellationException) throw e
            emptyList() } }
    else {

        emptyList() }

    val byNorm = matched.associateBy { PhoneUtils.normalizePhone(it.phone ?: "") }
    // The second pair element holds the phone number: it is the match key, and it becomes the
    // display name when the name is blank.
    val mapped = raw.mapIndexed { idx, (given, family) ->
        val key = PhoneUtils.normalizePhone(family)
        val it = byNorm[key]
        val displayName = if (given.isBlank()) family else given
        // A userId of zero or below becomes null.
        PhoneContact(idx, displayName, family, it?.avatar, it != null, it?.userId?.takeIf { id -> id > 0 }, it?.isFriend ?: false) }

    contacts.value = mapped
    loading.value = false
}
