package app.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import kotlin.jvm.functions.Function3

// Label content of a text button; kind 0 shows "去设置", any other kind shows "稍后".
class TextButtonContent(
    val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Takes the skip path only when bit 4 of changed is set, bit 0 is clear and
                // composer.skipping is true. For example, 16 gives 16 and can skip, while 17 gives
                // 17 and 0 gives 0, and both of those always draw.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This label's colour comes from AppColors.borderColor, converted with
                    // value.toLong().
                    O0.N6.c("去设置", null, AppColors.borderColor.value.toLong(), 0L, null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    O0.N6.c("稍后", null, n1.t_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138)
                }
            }
        }
    }

    /**
     * One shared instance per kind, so callers reuse these two objects and never build new ones.
     */
    companion object {
        val settings = TextButtonContent(0)
        val later = TextButtonContent(1)
    }
}
