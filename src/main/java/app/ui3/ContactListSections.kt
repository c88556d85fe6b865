package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ContactScreens
import app.ui.theme.AppColors
import app.ui2.ClickAction
import kotlinx.coroutines.CoroutineScope

/**
 * The list of app/ui/ContactScreens.java's page (written: the page names it as `app.shop.ui.ScreenLambda` kind 5, whose
 * file is out; its rows and headers, `ListItemContent` 4, `IndexedRowContent` 5 and `SectionHeader`, are in no file).
 * As that kind's branch: a header and the contacts who use the app, each through ContactScreens.ContactRow (its card is
 * FriendActionCard 0; 加好友 is app.ui2.ClickAction 1, which adds the contact to [requested] and sends the request), a
 * header and the contacts to invite through ContactActionRow (FriendActionCard 1; 邀请 adds the contact to [invitedIds]),
 * and a note while the book is empty and not loading.
 */
class ContactListSections(
    private val appUsers: ArrayList<Any?>,
    private val others: ArrayList<Any?>,
    private val scope: CoroutineScope,
    private val requested: MutableState<Any?>,
    private val invitedIds: MutableState<Any?>,
    private val contacts: MutableState<Any?>,
    private val loading: MutableState<Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        if (appUsers.isNotEmpty()) {
            list.item { ContactSectionTitle("正在使用柚子") }
            list.items(appUsers.size, contentType = ListIndexAction(2, appUsers)) { index ->
                val contact = appUsers[index] as PhoneContact
                val onAdd = ClickAction(contact, scope, requested, 1)
                ContactScreens.ContactRow(contact, contact.id in (requested.value as Set<*>), onAdd as app.function.Function0,
                    currentComposer as app.snapshot.Composer, 0)
            }
        }
        if (others.isNotEmpty()) {
            list.item { ContactSectionTitle("待邀请") }
            list.items(others.size, contentType = ListIndexAction(3, others)) { index ->
                val contact = others[index] as PhoneContact
                val onInvite: () -> Unit = { invitedIds.value = (invitedIds.value as Set<*>) + contact.id }
                ContactScreens.ContactActionRow(contact, contact.id in (invitedIds.value as Set<*>), onInvite as app.function.Function0,
                    currentComposer as app.snapshot.Composer, 0)
            }
        }
        if ((contacts.value as List<*>).isEmpty() && !(loading.value as Boolean)) {
            list.item { Text("暂无联系人", Modifier.padding(16.dp), color = AppColors.TextSecondary, fontSize = 14.sp) }
        }
    }
}

@androidx.compose.runtime.Composable
private fun ContactSectionTitle(title: String) {
    Text(title, Modifier.padding(vertical = 4.dp), color = AppColors.TextSecondary, fontSize = 13.sp)
}
