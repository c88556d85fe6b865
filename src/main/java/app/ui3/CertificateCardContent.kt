/*
 * Renders a padded column with a gray caption and a horizontal lazy row of attachment thumbnails,
 * acting as the content lambda of a column-scoped composable. An id of 0 yields the image caption
 * and passes 0 to LazyRowContent; any other id yields the video caption and passes 1. The shared
 * images state, requester and launcher are handed to LazyRowContent, which builds the row's items.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class CertificateCardContent(
    val id: Int,
    val imagesState: MutableState<List<String>>,
    val requester: e.i_2,
    val launcher: e1.r_2
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The third parameter carries Compose change flags rather than a size. When the masked bits
     * equal 0x10 and the composer is skipping, nothing changed and the group is skipped without
     * re-emitting the column.
     */
    override fun invoke(content: ColumnScope, composer: Composer, padding: Int) {
        when(id){
            0x0 -> when (padding and 0x11 == 0x10 && composer.skipping) {
                true -> composer.skipToGroupEnd()
                else -> Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "凭证图片（最多 9 张）",
                        color = Color.Gray,
                        fontSize = 13.sp
                    )
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(requester) { LazyRowContent(0, imagesState, requester, launcher) }
                    )
                }
            }

            else -> when (padding and 0x11 == 0x10 && composer.skipping) {
                true -> composer.skipToGroupEnd()
                else -> Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "凭证视频（最多 3 个）",
                        color = Color.Gray,
                        fontSize = 13.sp
                    )
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(requester) { LazyRowContent(1, imagesState, requester, launcher) }
                    )
                }
            }
        }
    }
}
