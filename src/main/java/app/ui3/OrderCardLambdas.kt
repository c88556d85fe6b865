package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Written from its caller (OrderCardContent 0): the review button's label. */
object OrderCardLambdas {
    val reviewButtonLabel: @Composable RowScope.() -> Unit = { Text("去评价", fontSize = 12.sp) }
}
