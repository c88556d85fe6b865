/*
 * Provides two bodies selected by kind. Kind 0 takes the padding argument. While visibleState is
 * true it lays out a progress indicator in a box built from that padding. Otherwise it builds or
 * reuses a QuantityListContent from flags, stateA, the quantities held in extra and scope, and
 * hands it with the padding to app.account.ui.P3_2.b. Any other kind builds or reuses a
 * LaunchOnceAction over scope, flags, visibleState, stateA and the state in extra, and passes it
 * to O0.E4_2.i with TopBarSingletons.iconContent. So extra must be an e1.u_2 for kind 0 and an
 * S0.c0_2 for other kinds.
 */
package app.ui.compose

import app.ui.topbar.TopBarSingletons
import app.ui3.LaunchOnceAction
import kotlinx.coroutines.CoroutineScope

class ShopTopBarContent(
    val scope: CoroutineScope,
    val flags: Int,
    val visibleState: S0.c0_2<Any?>,
    val stateA: S0.c0_2<Any?>,
    val extra: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val padding = scopeArg as o0.z0_2
                val composer = composerArg as S0.o_2
                var dirty = (changedArg as Number).toInt()
                // When bits 0x2 and 0x4 of dirty are clear, g(padding) adds 4 if true or 2 if
                // false. Example: changedArg 16 with g false gives 18, which matches the 0x13 test
                // below and, with F() true, takes the W() branch.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as S0.t_2).g(padding)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else if (visibleState.value as Boolean) {
                    // Centered progress indicator while loading
                    val composerImpl = composer as S0.t_2
                    // visibleState is cast straight to Boolean, so it must hold a non-null Boolean
                    // before this body runs.
                    composerImpl.c0(88578759)
                    val modifier = o0.b_2.B(o0.K0.c, padding)
                    val measurePolicy = o0.t_2.d(g1.c_2.e, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = g1.a_2.d(composerImpl, modifier)
                    val constructor = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, measurePolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, localMap)
                    val setKeyHash = G1.g_2.g
                    // As in the row layout, N.j_2.p runs on the first pass (S set) or when Q() no
                    // longer equals keyHash.
                    if (composerImpl.S || composerImpl.Q() != keyHash) {
                        N.j_2.p(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, composerImpl, materialized)
                    O0.z4_2.c(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    composerImpl.s()
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(88775299)
                    composerImpl.c0(-274229374)
                    val scope = this.scope
                    val changedScope = composerImpl.i(scope)
                    val flags = this.flags
                    val invalid = changedScope or composerImpl.e(flags)
                    var content = composerImpl.Q()
                    // The content is rebuilt only when scope or flags is reported changed or when
                    // Q() returns S0.n_2.a. stateA and extra are not checked, so a change to them
                    // alone keeps the cached content.
                    if (invalid || content === S0.n_2.a) {
                        val state = stateA
                        val quantities = extra as e1.u_2
                        content = QuantityListContent(flags, 0, state, quantities, scope)
                        composerImpl.n0(content)
                    }
                    composerImpl.t()
                    // (dirty shl 6) and 0x380 moves bits 0x2–0x8 of dirty up to 0x80–0x200. For
                    // example, dirty 20 becomes 1280, masked to 256.
                    @Suppress("UNCHECKED_CAST")
                    app.account.ui.P3_2.b(
                        null, null, padding, false, null, null, null, false,
                        content as (Any?) -> Unit, composerImpl, (dirty shl 6) and 0x380, 251
                    )
                    composerImpl.t()
                }
            }
            else -> {
                val composer = composerArg as S0.o_2
                val dirty = (changedArg as Number).toInt()
                // Only changedArg is tested here. Bit 0x10 set and bit 0x01 clear, as in 16 or 18,
                // together with F() true takes the W() branch.
                if ((dirty and 0x11) == 16 && (composer as S0.t_2).F()) {
                    (composer as S0.t_2).W()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(-1035666890)
                    val invalid = composerImpl.i(scope) or composerImpl.e(flags)
                    var onClick = composerImpl.Q()
                    // As with the kind-0 content, the action is keyed only on scope and flags, and
                    // extra is cast to S0.c0_2 only when the action is rebuilt.
                    if (invalid || onClick === S0.n_2.a) {
                        val extraState = extra as S0.c0_2<Any?>
                        onClick = LaunchOnceAction(scope, flags, visibleState, stateA, extraState, 2)
                        composerImpl.n0(onClick)
                    }
                    composerImpl.t()
                    @Suppress("UNCHECKED_CAST")
                    O0.E4_2.i(
                        onClick as () -> Unit, null, false, null, null, null,
                        TopBarSingletons.iconContent, composerImpl, 1572864, 62
                    )
                }
            }
        }
    }
}
