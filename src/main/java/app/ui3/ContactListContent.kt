/*
 * Builds the contact screen's lazy list in a fixed order: a quick-entry block, online friends, a
 * spacer and the all-contacts title. Next comes either a single placeholder or the pinned contacts
 * followed by each named section, and last a footer and a bottom spacer. It is applied as the
 * content block of a LazyListScope. Each row's content is wrapped with composableLambdaInstance
 * and cast to the item's lambda type through asContent. All data and click handlers come from the
 * constructor, and nothing is kept between calls.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ListIndexLambda
import app.ui.compose.ContentLambda2
import app.shop.ui.ContentRenderer
import app.ui.FriendsListSingletons as ComposableSingletons3
import app.state.ItemKeyLambda
import app.ui3.UiCallback2 as ContactKeySelector

class ContactListContent(
    private val contacts: List<Any?>,
    private val pinnedContacts: List<Any?>,
    private val sections: List<Pair<String, List<Any?>>>,
    private val quickEntryAction: () -> Unit,
    private val quickEntryCount: Int,
    private val onFriendAction: () -> Unit,
    private val friendCount: Int,
    private val onContactAction: () -> Unit,
    private val onSectionAction: () -> Unit,
    private val onMoreAction: () -> Unit,
    private val showEntryBadge: Boolean,
    private val entryBadgeCount: Int,
    private val onEntryBadgeClick: () -> Unit,
    private val onlineFriends: ArrayList<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val footerItems: List<Any?>
) : Function1<LazyListScope, Unit> {

    // The integer keys are the composition group keys of each item's content
    override fun invoke(lazyColumn: LazyListScope) {
        // The quick-entry row takes all the entry actions, counts and badge values in one item.
        lazyColumn.item(
            key = "quick_entry",
            content = composableLambdaInstance(
                1017876129,
                true,
                QuickEntryContent(
                    quickEntryAction,
                    quickEntryCount,
                    onFriendAction,
                    friendCount,
                    onContactAction,
                    onSectionAction,
                    onMoreAction,
                    showEntryBadge,
                    entryBadgeCount,
                    onEntryBadgeClick
                )
            ).asContent()
        )
        // Online friends form one list item rather than one item per friend, so the whole group
        // shares the single key "online_friends".
        lazyColumn.item(
            key = "online_friends",
            content = composableLambdaInstance(
                -666348470,
                true,
                ContentRenderer(onlineFriends, 2, onItemClick)
            ).asContent()
        )
        lazyColumn.item(key = "spacer", content = ComposableSingletons3.emptyLambda)

        val contacts = contacts
        lazyColumn.item(
            key = "all_contacts_title",
            content = composableLambdaInstance(
                -1407844216,
                true,
                ContactsTitle(contacts, 0)
            ).asContent()
        )

        // Emptiness is judged on contacts only. When it is empty, the placeholder is shown and
        // pinnedContacts and sections are not emitted at all, even if they hold entries.
        if (contacts.isEmpty()) {
            lazyColumn.item(key = "empty", content = ComposableSingletons3.loadingLambda)
        } else {
            if (pinnedContacts.isNotEmpty()) {
                val keySelector = ContactKeySelector(5)
                val pinnedCount = pinnedContacts.size
                // Keys and content types for each row are computed by index from pinnedContacts.
                // The row content uses the same group key as the section rows, and its first
                // argument tells them apart: 0 here, 1 below.
                lazyColumn.items(
                    count = pinnedCount,
                    key = ItemKeyLambda(keySelector, 14, pinnedContacts),
                    contentType = ListIndexLambda(pinnedContacts, 14),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        ListItemRenderer(0, pinnedContacts, onItemClick)
                    ).asContent()
                )
            }

            // Each section adds a header item and then its rows. Section names must be distinct,
            // because a lazy list rejects duplicate keys and the header key is built from the name
            // alone.
            for (section in sections) {
                val sectionKey = section.first
                val sectionItems = section.second
                lazyColumn.item(
                    key = "section_header_${sectionKey}",
                    content = composableLambdaInstance(
                        -647694042,
                        true,
                        ContentLambda2(sectionKey, 4)
                    ).asContent()
                )

                val keySelector = ContactKeySelector(6)
                val itemCount = sectionItems.size
                // Section rows follow the same scheme as the pinned rows, with their own selector
                // and type values, and are indexed into that section's items only.
                lazyColumn.items(
                    count = itemCount,
                    key = ItemKeyLambda(keySelector, 15, sectionItems),
                    contentType = ListIndexLambda(sectionItems, 15),
                    itemContent = composableLambdaInstance(
                        802480018,
                        true,
                        ListItemRenderer(1, sectionItems, onItemClick)
                    ).asContent()
                )
            }
        }

        // The footer reuses the title's renderer, with footerItems and 1 in place of contacts and
        // 0. It and the bottom spacer are emitted whether or not contacts is empty.
        lazyColumn.item(
            key = "footer",
            content = composableLambdaInstance(
                368891559,
                true,
                ContactsTitle(footerItems, 1)
            ).asContent()
        )
        lazyColumn.item(key = "bottom_spacer", content = ComposableSingletons3.bottomSpacerLambda)
    }
}

/** Item content from a ComposableLambda (also CommentSheetKt's singletons, O0.CommentSheetList): Kotlin's `as` to a function type checks the arity, and counts a ComposableLambda as a Function2. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asContent(): T = this as T
