/*
 * One Function1 class whose variant selects a small body. Most bodies set navigation options such
 * as popUpTo routes, the inclusive flag or launchSingleTop. Others set a graphics layer's alpha,
 * build a PagerState, produce list item keys or build an animated content transition. Callers cast
 * an instance to the lambda type they need, and the argument is cast unchecked, so a wrong
 * receiver for a variant throws ClassCastException. Configuring bodies return Unit.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui2.ListSizeProvider
import app.ui3.ChatMessage
import app.ui3.Item
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.GroupMember

/**
 * 导航与页面动画 lambda，通过 variant 区分具体功能。
 */
class NavigationLambda(private val variant: Int) : Function1<Any?, Any?> {
    /**
     * Any variant outside 0 to 28 falls to else and casts to Item.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        // Inclusive also removes the scan destination, so going back skips the scanner.
        0 -> { (p1 as NavOptionsBuilder).popUpTo("scan") { inclusive = true }; Unit }
        // These variants receive a PopUpToBuilder and only set inclusive; the target route comes
        // from the caller.
        1 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        2 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        3 -> { (p1 as NavOptionsBuilder).popUpTo("scan") { inclusive = true }; Unit }
        4 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        5 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        6 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        7 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        8 -> { (p1 as NavOptionsBuilder).popUpTo("auth") { inclusive = true }; Unit }
        9 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        // Clears main and everything above it, and single top avoids stacking a duplicate of the
        // new destination.
        10 -> { (p1 as NavOptionsBuilder).popUpTo("main") { inclusive = true }; p1.launchSingleTop = true; Unit }
        11 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        12 -> { (p1 as NavOptionsBuilder).popUpTo("main") { inclusive = true }; p1.launchSingleTop = true; Unit }
        13 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        14 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        // With no block inclusive stays false, so hotelList remains on the stack.
        15 -> { (p1 as NavOptionsBuilder).popUpTo("hotelList"); Unit }
        16 -> { (p1 as NavOptionsBuilder).popUpTo("main") { inclusive = false }; Unit }
        17 -> { (p1 as PopUpToBuilder).inclusive = false; Unit }
        18 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        19 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        // Alpha 0 hides the layer while it still takes part in layout.
        20 -> { (p1 as GraphicsLayerScope).alpha = 0f; Unit }
        21 -> { (p1 as NavOptionsBuilder).popUpTo("main") { inclusive = true }; p1.launchSingleTop = true; Unit }
        22 -> { (p1 as PopUpToBuilder).inclusive = true; Unit }
        23 -> { (p1 as NavOptionsBuilder).launchSingleTop = true; Unit }
        // The list's first two entries become the initial page and offset fraction; the whole list
        // goes to ListSizeProvider with 1.
        24 -> { val values = p1 as List<*>; PagerState(values[0] as Int, values[1] as Float, ListSizeProvider(values, 1)) }
        // For example, role user, timestamp 1000 and content hash 42 give "user_1000_42", so equal
        // messages share a key.
        25 -> { val message = p1 as ChatMessage; "${message.role}_${message.timestamp}_${message.content.hashCode()}" }
        // New content fades in over 200 ms while old fades out over 150 ms; clip false lets
        // content draw past bounds during resizing.
        26 -> with(p1 as AnimatedContentTransitionScope<*>) { fadeIn(tween(200)) togetherWith fadeOut(tween(150)) using SizeTransform(clip = false) }
        27 -> (p1 as Car).id
        28 -> (p1 as GroupMember).id
        else -> (p1 as Item).id
    }
}
