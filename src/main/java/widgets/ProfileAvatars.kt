package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.R
import theme.accentColor

// The avatars and the badge that the profile card (app/ui3/FriendCardContent.kt) shows in place of
// a user's picture and level: plain shapes in the theme's accent colour.

/** A placeholder avatar: a person on the accent colour (the friend's page passes the official account here). */
@Composable
fun LoadingAvatar(size: Dp, radius: Dp) = Box(
    Modifier.size(size).clip(RoundedCornerShape(radius)).background(accentColor()), contentAlignment = Alignment.Center,
) { Icon(Icons.Filled.Person, null, Modifier.size(size / 2), tint = Color.White) }

/** The app's logo as an avatar. */
@Composable
fun AppLogoAvatar(size: Dp, radius: Dp) = Image(
    painterResource(R.drawable.app_logo), null, Modifier.size(size).clip(RoundedCornerShape(radius)), contentScale = ContentScale.Crop,
)

/** The file transfer assistant's avatar: a folder on the accent colour. */
@Composable
fun SystemAvatar(size: Dp, radius: Dp) = Box(
    Modifier.size(size).clip(RoundedCornerShape(radius)).background(accentColor()), contentAlignment = Alignment.Center,
) { Icon(Icons.Filled.Folder, null, Modifier.size(size / 2), tint = Color.White) }

/** The badge of a system account in place of the level. */
@Composable
fun SelfBadge() = Box(Modifier.clip(RoundedCornerShape(50)).background(accentColor()).padding(horizontal = 6.dp, vertical = 1.dp)) {
    Text("官方", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
}
