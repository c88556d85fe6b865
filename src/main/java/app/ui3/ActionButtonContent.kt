/*
 * Emits one of a set of fixed pieces of UI content through a single Function3 invoke that takes a
 * scope, a composer and a changed value as untyped arguments. Each branch casts those arguments
 * itself and tests the changed bits. It then either calls W() on the composer or emits its text,
 * spacer, icon or layout. Branch 14 keeps three stored values (a banner list, a page-count
 * provider and an auto-scroll object) and feeds them into a pager and a row of dots. Branch 16
 * builds a row of three tab cells out of nested nodes. The companion object holds thirty shared
 * instances, one per index from 0 to 29, so callers reuse them instead of constructing their own.
 */
package app.ui3

import app.ui2.ListSizeProvider
import app.ui.theme.AppColors
import o0.align

/**
 * Shared composable content for text buttons, list items, the promotion banner and the
 * purchase mode tabs; [index] selects which content is emitted.
 */
class ActionButtonContent(
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Each branch casts the raw arguments itself, so a scope of the wrong type or a changed value
     * that is not a Number throws ClassCastException at the cast instead of being ignored. Nothing
     * is returned; all output goes through calls on the composer.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // Indexes 0 to 28 have their own branch. Every other value falls through to else: index 29
        // from the companion, and also any negative or larger index passed to the constructor.
        when (index) {
            0 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                // Kotlin's infix and binds tighter than ==, so this reads as (s and 0x11) == 16:
                // bit 4 set and bit 0 clear. For s = 16 the test holds; for s = 17 or s = 0 it
                // fails. Branch 0 has no else, so index 0 emits nothing in either case and calls
                // W() only when F() also returns true.
                if (s and 0x11 == 16) {
                    val composerImpl = c as S0.t_2
                    if (composerImpl.F()) {
                        composerImpl.W()
                    }
                }
            }
            1 -> {
                // Branches 1, 3, 13 and 16 cast the scope to q0.d_2, branch 14 casts it to t0.f_2,
                // and all the others cast it to o0.H0_2. An instance invoked under a different
                // scope fails at this cast with ClassCastException.
                val lItem = scope as q0.d_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                // Here the two conditions are joined with &&, so F() is called only when the mask
                // test holds. The same guard repeats in every later branch and in the three
                // private helpers.
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Passes g1.o_2.a through o0.K0.g with 80f into o0.b_2.h. Branch 3 makes the
                    // same call with 60f, and that value is the only difference between
                    // spacerItem80 and spacerItem60.
                    o0.b_2.h(c, o0.K0.g(g1.o_2.a, 80f))
                }
            }
            2 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // This is the only branch that uses k4.b4_2.b(11). The other text branches
                    // that pass an explicit size use values from 12 to 15.
                    val mFont = k4.b4_2.b(11)
                    // Branches 20 and 22 pass the same string literal, but with 0L in the third
                    // and fourth positions and 6, 0, 262142 as the last three arguments, where
                    // this branch passes n1.t_2.d, mFont and 24966, 0, 262122.
                    O0.N6.c("\u5220\u9664", null, n1.t_2.d, mFont, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 24966, 0, 262122)
                }
            }
            3 -> {
                val lItem = scope as q0.d_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    o0.b_2.h(c, o0.K0.g(g1.o_2.a, 60f))
                }
            }
            4 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Only the third argument is set here, to n1.t_2.f, and the fourth is 0L.
                    // Branches 8 and 11 pass the same n1.t_2.f together with a size of 12.
                    O0.N6.c("\u641c\u7d22", null, n1.t_2.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, c, 390, 0, 262138)
                }
            }
            5 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Branches 5, 6 and 15 share this exact shape, ShopColors.accent with
                    // k4.b4_2.b(12); only the string literal differs between them.
                    O0.N6.c("\u5f85\u8bc4\u4ef7", null, ShopColors.accent, k4.b4_2.b(12), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, c, 24966, 0, 262122)
                }
            }
            6 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u9000\u6b3e", null, ShopColors.accent, k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, c, 24966, 0, 262122)
                }
            }
            7 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Branches 7, 9 and 10 leave the third argument at 0L but pass a size of 12,
                    // and end with 24582, 0, 262126.
                    O0.N6.c("\u53d6\u6d88", null, 0L, k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, c, 24582, 0, 262126)
                }
            }
            8 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    val mFont = k4.b4_2.b(12)
                    // Branches 8 and 11 make the same call apart from the literal: n1.t_2.f with
                    // size 12 and the trailing values 24966, 0, 262122.
                    O0.N6.c("\u7acb\u5373\u4ed8\u6b3e", null, n1.t_2.f, mFont, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, c, 24966, 0, 262122)
                }
            }
            9 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u7533\u8bf7\u9000\u6b3e", null, 0L, k4.b4_2.b(12), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, c, 24582, 0, 262126)
                }
            }
            10 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u7533\u8bf7\u552e\u540e", null, 0L, k4.b4_2.b(12), null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, c, 24582, 0, 262126)
                }
            }
            11 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    val mFont = k4.b4_2.b(12)
                    O0.N6.c("\u786e\u8ba4\u6536\u8d27", null, n1.t_2.f, mFont, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, c, 24966, 0, 262122)
                }
            }
            // Support icon followed by the contact text
            12 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // The icon and the text both receive mColor, so changing n1.t_2.f here
                    // recolours both of them. A spacer from o0.K0.s with 8f on g1.o_2.a sits
                    // between them.
                    val icon = app.ui.D5_2.a()
                    val mColor = n1.t_2.f
                    O0.I2_2.a(icon, null, null, mColor, c, 3120, 4)
                    o0.b_2.h(c, o0.K0.s(g1.o_2.a, 8f))
                    // The sixth argument here is V1.k.f. Branch 13 and the first purchase tab pass
                    // V1.k.g in the same position.
                    O0.N6.c("\u8054\u7cfb\u793a\u4f8b\u5b98\u65b9\u5ba2\u670d", null, mColor, 0L, null, V1.k.f, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, c, 1573254, 0, 262074)
                }
            }
            // 常见问题 标题
            13 -> {
                val lItem = scope as q0.d_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Size 15 combined with V1.k.g; the selected purchase tab in branch 16 uses
                    // the same sixth-argument value at size 14.
                    val font = V1.k.g
                    O0.N6.c("\u5e38\u89c1\u95ee\u9898", null, 0L, k4.b4_2.b(15), null, font, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, c, 1597446, 0, 262062)
                }
            }
            // Auto-scrolling promotion banner with page indicator dots
            14 -> {
                val colItem = scope as t0.f_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Each of the three stored values in this branch follows one pattern: c0 with
                    // its own integer key, a Q() read, a rebuild plus n0 store when the read value
                    // is S0.n_2.a or an input changed, and then t(). The three keys are 716848451,
                    // 716866639 and 716868966.
                    val composerImpl = c as S0.t_2
                    composerImpl.c0(716848451)
                    // An identity comparison (===) with S0.n_2.a, not equals, decides whether the
                    // list is built. When the value does not match, whatever Q() returned is used
                    // as the banner list.
                    var banners = composerImpl.Q()
                    val empty = S0.n_2.a
                    if (banners === empty) {
                        // Four fixed entries, each made of a title string, a subtitle string and a
                        // two-colour list built from long literals. The dot row below draws one
                        // dot per entry, so adding or removing a Triple changes the dot count.
                        banners = listOf(
                            Triple(
                                "\u793a\u4f8b\u8d2d\u7269\u8282",
                                "\u5168\u573a\u6ee1 199 \u7acb\u51cf 30",
                                listOf(n1.t_2(graphicslayer.C_2.d(4294928896L)), n1.t_2(graphicslayer.C_2.d(4294911809L)))
                            ),
                            Triple(
                                "\u9650\u65f6\u79d2\u6740",
                                "\u6574\u70b9\u5f00\u62a2 \u00b7 \u4f4e\u81f3 1 \u6298",
                                listOf(n1.t_2(graphicslayer.C_2.d(4293212469L)), n1.t_2(graphicslayer.C_2.d(4294930499L)))
                            ),
                            Triple(
                                "\u4f1a\u5458\u4e13\u4eab",
                                "\u4e0b\u5355\u5373\u9001 200 \u79ef\u5206",
                                listOf(n1.t_2(graphicslayer.C_2.d(4290283019L)), n1.t_2(graphicslayer.C_2.d(4294947584L)))
                            ),
                            Triple(
                                "\u4f01\u4e1a\u96c6\u91c7",
                                "\u4e07\u5bb6\u597d\u7269 \u00b7 \u4e00\u7ad9\u641e\u5b9a",
                                listOf(n1.t_2(graphicslayer.C_2.d(4279858898L)), n1.t_2(graphicslayer.C_2.d(4282557941L)))
                            )
                        )
                        // The list is stored without any input check. Unlike the page-count and
                        // auto-scroll values, it is rebuilt only when the read value is the
                        // sentinel.
                        composerImpl.n0(banners)
                    }
                    // This is an unchecked cast to List<*>. If Q() yields a non-list at this
                    // point, the cast throws.
                    val items = banners as List<*>
                    composerImpl.t()
                    composerImpl.c0(716866639)
                    // ListSizeProvider(items, 2) is rebuilt and stored either when
                    // composerImpl.i(items) returns true or when the read value is S0.n_2.a.
                    // Otherwise the value that was read is reused.
                    val itemsChanged = composerImpl.i(items)
                    var pageCount = composerImpl.Q()
                    if (itemsChanged || pageCount === empty) {
                        pageCount = ListSizeProvider(items, 2)
                        composerImpl.n0(pageCount)
                    }
                    // The value is cast to O5.a_2 before it is handed to u0.L_2.b, so whatever is
                    // stored at this slot must be of that type or this line throws.
                    val pageCountProvider = pageCount as O5.a_2
                    composerImpl.t()
                    val pagerState = u0.L_2.b(0, pageCountProvider, composerImpl, 0, 3)
                    composerImpl.c0(716868966)
                    // Kotlin's or on Booleans does not short-circuit, so both
                    // composerImpl.g(pagerState) and composerImpl.i(items) run on every pass.
                    // Switching to || would skip the second call whenever the first one returns
                    // true.
                    val stateChanged = composerImpl.g(pagerState) or composerImpl.i(items)
                    var autoScroll = composerImpl.Q()
                    if (stateChanged || autoScroll === empty) {
                        // BannerAutoScroll receives the pager state, the list and null. It is
                        // recreated whenever either check reports a change, then cast to O5.d_2
                        // and passed to S0.i_2.f together with pagerState.
                        autoScroll = BannerAutoScroll(pagerState, items, null)
                        composerImpl.n0(autoScroll)
                    }
                    val autoScrollEffect = autoScroll as O5.d_2
                    composerImpl.t()
                    S0.i_2.f(autoScrollEffect, composerImpl, pagerState)
                    val modifier = g1.o_2.a
                    // Applies o0.K0.e with 1.0f and then o0.K0.g with 150f to g1.o_2.a. The pager
                    // inside this box gets o0.K0.c rather than its own size.
                    val bannerModifier = o0.K0.g(o0.K0.e(modifier, 1.0f), 150f)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    // Both nodes in this branch follow the same setup order. First the hash and
                    // the m() result are taken and the modifier is built with g1.a_2.d. Then g0()
                    // is called, followed by l(nodeFactory) when S is true or q0() otherwise.
                    // Finally the measure policy, the m() result, the hash and the modifier go
                    // through the G1.g_2 setters. Branch 16 repeats this sequence for each of its
                    // nodes.
                    val hash = composerImpl.T.hashCode()
                    val composition = composerImpl.m()
                    val boxMaterialized = g1.a_2.d(composerImpl, bannerModifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composerImpl, boxPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, composerImpl, composition)
                    val setHash = G1.g_2.g
                    S0.i_2.x(composerImpl, hash, setHash)
                    val hashUpdate = G1.g_2.h
                    S0.i_2.G(composerImpl, hashUpdate)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composerImpl, boxMaterialized)
                    val boxScope = o0.y_2.a
                    val fillSize = o0.K0.c
                    // The page content is ListContent(items, 3) wrapped by
                    // a1.RememberComposableLambda.d under key 881265719. The same items list feeds
                    // the page content, the page-count provider, the auto-scroll object and the
                    // dot loop.
                    val pageContent = a1.RememberComposableLambda.d(881265719, ListContent(items, 3), composerImpl)
                    // pagerState is also held as u0.H_2 so that the dot loop can read currentPage
                    // through that type.
                    val pagerStateBase: u0.H_2 = pagerState
                    android.support.v4.media.session.b_2.a(
                        pagerState, fillSize, null, null, 0, 0.0f, null, null,
                        false, false, null, null, null, null,
                        pageContent,
                        composerImpl, 48, 24576, 16380
                    )
                    // The dot row is placed through boxScope.align with g1.c_2.h. It then goes to
                    // o0.b_2.G with 8f as the fourth value and 7 as the last argument.
                    val indicatorModifier = o0.b_2.G(
                        boxScope.align(modifier, g1.c_2.h), 0.0f, 0.0f, 0.0f, 8f, 7
                    )
                    val dotSize = 4f
                    // The row policy is built from o0.m_2.i(dotSize), so the same 4f sets both the
                    // dot height and the value passed to o0.m_2.i.
                    val colData = o0.F0_2.a(o0.m_2.i(dotSize), g1.c_2.j, composerImpl, 6)
                    val hash2 = composerImpl.T.hashCode()
                    val instancePopulator = composerImpl.m()
                    val settingPopulator = g1.a_2.d(composerImpl, indicatorModifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composerImpl, colData)
                    S0.i_2.K(setLocalMap, composerImpl, instancePopulator)
                    // This node passes hash2, setHash and hashUpdate to a single i4.k0_2.s call,
                    // where the box node above made separate S0.i_2.x and S0.i_2.G calls with the
                    // matching values.
                    i4.k0_2.s(
                        hash2, composerImpl, setHash, composerImpl, hashUpdate
                    )
                    S0.i_2.K(setModifier, composerImpl, settingPopulator)
                    composerImpl.c0(1178355690)
                    val len = items.size
                    // One dot is drawn per entry of items. The dot whose offset equals the value
                    // read through pagerStateBase.currentPage gets 16 where the others get 4, and it alone
                    // gets the plain n1.t_2.f colour. With the four default banners and a value of
                    // 2, the third dot is 16 by 4 and the other three are 4 by 4.
                    for (offset in 0 until len) {
                        // Every dot gets dotSize as its height. Only the width handed to o0.K0.s
                        // changes: 16f for the current page and 4f for the rest.
                        val colScope = o0.K0.g(modifier, dotSize)
                        // currentPage is read inside the loop, once for each dot, rather than once
                        // before the loop.
                        val scrollPosition = pagerStateBase.currentPage
                        o0.t_2.a(
                            i0.z.g(
                                k1.h_2.c(
                                    o0.K0.s(
                                        colScope,
                                        if (offset == scrollPosition) 16f else dotSize
                                    ),
                                    x0.e_2.b(2f)
                                ),
                                if (offset == scrollPosition) n1.t_2.f else n1.t_2.c(0.5f, n1.t_2.f),
                                graphicslayer.C_2.b
                            ),
                            composerImpl,
                            0
                        )
                    }
                    N.j_2.s(composerImpl, false, true, true)
                }
            }
            15 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u6536\u85cf\u5939", null, ShopColors.accent, k4.b4_2.b(12), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, c, 24966, 0, 262122)
                }
            }
            // Purchase mode tabs with an underline under the selected tab
            16 -> {
                val termsScope = scope as q0.d_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    val columnScope = g1.o_2.a
                    // The container fills the width and gets AppColors.background(c) and
                    // graphicslayer.C_2.b through i0.z.g. It then passes through o0.b_2.E with 0f
                    // and 10f.
                    val fillWidth = o0.K0.e(columnScope, 1f)
                    val background = AppColors.background(c)
                    val color = graphicslayer.C_2.b
                    val container = o0.b_2.E(
                        i0.z.g(fillWidth, background, color),
                        0f, 10f, 1
                    )
                    val endPos = g1.c_2.k
                    // The outer row policy comes from o0.m_2.a and g1.c_2.k with 48. endPos is
                    // reused later for the third cell's inner row.
                    val myLayout = o0.F0_2.a(
                        o0.m_2.a, endPos, c, 48
                    )
                    // This branch has four g0() calls, one for the outer row and one for each of
                    // the three cells, and four s() calls: one after each of the first two cells
                    // and two at the very end. A node added without its own s() breaks that
                    // one-to-one count.
                    val composerImpl = c as S0.t_2
                    val startIndex = composerImpl.T.hashCode()
                    val initialEntries = composerImpl.m()
                    val splitEntries = g1.a_2.d(c, container)
                    val updatedItems = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(updatedItems)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, c, myLayout)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, c, initialEntries)
                    val setHash = G1.g_2.g
                    S0.i_2.x(c, startIndex, setHash)
                    val hashUpdate = G1.g_2.h
                    S0.i_2.G(c, hashUpdate)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, c, splitEntries)
                    // The first two cells each take o0.H0_2.a(1f) and the same
                    // o0.C_2.a(startPadding, align) policy. The third cell also starts from
                    // o0.H0_2.a(1f), so all three get the same weight value.
                    val rowScope = o0.H0_2.a(1f)
                    val align = g1.c_2.s
                    val startPadding = o0.m_2.c
                    val boxMod = o0.C_2.a(startPadding, align, c, 48)
                    val idx2 = composerImpl.T.hashCode()
                    val list2 = composerImpl.m()
                    val mutable2 = g1.a_2.d(c, rowScope)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(updatedItems)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, boxMod)
                    S0.i_2.K(setLocalMap, c, list2)
                    // Each cell passes its hash, c, setHash, c and hashUpdate to i4.k0_2.r, where
                    // the outer row used S0.i_2.x and S0.i_2.G separately.
                    i4.k0_2.r(
                        idx2, c, setHash, c, hashUpdate
                    )
                    S0.i_2.K(setModifier, c, mutable2)
                    val mt = k4.b4_2.b(14)
                    val mFont = V1.k.g
                    val mColor = ShopColors.accent
                    // The selected tab uses ShopColors.accent, size 14 and V1.k.g. mColor is
                    // reused for the bar below, so the label and the bar share one colour.
                    O0.N6.c(
                        "\u5355\u54c1\u8d2d\u4e70", null, mColor, mt, null, mFont, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 1597830, 0, 262058
                    )
                    val gap = 4f
                    // Puts a 4f gap between each tab label and its bar, using o0.K0.g on g1.o_2.a.
                    o0.b_2.h(c, o0.K0.g(columnScope, gap))
                    val mWidth = 24f
                    val mHeight = 2f
                    // The bar is 24 by 2 through o0.K0.p and is filled with mColor and
                    // graphicslayer.C_2.b by i0.z.g.
                    o0.t_2.a(
                        i0.z.g(
                            o0.K0.p(columnScope, mWidth, mHeight),
                            mColor,
                            color
                        ),
                        c,
                        6
                    )
                    composerImpl.s()
                    val idx3 = o0.H0_2.a(1f)
                    val listScope = o0.C_2.a(startPadding, align, c, 48)
                    val startIdx = composerImpl.T.hashCode()
                    val size = composerImpl.m()
                    val style2 = g1.a_2.d(c, idx3)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(updatedItems)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, listScope)
                    S0.i_2.K(setLocalMap, c, size)
                    i4.k0_2.r(
                        startIdx, c, setHash, c, hashUpdate
                    )
                    S0.i_2.K(setModifier, c, style2)
                    val ml2 = k4.b4_2.b(14)
                    // The second tab uses n1.t_2.d at size 14 and passes no sixth argument, unlike
                    // the first tab.
                    val mColor2 = n1.t_2.d
                    O0.N6.c(
                        "\u7ec4\u5408\u5957\u88c5", null, mColor2, ml2, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 24966, 0, 262122
                    )
                    o0.b_2.h(c, o0.K0.g(columnScope, gap))
                    // Same 24 by 2 size through o0.K0.p, but with no i0.z.g call. The second cell
                    // therefore keeps the same label, gap and bar layout as the first without the
                    // mColor fill.
                    o0.t_2.a(
                        o0.K0.p(columnScope, mWidth, mHeight),
                        c,
                        6
                    )
                    composerImpl.s()
                    // The third cell applies weight 1f and then o0.b_2.G, with 12f as the third of
                    // its four values and 11 as the last argument.
                    val idx4 = o0.b_2.G(
                        o0.H0_2.a(1f),
                        0f,
                        0f,
                        12f,
                        0f,
                        11
                    )
                    // The inner row uses o0.m_2.b and endPos with 54, where the outer row used
                    // o0.m_2.a with 48.
                    val rightMod = o0.F0_2.a(
                        o0.m_2.b, endPos, c, 54
                    )
                    val hash3 = composerImpl.T.hashCode()
                    val factor = composerImpl.m()
                    val scale = g1.a_2.d(c, idx4)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(updatedItems)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, rightMod)
                    S0.i_2.K(setLocalMap, c, factor)
                    i4.k0_2.r(
                        hash3, c, setHash, c, hashUpdate
                    )
                    S0.i_2.K(setModifier, c, scale)
                    // A size 13 label in mColor2 is followed by an icon from app.ui.I5_2.a(),
                    // sized with o0.K0.o at 11f and tinted with the same mColor2.
                    O0.N6.c(
                        "\u63a8\u8350\u642d\u914d", null, mColor2, k4.b4_2.b(13), null, null,
                        null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, c, 24966, 0, 262122
                    )
                    O0.I2_2.a(
                        app.ui.I5_2.a(), null, o0.K0.o(columnScope, 11f),
                        mColor2, c, 3504, 0
                    )
                    composerImpl.s()
                    composerImpl.s()
                }
            }
            17 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Branches 17, 19 and 21 and renderCancelButton pass this literal with every
                    // styling argument at its default and 6, 0, 262142 at the end. Branch 7 passes
                    // the same literal with size 12.
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            18 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Same default-styled shape as branch 17; only the literal differs.
                    O0.N6.c("\u521b\u5efa", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            19 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            20 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u5220\u9664", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            21 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            22 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u5220\u9664", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            23 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // Branches 23 and 24 follow the same default-styled shape, each with its own
                    // literal.
                    O0.N6.c("\u6682\u4e0d\u6388\u6743", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, c, 6, 0, 262142)
                }
            }
            24 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u5141\u8bb8", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            25 -> {
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    // renderReturnButton passes the same literal but adds
                    // AppColors.secondaryText(c), size 15 and different trailing values.
                    O0.N6.c("\u9000\u56de", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
            // Indexes 26 to 28 call private helpers that repeat the cast-and-guard shape of the
            // inline branches. The helpers receive the raw arguments and do their own casts.
            26 -> renderReturnButton(scope, composer, changed)
            27 -> renderCancelButton(scope, composer, changed)
            28 -> renderCertifyButton(scope, composer, changed)
            else -> {
                // Reached by index 29 and by any index outside 0 to 28; it emits a single
                // default-styled text.
                val rowScope = scope as o0.H0_2
                val c = composer as S0.o_2
                val s = (changed as Number).toInt()
                if (s and 0x11 == 16 && (c as S0.t_2).F()) {
                    c.W()
                } else {
                    O0.N6.c("\u6682\u4e0d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, c, 6, 0, 262142)
                }
            }
        }
    }

    /**
     * This helper is the only code in the class that reads a colour from AppColors.secondaryText,
     * and it passes c to that call. Its size comes from k4.b4_2.b(15).
     */
    private fun renderReturnButton(scope: Any?, composer: Any?, changed: Any?) {
        val rowScope = scope as o0.H0_2
        val c = composer as S0.o_2
        val s = (changed as Number).toInt()
        if (s and 0x11 == 16 && (c as S0.t_2).F()) {
            c.W()
        } else {
            val mFont = k4.b4_2.b(15)
            O0.N6.c("\u9000\u56de", null, AppColors.secondaryText(c), mFont, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, c, 24582, 0, 262122)
        }
    }

    /**
     * The body is the same as branches 17, 19 and 21, including the literal and the trailing 6, 0,
     * 262142.
     */
    private fun renderCancelButton(scope: Any?, composer: Any?, changed: Any?) {
        val rowScope = scope as o0.H0_2
        val c = composer as S0.o_2
        val s = (changed as Number).toInt()
        if (s and 0x11 == 16 && (c as S0.t_2).F()) {
            c.W()
        } else {
            O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c,
                6, 0, 262142)
        }
    }

    /**
     * Same default-styled shape as renderCancelButton, with its own literal.
     */
    private fun renderCertifyButton(scope: Any?, composer: Any?, changed: Any?) {
        val rowScope = scope as o0.H0_2
        val c = composer as S0.o_2
        val s = (changed as Number).toInt()
        if (s and 0x11 == 16 && (c as S0.t_2).F()) {
            c.W()
        } else {
            O0.N6.c("\u53bb\u5b9e\u540d\u8ba4\u8bc1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, c, 6, 0, 262142)
        }
    }

    /**
     * One shared instance exists for each index from 0 to 29. A field's constructor argument alone
     * decides which branch invoke runs, so changing a number changes what that name renders.
     */
    companion object {
        /**
         * Index 0 emits no content in either path of its branch.
         */
        @JvmField
        val emptyRow = ActionButtonContent(0)
        @JvmField
        val spacerItem80 = ActionButtonContent(1)
        @JvmField
        val deleteSmall = ActionButtonContent(2)
        @JvmField
        val spacerItem60 = ActionButtonContent(3)
        @JvmField
        val search = ActionButtonContent(4)
        @JvmField
        val pendingReview = ActionButtonContent(5)
        @JvmField
        val refund = ActionButtonContent(6)
        @JvmField
        val cancelOutlined = ActionButtonContent(7)
        @JvmField
        val payNow = ActionButtonContent(8)
        @JvmField
        val applyRefund = ActionButtonContent(9)
        @JvmField
        val applyAfterSale = ActionButtonContent(10)
        @JvmField
        val confirmReceipt = ActionButtonContent(11)
        @JvmField
        val contactSupport = ActionButtonContent(12)
        @JvmField
        val faqTitle = ActionButtonContent(13)
        /**
         * Together with purchaseTabs, this is the only instance whose branch opens layout nodes
         * itself instead of calling a single text, spacer or icon function.
         */
        @JvmField
        val promoBanner = ActionButtonContent(14)
        @JvmField
        val favorites = ActionButtonContent(15)
        @JvmField
        val purchaseTabs = ActionButtonContent(16)
        @JvmField
        val cancelCreate = ActionButtonContent(17)
        @JvmField
        val create = ActionButtonContent(18)
        @JvmField
        val cancelDelete = ActionButtonContent(19)
        @JvmField
        val delete = ActionButtonContent(20)
        @JvmField
        val cancelRemove = ActionButtonContent(21)
        @JvmField
        val remove = ActionButtonContent(22)
        @JvmField
        val denyAuthorization = ActionButtonContent(23)
        @JvmField
        val allow = ActionButtonContent(24)
        @JvmField
        val reject = ActionButtonContent(25)
        @JvmField
        val rejectProminent = ActionButtonContent(26)
        @JvmField
        val cancelVerification = ActionButtonContent(27)
        @JvmField
        val goVerifyIdentity = ActionButtonContent(28)
        /**
         * Index 29 has no case of its own and is handled by invoke's else branch.
         */
        @JvmField
        val notNow = ActionButtonContent(29)
    }
}
