package app.video

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import com.belleno.app.data.model.VideoBullet

/**
 * showBulletList's effect (written from its call and the first commit's BulletRefresher, its Java form, which stays
 * out): the bullets within 300 ms of the position that are not shown yet join the shown list, each on the next of six
 * lanes, and those shown for more than 8 s go (app/snapshot/ActionHandler kind 3's rule).
 */
class BulletScrollEffect(
    private val shown: SnapshotStateList<Any?>,
    private val bullets: SnapshotStateList<Any?>,
    private val position: Int,
    private val continuation: Any?,
) : suspend (Y5.x_2) -> Unit {
    override suspend fun invoke(scope: Y5.x_2) {
        val now = System.currentTimeMillis()
        val onScreen = shown.map { (it as VisibleBullet).id }.toSet()
        bullets.map { it as VideoBullet }
            .filter { Math.abs(it.time - position) < 300 && it.id !in onScreen }
            .forEachIndexed { i, bullet ->
                shown.add(VisibleBullet(bullet.id, bullet.text, parseColor(bullet.color) ?: Color.White,
                    (shown.size + i) % 6, bullet.position ?: "scroll", now))
            }
        shown.removeAll { now - (it as VisibleBullet).startedAt > 8000L }
    }
}
