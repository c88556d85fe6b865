package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/** A route's body as RouteComposable implements it (in no file; written from it): the entry's screen. */
interface ComposableContent {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, index: Int)
}
