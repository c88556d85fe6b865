/*
 * Acts as a composable content lambda that takes two values, a Composer and change flags, and
 * picks one of three bodies by branch: a page of an image pager, the whole conversations screen,
 * or one row of a lazy conversation list. The five untyped fields are cast to different types in
 * each branch. The row body builds ClickAction handlers of branch 7 for taps and branch 8 for long
 * presses. It keeps them in the composition and rebuilds each one only when its inputs change.
 */
package app.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.chat2.AuthViewModel
import app.chat2.CallViewModel
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.chat2.ConversationItem
import app.common.PageStateCallback
import app.screens.ConversationsScreen
import app.ui.conversationListItem as conversationSection
import androidx.compose.runtime.Composable

@Suppress("UNCHECKED_CAST")
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class StickerPagerRenderer(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val branch: Int
) : (Any?, Any?, Composer, Int) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) {
        when (branch) {
            0 -> {
                val index = p2 as Int
                val composer = p3
                val pagerState = first as PagerState
                // Only the current page is treated as selected; an index outside imagesList
                // throws.
                val isSelected = index == pagerState.currentPage
                val imagesList = second as List<ChatImageItem>
                val element = imagesList[index]
                val url = element.url

                // Pages that are not selected always render with the fixed default transform, so
                // only the current page follows the shared transform state.
                val transformState = if (isSelected) {
                    val transformVal = fourth as MutableState<PageTransform>
                    transformVal.value
                } else {
                    PageTransform(1f, 0f, 0L)
                }

                composer.startReplaceGroup(-2138534864)
                val selectedChanged = composer.changed(isSelected)
                var clickAction = composer.rememberedValue()
                // The page callback is built on first composition and rebuilt only when isSelected
                // changes; fifth is not compared.
                if (selectedChanged || clickAction === Composer.Empty) {
                    clickAction = PageStateCallback(1, fifth as MutableState<*>, isSelected)
                    composer.updateRememberedValue(clickAction)
                }
                composer.endReplaceGroup()

                // Only the selected page gets the modifier from third; the others use a plain
                // Modifier.
                val modifier = if (isSelected) third as Modifier else Modifier

                (@Composable { NetworkImageView(
                    url,
                    transformState,
                    clickAction as (Any?) -> Unit,
                    modifier
                ) } as (Composer, Int) -> Unit)(composer, 0)
            }
            1 -> {
                // p1, p2 and p4 are not read here.
                val composer = p3
                val navController = first as NavController
                val chatViewModel = second as ChatViewModel
                val authViewModel = third as AuthViewModel
                val callViewModel = fourth as CallViewModel
                val cacheViewModel = fifth as ConversationCacheViewModel

                (@Composable { ConversationsScreen(
                    navController = navController,
                    chatViewModel = chatViewModel,
                    authViewModel = authViewModel,
                    callViewModel = callViewModel,
                    cacheViewModel = cacheViewModel
                ) } as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = p2 as Int
                val composer = p3
                var dirty = p4
                // When p4 carries no flag for the scope, dirty records 4 if the scope changed and
                // 2 if not; the index gets 32 or 16 the same way below.
                if ((p4 and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or p4
                }
                if ((p4 and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // With p4 = 0 and nothing changed, dirty is 18, and masked with 0x93 it is still
                // 18, not 146, so the body runs; otherwise skipToGroupEnd leaves the earlier
                // output in place.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    val viewModel = second as List<ConversationItem>
                    val itemObj = viewModel[index]
                    composer.startReplaceGroup(1201094180)

                    composer.startReplaceGroup(1701317933)
                    val chatVm = first as ChatViewModel
                    val onItemClick = third as (ConversationItem) -> Unit
                    // The tap handler is rebuilt when the view model instance, the item or the
                    // click function changes.
                    val clickChanged = composer.changedInstance(chatVm) or composer.changed(itemObj) or
                        composer.changed(onItemClick)
                    var childOnItemClick = composer.rememberedValue()
                    if (clickChanged || childOnItemClick === Composer.Empty) {
                        childOnItemClick = ClickAction(chatVm, itemObj, onItemClick, 7)
                        composer.updateRememberedValue(childOnItemClick)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(1701325205)
                    val itemChanged = composer.changed(itemObj)
                    var childOnItemLongClick = composer.rememberedValue()
                    // The long-press handler is keyed on the item only, so new state objects in
                    // fourth or fifth keep the old handler.
                    if (itemChanged || childOnItemLongClick === Composer.Empty) {
                        childOnItemLongClick = ClickAction(itemObj, fourth as MutableState<*>, fifth as MutableState<*>, 8)
                        composer.updateRememberedValue(childOnItemLongClick)
                    }
                    composer.endReplaceGroup()

                    (@Composable { conversationSection(
                        itemObj,
                        first as ChatViewModel,
                        childOnItemClick as () -> Unit,
                        childOnItemLongClick as () -> Unit
                    ) } as (Composer, Int) -> Unit)(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Feeds the row branch, 2, passing chatViewModel as first and the conversation list as second.
     */
    constructor(
        conversations: List<ConversationItem>,
        chatViewModel: ChatViewModel,
        onItemClick: (ConversationItem) -> Unit,
        selectedConversation: MutableState<*>,
        showDialog: MutableState<*>
    ) : this(chatViewModel, conversations, onItemClick, selectedConversation, showDialog, 2)
}
