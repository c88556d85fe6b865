package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui3.FriendRequestCard
import com.belleno.app.data.model.FriendRequest

/** A received friend request's row, called in compiled form by ListItemRenderer2 kind 6: app.ui3.FriendRequestCard's body (mode 0). */
object FriendRequestUiKt {
    @JvmStatic
    fun friendRequestItem(request: FriendRequest, composer: Any?, changed: Int) =
        (@Composable { Column { with(FriendRequestCard(0, request.displayUser, request)) { Content() } } } as (Composer, Int) -> Unit)(
            composer as Composer, changed)
}
