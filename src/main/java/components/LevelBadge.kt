package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.FriendProfileScreens

/** The level badge of the profile card: FriendProfileScreens.LevelBadge (the level's star icon and "Lv."). */
@Composable
fun LevelBadge(level: Int) = FriendProfileScreens.LevelBadge(level, currentComposer as S0.o_2, 0)
