/*
 * Reads every phone row from the device contacts provider and keeps those whose number has at
 * least seven digits. It then labels each row with a contact name, looked up in one batch through
 * BellenoHelper.getContactNames. The result is a list of (name, phone) pairs in cursor order, and
 * a contact's duplicate numbers are all kept. If the query or the name lookup throws, the result
 * is an empty list.
 */
package app.ui3

import android.content.Context
import android.provider.ContactsContract
import app.asr.BellenoHelper
import java.util.regex.Pattern

class ContactsPhoneLoader(private val context: Context) {
    suspend fun load(): List<Pair<String, String>> {
        val contactPhones = mutableListOf<Pair<Long, String>>()
        try {
            val cursor = context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf("contact_id", "data1"), null, null, null)
            cursor?.use { c ->
                val idIndex = c.getColumnIndex("contact_id")
                val phoneIndex = c.getColumnIndex("data1")
                while (c.moveToNext()) {
                    // A missing column gives contact id 0 or an empty number, and an empty number
                    // then fails the digit check.
                    val contactId = if (idIndex >= 0) c.getLong(idIndex) else 0L
                    val phoneNumber = if (phoneIndex >= 0) c.getString(phoneIndex) ?: "" else ""
                    // Keep only numbers with at least 7 digits.
                    if (Pattern.compile("[^0-9]").matcher(phoneNumber).replaceAll("").length >= 7) {
                        // A number such as "(555) 123-4" strips to 5551234, which has seven
                        // digits, so it is kept; the stored string keeps its original formatting.
                        contactPhones.add(Pair(contactId, phoneNumber))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
        return try {
            val contactIds = contactPhones.map { it.first }
            // Ids are deduplicated so a contact with several numbers is looked up only once.
            val uniqueIds = contactIds.distinct()
            val nameMap = BellenoHelper.getContactNames(context, uniqueIds)
            contactPhones.map { entry ->
                val contactId = entry.first
                val phone = entry.second
                // A contact with no entry in the name map is labelled with its own phone number.
                val name = nameMap[contactId] ?: phone
                Pair(name, phone)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
