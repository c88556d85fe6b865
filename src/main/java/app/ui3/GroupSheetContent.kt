/*
 * Renders a group theme picker: a preview banner, a three-column grid of options and a create
 * button. Each option is a Triple whose first value is matched against selectedName, whose second
 * is the visible label and whose third is its gradient. A click on an option runs a
 * ThemeOptionClick built from that id, the context, the slot and both selection states. The
 * preview, borders and check marks follow selectedName on recomposition. GroupSheetContent only
 * wraps GroupSheetCard in a full-width, square-cornered Card in the surface color.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.R
import common.checkIcon
import common.themeImageUrl
import app.ui.theme.AppColors

/**
 * Lays out the title, the preview, the option grid and the create button in one padded column,
 * reading selection from selectedName and expansion from isExpanded.
 */
@Composable
private fun GroupSheetCard(
    members: List<Triple<String, String, List<Color>>>,
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    selectedName: MutableState<String>,
    context: Context,
    slot: Int,
    selectedSlot: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>,
) {
    Column(modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 28.dp)) {
        Text(
            text = stringResource(R.string.select_group),
            color = AppColors.textPrimary(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(14.dp))
        // Preview uses the selected entry's gradient, or the theme gradient when nothing matches
        val selectedEntry = members.firstOrNull { it.first == selectedName.value }
        // When no entry's id equals the current selection, for example an empty name, the banner
        // uses the theme gradient.
        val previewColors = selectedEntry?.third ?: listOf(AppColors.gradientStart(), AppColors.gradientEnd())
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Brush.linearGradient(previewColors))
                .border(1.dp, Color(0xFF14B8A6).copy(alpha = 0.35f), RoundedCornerShape(20.dp))
        ) {
            // The image, when themeImageUrl returns one, is drawn over the gradient and cropped to
            // fill the banner, so the gradient shows only when there is no URL.
            val imageUrl = themeImageUrl(selectedName.value)
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // The badge is placed after the image, so it draws on top of it at the bottom-left
            // corner.
            Surface(
                modifier = Modifier.align(Alignment.BottomStart).padding(12.dp),
                shape = RoundedCornerShape(10.dp),
                color = AppColors.surface().copy(alpha = 0.9f),
                content = GroupSheetSingletons.badgeContent
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // This is ceiling division by three. For example, 7 members give (7 + 2) / 3 = 3 rows, and
        // the last row holds one option plus two spacers.
        val rowCount = (members.size + 2) / 3
        repeat(rowCount) { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Every row always fills three weighted cells, so options keep the same width in a
                // short last row.
                repeat(3) { col ->
                    val index = row * 3 + col
                    if (index < members.size) {
                        val (id, city, gradColors) = members[index]
                        val isSelected = selectedName.value == id
                        // The handler is kept across recompositions and rebuilt only when
                        // selectedName, id, context or slot changes.
                        val onClick = remember(selectedName, id, context, slot) {
                            ThemeOptionClick(id, context, slot, selectedName, selectedSlot)
                        }
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .semantics {
                                    // Accessibility services read the city label and whether this
                                    // option is the current selection.
                                    contentDescription = city
                                    selected = isSelected
                                }
                                .clickable(onClick = onClick),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Only the selected option gets the teal border and check icon, so at
                            // most the one option whose id matches selectedName shows them.
                            Box(
                                modifier = Modifier
                                    .size(64.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(Brush.linearGradient(gradColors))
                                    .then(
                                        if (isSelected) Modifier.border(2.dp, Color(0xFF14B8A6), RoundedCornerShape(12.dp))
                                        else Modifier
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                if (isSelected) {
                                    Icon(
                                        imageVector = checkIcon,
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = Color(0xFF14B8A6)
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(
                                text = city,
                                color = if (isSelected) Color(0xFF14B8A6) else AppColors.textSecondary(),
                                fontSize = 12.sp,
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    } else {
                        // The weighted spacer takes the place of a missing option so the columns
                        // stay aligned.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            // The gap goes between rows only, not after the last one.
            if (row < rowCount - 1) Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.height(18.dp))
        // The create button stays disabled while isExpanded is true.
        val enabled = !isExpanded.value
        Button(
            onClick = {
                launcher.launch("image/*")
            },
            modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
            enabled = enabled,
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, Color(0xFF14B8A6))
        ) {
            Text(text = stringResource(R.string.btn_create))
        }
    }
}

/**
 * Public entry point that passes every argument unchanged to GroupSheetCard inside a full-width
 * surface-colored Card.
 */
@Composable
fun GroupSheetContent(
    members: List<Triple<String, String, List<Color>>>,
    launcher: ManagedActivityResultLauncher<String, Uri?>,
    selectedName: MutableState<String>,
    context: Context,
    slot: Int,
    selectedSlot: MutableState<Boolean>,
    isExpanded: MutableState<Boolean>
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.surface())
    ) {
        GroupSheetCard(members, launcher, selectedName, context, slot, selectedSlot, isExpanded)
    }
}
