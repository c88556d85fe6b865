/*
 * Draws one friend row: a cropped, clipped avatar beside a column holding the name, a right-hand
 * subtitle and a footer below. The name is replaced by the given fallback text when the item asks
 * for it and its own name is blank. The footer shows the pending input value only while the input
 * type is "text".
 */
package app.ui3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shape.ShapeDefaults
import app.ui.theme.AppColors
import app.ui4.CardFooter
import coil.compose.AsyncImage
import com.belleno.app.R
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

@Composable fun FriendCard(friend: Item, textColor: Color, bodyColor: Color, fallbackText: String, inputValue: MutableState<String?>, inputType: MutableState<String?>) {
    // Both conditions must hold. An item with showFallback and a whitespace-only name shows
    // fallbackText, but one with a non-blank name keeps its own name.
    val displayName = if (friend.showFallback && friend.name.isBlank()) fallbackText else friend.name
    val sh = ShapeDefaults.defaultCorners
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
        AsyncImage(model = friend.imageUrl, contentDescription = stringResource(R.string.profile_avatar_desc, displayName), modifier = Modifier.size(38.dp).clip(sh).border(1.dp, textColor.copy(0.25f), sh), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(11.dp))
        Column(Modifier.weight(1f)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Colour depends on showFallback alone, so such an item stays in bodyColor even
                // when its real name is shown. The weight lets the name wrap to two lines while
                // the subtitle keeps its own width.
                Text(displayName, Modifier.weight(1f), color = if (friend.showFallback) bodyColor else AppColors.getOnSurfaceColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2)
                Spacer(Modifier.width(8.dp))
                Text(friend.subtitle, color = AppColors.getDisabledColor(), fontSize = 11.sp)
            }
            Spacer(Modifier.height(5.dp))
            // A null value, or any other input type, gives the footer an empty string.
            CardFooter(friend.footer, inputValue.value.takeIf { inputType.value == "text" } ?: "")
        }
    }
}
