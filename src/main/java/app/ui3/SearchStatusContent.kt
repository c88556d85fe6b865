/*
 * Emits the resource string 2131820682 in the theme border colour at size 14, then a 12f spacer,
 * then an O0.E4_2.l element whose first argument is a cached SearchStatusAction. The action is
 * taken from Q(). A new one is built and stored through n0 only when scope, mode, query, user,
 * title or subtitle change, or when Q() returns S0.n_2.a.
 */
package app.ui3

import app.ui.theme.AppColors
import com.belleno.app.data.model.User

class SearchStatusContent(
    val mode: Int,
    val onRetry: S0.c0_2<Any?>,
    val onSearch: S0.c0_2<Any?>,
    val onClear: S0.c0_2<Any?>,
    val onSelect: S0.c0_2<Any?>,
    val onDismiss: S0.c0_2<Any?>,
    val scope: Y5.x_2,
    val user: User?,
    val query: String,
    val title: String,
    val subtitle: String,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val `$changed`: Int = (p3 as Number).toInt()
        val `$composer`: S0.o_2 = p2 as S0.o_2
        // This inverts the usual skip test: the content is emitted unless the masked bits equal 16
        // and F() returns true. In that one case only W() runs.
        if ((`$changed` and 0x11) != 16 || !(`$composer` as S0.t_2).F()) {
            O0.N6.c(
                k4.A_2.a(2131820682, `$composer`),
                null,
                AppColors.getBorderColor(`$composer`),
                k4.b4_2.b(14),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                24576,
                0,
                262122,
            )
            val spacerModifier = o0.K0.g(g1.o_2.a, 12f)
            o0.b_2.h(`$composer`, spacerModifier)

            val composerImpl = `$composer` as S0.t_2
            composerImpl.c0(1002254021)
            // The five S0.c0_2 fields are not compared, so replacing one of them keeps the earlier
            // action.
            val changed = composerImpl.i(scope) or composerImpl.e(mode) or composerImpl.g(query) or
                composerImpl.g(user) or composerImpl.g(title) or composerImpl.g(subtitle)
            var onClick = composerImpl.Q()
            if (changed || onClick === S0.n_2.a) {
                onClick = SearchStatusAction(
                    scope,
                    onRetry,
                    onSearch,
                    onClear,
                    onSelect,
                    onDismiss,
                    mode,
                    query,
                    user,
                    title,
                    subtitle,
                    1,
                )
                composerImpl.n0(onClick)
            }
            val action = onClick as O5.a_2<Unit>
            composerImpl.t()
            // The action is the first argument, x0.e_2.b(12f) is the fourth, and
            // SearchStatusSingletons.buttonContent is passed as content.
            O0.E4_2.l(
                action,
                null,
                false,
                x0.e_2.b(12f),
                null,
                null,
                null,
                null,
                null,
                SearchStatusSingletons.buttonContent,
                `$composer`,
                805306368,
                502,
            )
            return
        }
        (`$composer` as S0.t_2).W()
    }
}
