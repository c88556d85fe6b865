/*
 * Suspend function that collects SizeTracker updates for its owner.
 */
package app.ui.home

class HomeCollectorSuspend(
    private val owner: SizeTracker
) : suspend (Y5.x_2) -> Unit {

    override suspend fun invoke(p1: Y5.x_2) {
        SizeTracker.collectUpdates(owner)
    }
}
