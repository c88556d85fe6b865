/*
 * A function object invoked with a Composer that picks content for a miniapp item by kind: the
 * item name for kind 0, otherwise one of two labels.
 */
package app.ui3

import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import com.belleno.app.data.model.MiniappItem

class MiniappItemContent(
    private val item: MiniappItem,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // In the else branch, a null isFavorited is treated the same as false when choosing the
        // label.
        when (kind) {
            0 -> O0.N6.c(
                item.name, null, AppColors.onSurfaceColor(composer), 0L, null, V1.k.g, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262074
            )
            else -> O0.N6.c(
                if (item.isFavorited == true) "取消收藏" else "添加到我的小程序",
                null, AppColors.onSurfaceColor(composer), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138
            )
        }
    }
}
