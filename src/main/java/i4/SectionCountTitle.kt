package i4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A list section's title with its count (app/ui3/ComposeLambda.kt kind 9: "我发出的" over the sent
 * entries), under R8's name, called as compiled code: count, changed flags, composer, title.
 */
object SectionCountTitle {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(count: Int, changed: Int, composer: Composer, title: String) =
        (@Composable { SectionCount(title, count) } as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun SectionCount(title: String, count: Int) {
    Text("$title ($count)", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
