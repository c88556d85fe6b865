/*
 * Suspends until RefreshAction, built from the controller with a null second argument, finishes on
 * IoDispatchers.io.
 */
package app.navigation

import app.asr.IoDispatchers
import app.state.NavController
import kotlinx.coroutines.withContext

suspend fun stateRefreshCoroutine(navController: NavController) {
    withContext(IoDispatchers.io, RefreshAction(navController, null))
}
