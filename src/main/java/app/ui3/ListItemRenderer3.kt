/*
 * Supplies the content of one lazy-list row, chosen by kind, for the object found in items at the
 * given index. Favorites and payment notifications are reached only through the constructor that
 * takes an explicit kind. The other two constructors fix kind 2 for shop cart cards and kind 3 for
 * conversation rows. Click handlers are built inside remember, keyed on the values they capture,
 * so they survive recomposition until one of those values changes.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.AppLog
import app.ui.FavoritePages
import app.ui.PaymentScreensKt
import app.ui.compose.ShopLambdaContent
import app.ui.theme.AppColors
import com.belleno.app.data.model.Conversation
import com.belleno.app.data.model.FavoriteItem
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.PaymentNotificationItem
import com.belleno.app.data.model.ShopCartItem
import kotlinx.coroutines.CoroutineScope

/**
 * Item content for several lazy lists; [kind] selects favorites (0),
 * payment notifications (1), shop cart (2) or conversations (3).
 */
class ListItemRenderer3 private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val callback: Any?,
    private val scope: Any?,
    private val extra: Any?
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Shop cart rows: both state holders are passed on to the card content, with extra first.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        extra: MutableState<*>,
        callback: MutableState<*>
    ) : this(2, items, callback, scope, extra)

    /**
     * Conversation rows: the moment sits in the callback slot and the click action sits in extra.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        moment: Moment,
        onClick: Function0<*>
    ) : this(3, items, moment, scope, onClick)

    /**
     * Any kind other than 0, 1 or 2 falls through to the conversation branch in invoke.
     */
    constructor(
        items: List<*>,
        callback: Function1<*, *>,
        scope: Any?,
        extra: Any?,
        kind: Int
    ) : this(kind, items, callback, scope, extra)

    @Composable
    override fun invoke(
        receiver: LazyItemScope,
        index: Int
    ) {
        when (kind) {
            0 -> {
                val item = items[index] as FavoriteItem
                val coroutineScope = scope as CoroutineScope
                val onClick = remember(coroutineScope, item) {
                    AppLog.ClickAction(coroutineScope, item, extra as MutableState<Any?>, 5)
                }
                // Here the callback slot holds the delete action, while the click action is built
                // from the scope, the item and extra.
                val onDelete = callback as (FavoriteItem) -> Unit
                FavoritePages.FavoriteItemRow(item, onDelete, onClick)
            }
            1 -> {
                val item = items[index] as PaymentNotificationItem
                val onClick = remember(callback, scope, item) {
                    AppLog.ClickAction(callback, scope, item, 9)
                }
                PaymentScreensKt.paymentItem(item, false, onClick)
                // Each row is compared by equality with the last element of extra. On an empty
                // list lastOrNull is null, so every row gets a divider, and any row equal to the
                // last element gets none.
                val lastItem = (extra as List<*>).lastOrNull()
                // Divider between rows, not after the last one
                if (item != lastItem) {
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 74.dp),
                        thickness = 0.5.dp,
                        color = Color(4293848814L)
                    )
                }
            }
            2 -> {
                val item = items[index] as ShopCartItem
                val shape = RoundedCornerShape(12.dp)
                val cardColor = CardDefaults.cardColors(
                    containerColor = AppColors.getSecondaryColor()
                )
                // The card body is a separate content object that receives both states, the scope
                // and the item.
                Card(
                    shape = shape,
                    colors = cardColor,
                    content = ShopLambdaContent(
                        extra as MutableState<Any?>,
                        callback as MutableState<Any?>,
                        scope as CoroutineScope,
                        item
                    )
                )
            }
            else -> {
                val conversation = items[index] as Conversation
                // Prefer a non-blank remark, then a non-blank name, then the nickname
                val displayName = conversation.target?.remark
                    ?.takeIf { it.isNotBlank() }
                    ?: conversation.target?.name
                        ?.takeIf { it.isNotBlank() }
                    ?: conversation.target?.nickname
                    ?: "会话"
                val scope2 = scope as CoroutineScope
                val moment = callback as Moment
                val modifier = Modifier.fillMaxWidth()
                // The keys include extra, so passing a new click function rebuilds the handler.
                val onClick = remember(scope2, conversation, moment, extra) {
                    ConversationCardLambda(
                        scope2,
                        conversation,
                        moment,
                        extra as Function0<Unit>,
                        0
                    )
                }
                val clickable = modifier.clickable(onClick = onClick)
                Text(
                    text = displayName,
                    modifier = clickable.padding(vertical = 12.dp),
                    color = Color(4279310375L),
                    fontSize = 15.sp
                )
            }
        }
    }
}
