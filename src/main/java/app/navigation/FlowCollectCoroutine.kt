/*
 * Suspends while collecting the controller's flowHolder flow, passing each value to a
 * FlowCollector built from the context, the constant 6 and the controller.
 */
package app.navigation

import android.content.Context
import app.state.NavController
import app.widgets.FlowCollector

suspend fun flowCollectCoroutine(navController: NavController, context: Context) {
    navController.flowHolder.flow.collect(FlowCollector(context, 6, navController))
}
