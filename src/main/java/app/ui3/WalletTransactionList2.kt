/*
 * Composes a wallet card: a shadowed, rounded column with one WalletTransactionRow per entry in
 * the transactions state, dividers between rows, and a footer that appears only while hasMore is
 * true. Each row's click lambda and the footer's load action are kept in the composer's slots and
 * rebuilt only when their checked inputs change. The footer shows an indicator and text while
 * isLoading is true and a text alone otherwise. Its click runs FiveValueActions built from the
 * scope, hasMore, isLoading, the list state and the transactions.
 */
package app.ui3

import com.belleno.app.data.model.WalletTransaction
import components.WalletTransactionRow
import app.ui.theme.AppColors

class WalletTransactionList2(
    @JvmField val composeColorStyle: Long,
    @JvmField val rememberCoroutineScope: Y5.x_2,
    @JvmField val transactions: S0.c0_2<Any?>,
    @JvmField val composeStyleOrdinal: Long,
    @JvmField val composeStyleVal: Long,
    @JvmField val composeStyleStr: Long,
    @JvmField val td: Function1<WalletTransaction, Unit>,
    @JvmField val hasMore: S0.c0_2<Any?>,
    @JvmField val isLoading: S0.c0_2<Any?>,
    @JvmField val rememberLazyListState: S0.b0_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as S0.o_2
        val changed = (p3 as Number).toInt()
        // Masked flags equal to 16 with F() returning true skip the whole card through W();
        // otherwise everything below is laid out again.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            (composer as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val fullWidth = o0.K0.e(modifier, 1.0f)
            val elevation = 2f
            val cornerRadius = 14f
            // elevation 2 and cornerRadius 14 are also passed further down to the footer modifier
            // and the loading indicator.
            val shadowed = k1.h_2.c(k1.h_2.k(fullWidth, elevation, x0.e_2.b(cornerRadius), 0L, 0L, 28), x0.e_2.b(cornerRadius))
            val rectangleShape = graphicslayer.C_2.b
            val cardModifier = i0.z.g(shadowed, composeColorStyle, rectangleShape)
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
            val impl = composer as S0.t_2
            val columnHash = impl.T.hashCode()
            val columnLocalMap = impl.m()
            val columnModifier = g1.a_2.d(composer, cardModifier)
            val nodeFactory = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, columnPolicy)
            S0.i_2.K(G1.g_2.e, composer, columnLocalMap)
            S0.i_2.x(composer, columnHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, columnModifier)
            // Each c0 with a fixed key is matched by exactly one t, including the two groups
            // opened inside every forEachIndexed pass, and the footer's branches each pair their
            // own c0 and t.
            impl.c0(1540050728)
            val emptyMarker = S0.n_2.a
            (transactions.value as List<*>).forEachIndexed { index, element ->
                val transaction = element as WalletTransaction
                impl.c0(44181158)
                val callback = td
                // The results of g on the transaction and callback, or the empty marker found in
                // the Q slot, decide whether a new click lambda is built and saved with n0;
                // otherwise the lambda read from Q is reused.
                val inputsChanged = impl.g(transaction) or impl.g(callback)
                var onClick = impl.Q()
                if (inputsChanged || onClick === emptyMarker) {
                    onClick = object : O5.a_2 {
                        override fun invoke(): Any? {
                            // The lambda captures this row's transaction, so a click reports the
                            // row it was built for.
                            callback.invoke(transaction)
                            return B5.C_2.a
                        }
                    }
                    impl.n0(onClick)
                }
                impl.t()
                val dividerColor = composeStyleStr
                WalletTransactionRow(transaction, composeStyleOrdinal, composeStyleVal, dividerColor, onClick as O5.a_2, composer, 0)
                impl.c0(1540069794)
                // Divider between rows, none after the last one
                if (index < (transactions.value as List<*>).size - 1) {
                    // The divider uses composeStyleStr as its color, the same value each row
                    // receives as its fourth argument.
                    O0.E4_2.g(o0.b_2.G(modifier, 60f, 0.0f, 0.0f, 0.0f, 14), 0.0f, dividerColor, composer, 6, 2)
                }
                impl.t()
            }
            impl.t()
            impl.c0(1540082705)
            if (hasMore.value as Boolean) {
                val footerModifier = o0.K0.e(modifier, 1.0f)
                impl.c0(1540088158)
                val coroutineScope = rememberCoroutineScope
                // Only a change reported by i for the coroutine scope, or an empty slot, rebuilds
                // the load action; the states it holds are not checked, so a kept action goes on
                // using the state objects it was built with.
                val scopeChanged = impl.i(coroutineScope)
                var onLoadMore = impl.Q()
                if (scopeChanged || onLoadMore === emptyMarker) {
                    val loadMore = O0.FiveValueActions(coroutineScope, hasMore, isLoading, rememberLazyListState, transactions, 19)
                    impl.n0(loadMore)
                    onLoadMore = loadMore
                }
                impl.t()
                // onLoadMore is attached to the footer whatever isLoading holds; only the footer's
                // inner content changes with that state.
                val clickableFooter = o0.b_2.E(i0.z.o(footerModifier, false, null, onLoadMore as O5.a_2, 15), 0.0f, cornerRadius, 1)
                val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                val boxHash = impl.T.hashCode()
                val boxLocalMap = impl.m()
                val boxModifier = g1.a_2.d(composer, clickableFooter)
                val boxNodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(boxNodeFactory)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, composer, boxLocalMap)
                val setCompositeHash = G1.g_2.g
                S0.i_2.x(composer, boxHash, setCompositeHash)
                val applyCompositeHash = G1.g_2.h
                S0.i_2.G(composer, applyCompositeHash)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, boxModifier)
                // Each branch opens its own keyed group, so the loading row and the plain text are
                // separate groups.
                if (isLoading.value as Boolean) {
                    impl.c0(1370706790)
                    val rowPolicy = o0.F0_2.a(o0.m_2.i(6f), g1.c_2.k, composer, 54)
                    val rowHash = impl.T.hashCode()
                    val rowLocalMap = impl.m()
                    val rowModifier = g1.a_2.d(composer, modifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(boxNodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composer, rowPolicy)
                    S0.i_2.K(setLocalMap, composer, rowLocalMap)
                    S0.i_2.x(composer, rowHash, setCompositeHash)
                    S0.i_2.G(composer, applyCompositeHash)
                    S0.i_2.K(setModifier, composer, rowModifier)
                    val indicatorModifier = o0.K0.o(modifier, cornerRadius)
                    val accent = AppColors.primary
                    O0.z4_2.a(indicatorModifier, accent, elevation, 0L, 0, 0.0f, composer, 438, 56)
                    O0.N6.c("\u52a0\u8f7d\u4e2d\u2026", null, accent, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24966, 0, 262122)
                    impl.s()
                    impl.t()
                } else {
                    impl.c0(1371469204)
                    val textSize = k4.b4_2.b(13)
                    O0.N6.c("\u52a0\u8f7d\u66f4\u591a", null, AppColors.primary, textSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 24966, 0, 262122)
                    impl.t()
                }
                impl.s()
            }
            // This t closes the footer group opened before the hasMore check, and the s after it
            // closes the outer column.
            impl.t()
            impl.s()
        }
        return B5.C_2.a
    }
}
