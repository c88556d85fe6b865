/*
 * Emits fixed pieces of screen content (text labels, icon rows, cards and two slot bodies) into
 * the composer passed as the second argument of invoke. The only instance state is variant, and
 * the companion keeps one shared instance for each value from 0 to 29, so no new instances are
 * needed. Every body first runs the same check on the changed flags. Layout nodes are then built
 * in a fixed pattern: read the key hash and local map, open the node with g0, apply five S0.i_2
 * updates, emit the children, and close with q(true). Two vector icons are built on first use and
 * kept in static fields.
 */
package app.ui3

/**
 * Composable content bodies (cards, buttons and scaffold slots) of the account and settings
 * screens; [variant] selects which body [invoke] renders.
 */
class AccountCancelContent(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Variant 15 body. Inside the c0 group it compares Q() with the sentinel S0.n_2.a. Only on a
     * match is a new k3_2(3) created and passed to n0; otherwise the value Q() returned is used as
     * is. The result is cast to Function1, the group is closed with q(false), and the value is
     * then handed to g2.l_2.a.
     */
    private fun invokeScaffoldContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        // A composerArg that is not an S0.o_2 throws ClassCastException here. The same cast opens
        // every body in this class.
        val composer = composerArg as S0.o_2
        // changedArg must be a Number. A null or any other value throws before anything is
        // emitted.
        val changed = (changedArg as Number).toInt()
        // The skip path needs bit 0x10 set and bit 0x01 clear. With changed = 16, 16 and 0x11
        // gives 16, so F() is consulted. With changed = 17 or 0, the result is 17 or 0, so content
        // is always emitted. The cast inside the condition also smart-casts composer to S0.t_2 for
        // the W() call, and it runs only when the mask matches.
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val impl = composer as S0.t_2
            // This c0 key differs from the one in invokeScaffoldBody. Keep the two constants
            // distinct when copying either body.
            impl.c0(-1255467616)
            var factory = impl.Q()
            // The comparison is by identity: only the exact S0.n_2.a object leads to creation. Any
            // other value, including null, skips creation and goes straight to the cast below.
            if (factory === S0.n_2.a) {
                factory = k3_2(3)
                impl.n0(factory)
            }
            // Whatever Q() returned, or k3_2 produced, must implement Function1, or this line
            // throws ClassCastException.
            val viewFactory = factory as Function1<*, *>
            // q(false) pairs with the c0 above, and it runs before g2.l_2.a, so that call sits
            // outside the c0/q(false) pair.
            impl.t()
            // The trailing ints 54 and 4 match invokeScaffoldBody. Only the c0 key and the k3_2
            // argument differ between the two methods.
            g2.l_2.a(viewFactory, o0.K0.c, null, impl, 54, 4)
        }
        return Unit
    }

    /**
     * Variant 16 body. Its flow matches invokeScaffoldContent step for step, so an edit to one
     * usually belongs in both.
     */
    private fun invokeScaffoldBody(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val impl = composer as S0.t_2
            impl.c0(252105731)
            var factory = impl.Q()
            if (factory === S0.n_2.a) {
                // k3_2 gets 4 here where invokeScaffoldContent passes 3; this is the only content
                // difference between the two bodies.
                factory = k3_2(4)
                impl.n0(factory)
            }
            val viewFactory = factory as Function1<*, *>
            impl.t()
            g2.l_2.a(viewFactory, o0.K0.c, null, impl, 54, 4)
        }
        return Unit
    }

    /**
     * Variant 17 body. It builds one row node holding an 18f icon and a fixed literal, with
     * n1.t_2.f used as both the icon tint and the text color. The row is opened by g0 and closed
     * by the q(true) at the end of the else branch, so the icon and text are its children.
     */
    private fun invokeSaveAlbumButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            // The 8f passed to o0.m_2.i is the only gap setting in this row. No separate spacer is
            // emitted between icon and text, unlike invokeAddItemTextButton.
            val arrangement = o0.m_2.i(8f)
            val centerVertically = g1.c_2.k
            val modifier = g1.o_2.a
            // The row policy is built from the arrangement and g1.c_2.k before g0 runs. It is
            // written into the node afterwards by the first S0.i_2.K call.
            val rowPolicy = o0.F0_2.a(arrangement, centerVertically, composer, 54)
            val impl = composer as S0.t_2
            // keyHash, localMap and materialized are read before g0 opens the node, then written
            // into it by the S0.i_2 calls below. This read, open, then update order repeats for
            // every node in this class.
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = g1.a_2.d(composer, modifier)
            val nodeFactory = G1.g_2.b
            impl.g0()
            // impl.S selects l(nodeFactory) or q0(). nodeFactory is used only on the S branch.
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            // The five updates run in a fixed order: measure policy (G1.g_2.f), local map (e), key
            // hash (g, via x), init (h, via G), then modifier (d). Later bodies name these same
            // functions updateMeasurePolicy, updateLocalMap, updateKeyHash, initNode and
            // updateModifier.
            S0.i_2.K(G1.g_2.f, composer, rowPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, keyHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)
            val saveIcon = app.dispatch2.R4_2.a()
            val white = n1.t_2.f
            // o0.K0.o on the base modifier gives the 18f icon size. The tint is the same n1.t_2.f
            // value used for the text, so changing it changes both.
            O0.I2_2.a(saveIcon, null, o0.K0.o(modifier, 18f), white, composer, 3504, 0)
            val fontWeight = V1.k.f
            // Every O0.N6.c call whose first argument is a literal and that also sets color, size
            // and weight passes 1597830, 0, 262058. Resource-based calls with the same arguments
            // pass 1597824 instead. Copy the trailing ints together with the argument layout.
            O0.N6.c("\u4fdd\u5b58\u5230\u76f8\u518c", null, white, k4.b4_2.b(15), null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597830, 0, 262058)
            // Pairs with the g0 above. Each g0 in this class is matched by exactly one q(true).
            impl.s()
        }
        return Unit
    }

    /**
     * Variant 18 body. It builds a row with the 1.0f fraction modifier and 16f padding, holding a
     * 17f vector icon and a literal label. The icon and label both use the color value
     * graphicslayer.C_2.d(4293870660L).
     */
    private fun invokeLogoutCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val modifier = g1.o_2.a
            // Chain order is fixed: o0.K0.e with 1.0f is applied to the base modifier first, and
            // o0.b_2.C then adds 16f on top.
            val padded = o0.b_2.C(o0.K0.e(modifier, 1.0f), 16f)
            // The row uses the o0.m_2.e arrangement with g1.c_2.k, the same alignment as variant
            // 17 but a different arrangement.
            val rowPolicy = o0.F0_2.a(o0.m_2.e, g1.c_2.k, composer, 54)
            val impl = composer as S0.t_2
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = g1.a_2.d(composer, padded)
            val nodeFactory = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            S0.i_2.K(G1.g_2.f, composer, rowPolicy)
            S0.i_2.K(G1.g_2.e, composer, localMap)
            S0.i_2.x(composer, keyHash, G1.g_2.g)
            S0.i_2.G(composer, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, composer, materialized)
            // Lazily built and cached "Filled.Logout" vector
            var logoutIcon = j4.LogoutIconCache.a
            // The path below runs only while j4.LogoutIconCache.a is null. Once the icon is stored at the end
            // of this block, every later invocation, from any instance, skips straight to drawing
            // the stored icon.
            if (logoutIcon == null) {
                val builder = t1.e_2("Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = app.graphics.G_2.a
                // Because the vector is built only once, the n1.t_2.b fill is fixed for the rest
                // of the process. The per-call color comes from the iconTint passed to O0.I2_2.a.
                val fill = graphicslayer.W_2(n1.t_2.b)
                // B.p_2.o starts the path, and each following call extends it. The calls up to the
                // first b() and those after it form two runs of commands. Every call's position is
                // part of the shape, so none may be reordered or dropped.
                val path = B.p_2.o(17.0f, 7.0f, -1.41f, 1.41f)
                path.g(18.17f, 11.0f)
                path.e(8.0f)
                path.n(2.0f)
                path.f(10.17f)
                path.h(-2.58f, 2.58f)
                path.g(17.0f, 17.0f)
                path.h(5.0f, -5.0f)
                path.b()
                path.i(4.0f, 5.0f)
                path.f(8.0f)
                path.m(3.0f)
                path.e(4.0f)
                path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.n(14.0f)
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.f(8.0f)
                path.n(-2.0f)
                path.e(4.0f)
                path.m(5.0f)
                path.b()
                // path.a is added to builder together with fill before builder.b() produces the
                // object that is stored and drawn.
                t1.e_2.a(builder, path.a, 0, fill)
                logoutIcon = builder.b()
                // Written to a static field rather than the instance, so all thirty companion
                // instances share one logout vector.
                j4.LogoutIconCache.a = logoutIcon
            }
            // The label below builds the same color value again. Keep both in step when changing
            // it.
            val iconTint = graphicslayer.C_2.d(4293870660L)
            O0.I2_2.a(logoutIcon, null, o0.K0.o(modifier, 17f), iconTint, composer, 3504, 0)
            // i4.k0_2.C receives the base modifier, 8f, the composer and 15. Its return value
            // fills the size slot of the label call that follows.
            val fontSize = i4.k0_2.C(modifier, 8f, composer, 15)
            val fontWeight = V1.k.f
            O0.N6.c("\u9000\u51fa\u767b\u5f55", null, graphicslayer.C_2.d(4293870660L), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 1597830, 0, 262058)
            impl.s()
        }
        return Unit
    }

    /**
     * Variant 19 body. It builds a column padded by 14f that contains a row (icon, 8f spacer,
     * title from a resource), then a 10f spacer and three prefixed resource lines. The row is the
     * second g0 and is closed by the first q(true), so the three lines belong to the column, not
     * the row.
     */
    private fun invokeCancelNoticeCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val modifier = g1.o_2.a
            val padded = o0.b_2.C(modifier, 14f)
            // The column policy uses the o0.m_2.c arrangement with g1.c_2.o. The columns in
            // variants 7, 8, 13 and 14 use the same pair; variant 12 uses g1.c_2.s.
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
            val impl = composer as S0.t_2
            val keyHash = impl.T.hashCode()
            val localMap = impl.m()
            val materialized = g1.a_2.d(composer, padded)
            val nodeFactory = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            // The G1.g_2 functions are kept in locals so the nested row below can reuse them with
            // the same order of updates.
            val updateMeasurePolicy = G1.g_2.f
            S0.i_2.K(updateMeasurePolicy, composer, columnPolicy)
            val updateLocalMap = G1.g_2.e
            S0.i_2.K(updateLocalMap, composer, localMap)
            val updateKeyHash = G1.g_2.g
            S0.i_2.x(composer, keyHash, updateKeyHash)
            val initNode = G1.g_2.h
            S0.i_2.G(composer, initNode)
            val updateModifier = G1.g_2.d
            S0.i_2.K(updateModifier, composer, materialized)
            val centerVertically = g1.c_2.k
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
            // The key hash, local map and materialized modifier are read again after the outer g0,
            // rather than reusing the outer column's values.
            val rowKeyHash = impl.T.hashCode()
            val rowLocalMap = impl.m()
            val rowMaterialized = g1.a_2.d(composer, modifier)
            impl.g0()
            if (impl.S) {
                impl.l(nodeFactory)
            } else {
                impl.q0()
            }
            S0.i_2.K(updateMeasurePolicy, composer, rowPolicy)
            S0.i_2.K(updateLocalMap, composer, rowLocalMap)
            // i4.k0_2.r replaces the separate S0.i_2.x and S0.i_2.G calls used for the outer node.
            // It receives the same key hash, update function and init function.
            i4.k0_2.r(rowKeyHash, composer, updateKeyHash, composer, initNode)
            S0.i_2.K(updateModifier, composer, rowMaterialized)
            val noticeIcon = app.ui.E5_2.a()
            val iconTint = w3.a_2.d
            O0.I2_2.a(noticeIcon, null, o0.K0.o(modifier, 20f), iconTint, composer, 3504, 0)
            // An 8f spacer, built with o0.K0.s, separates the 20f icon and the title inside the
            // row.
            o0.b_2.h(composer, o0.K0.s(modifier, 8f))
            // The title text comes from k4.A_2.a with a numeric id and the composer, while the
            // icon comes from app.ui.E5_2.
            val title = k4.A_2.a(2131820631, composer)
            val titleSize = k4.b4_2.b(14)
            val titleWeight = V1.k.f
            O0.N6.c(title, null, w3.a_2.E, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824,
                    0, 262058)
            // Closes the inner row, so the spacer and the three lines that follow are children of
            // the outer column.
            impl.s()
            // The gap here uses o0.K0.g with 10f, while the gap inside the row uses o0.K0.s with
            // 8f.
            o0.b_2.h(composer, o0.K0.g(modifier, 10f))
            // u.o_2.e joins the shared two-character prefix with the looked-up text. The three
            // lines differ only in resource id and all share size 12 and lineColor.
            val firstLine = u.o_2.e("\u2022 ", k4.A_2.a(2131820628, composer))
            val lineSize = k4.b4_2.b(12)
            val lineColor = w3.a_2.B
            O0.N6.c(firstLine, null, lineColor, lineSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0,
                    262122)
            O0.N6.c(u.o_2.e("\u2022 ", k4.A_2.a(2131820629, composer)), null, lineColor, k4.b4_2.b(12), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
            O0.N6.c(u.o_2.e("\u2022 ", k4.A_2.a(2131820630, composer)), null, lineColor, k4.b4_2.b(12), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
            // Closes the outer column, so each g0 in this method is now matched.
            impl.s()
        }
        return Unit
    }

    /**
     * Variant 21 body: a single literal with 0L color and size and the trailing ints 6, 0, 262142.
     * The else branch of invoke makes the identical call, so variant 29 renders the same thing.
     */
    private fun invokeCancelTextButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142)
        }
        return Unit
    }

    /**
     * Variant 22: a literal at size 12 colored n1.t_2.f. The ints 24966 and 262122 match the other
     * literal calls that set color and size but no weight.
     */
    private fun invokeWriteReviewButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val fontSize = k4.b4_2.b(12)
            O0.N6.c("\u5199\u8bc4\u4ef7", null, n1.t_2.f, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 24966, 0, 262122)
        }
        return Unit
    }

    /**
     * Variant 23: a literal at size 14 with 0L color. Resource-based calls that set only the size,
     * such as variants 2 to 5, pass 24576 where this literal passes 24582.
     */
    private fun invokeRevokeButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            O0.N6.c("\u64a4\u9500\u7533\u8bf7", null, 0L, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 24582, 0, 262126)
        }
        return Unit
    }

    /**
     * Variant 24: a literal with color n1.t_2.f, size 14 and weight V1.k.f, the same set of
     * arguments as the labels of variants 17 and 18.
     */
    private fun invokeArbitrationButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            O0.N6.c("\u7533\u8bf7\u5e73\u53f0\u4ecb\u5165\u4ef2\u88c1", null, n1.t_2.f, k4.b4_2.b(14), null, V1.k.f,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
        }
        return Unit
    }

    /**
     * Variant 25 has the same call shape as invokeCancelTextButton and invokeRejectButton; only
     * the literal differs.
     */
    private fun invokeSubmitTextButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            O0.N6.c("\u63d0\u4ea4", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142)
        }
        return Unit
    }

    /**
     * Variant 26. No node is opened here, so the icon, the 4f spacer and the literal are emitted
     * directly into whatever node the caller has open. Their order is the order in which they
     * appear.
     */
    private fun invokeAddItemTextButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            // The icon from app.ui.I4_2.c() is drawn with a null modifier and 0L tint, using
            // trailing ints 48 and 12.
            O0.I2_2.a(app.ui.I4_2.c(), null, null, 0L, composer, 48, 12)
            o0.b_2.h(composer, o0.K0.s(g1.o_2.a, 4f))
            O0.N6.c("\u589e\u52a0\u4e00\u6761", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142)
        }
        return Unit
    }

    /**
     * Variant 27 follows the same icon, 4f spacer, text sequence as variant 26. Here the tint nl.a
     * is passed to both the icon and the text, so one value colors both.
     */
    private fun invokeInviteFriendButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            val inviteIcon = j4.g5_2.a()
            val tint = nl.a
            O0.I2_2.a(inviteIcon, null, null, tint, composer, 3120, 4)
            o0.b_2.h(composer, o0.K0.s(g1.o_2.a, 4f))
            O0.N6.c("\u9080\u8bf7\u597d\u53cb", null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 390, 0, 262138)
        }
        return Unit
    }

    /**
     * Variant 28: a literal-only text body with the same arguments as variants 21 and 25.
     */
    private fun invokeRejectButton(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as S0.o_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as S0.t_2).F()) {
            composer.W()
        } else {
            O0.N6.c("\u9a73\u56de", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    6, 0, 262142)
        }
        return Unit
    }

    /**
     * Variants 0 to 14, 20 and the else branch are written inline. Variants 15 to 19 and 21 to 28
     * go to the private bodies above. Any other value, including 29 or a negative number, takes
     * the else branch. Every path returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The base modifier for the inline branches. Every size, padding, spacer and fraction
        // modifier below is derived from it.
        val modifier = g1.o_2.a
        when (variant) {
            0 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                // The inline form of the flag check. The cast and F() run only when (changed and
                // 0x11) == 16, and when F() is true the branch returns right after W() without
                // emitting anything.
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 0 builds a row padded by 16f. It holds a resource title whose modifier
                // carries weight 1.0f with the flag true, followed by a 20f icon from app.ui.I5_2
                // tinted w3.a_2.z_2.
                val padded = o0.b_2.C(modifier, 16f)
                val centerVertically = g1.c_2.k
                val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, composer, 48)
                val impl = composer as S0.t_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, rowPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, keyHash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                val title = k4.A_2.a(2131821284, composer)
                val titleSize = k4.b4_2.b(15)
                val titleWeight = V1.k.e
                val titleColor = w3.a_2.E
                // The guard raises its message only when the weight is not above zero. Any
                // replacement weight must stay positive.
                if (!(1.0f > 0.0)) {
                    p0.a_2.a("invalid weight; must be greater than zero")
                }
                // k4.U2_2.c(1.0f, Float.MAX_VALUE) yields the value that o0.n0_2 combines with
                // true to form the title's modifier.
                val weight = k4.U2_2.c(1.0f, Float.MAX_VALUE)
                // This call passes 262056 as its last int, where variant 1 passes 262058. The
                // difference goes along with the non-null modifier argument, so change the
                // modifier and this int together.
                O0.N6.c(title, o0.n0_2(weight, true), titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597824, 0, 262056)
                val arrowIcon = app.ui.I5_2.a()
                val arrowTint = w3.a_2.z_2
                O0.I2_2.a(arrowIcon, null, o0.K0.o(modifier, 20f), arrowTint, composer, 3504, 0)
                // Closes the row opened by g0, after both the title and the icon have been
                // emitted.
                impl.s()
                return Unit
            }
            1 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 1: one resource text at size 15 with weight V1.k.f and color w3.a_2.F.
                // No layout node is opened.
                val label = k4.A_2.a(2131820599, composer)
                val fontSize = k4.b4_2.b(15)
                val fontWeight = V1.k.f
                O0.N6.c(label, null, w3.a_2.F, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597824, 0, 262058)
                return Unit
            }
            2 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variants 2 to 5 share this shape and differ only in resource id and size: 14,
                // 14, 13 and 14 in turn.
                O0.N6.c(k4.A_2.a(2131820709, composer), null, 0L, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262126)
                return Unit
            }
            3 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                O0.N6.c(k4.A_2.a(2131820708, composer), null, 0L, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262126)
                return Unit
            }
            4 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                O0.N6.c(k4.A_2.a(2131821129, composer), null, 0L, k4.b4_2.b(13), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262126)
                return Unit
            }
            5 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                O0.N6.c(k4.A_2.a(2131821130, composer), null, 0L, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262126)
                return Unit
            }
            6 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 6: a resource text at size 13 colored w3.a_2.d, with trailing ints
                // 24960, 0, 262122 because it sets a color but no weight.
                val label = k4.A_2.a(2131820590, composer)
                val fontSize = k4.b4_2.b(13)
                O0.N6.c(label, null, w3.a_2.d, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        24960, 0, 262122)
                return Unit
            }
            7 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 7 builds a top-aligned row padded by spacing. It holds a 22f icon, a
                // spacer of the same spacing width, and a column with a title and a body literal.
                // Because spacing feeds both the padding and the spacer, setting it to 16f moves
                // both together.
                val spacing = 14f
                val padded = o0.b_2.C(modifier, spacing)
                val topAlignment = g1.c_2.j
                val rowPolicy = o0.F0_2.a(o0.m_2.a, topAlignment, composer, 48)
                val impl = composer as S0.t_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val updateMeasurePolicy = G1.g_2.f
                S0.i_2.K(updateMeasurePolicy, composer, rowPolicy)
                val updateLocalMap = G1.g_2.e
                S0.i_2.K(updateLocalMap, composer, localMap)
                val updateKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, updateKeyHash)
                val initNode = G1.g_2.h
                S0.i_2.G(composer, initNode)
                val updateModifier = G1.g_2.d
                S0.i_2.K(updateModifier, composer, materialized)
                val noticeIcon = j4.h6_2.a()
                val iconTint = graphicslayer.C_2.d(4294286859L)
                // The icon modifier passes 2f in the second float slot of o0.b_2.G, with 13 as its
                // last int. Variants 8 and 14 use the identical modifier, so all three cards share
                // one icon geometry.
                O0.I2_2.a(noticeIcon, null, o0.b_2.G(o0.K0.o(modifier, 22f), 0.0f, 2f, 0.0f, 0.0f, 13), iconTint, composer, 3504, 0)
                o0.b_2.h(composer, o0.K0.s(modifier, spacing))
                // The text column is opened inside the row, after the icon and spacer, so it sits
                // to their side.
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocalMap = impl.m()
                val columnMaterialized = g1.a_2.d(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(updateMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(updateLocalMap, composer, columnLocalMap)
                // As in the nested nodes of invokeCancelNoticeCard, i4.k0_2.r stands in for the
                // S0.i_2.x and S0.i_2.G pair.
                i4.k0_2.r(columnKeyHash, composer, updateKeyHash, composer, initNode)
                S0.i_2.K(updateModifier, composer, columnMaterialized)
                val titleSize = k4.b4_2.b(15)
                val titleWeight = V1.k.g
                // Variant 8 uses the same title and body color values. Change them in both
                // variants.
                O0.N6.c("\u6ce8\u9500\u7533\u8bf7\u5df2\u63d0\u4ea4", null, graphicslayer.C_2.d(4287774734L), titleSize, null, titleWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                // i4.k0_2.b gets the base modifier, 4f, the composer and 13, and its result fills
                // the body's size slot. k4.b4_2.b(20) goes in the slot that variant 12 names
                // lineHeight.
                val bodySize = i4.k0_2.b(modifier, 4f, composer, 13)
                // The body call passes 48 and 260074 as its last two ints, where plain texts pass
                // 0 and 262122. These travel with the extra k4.b4_2.b(20) argument.
                O0.N6.c("\u51b7\u9759\u671f\u7ed3\u675f\u540e\u5c06\u81ea\u52a8\u6ce8\u9500\u8d26\u53f7\uff0c\u5728\u5230\u671f\u524d\u60a8\u53ef\u4ee5\u968f\u65f6\u53d6\u6d88\u6ce8\u9500\u3002",
                        null, graphicslayer.C_2.d(4290007817L), bodySize, null, null, null, 0L, null, null, k4.b4_2.b(20), 0, false,
                        0, 0, null, null, composer, 24966, 48, 260074)
                // The two q(true) calls close the column first and then the row, the reverse of
                // their opening order.
                impl.s()
                impl.s()
                return Unit
            }
            8 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 8 repeats variant 7's layout call for call. Only the title size (14 vs
                // 15), the title weight (V1.k.f vs V1.k.g) and the two literals differ.
                val spacing = 14f
                val padded = o0.b_2.C(modifier, spacing)
                val topAlignment = g1.c_2.j
                val rowPolicy = o0.F0_2.a(o0.m_2.a, topAlignment, composer, 48)
                val impl = composer as S0.t_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val updateMeasurePolicy = G1.g_2.f
                S0.i_2.K(updateMeasurePolicy, composer, rowPolicy)
                val updateLocalMap = G1.g_2.e
                S0.i_2.K(updateLocalMap, composer, localMap)
                val updateKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, updateKeyHash)
                val initNode = G1.g_2.h
                S0.i_2.G(composer, initNode)
                val updateModifier = G1.g_2.d
                S0.i_2.K(updateModifier, composer, materialized)
                val noticeIcon = j4.h6_2.a()
                val iconTint = graphicslayer.C_2.d(4294286859L)
                O0.I2_2.a(noticeIcon, null, o0.b_2.G(o0.K0.o(modifier, 22f), 0.0f, 2f, 0.0f, 0.0f, 13), iconTint, composer, 3504, 0)
                o0.b_2.h(composer, o0.K0.s(modifier, spacing))
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocalMap = impl.m()
                val columnMaterialized = g1.a_2.d(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(updateMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(updateLocalMap, composer, columnLocalMap)
                i4.k0_2.r(columnKeyHash, composer, updateKeyHash, composer, initNode)
                S0.i_2.K(updateModifier, composer, columnMaterialized)
                val titleSize = k4.b4_2.b(14)
                val titleWeight = V1.k.f
                O0.N6.c("\u6ce8\u9500\u524d\u8bf7\u6ce8\u610f", null, graphicslayer.C_2.d(4287774734L), titleSize, null, titleWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                val bodySize = i4.k0_2.b(modifier, 4f, composer, 13)
                O0.N6.c("\u6ce8\u9500\u540e\u60a8\u7684\u6240\u6709\u6570\u636e\uff08\u804a\u5929\u8bb0\u5f55\u3001\u597d\u53cb\u3001\u670b\u53cb\u5708\u3001\u94b1\u5305\u4f59\u989d\u7b49\uff09\u5c06\u88ab\u6c38\u4e45\u5220\u9664\uff0c\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002\u7533\u8bf7\u540e\u8fdb\u5165 7 \u5929\u51b7\u9759\u671f\uff0c\u671f\u95f4\u53ef\u968f\u65f6\u53d6\u6d88\u3002",
                        null, graphicslayer.C_2.d(4290007817L), bodySize, null, null, null, 0L, null, null, k4.b4_2.b(20), 0, false,
                        0, 0, null, null, composer, 24966, 48, 260074)
                // Same closing order as variant 7: column first, then row.
                impl.s()
                impl.s()
                return Unit
            }
            9 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 9: a literal at size 13 colored with graphicslayer.C_2.d(4279600241L),
                // the same value variant 13 uses for its last list entry.
                val fontSize = k4.b4_2.b(13)
                O0.N6.c("\u6e05\u9664", null, graphicslayer.C_2.d(4279600241L), fontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24966, 0, 262122)
                return Unit
            }
            10 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variants 10 and 11 are literal texts that set only a color (w3.a_2.F and
                // w3.a_2.A), leave size at 0L and share the trailing ints 390, 0, 262138.
                O0.N6.c("\u9000\u51fa\u767b\u5f55", null, w3.a_2.F, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 262138)
                return Unit
            }
            11 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                O0.N6.c("\u7a0d\u540e\u9000\u51fa", null, w3.a_2.A, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 390, 0, 262138)
                return Unit
            }
            12 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 12 builds a column with the 1.0f fraction modifier and 20f padding,
                // centered with g1.c_2.s. It nests column, then a 72f box, then a 36f icon. The
                // box is closed by the first q(true) before the title, so the title and body are
                // column children.
                val padded = o0.b_2.C(o0.K0.e(modifier, 1.0f), 20f)
                val centerHorizontally = g1.c_2.s
                val columnPolicy = o0.C_2.a(o0.m_2.c, centerHorizontally, composer, 48)
                val impl = composer as S0.t_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val updateMeasurePolicy = G1.g_2.f
                S0.i_2.K(updateMeasurePolicy, composer, columnPolicy)
                val updateLocalMap = G1.g_2.e
                S0.i_2.K(updateLocalMap, composer, localMap)
                val updateKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, updateKeyHash)
                val initNode = G1.g_2.h
                S0.i_2.G(composer, initNode)
                val updateModifier = G1.g_2.d
                S0.i_2.K(updateModifier, composer, materialized)
                // The box's background is n1.t_2.c(0.12f, …) of the same color value the icon and
                // title use, with shape x0.e_2.a. Changing that color in one place leaves the
                // other two out of step.
                val circleModifier = i0.z.g(o0.K0.o(modifier, 72f), n1.t_2.c(0.12f, graphicslayer.C_2.d(4293870660L)), x0.e_2.a)
                // The box policy takes g1.c_2.e and false, unlike the arrangement, alignment,
                // composer and int used for the rows and columns.
                val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                val boxKeyHash = impl.T.hashCode()
                val boxLocalMap = impl.m()
                val boxMaterialized = g1.a_2.d(composer, circleModifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(updateMeasurePolicy, composer, boxPolicy)
                S0.i_2.K(updateLocalMap, composer, boxLocalMap)
                i4.k0_2.r(boxKeyHash, composer, updateKeyHash, composer, initNode)
                S0.i_2.K(updateModifier, composer, boxMaterialized)
                val noticeIcon = j4.h6_2.a()
                val iconTint = graphicslayer.C_2.d(4293870660L)
                O0.I2_2.a(noticeIcon, null, o0.K0.o(modifier, 36f), iconTint, composer, 3504, 0)
                impl.s()
                // i4.k0_2.b gets 12f and 18 here, where the body calls get 4f or 6f and 13. Its
                // result becomes the title's size.
                val titleSize = i4.k0_2.b(modifier, 12f, composer, 18)
                val titleWeight = V1.k.g
                O0.N6.c("\u6ce8\u9500\u8d26\u53f7\u662f\u4e0d\u53ef\u9006\u64cd\u4f5c", null, graphicslayer.C_2.d(4293870660L),
                        titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                val bodySize = i4.k0_2.b(modifier, 6f, composer, 13)
                val bodyColor = w3.a_2.A
                val lineHeight = k4.b4_2.b(20)
                // The literal embeds a newline, so the body always breaks at that point. c2.k(3)
                // and lineHeight fill the two slots before the composer, and the trailing ints
                // become 24966, 48, 259050 to go with them.
                O0.N6.c("\u7533\u8bf7\u6ce8\u9500\u540e\u5c06\u8fdb\u5165 7 \u5929\u51b7\u9759\u671f\n7 \u5929\u5185\u53ef\u968f\u65f6\u53d6\u6d88\uff0c\u5230\u671f\u540e\u8d26\u53f7\u81ea\u52a8\u6ce8\u9500",
                        null, bodyColor, bodySize, null, null, null, 0L, null, c2.k(3), lineHeight, 0, false, 0, 0, null, null, composer,
                        24966, 48, 259050)
                // Closes the outer column; the box was already closed at the q(true) after the
                // icon.
                impl.s()
                return Unit
            }
            13 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 13 builds a column padded by 14f holding a title, a 10f spacer and one
                // row per entry of a fixed five-item list. Each row shows a tinted 18f icon beside
                // a name and a description.
                val padded = o0.b_2.C(modifier, 14f)
                val columnArrangement = o0.m_2.c
                val startAlignment = g1.c_2.o
                // The startAlignment local is reused for each item's inner text column, so all the
                // text columns share the outer column's alignment.
                val columnPolicy = o0.C_2.a(columnArrangement, startAlignment, composer, 0)
                val impl = composer as S0.t_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(G1.g_2.f, composer, columnPolicy)
                S0.i_2.K(G1.g_2.e, composer, localMap)
                S0.i_2.x(composer, keyHash, G1.g_2.g)
                S0.i_2.G(composer, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, composer, materialized)
                val titleSize = k4.b4_2.b(13)
                val titleWeight = V1.k.f
                O0.N6.c("\u6ce8\u9500\u540e\u5c06\u6c38\u4e45\u5931\u53bb", null, w3.a_2.A, titleSize, null, titleWeight, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                // spacing sets both the vertical gap after the title (o0.K0.g) and the horizontal
                // gap between each item's icon and text (o0.K0.s). Changing it to 12f widens both.
                val spacing = 10f
                o0.b_2.h(composer, o0.K0.g(modifier, spacing))
                // This c0 group is closed by q(false) after the loop, so all five item rows sit
                // inside it.
                impl.c0(1070651175)
                val chatIcon = app.ui.D5_2.a()
                val chatTint = graphicslayer.C_2.d(4282090230L)
                // Each color is wrapped with n1.t_2 so the Triple can hold it, and the loop reads
                // it back through .a.
                val chatColor = n1.t_2(chatTint)
                // Each entry is Triple(icon, wrapped color, Pair(name, description)), and the loop
                // reads first, second.a, third.first and third.second.
                val chatText = Pair("\u6240\u6709\u804a\u5929\u8bb0\u5f55",
                        "\u79c1\u804a\u4e0e\u7fa4\u804a\u6d88\u606f\u5c06\u6c38\u4e45\u5220\u9664")
                val chatItem = Triple(chatIcon, chatColor, chatText)
                val contactsIcon = app.ui.L6_2.a()
                val contactsTint = graphicslayer.C_2.d(4280468830L)
                val contactsColor = n1.t_2(contactsTint)
                val contactsText = Pair("\u597d\u53cb\u4e0e\u7fa4\u7ec4\u5173\u7cfb",
                        "\u6240\u6709\u597d\u53cb\u3001\u7fa4\u7ec4\u6210\u5458\u8d44\u683c\u5c06\u88ab\u6e05\u9664")
                val contactsItem = Triple(contactsIcon, contactsColor, contactsText)
                // Lazily built and cached "Filled.Photo" vector
                var photoIcon = j4.PhotoIconCache.a
                // Built only while j4.PhotoIconCache.a is null. After the first run every call gets the same
                // stored photo vector for the third entry.
                if (photoIcon == null) {
                    val builder = t1.e_2("Filled.Photo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = app.graphics.G_2.a
                    val fillColor = n1.t_2.b
                    val fill = graphicslayer.W_2(fillColor)
                    val path = e5.b_2()
                    path.i(21.0f, 19.0f)
                    path.m(5.0f)
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.e(5.0f)
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.n(14.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(14.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    // B.p_2.w receives the path partway through the sequence, between the last
                    // d(...) and the following g(...). Its position is part of the shape.
                    B.p_2.w(path, 8.5f, 13.5f, 2.5f, 3.01f)
                    path.g(14.5f, 12.0f)
                    path.h(4.5f, 6.0f)
                    path.e(5.0f)
                    path.h(3.5f, -4.5f)
                    path.b()
                    t1.e_2.a(builder, path.a, 0, fill)
                    photoIcon = builder.b()
                    j4.PhotoIconCache.a = photoIcon
                }
                val momentsTint = graphicslayer.C_2.d(4294538006L)
                val momentsColor = n1.t_2(momentsTint)
                val momentsText = Pair("\u670b\u53cb\u5708\u5185\u5bb9",
                        "\u53d1\u5e03\u7684\u52a8\u6001\u3001\u8bc4\u8bba\u5c06\u5168\u90e8\u5220\u9664")
                // This entry is the only one whose icon is built from a path; the other four come
                // from getter calls.
                val momentsItem = Triple(photoIcon, momentsColor, momentsText)
                val levelIcon = j4.v5_2.a()
                val levelTint = graphicslayer.C_2.d(4293571336L)
                val levelColor = n1.t_2(levelTint)
                val levelText = Pair("\u8d26\u53f7\u79ef\u5206\u4e0e\u7b49\u7ea7",
                        "\u6210\u957f\u7ecf\u9a8c\u3001VIP \u6743\u76ca\u5c06\u6e05\u96f6")
                val levelItem = Triple(levelIcon, levelColor, levelText)
                val securityIcon = i4.p7.a()
                val securityTint = graphicslayer.C_2.d(4279600241L)
                val securityColor = n1.t_2(securityTint)
                val securityText = Pair("\u8d26\u53f7\u5b89\u5168\u4fe1\u606f",
                        "\u7ed1\u5b9a\u7684\u624b\u673a\u53f7\u3001\u90ae\u7bb1\u5c06\u89e3\u9664")
                val securityItem = Triple(securityIcon, securityColor, securityText)
                // Rows are emitted in list order, so reordering the triples reorders the rows.
                // Each iteration opens a row and an inner column and closes both before the next
                // entry, so the c0 group stays balanced.
                for (item in listOf(chatItem, contactsItem, momentsItem, levelItem, securityItem)) {
                    val itemIcon = item.first
                    val itemTint = item.second.a
                    val itemText = item.third
                    // Each row takes the 1.0f fraction modifier passed through o0.b_2.E, with 8f
                    // in its second float slot and 1 as its last int.
                    val rowModifier = o0.b_2.E(o0.K0.e(modifier, 1.0f), 0.0f, 8f, 1)
                    val topAlignment = g1.c_2.j
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, topAlignment, composer, 48)
                    val rowKeyHash = impl.T.hashCode()
                    val rowLocalMap = impl.m()
                    val rowMaterialized = g1.a_2.d(composer, rowModifier)
                    val rowNodeFactory = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(rowNodeFactory)
                    } else {
                        impl.q0()
                    }
                    val updateMeasurePolicy = G1.g_2.f
                    S0.i_2.K(updateMeasurePolicy, composer, rowPolicy)
                    val updateLocalMap = G1.g_2.e
                    S0.i_2.K(updateLocalMap, composer, rowLocalMap)
                    val updateKeyHash = G1.g_2.g
                    S0.i_2.x(composer, rowKeyHash, updateKeyHash)
                    val initNode = G1.g_2.h
                    S0.i_2.G(composer, initNode)
                    val updateModifier = G1.g_2.d
                    S0.i_2.K(updateModifier, composer, rowMaterialized)
                    // The 18f icon uses the same o0.b_2.G form with 2f as variants 7, 8 and 14,
                    // tinted with the color read from the entry.
                    O0.I2_2.a(itemIcon, null, o0.b_2.G(o0.K0.o(modifier, 18f), 0.0f, 2f, 0.0f, 0.0f, 13), itemTint, composer, 432, 0)
                    o0.b_2.h(composer, o0.K0.s(modifier, spacing))
                    val textColumnPolicy = o0.C_2.a(o0.m_2.c, startAlignment, composer, 0)
                    val textKeyHash = impl.T.hashCode()
                    val textLocalMap = impl.m()
                    val textMaterialized = g1.a_2.d(composer, modifier)
                    impl.g0()
                    if (impl.S) {
                        impl.l(rowNodeFactory)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(updateMeasurePolicy, composer, textColumnPolicy)
                    S0.i_2.K(updateLocalMap, composer, textLocalMap)
                    i4.k0_2.r(textKeyHash, composer, updateKeyHash, composer, initNode)
                    S0.i_2.K(updateModifier, composer, textMaterialized)
                    // The name is set at size 14 with weight V1.k.e and 0L color; the description
                    // below uses w3.a_2.A at size 12.
                    O0.N6.c(itemText.first, null, 0L, k4.b4_2.b(14), null, V1.k.e, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597440, 0, 262062)
                    val description = itemText.second
                    val descriptionSize = k4.b4_2.b(12)
                    O0.N6.c(description, null, w3.a_2.A, descriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 24960, 0, 262122)
                    // The first q(true) closes the text column and the second closes the row,
                    // matching the two g0 calls of this iteration.
                    impl.s()
                    impl.s()
                }
                // q(false) closes the c0 group opened before the list, then q(true) closes the
                // outer column. This mirrors c0 having been opened after the column.
                impl.t()
                impl.s()
                return Unit
            }
            14 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Variant 14 uses the same row, icon and column layout as variants 7 and 8. Its
                // icon comes from app.dispatch2.S4_2 and its spacer is 10f instead of 14f, while
                // the padding stays 14f.
                val padded = o0.b_2.C(modifier, 14f)
                val topAlignment = g1.c_2.j
                val rowPolicy = o0.F0_2.a(o0.m_2.a, topAlignment, composer, 48)
                val impl = composer as S0.t_2
                val keyHash = impl.T.hashCode()
                val localMap = impl.m()
                val materialized = g1.a_2.d(composer, padded)
                val nodeFactory = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                val updateMeasurePolicy = G1.g_2.f
                S0.i_2.K(updateMeasurePolicy, composer, rowPolicy)
                val updateLocalMap = G1.g_2.e
                S0.i_2.K(updateLocalMap, composer, localMap)
                val updateKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, updateKeyHash)
                val initNode = G1.g_2.h
                S0.i_2.G(composer, initNode)
                val updateModifier = G1.g_2.d
                S0.i_2.K(updateModifier, composer, materialized)
                val protectionIcon = app.dispatch2.S4_2.a()
                // The title below builds the same color value. Keep the icon tint and title color
                // equal when changing either.
                val iconTint = graphicslayer.C_2.d(4294538006L)
                O0.I2_2.a(protectionIcon, null, o0.b_2.G(o0.K0.o(modifier, 22f), 0.0f, 2f, 0.0f, 0.0f, 13), iconTint, composer, 3504, 0)
                o0.b_2.h(composer, o0.K0.s(modifier, 10f))
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = impl.T.hashCode()
                val columnLocalMap = impl.m()
                val columnMaterialized = g1.a_2.d(composer, modifier)
                impl.g0()
                if (impl.S) {
                    impl.l(nodeFactory)
                } else {
                    impl.q0()
                }
                S0.i_2.K(updateMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(updateLocalMap, composer, columnLocalMap)
                i4.k0_2.r(columnKeyHash, composer, updateKeyHash, composer, initNode)
                S0.i_2.K(updateModifier, composer, columnMaterialized)
                val titleSize = k4.b4_2.b(14)
                val titleWeight = V1.k.f
                O0.N6.c("7 \u5929\u51b7\u9759\u671f\u4fdd\u62a4", null, graphicslayer.C_2.d(4294538006L), titleSize, null, titleWeight, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058)
                // The body uses w3.a_2.A with the same size helper, 4f and 13 as variants 7 and 8,
                // plus the k4.b4_2.b(20) slot.
                val bodySize = i4.k0_2.b(modifier, 4f, composer, 13)
                O0.N6.c("\u63d0\u4ea4\u7533\u8bf7\u540e\u4e0d\u4f1a\u7acb\u5373\u6ce8\u9500\uff0c\u7cfb\u7edf\u4fdd\u7559 7 \u5929\u51b7\u9759\u671f\u3002\u671f\u95f4\u53ef\u5728\u300c\u6570\u636e\u4e0e\u9690\u79c1\u300d\u9875\u9762\u968f\u65f6\u53d6\u6d88\u30027 \u5929\u5230\u671f\u540e\u8d26\u53f7\u5c06\u88ab\u6c38\u4e45\u6ce8\u9500\u4e14\u65e0\u6cd5\u6062\u590d\u3002",
                        null, w3.a_2.A, bodySize, null, null, null, 0L, null, null, k4.b4_2.b(20), 0, false, 0, 0, null,
                        null, composer, 24966, 48, 260074)
                // Closes the text column and then the row.
                impl.s()
                impl.s()
                return Unit
            }
            // Variants 15 to 19 and 21 to 28 are delegated to private methods, so for them invoke
            // only forwards its three arguments.
            15 -> return invokeScaffoldContent(receiver, composerArg, changedArg)
            16 -> return invokeScaffoldBody(receiver, composerArg, changedArg)
            17 -> return invokeSaveAlbumButton(receiver, composerArg, changedArg)
            18 -> return invokeLogoutCard(receiver, composerArg, changedArg)
            19 -> return invokeCancelNoticeCard(receiver, composerArg, changedArg)
            20 -> {
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                    }
                }
                return Unit
            }
            21 -> return invokeCancelTextButton(receiver, composerArg, changedArg)
            22 -> return invokeWriteReviewButton(receiver, composerArg, changedArg)
            23 -> return invokeRevokeButton(receiver, composerArg, changedArg)
            24 -> return invokeArbitrationButton(receiver, composerArg, changedArg)
            25 -> return invokeSubmitTextButton(receiver, composerArg, changedArg)
            26 -> return invokeAddItemTextButton(receiver, composerArg, changedArg)
            27 -> return invokeInviteFriendButton(receiver, composerArg, changedArg)
            28 -> return invokeRejectButton(receiver, composerArg, changedArg)
            else -> {
                // Reached for 29 and for any value outside 0 to 28. It emits the same literal call
                // as invokeCancelTextButton.
                val composer = composerArg as S0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                O0.N6.c("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 6, 0, 262142)
                return Unit
            }
        }
    }

    /**
     * One shared instance for each variant from 0 to 29. invoke stores nothing on the instance, so
     * callers can reuse these freely.
     */
    companion object {
        @JvmField val cardWithWeightedAction = AccountCancelContent(0)
        @JvmField val primaryActionButton = AccountCancelContent(1)
        @JvmField val confirmTextButton = AccountCancelContent(2)
        @JvmField val dismissTextButton = AccountCancelContent(3)
        @JvmField val retainTextButton = AccountCancelContent(4)
        @JvmField val keepTextButton = AccountCancelContent(5)
        @JvmField val keepTextButtonAlt = AccountCancelContent(6)
        @JvmField val accountCancelCard = AccountCancelContent(7)
        @JvmField val accountCancelCardSmall = AccountCancelContent(8)
        @JvmField val clearTextButton = AccountCancelContent(9)
        @JvmField val logoutButton = AccountCancelContent(10)
        @JvmField val postponeLogoutButton = AccountCancelContent(11)
        @JvmField val cancelRiskCard = AccountCancelContent(12)
        @JvmField val friendDataCard = AccountCancelContent(13)
        @JvmField val coolingPeriodCard = AccountCancelContent(14)
        @JvmField val scaffoldContent = AccountCancelContent(15)
        @JvmField val scaffoldBody = AccountCancelContent(16)
        @JvmField val saveAlbumButton = AccountCancelContent(17)
        @JvmField val logoutCard = AccountCancelContent(18)
        @JvmField val cancelNoticeCard = AccountCancelContent(19)
        @JvmField val emptyButtonScope = AccountCancelContent(20)
        @JvmField val cancelTextButton = AccountCancelContent(21)
        @JvmField val writeReviewButton = AccountCancelContent(22)
        @JvmField val revokeButton = AccountCancelContent(23)
        @JvmField val arbitrationButton = AccountCancelContent(24)
        @JvmField val submitTextButton = AccountCancelContent(25)
        @JvmField val addItemTextButton = AccountCancelContent(26)
        @JvmField val inviteFriendButton = AccountCancelContent(27)
        @JvmField val rejectButton = AccountCancelContent(28)
        /**
         * Variant 29 has no branch of its own and renders through the else branch of invoke.
         */
        @JvmField val cancelTextButtonDefault = AccountCancelContent(29)
    }
}
