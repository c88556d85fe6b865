/*
 * Draws one order section inside a lazy list item. Type 0 draws the status header, 1 the receiver
 * info, and any other value the amount summary, each taken from ShopOrderScreens for the same
 * order. Every branch first checks whether Compose may skip the call.
 */
package app.address

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.ShopOrderScreens
import com.belleno.app.data.model.ShopOrder

// Content of one order detail section; type picks the section.
// its sections are ShopOrderScreens' composables, called through a composable lambda (Kotlin passes no composer).
@Suppress("UNCHECKED_CAST")
class OrderItemAction(
    val order: ShopOrder,
    val type: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (type) {
            // The body is skipped only when the changed flags match this pattern and the composer
            // reports it is skipping, which keeps the earlier output.
            0 -> if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (@Composable { ShopOrderScreens.orderStatusHeader(order) } as (Composer, Int) -> Unit)(composer, 0)
            }
            1 -> if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (@Composable { ShopOrderScreens.receiverInfo(order) } as (Composer, Int) -> Unit)(composer, 0)
            }
            else -> if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (@Composable { ShopOrderScreens.amountSummary(order) } as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }

}
