/*
 * Draws each shown bullet as a line of text; invoke runs a composable block with the given
 * composer that reads the snapshot list.
 */
package D0

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.video.VisibleBullet

/** Kind 19 (written from app/video/VideoComposables.kt's showBulletList): the shown bullets, each on its lane, in its colour. */
class OneValueScopedContent(private val kind: Int, private val shown: SnapshotStateList<Any?>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(box: Any?, composer: Any?, changed: Any?): Any? {
        (@Composable {
            // Each entry is cast to VisibleBullet, so an element of any other type fails here with
            // a ClassCastException.
            for (bullet in shown.map { it as VisibleBullet }) {
                // Lanes are 28dp apart below a 56dp top: track 0 sits at 56dp, track 2 at 56 + 2 *
                // 28 = 112dp.
                Text(bullet.text, Modifier.offset(y = (56 + bullet.track * 28).dp).padding(start = 16.dp), color = bullet.color, fontSize = 15.sp)
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
