package app.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options under a kind (a merged lambda class; IncomingCallListener's answered call
 * uses kind 16): one copy of the call screen on top.
 */
class ActionLambda(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            16 -> options.launchSingleTop = true
        }
    }
}
