package app.navigation

import androidx.navigation.NavController
import app.asr.AppDispatchers

suspend fun applyCallEnabled(enabled: Boolean, navController: NavController) {
    val source = AppDispatchers.source
    // Wraps enabled and navController in a HandleUpdateResult and hands it on with
    // AppDispatchers.source.
    b6.D_2.e(source, HandleUpdateResult(enabled, navController, null))
}
