/*
 * Suspends while refreshIncomingCount runs with `navigator`, adding nothing else.
 */
package app.ui3

import app.ui.refreshIncomingCount

suspend fun suspendAction(navigator: S0.c0_2<Any?>) {
    refreshIncomingCount(navigator)
}
