/*
 * Draws the upper part of a profile card inside a column: a header with decorative circles and an
 * avatar, the name with a badge, an ID pill, a subtitle with online status, a bio box and up to
 * four tags. The avatar slot picks one of four renderings, checked in a fixed order of priority.
 * The class at the end wraps the same call so it can be passed around as a plain three-argument
 * function, which receives the column scope and the composer only when it is invoked.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.R
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User
import components.BioIcon
import components.IdIcon
import components.LevelBadge
import components.SubtitleIcon
import app.api.ApiClient
import theme.accentColor
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.surfaceColor
import theme.surfaceVariantColor
import widgets.AppLogoAvatar
import widgets.LoadingAvatar
import widgets.SelfBadge
import widgets.SystemAvatar

// Card content: header with avatar, name, badges, ID, status, bio, tags
@Composable
fun ColumnScope.FriendCardContent(
    friend: Friend?,
    isOnline: Boolean,
    isSelf: Boolean,
    isLoading: Boolean,
    showAppLogo: Boolean,
    userId: Int,
    avatarUrl: String,
    displayName: String,
    user: User?,
    subtitle: String,
    profileBio: String?,
) {

    // Everything is centered horizontally in a full-width column, so rows narrower than the card
    // (the name, the ID pill, the subtitle and the tags) sit in the middle.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // ── Header ────────────────────────────────────────────
        Box(
            modifier = Modifier.fillMaxWidth().height(138.dp),
            contentAlignment = Alignment.Center
        ) {
            // Decorative circles behind the avatar
            Box(
                Modifier.size(118.dp).clip(CircleShape)
                    .background(accentColor().copy(alpha = 0.07f))
            )
            // Aligned to the top-right corner, then pushed 22dp right and 14dp down; an offset
            // does not clip, so part of this circle can reach past the header box's edge.
            Box(
                Modifier.align(Alignment.TopEnd).offset(22.dp, 14.dp).size(50.dp).clip(CircleShape)
                    .background(accentColor().copy(alpha = 0.06f))
            )
            // Bottom-left, shifted 12dp right and 10dp up; the alpha steps down from 0.07 to 0.06
            // to 0.04 across the three circles.
            Box(
                Modifier.align(Alignment.BottomStart).offset(12.dp, (-10).dp).size(32.dp).clip(CircleShape)
                    .background(accentColor().copy(alpha = 0.04f))
            )
            // This inner box takes the avatar frame's size, so the indicator's BottomEnd alignment
            // lands on the frame's corner rather than on the header's.
            Box {
                // A 96dp frame with 4dp padding leaves 88dp, which matches the size passed to the
                // placeholders; the 29dp outer radius minus 4dp gives the 25dp inner radius.
                Box(
                    modifier = Modifier.size(96.dp).clip(RoundedCornerShape(29.dp))
                        .background(surfaceColor()).padding(4.dp)
                ) {
                    // The branch order sets the priority: isLoading beats showAppLogo, which beats
                    // the userId check, so the remote image appears only when none of the three
                    // holds.
                    if (isLoading) {
                        LoadingAvatar(88.dp, 25.dp)
                    } else if (showAppLogo) {
                        AppLogoAvatar(88.dp, 25.dp)
                    } else if (userId == 22) {
                        SystemAvatar(88.dp, 25.dp)
                    } else {
                        // avatarUrl is passed through ApiClient.fullImageUrl before loading, and
                        // Crop fills the square by cutting off whatever overflows it.
                        AsyncImage(
                            model = ApiClient.fullImageUrl(avatarUrl),
                            contentDescription = displayName,
                            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(25.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // Online indicator
                if (isOnline && !isSelf) {
                    // A 21dp circle in the surface color rings the 13dp dot with 4dp on each side,
                    // setting it apart from the avatar; it is shown only for others who are
                    // online, never on one's own card.
                    Box(
                        modifier = Modifier.align(Alignment.BottomEnd).size(21.dp).clip(CircleShape)
                            .background(surfaceColor()),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(Modifier.size(13.dp).clip(CircleShape).background(Color(0xFF22C55E)))
                    }
                }
            }
        }

        Spacer(Modifier.height(2.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // maxLines = 1 with an ellipsis keeps a long name to a single line, so the badge stays
            // beside it in the same row.
            Text(
                displayName,
                color = primaryTextColor(),
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.width(7.dp))
            // The own card shows SelfBadge; other cards show the level, which defaults to 1 when
            // the user or its level is null.
            if (isSelf) {
                SelfBadge()
            } else {
                LevelBadge(user?.level ?: 1)
            }
        }
        Spacer(Modifier.height(7.dp))

        // ID pill
        Row(
            modifier = Modifier.clip(RoundedCornerShape(50)).background(accentColor().copy(alpha = 0.1f))
                .padding(horizontal = 11.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val idLabel = stringResource(R.string.profile_id_label)
            // The user's ID takes precedence and the friend's is the fallback; when both are null,
            // the no-ID string follows the label, separated by two spaces.
            val bellenoId = user?.bellenoId ?: friend?.bellenoId
            Text(
                "$idLabel  ${bellenoId ?: stringResource(R.string.profile_no_id)}",
                color = accentColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.width(5.dp))
            Icon(IdIcon, contentDescription = null, modifier = Modifier.size(11.dp), tint = accentColor())
        }
        Spacer(Modifier.height(7.dp))

        // Subtitle and online status
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(SubtitleIcon, contentDescription = null, modifier = Modifier.size(13.dp), tint = secondaryTextColor())
            Spacer(Modifier.width(3.dp))
            Text(subtitle, color = secondaryTextColor(), fontSize = 12.sp)
            // The bullet and the online/offline text appear only on other people's cards, so one's
            // own card shows just the subtitle.
            if (!isSelf) {
                Text("  \u2022  ", color = secondaryTextColor(), fontSize = 12.sp)
                // The online text uses the same fixed color as the indicator dot, while offline
                // uses the secondary text color.
                Text(
                    if (isOnline) stringResource(R.string.profile_online) else stringResource(R.string.profile_offline),
                    color = if (isOnline) Color(0xFF22C55E) else secondaryTextColor(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        Spacer(Modifier.height(14.dp))

        // Bio
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp).clip(RoundedCornerShape(13.dp))
                .background(surfaceVariantColor().copy(alpha = 0.75f))
                .padding(horizontal = 13.dp, vertical = 11.dp)
        ) {
            Icon(BioIcon, contentDescription = null, modifier = Modifier.size(14.dp), tint = accentColor().copy(alpha = 0.7f))
            Spacer(Modifier.width(8.dp))
            // A null bio and a blank bio both fall back to the placeholder text in the secondary
            // color; the color check uses isNullOrBlank, which agrees with the takeIf on the line
            // below.
            val bio = profileBio?.takeIf { it.isNotBlank() }
            Text(
                bio ?: stringResource(R.string.profile_no_bio),
                color = if (!profileBio.isNullOrBlank()) primaryTextColor() else secondaryTextColor(),
                fontSize = 13.sp,
                lineHeight = 19.sp,
                maxLines = 3
            )
        }

        // ── Tags ──────────────────────────────────────────────
        val tags = friend?.tags?.take(4)?.takeIf { it.isNotEmpty() }
        // Only the first four tags are kept, and an empty or null list turns into null, so the
        // spacer and the row are both skipped. For example, six tags show the first four, and zero
        // tags show nothing.
        if (tags != null) {
            Spacer(Modifier.height(13.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                tags.forEach { tag ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(accentColor().copy(alpha = 0.1f))
                            .padding(horizontal = 9.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = tag,
                            color = accentColor(),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }

        // The bottom spacing is added whether or not tags were shown.
        Spacer(Modifier.height(20.dp))
    }
}

/** The card's content as the friend's page (FriendProfileScreens) builds it: a composable lambda of the card's column. */
class FriendCardContent(
    private val friend: Friend?, private val isOnline: Boolean, private val isSelf: Boolean, private val isLoading: Boolean,
    private val showAppLogo: Boolean, private val userId: Int, private val avatarUrl: String, private val displayName: String,
    private val user: User?, private val subtitle: String, private val profileBio: String?,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * invoke expects scope to be a ColumnScope and composer to be a Composer; any other type
     * throws ClassCastException. The changed argument is not used, and the wrapped lambda is
     * called with a fixed 1 instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val column = scope as ColumnScope
        // The values captured in the constructor are forwarded unchanged to the extension
        // function, in the order of its parameters.
        val content: @Composable () -> Unit = {
            column.FriendCardContent(friend, isOnline, isSelf, isLoading, showAppLogo, userId, avatarUrl, displayName, user, subtitle, profileBio)
        }
        (content as Any as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer as androidx.compose.runtime.Composer, 1)
    }
}
