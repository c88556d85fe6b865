/*
 * Draws one of four list-item layouts chosen by mode: two titled cards of entry rows, and two
 * horizontal lazy rows, the last with its own header line. labelResolver maps each entry key to
 * the EntryState its row shows. The shared state holder goes both to the click actions built for
 * card rows and to RowItems, so every layout reports into the same Pair holder. Click actions and
 * row contents are cached with remember, so recompositions reuse them instead of rebuilding them.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.RowItems
import icons.primarySectionIcon
import theme.cardBackgroundColor
import vectors.secondarySectionIcon

/**
 * mode is fixed per instance; any value other than 0, 1 or 2 falls through to the headed row
 * layout.
 */
internal class SectionItem(
    val labelResolver: (String) -> EntryState,
    val state: MutableState<Pair<String, Long>?>,
    val mode: Int
) {

    // mode selects which of the four item layouts is drawn
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            // Modes 0 and 1 differ only in title resource, icon, accent colour and entry list; the
            // trailing argument becomes the click mode of each row.
            0 -> EntrySection(
                stringResource(2131821047),
                primarySectionIcon,
                Color(0xFF14B8A6),
                primaryEntries,
                0
            )
            1 -> EntrySection(
                stringResource(2131821028),
                secondarySectionIcon,
                Color(0xFF3B82F6),
                secondaryEntries,
                1
            )
            2 -> {
                // Keyed on labelResolver, so a new resolver rebuilds the row content while the
                // same one reuses it; state is not part of the key.
                val rowContent = remember(labelResolver) { RowItems(state, labelResolver, 17) }
                LazyRow(
                    contentPadding = PaddingValues(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    content = rowContent
                )
            }
            else -> Column {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "\u26a1 \u9650\u65f6\u7279\u60e0",
                        color = Color(0xFFE65100),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // A weighted spacer takes all leftover width, which pushes the second text to
                    // the right edge of the header.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = "\u66f4\u591a >",
                        color = SubtleTextColor,
                        fontSize = 12.sp
                    )
                }
                val rowContent = remember(labelResolver) { RowItems(state, labelResolver, 18) }
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = rowContent
                )
            }
        }
    }

    /**
     * Renders a header, a 10 dp gap and one rounded card holding a row per entry, in list order.
     */
    @Composable
    private fun EntrySection(
        title: String,
        icon: ImageVector,
        color: Color,
        entries: List<SectionEntry>,
        clickMode: Int
    ) {
        SectionHeader(title, icon, color)
        Spacer(Modifier.height(10.dp))
        // Shadow comes before clip so it is drawn outside the rounded outline, while the clip then
        // trims the background to the 18 dp corners.
        Column(
            modifier = Modifier.fillMaxWidth()
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(18.dp),
                    ambientColor = Color.Black.copy(alpha = 0.06f)
                )
                .clip(RoundedCornerShape(18.dp))
                .background(cardBackgroundColor())
        ) {
            entries.forEachIndexed { index, entry ->
                val title = stringResource(entry.titleRes)
                val subtitle = stringResource(entry.subtitleRes)
                // Resolved on every recomposition, so a changed EntryState shows without
                // rebuilding the row's click action.
                val entryState = labelResolver(entry.key)
                // Cached per entry, so for the same entry the action is reused across
                // recompositions.
                val onClick = remember(entry) { EntryClickAction(entry, state, clickMode) }
                SectionRow(title, subtitle, entry.icon, entry.tags, entryState, onClick)
                // Dividers go only between rows: with three entries, indices 0 and 1 get one and
                // index 2 does not. The 74 dp start inset begins the line that far in from the
                // card edge.
                if (index < entries.lastIndex) {
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 74.dp),
                        color = Color(0xFFF3F4F6).copy(alpha = 0.5f)
                    )
                }
            }
        }
    }
}
