package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The bullet input's send (app/video/VideoComposables.kt): the sent bullet joins the shown list and the count rises. */
class BulletSentAction(
    private val bullets: SnapshotStateList<Any?>,
    private val kind: Int,
    private val count: androidx.compose.runtime.State<Any?>,
) : (Any?) -> Unit {
    override fun invoke(bullet: Any?) {
        bullets.add(bullet)
        (count as MutableState<Any?>).value = (count.value as Number).toInt() + 1
    }
}
