package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The avatars and badge of the fixed accounts in the conversation list (app/ui/PaymentScreensKt.kt:
 * the official team, customer service, file transfer) and its first-load placeholder, in their
 * plainest form: a coloured tile with the account's first character.
 */

@Composable
private fun LetterTile(letter: String, color: Color, size: Dp, corner: Int) {
    Box(Modifier.size(size).clip(RoundedCornerShape(corner.dp)).background(color), contentAlignment = Alignment.Center) {
        Text(letter, color = Color.White, fontSize = (size.value * 0.42f).sp)
    }
}

@Composable
fun OfficialTeamAvatar(size: Dp, corner: Int) = LetterTile("官", Color(0xFF14B8A6), size, corner)

@Composable
fun CustomerServiceAvatar(size: Dp, corner: Int) = LetterTile("客", Color(0xFF3B82F6), size, corner)

@Composable
fun FileTransferAvatar(size: Dp, corner: Int) = LetterTile("传", Color(0xFF22C55E), size, corner)

/** The "official" mark beside a fixed account's name. */
@Composable
fun OfficialBadge() {
    Box(Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0xFF14B8A6)).padding(horizontal = 4.dp)) {
        Text("官方", color = Color.White, fontSize = 9.sp)
    }
}

/** A spinner of the given size (dp). */
@Composable
fun LoadingPlaceholder(modifier: Modifier, size: Int) {
    CircularProgressIndicator(modifier.size(size.dp))
}
