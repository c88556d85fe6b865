/*
 * Renders one list row whose layout depends on the integer kind. Kind 0 draws a gallery photo
 * thumbnail that can be picked into a shared list of URIs. Kind 1 draws a country row with a flag,
 * name and dial code, plus a check mark on the selected id. Any other kind draws a hotel room card
 * followed by a spacer. The untyped items and state fields are cast inside invoke according to
 * kind, so each caller must pass the types that kind expects.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ImageIconResources
import app.ui.theme.AppColors
import app.ui3.CountryCode
import app.ui3.HotelScreens
import com.belleno.app.data.model.HotelRoomType

/**
 * The casts below check only the outer class, a list or a function type, because generic arguments
 * are erased. A wrong element or parameter type therefore fails later with a ClassCastException
 * where the value is used.
 */
class ListItemContent2(
    private val items: List<*>,
    private val state: Any?,
    private val selectedIndex: Int,
    private val kind: Int
) {

    /**
     * Builds the country-picker form: the callback is stored as state and kind is fixed at 1, with
     * parameters in a different order from the primary constructor.
     */
    constructor(selectedIndex: Int, items: List<*>, onSelect: (Int) -> Unit) : this(items, onSelect, selectedIndex, 1)

    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            // Kind 0: state is the picked list shared by every row, and indexOf reads it during
            // composition, so a pick in one row renumbers the badges of the others.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pickedListState = state as SnapshotStateList<Uri>
                @Suppress("UNCHECKED_CAST")
                val photo = (items as List<GalleryPhoto>)[index]
                // 1-based position in the picked list, or null when not picked
                val alreadyPicked = pickedListState.indexOf(photo.uri).let { if (it >= 0) it + 1 else null }
                // The click hands toggle the photo's URI and the constructor's selectedIndex, not
                // this row's index.
                MediaThumbnail(
                    item = photo,
                    selectionNumber = alreadyPicked,
                    onClick = {
                        toggle(pickedListState, photo.uri, selectedIndex)
                    }
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val picked = items as List<Pair<Int, CountryCode>>
                val pair = picked[index]
                val id = pair.first
                val country = pair.second
                // Selection is matched on the pair's id, not on the row index. For example, id 44
                // at row 3 is checked when selectedIndex is 44.
                val isSelected = id == selectedIndex
                @Suppress("UNCHECKED_CAST")
                val onSelect = state as (Int) -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(id) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = country.flag,
                        fontSize = 24.sp
                    )
                    // The weighted column takes the space left between the flag and the check
                    // icon, and its two texts align to its end edge.
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = country.name,
                            fontSize = 15.sp,
                            color = Color(0xFF1F2937)
                        )
                        Text(
                            text = country.dialCode,
                            fontSize = 12.sp,
                            color = Color(0xFF9CA3AF)
                        )
                    }
                    if (isSelected) {
                        Icon(
                            imageVector = ImageIconResources.check(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = AppColors.selectedColor
                        )
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val room = (items as List<HotelRoomType>)[index]
                @Suppress("UNCHECKED_CAST")
                val onSelect = state as (Int, HotelRoomType) -> Unit
                // Every room card reports the constructor's selectedIndex together with its own
                // room, not its row index.
                HotelScreens.renderRoomCard(
                    room = room,
                    onClick = { onSelect(selectedIndex, room) }
                )
                Spacer(Modifier.height(10.dp))
            }
        }
    }
}
