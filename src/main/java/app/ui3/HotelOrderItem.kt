package app.ui3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belleno.app.data.model.HotelOrder
import app.ui.theme.AppColors

/**
 * modifier is an Int, not a Compose Modifier. It is passed unchanged to HotelOrderContent (the
 * order's section of that kind).
 */
class HotelOrderItem(
    val order: HotelOrder,
    val modifier: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // Spacer above a full-width rounded card that holds the order section for this mode
    private val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(12.dp))
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(14.dp),
            color = AppColors.cardColor(),
        ) {
            HotelOrderContent(order, modifier)()
        }
    }

    /**
     * Passes the item scope, composer and change flags straight to the content lambda, with no
     * work of its own.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The content is a ComposableLambda, whose casts to a FunctionN of Kotlin's checks fail
        // (they take it for a Function2, the first that it implements).
        (content as Any as ComposableLambda).invoke(p1, p2, p3)
    }
}
