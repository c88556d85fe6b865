package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A card's body of two strings (ListItemRenderer2 kind 12: a tag and its message), in the compiled form of a
 * ColumnScope content lambda; no file holds it: written from that call ([kind] 1 is the only one built).
 */
class PairCardLambda(private val first: String, private val second: String, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        Column(Modifier.padding(12.dp)) {
            Text(first, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(second, fontSize = 14.sp)
        }
    }
}
