/*
 * Supplies content bodies for several fixed texts and one icon, picked by an integer kind when
 * invoke runs. Every branch casts the second argument to S0.o_2 and reads the third as an Int flag
 * value. When that value masked with 0x11 equals 16 and F() on the S0.t_2 view returns true, only
 * W() is called; otherwise the kind's text goes to N6.b or the icon goes to I2_2.a. The companion
 * keeps one shared instance for each kind from 0 to 7, and every call returns Unit.
 */
package app.ui.compose

import O0.I2_2
import O0.N6
import O0.l7
import O0.m7
import O0.y0_2
import O0.z0_2
import S0.k1_2
import o0.H0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart

/**
 * Composable lambda bodies for the order page: button labels, list item texts and the badge icon.
 */
class OrderButtonContent(
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any kind outside 0 to 6 reaches the final branch, so kind 7 and any unlisted number emit the
     * same text. A null or non-Number third argument makes the cast throw before anything is
     * emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val rowScope = p1 as H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                // Worked case: changed = 16 gives 16 and 0x11 = 16, so F() decides. changed = 17
                // gives 17 and changed = 0 gives 0, so in both of those cases the text is always
                // emitted.
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    N6.b("\u67e5\u770b\u8ba2\u5355", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
            1 -> {
                val itemScope = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val bold = V1.k.g
                    // Unlike kind 0, this call passes a modifier from o0.b_2.C with 16f and the
                    // value V1.k.g. Its trailing arguments are 196662 and 131036 instead of 6 and
                    // 131070.
                    N6.b("\u914d\u9001\u5730\u5740", o0.b_2.C(g1.o_2.a, 16f), 0L, 0L, null, bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 196662, 0, 131036)
                }
                return Unit
            }
            2 -> {
                val itemScope = p1 as q0.d_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val typographyLocal: k1_2 = m7.a
                    val composerImpl = composer as S0.t_2
                    // Both values come from the composer through k(). Field l of the l7 found
                    // under m7.a is passed as the style, and field s of the y0_2 found under
                    // z0_2.a is passed as the color.
                    val bodyStyle = (composerImpl.k(typographyLocal) as l7).l
                    val hintColor = (composerImpl.k(z0_2.a) as y0_2).s
                    N6.b("\u6682\u65e0\u6536\u8d27\u5730\u5740\uff0c\u8bf7\u5148\u5728\u793a\u4f8b App \u4e2d\u6dfb\u52a0",
                        o0.b_2.E(g1.o_2.a, 16f, 0.0f, 2), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 54, 0, 65528)
                }
                return Unit
            }
            3 -> {
                val rowScope = p1 as H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    N6.b("\u6211\u7684\u8ba2\u5355", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
            4 -> {
                val rowScope = p1 as H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // Kinds 4 and 5 emit the same literal with the same arguments, so either
                    // instance yields identical output.
                    N6.b("\u91cd\u8bd5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
                return Unit
            }
            5 -> {
                val rowScope = p1 as H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    N6.b("\u91cd\u8bd5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 131070)
                }
                return Unit
            }
            6 -> {
                val badgeScope = p1 as o0.x_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    // This is the only branch that draws an icon instead of text. It passes null
                    // second and n1.t_2.f in the fourth position.
                    I2_2.a(Icons.Filled.ShoppingCart, null, null, n1.t_2.f, composer, 3120, 4)
                }
                return Unit
            }
            else -> {
                val rowScope = p1 as H0_2
                val composer = p2 as S0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    N6.b("\u53bb\u7ed3\u7b97", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070)
                }
                return Unit
            }
        }
    }

    /**
     * Each instance is built once with a fixed kind, so callers share these eight objects. Adding
     * a kind also needs a new branch in invoke, since any unmatched kind falls to the final one.
     */
    companion object {
        @JvmField
        val viewOrderLabel = OrderButtonContent(0)
        @JvmField
        val deliveryAddressHeader = OrderButtonContent(1)
        @JvmField
        val emptyAddressHint = OrderButtonContent(2)
        @JvmField
        val myOrdersLabel = OrderButtonContent(3)
        @JvmField
        val retryLabel = OrderButtonContent(4)
        @JvmField
        val secondRetryLabel = OrderButtonContent(5)
        @JvmField
        val badgeIcon = OrderButtonContent(6)
        @JvmField
        val checkoutLabel = OrderButtonContent(7)
    }
}
