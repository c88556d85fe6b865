/*
 * Draws one list or pager item by choosing a layout from kind and reading the matching element of
 * items at the given index. The single invoke entry point casts its four untyped arguments and
 * branches on kind. Kinds 11 to 14 go to private helpers, and an unmatched kind falls into the
 * else branch. Most branches first build a dirty value from the composer and the incoming changed
 * flags, and only build layout when the c.T test passes; kinds 3 and 15 skip that test. If an
 * element's runtime type does not match its kind, the `as` cast throws, and an index outside items
 * throws from List.get.
 */
package app.ui3

import android.net.Uri
import app.api.SessionManager
import app.chat.ComposeCardLambda
import coil.compose.SingletonAsyncImageKt
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.FriendRequest
import com.belleno.app.data.model.HotelReview
import com.belleno.app.data.model.MusicComment
import com.belleno.app.data.model.MusicPublisher
import com.belleno.app.data.model.RedPacketGrab
import com.belleno.app.data.model.ShopCheckoutGroup
import com.belleno.app.data.model.ShopLedgerEntryData
import com.belleno.app.data.model.ShopOrgData
import com.belleno.app.data.model.ShopUserCoupon
import com.belleno.app.data.model.User
import com.belleno.app.data.model.VideoComment
import remap.Outlines
import app.ui.CallHistoryScreenKt
import app.ui.checkoutGroup
import app.ui.couponCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.FriendRequestUiKt
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Person

// Item content for lazy lists and pagers; `kind` selects which layout is drawn for items[index].
class ListItemRenderer2(
    @JvmField val items: List<Any?>,
    @JvmField val kind: Int,
) : O5.e_2 {
    /**
     * Handles kind 11. It casts the element to ShopOrgData and passes it to O0.E4_2.d through a
     * ComposeCardLambda tagged 14, which is wrapped by a1.RememberComposableLambda.d under its own
     * integer key. The card colors come from AppColors.cardColor(c) via O0.E4_2.t. The tag given
     * to ComposeCardLambda is not the kind number: kind 10 passes 13 and this kind passes 14.
     */
    private fun renderShopOrg(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val i = (indexArg as Number).toInt()
        val c = composerArg as S0.t_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed

        // Bits 2 and 4 (mask 6) describe the scope, and bits 16 and 32 (mask 48) describe the
        // index. They are only filled in when the caller left them at zero. For example, with
        // changed = 0, c.g(scope) true and c.e(i) false, dirty becomes 4 or 16 = 20.
        if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
        if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
        // The second argument is false only when dirty has bits 2, 16 and 128 set and bit 1 clear,
        // so that (dirty and 147) == 146. The two ifs above only ever add 2, 4, 16 or 32, so bit
        // 128 can come only from the caller's changed. Continuing the example: 20 and 147 = 16,
        // which is not 146, so the argument is true. Bit 1 is also taken from changed alone.
        if (c.T(dirty and 1, (dirty and 147) != 146)) {
            // This cast needs a ShopOrgData at index i. Any other type, or null, throws before
            // c.c0 is reached, so the group is never opened.
            val element = items[i] as ShopOrgData
            c.c0(904488579)
            val colors = O0.E4_2.t(AppColors.cardColor(c), c, 0)
            O0.E4_2.d(
                null,
                x0.e_2.b(10f),
                colors,
                null,
                null,
                a1.RememberComposableLambda.d(-2021404676, ComposeCardLambda(14, element), c),
                c,
                196608,
                25
            )
            // This closes the c.c0 opened above. Every path through the true branch reaches it
            // exactly once.
            c.t()
        } else {
            // When c.T returns false, nothing is drawn and only c.W() is called. The method still
            // returns the same value as the drawing path.
            c.W()
        }
        // B5.C_2.a is the value every branch of invoke yields, so callers get the same result
        // whether or not anything was drawn.
        return B5.C_2.a
    }

    /**
     * Handles kind 12. The element must be a B5.l_2 whose a and b fields are both non-null
     * Strings. The casts throw on any other type or on null. The two strings go, in that order,
     * into PairCardLambda along with the constant 1.
     */
    private fun renderStringPair(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val i = (indexArg as Number).toInt()
        val c = composerArg as S0.t_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed

        if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
        if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
        if (c.T(dirty and 1, (dirty and 147) != 146)) {
            // The element is not checked for type before the cast, so a mismatch in items for kind
            // 12 fails here.
            val pair = items[i] as B5.l_2
            c.c0(-1567970959)
            val tagStr = pair.a as String
            val msgStr = pair.b as String

            // This is the same card call as kind 11, with a different first shape argument (12f
            // instead of 10f) and the card colors computed inline.
            O0.E4_2.d(
                null,
                x0.e_2.b(12f),
                O0.E4_2.t(AppColors.cardColor(c), c, 0),
                null,
                null,
                a1.RememberComposableLambda.d(-1836743082, PairCardLambda(tagStr, msgStr, 1), c),
                c,
                196608,
                25
            )
            c.t()
        } else {
            c.W()
        }
        return B5.C_2.a
    }

    /**
     * Handles kind 13. A VideoComment is drawn as a row holding an avatar image, a spacer call and
     * a weighted column with the nickname and the content text. The row and column are each begun
     * with c.g0() and configured through the G1.g_2 setters. The constructor and setter values
     * read here are reused for the column further down.
     */
    private fun renderVideoComment(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val i = (indexArg as Number).toInt()
        val c = composerArg as S0.t_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed

        if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
        if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
        if (c.T(dirty and 1, (dirty and 147) != 146)) {
            val element = items[i] as VideoComment
            c.c0(-1672314818)
            val modifier = g1.o_2.a
            // The row modifier starts from o0.K0.e(modifier, 1.0f) and then goes through o0.b_2.E
            // with the 4f argument. Kind 5 builds its row from the plain base modifier instead.
            val rowModifier = o0.b_2.E(o0.K0.e(modifier, 1.0f), 0.0f, 4f, 1)
            val verticalCenter = g1.c_2.j
            val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalCenter, c, 48)
            // The key hash and the local map are read from c before c.g0() is called. They are
            // then written in a fixed order: measure policy, local map, key hash, then the
            // S0.i_2.G call, then the modifier.
            val keyHash = java.lang.Long.hashCode(c.T)
            val localMap = c.m()
            val rowMaterialized = g1.a_2.d(c, rowModifier)
            val constructor = G1.g_2.b
            c.g0()
            // Which of c.l(constructor) or c.q0() runs depends on c.S. Either way, the five setter
            // calls that follow run after it.
            if (c.S) {
                c.l(constructor)
            } else {
                c.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, c, rowPolicy)
            val setLocalMap = G1.g_2.e
            S0.i_2.K(setLocalMap, c, localMap)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(c, keyHash, setKeyHash)
            val onKeyHash = G1.g_2.h
            S0.i_2.G(c, onKeyHash)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, c, rowMaterialized)

            // The item may have no user. The avatar and the nickname below each read element.user
            // separately and handle null on their own.
            val user: User? = element.user
            val avatar = user?.avatar
            // A null avatar becomes "" here. A null result from SessionManager.resolveUrl also ends
            // up as "", so both cases reach the image call as a null model.
            var resolvedUrl: String? = if (avatar != null) SessionManager.resolveUrl(avatar) else null
            if (resolvedUrl == null) {
                resolvedUrl = ""
            }
            // For example, resolveUrl returning "a.png" keeps the model "a.png", while a "" value
            // turns into a null model.
            val avatarModel: String? = if (resolvedUrl.length != 0) resolvedUrl else null
            // The 28f value sets both the size passed to o0.K0.o and the shape from
            // AppShapes.avatarShape. Change it here, not in either call, so the two stay equal.
            val avatarSize = 28f
            SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                avatarModel,
                null,
                i0.z.g(
                    k1.h_2.c(o0.K0.o(modifier, avatarSize), AppShapes.avatarShape(avatarSize)),
                    AppColors.avatarPlaceholder.value.toLong(),
                    graphicslayer.C_2.b
                ),
                null,
                null,
                null,
                E1.h_2.a,
                0.0f,
                null,
                0,
                false,
                null,
                c,
                1572912,
                0,
                4024
            )
            o0.b_2.h(c, o0.K0.s(modifier, 8f))
            // The guard compares the constant 1.0 with zero, so with the value shown the message
            // call is never reached. It would only run if the weight literal were changed to zero
            // or less.
            if (!(1.0f > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero")
            }
            // The column's modifier is this weight value, not the base modifier, so it shares the
            // row with the avatar and the spacer on that basis.
            val weight = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, c, 0)
            val columnKeyHash = java.lang.Long.hashCode(c.T)
            val columnLocalMap = c.m()
            val columnMaterialized = g1.a_2.d(c, weight)
            c.g0()
            if (c.S) {
                c.l(constructor)
            } else {
                c.q0()
            }
            S0.i_2.K(setMeasurePolicy, c, columnPolicy)
            S0.i_2.K(setLocalMap, c, columnLocalMap)
            // Outlines.setKeyHashAndReconcile takes the same setKeyHash and onKeyHash values that
            // the row passed to S0.i_2.x and S0.i_2.G in two separate calls.
            Outlines.setKeyHashAndReconcile(columnKeyHash, c, setKeyHash, c, onKeyHash)
            S0.i_2.K(setModifier, c, columnMaterialized)

            // When either the user or its nickname is null, a fixed string literal is shown in its
            // place. Kind 5 and kind 7 use the same literal.
            val nickname = element.user?.nickname ?: "\u7528\u6237"
            O0.N6.c(
                nickname, null, AppColors.nicknameText.value.toLong(), k4.b4_2.b(12), null, V1.k.e, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, c, 1597824, 0, 262058
            )
            // A null content is shown as an empty string rather than skipping the text call, so
            // the column always holds two text calls.
            val content = element.content
            O0.N6.c(
                content ?: "", null, AppColors.commentText.value.toLong(), k4.b4_2.b(13), null, null, null, 0L, null, null, 0L,
                2, false, 3, 0, null, null, c, 24960, 24960, 241642
            )
            // This method has two c.g0() calls and no explicit c.s(). It ends with
            // Outlines.endThree(c, true, true, false) before the branch returns.
            Outlines.endThree(c, true, true, false)
        } else {
            c.W()
        }
        return B5.C_2.a
    }

    private fun renderFriend(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as q0.d_2
        val i = (indexArg as Number).toInt()
        val c = composerArg as S0.t_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed

        if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
        if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
        if (c.T(dirty and 1, (dirty and 147) != 146)) {
            val element = items[i] as Friend
            c.c0(1091760126)
            (@Composable { AnimatedFriendItem(element, i) } as (Composer, Int) -> Unit)(c, 0b01110000 and dirty)
            c.t()
        } else {
            c.W()
        }
        return B5.C_2.a
    }

    /**
     * Receives the scope, the index, the composer and the changed flags as untyped values. Each
     * branch casts the ones it needs, and the result of the when is returned. The three locals
     * below are shared by the inline branches.
     */
    override fun invoke(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any {
        // bgBrush is passed as the third argument of i0.z.g in several branches. modifier is the
        // base modifier that most sizes and paddings start from.
        val bgBrush = graphicslayer.C_2.b
        val modifier = g1.o_2.a
        val unit = B5.C_2.a

        // Kinds 0 to 15 are matched explicitly. Any other value, including negative ones, lands in
        // the else branch, which requires a ShopCheckoutGroup element.
        val result: Any = when (kind) {
            0 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // Kind 0 requires a ChatMessage element and hands it whole to
                    // CallHistoryScreenKt.callHistoryItem with flags 0.
                    val element = items[i] as ChatMessage
                    c.c0(1970203771)
                    CallHistoryScreenKt.callHistoryItem(element, c, 0)
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            1 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                // The condition is written negated here, but it sets the same bits as the other
                // branches: 2 when c.g(scope) is false and 4 when it is true.
                if ((changed and 6) == 0) dirty = dirty or (if (!c.g(scope)) 2 else 4)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // The Uri goes to the image loader as is, with no SessionManager.resolveUrl step.
                    val uri = items[i] as Uri
                    c.c0(-2088161044)
                    // The box modifier chains a 64f size, the x0.e_2.b(10f) shape and a fixed
                    // color. It is applied to the box, and the image inside uses o0.K0.c.
                    val boxModifier = i0.z.g(
                        k1.h_2.c(o0.K0.o(modifier, 64f), x0.e_2.b(10f)),
                        graphicslayer.C_2.d(4294178038L),
                        bgBrush
                    )
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(c.T)
                    val localMap = c.m()
                    val boxMaterialized = g1.a_2.d(c, boxModifier)
                    val constructor = G1.g_2.b
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(G1.g_2.f, c, boxPolicy)
                    S0.i_2.K(G1.g_2.e, c, localMap)
                    S0.i_2.x(c, keyHash, G1.g_2.g)
                    S0.i_2.G(c, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, c, boxMaterialized)
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        uri,
                        null,
                        o0.K0.c,
                        null,
                        null,
                        null,
                        E1.h_2.a,
                        0.0f,
                        null,
                        0,
                        false,
                        null,
                        c,
                        1573296,
                        0,
                        4024
                    )
                    // This c.s() matches the box's single c.g0(), and c.t() then closes the c.c0
                    // opened for the item.
                    c.s()
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            2 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    (items[i] as Number).toLong()
                    c.c0(-931382674)
                    val rowModifier = o0.b_2.E(o0.K0.e(modifier, 1.0f), 0.0f, 6f, 1)
                    val rowPolicy = o0.F0_2.a(o0.m_2.e, g1.c_2.k, c, 54)
                    val keyHash = java.lang.Long.hashCode(c.T)
                    val localMap = c.m()
                    val rowMaterialized = g1.a_2.d(c, rowModifier)
                    val constructor = G1.g_2.b
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(G1.g_2.f, c, rowPolicy)
                    S0.i_2.K(G1.g_2.e, c, localMap)
                    S0.i_2.x(c, keyHash, G1.g_2.g)
                    S0.i_2.G(c, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, c, rowMaterialized)
                    // The icon tint and the text color below are built separately from the same
                    // literal, so a color change must be made in both places.
                    val icon = Icons.Filled.PrivacyTip
                    val grey = graphicslayer.C_2.d(4288455599L)
                    O0.I2_2.a(icon, null, o0.K0.o(modifier, 11f), grey, c, 3504, 0)
                    o0.b_2.h(c, o0.K0.s(modifier, 4f))

                    // The label text is looked up through k4.A_2.a by a fixed resource id and does
                    // not depend on the item.
                    val label = k4.A_2.a(2131821406, c)
                    O0.N6.c(
                        label, null, graphicslayer.C_2.d(4288455599L), k4.b4_2.b(12), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, c, 24960, 0, 262122
                    )
                    // This c.s() matches the row's c.g0(). The branch opens exactly one layout.
                    c.s()
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            // Kind 3 has no dirty test and no c.c0 and c.t() pair, so the card is built on every
            // call. The element must be a B5.r_2 with two Strings and a List in a, b and c. The
            // composer is cast both to S0.o_2 and to S0.t_2, and both casts must succeed for the
            // same object.
            3 -> {
                val i = (indexArg as Number).toInt()
                val composer = composerArg as S0.o_2
                val card = items[i] as B5.r_2
                val title = card.a as String
                val subtitle = card.b as String
                val gradientColors = card.c as List<*>

                val outerModifier = o0.b_2.E(o0.K0.c, 4f, 0.0f, 2)
                // corner is used twice: as the card's shape radius and as the first padding
                // argument of the pill modifier. Changing it changes both.
                val corner = 14f
                val gradientModifier = i0.z.f(
                    k1.h_2.c(outerModifier, x0.e_2.b(corner)),
                    app.push3.U_2.m(gradientColors),
                    null,
                    6
                )
                val topStart = g1.c_2.a
                val boxPolicy = o0.t_2.d(topStart, false)
                val c = composer as S0.t_2
                val keyHash = java.lang.Long.hashCode(c.T)
                val localMap = c.m()
                // The materialized modifiers in this branch are computed with composer, while the
                // key hash and the local map are read through c, which is the same object.
                val boxMaterialized = g1.a_2.d(composer, gradientModifier)
                val constructor = G1.g_2.b
                c.g0()
                if (c.S) {
                    c.l(constructor)
                } else {
                    c.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = G1.g_2.e
                S0.i_2.K(setLocalMap, composer, localMap)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(composer, keyHash, setKeyHash)
                val onKeyHash = G1.g_2.h
                S0.i_2.G(composer, onKeyHash)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, composer, boxMaterialized)

                // Only the column inside the gradient box gets the 20f o0.b_2.C padding. The box
                // itself uses the outer modifier.
                val columnModifier = o0.b_2.C(modifier, 20f)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0)
                val columnKeyHash = java.lang.Long.hashCode(c.T)
                val columnLocalMap = c.m()
                val columnMaterialized = g1.a_2.d(composer, columnModifier)
                c.g0()
                if (c.S) {
                    c.l(constructor)
                } else {
                    c.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, columnPolicy)
                S0.i_2.K(setLocalMap, composer, columnLocalMap)
                Outlines.setKeyHashAndReconcile(columnKeyHash, composer, setKeyHash, composer, onKeyHash)
                S0.i_2.K(setModifier, composer, columnMaterialized)

                val white = n1.t_2.f
                O0.N6.c(
                    title, null, white, k4.b4_2.b(26), null, V1.k.g, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 1597824, 0, 262058
                )
                // The return value of Outlines.spacerHeightThenSp is used as the subtitle's size
                // argument, in the slot where the other text calls pass k4.b4_2.b(...).
                val subtitleSize = Outlines.spacerHeightThenSp(modifier, 6f, composer, 13)
                O0.N6.c(
                    subtitle, null, n1.t_2.c(0.92f, white), subtitleSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 24960, 0, 262122
                )
                o0.b_2.h(composer, o0.K0.g(modifier, 12f))

                val pillModifier = o0.b_2.D(
                    i0.z.g(k1.h_2.c(modifier, x0.e_2.a(50)), n1.t_2.c(0.25f, white), bgBrush),
                    corner,
                    5f
                )
                val pillPolicy = o0.t_2.d(topStart, false)
                val pillKeyHash = java.lang.Long.hashCode(c.T)
                val pillLocalMap = c.m()
                val pillMaterialized = g1.a_2.d(composer, pillModifier)
                c.g0()
                if (c.S) {
                    c.l(constructor)
                } else {
                    c.q0()
                }
                S0.i_2.K(setMeasurePolicy, composer, pillPolicy)
                S0.i_2.K(setLocalMap, composer, pillLocalMap)
                Outlines.setKeyHashAndReconcile(pillKeyHash, composer, setKeyHash, composer, onKeyHash)
                S0.i_2.K(setModifier, composer, pillMaterialized)
                // The pill text is a fixed literal and is not taken from the card element.
                O0.N6.c(
                    "\u7acb\u5373\u67e5\u770b \u2192", null, white, k4.b4_2.b(11), null, V1.k.f, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058
                )
                // This branch opens three layouts with c.g0() (box, column, pill) and none is
                // closed with an explicit c.s(). The closing call passes three true values.
                Outlines.endThree(c, true, true, true)
                unit
            }

            4 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // Kind 4 requires a HotelReview and hands it to RetryLoad.hotelReviewItem with
                    // flags 0.
                    val element = items[i] as HotelReview
                    c.c0(-975572458)
                    RetryLoad.hotelReviewItem(element, c, 0)
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            5 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // Kind 5 draws a MusicComment as a row holding a circular avatar box, a spacer
                    // call and a column with the nickname and the content. It uses the same setter
                    // sequence as kind 13, but with the base modifier rather than a full-width
                    // one.
                    val element = items[i] as MusicComment
                    c.c0(1240823749)
                    val verticalCenter = g1.c_2.j
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalCenter, c, 48)
                    val keyHash = java.lang.Long.hashCode(c.T)
                    val localMap = c.m()
                    val rowMaterialized = g1.a_2.d(c, modifier)
                    val constructor = G1.g_2.b
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, c, rowPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, c, localMap)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(c, keyHash, setKeyHash)
                    val onKeyHash = G1.g_2.h
                    S0.i_2.G(c, onKeyHash)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, c, rowMaterialized)

                    // circle is used both for the 32f box shape and for the image's clip inside
                    // the box, so the image and its background share one shape.
                    val avatarBox = o0.K0.o(modifier, 32f)
                    val circle = x0.e_2.a
                    val avatarBoxModifier = i0.z.g(k1.h_2.c(avatarBox, circle), AppColors.avatarBackground.value.toLong(), bgBrush)
                    val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                    val boxKeyHash = java.lang.Long.hashCode(c.T)
                    val boxLocalMap = c.m()
                    val boxMaterialized = g1.a_2.d(c, avatarBoxModifier)
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, boxPolicy)
                    S0.i_2.K(setLocalMap, c, boxLocalMap)
                    Outlines.setKeyHashAndReconcile(boxKeyHash, c, setKeyHash, c, onKeyHash)
                    S0.i_2.K(setModifier, c, boxMaterialized)

                    val publisher: MusicPublisher? = element.user
                    val avatar = publisher?.avatar
                    // SessionManager.resolveUrl is only called with a non-null avatar for which
                    // V5.q_2.E is false. Otherwise the placeholder icon is drawn inside the same
                    // circular box.
                    if (avatar != null && !V5.q_2.E(avatar)) {
                        // Each avatar branch opens its own c.c0 with a distinct key and closes it
                        // with c.t() before the shared c.s().
                        c.c0(-492298014)
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                            SessionManager.resolveUrl(avatar),
                            null,
                            k1.h_2.c(o0.K0.c, circle),
                            null,
                            null,
                            null,
                            E1.h_2.a,
                            0.0f,
                            null,
                            0,
                            false,
                            null,
                            c,
                            1572912,
                            0,
                            4024
                        )
                        c.t()
                    } else {
                        c.c0(-492018239)
                        O0.I2_2.a(Icons.Filled.Person, null, o0.K0.o(modifier, 16f), AppColors.placeholderIcon.value.toLong(), c, 3504, 0)
                        c.t()
                    }
                    // This c.s() matches the avatar box's c.g0(). Because it sits after the
                    // if/else, both the image and the placeholder icon end up inside that box.
                    c.s()
                    o0.b_2.h(c, o0.K0.s(modifier, 8f))

                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, c, 0)
                    val columnKeyHash = java.lang.Long.hashCode(c.T)
                    val columnLocalMap = c.m()
                    val columnMaterialized = g1.a_2.d(c, modifier)
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, columnPolicy)
                    S0.i_2.K(setLocalMap, c, columnLocalMap)
                    Outlines.setKeyHashAndReconcile(columnKeyHash, c, setKeyHash, c, onKeyHash)
                    S0.i_2.K(setModifier, c, columnMaterialized)

                    // AppColors.musicNicknameText and AppColors.musicCommentText are used here
                    // instead of the colors used by kind 13.
                    val nickname = element.user?.nickname ?: "\u7528\u6237"
                    O0.N6.c(
                        nickname, null, AppColors.musicNicknameText.value.toLong(), k4.b4_2.b(12), null, V1.k.g, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, c, 1597824, 0, 262058
                    )
                    val content = element.content
                    O0.N6.c(
                        content ?: "", null, AppColors.musicCommentText.value.toLong(), k4.b4_2.b(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, c, 24960, 0, 262122
                    )
                    // At this point the row and the column are still open, and Outlines.endThree
                    // is the last call in the branch.
                    Outlines.endThree(c, true, true, false)
                } else {
                    c.W()
                }
                unit
            }

            6 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    val element = items[i] as FriendRequest
                    c.c0(1725660099)
                    FriendRequestUiKt.friendRequestItem(element, c, 0)
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            7 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // Kind 7 draws a RedPacketGrab as an outer column holding a row and then a
                    // divider. The row holds the avatar or a placeholder, a gap, and a weighted
                    // info column with a name row and an optional time. The amount text follows as
                    // the row's last child. Non-branch c.g0() calls: outer column, row, info
                    // column, name row. They are matched by the four non-branch c.s() calls in
                    // reverse order.
                    val element = items[i] as RedPacketGrab
                    c.c0(460918958)
                    val columnArrangement = o0.m_2.c
                    val startAlignment = g1.c_2.o
                    val outerPolicy = o0.C_2.a(columnArrangement, startAlignment, c, 0)
                    val keyHash = java.lang.Long.hashCode(c.T)
                    val localMap = c.m()
                    val outerMaterialized = g1.a_2.d(c, modifier)
                    val constructor = G1.g_2.b
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, c, outerPolicy)
                    val setLocalMap = G1.g_2.e
                    S0.i_2.K(setLocalMap, c, localMap)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(c, keyHash, setKeyHash)
                    val onKeyHash = G1.g_2.h
                    S0.i_2.G(c, onKeyHash)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, c, outerMaterialized)

                    val fullWidth = o0.K0.e(modifier, 1.0f)
                    // gap is used for the row's second padding argument and for the spacer after
                    // the avatar. The divider's 74f indent is a separate literal.
                    val gap = 12f
                    val rowModifier = o0.b_2.D(fullWidth, 20f, gap)
                    val verticalCenter = g1.c_2.k
                    val rowPolicy = o0.F0_2.a(o0.m_2.a, verticalCenter, c, 48)
                    val rowKeyHash = java.lang.Long.hashCode(c.T)
                    val rowLocalMap = c.m()
                    val rowMaterialized = g1.a_2.d(c, rowModifier)
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, rowPolicy)
                    S0.i_2.K(setLocalMap, c, rowLocalMap)
                    Outlines.setKeyHashAndReconcile(rowKeyHash, c, setKeyHash, c, onKeyHash)
                    S0.i_2.K(setModifier, c, rowMaterialized)

                    // avatar is a var because the prefixed value replaces it before the image
                    // call. A value for which the http check holds is passed unchanged.
                    var avatar: String? = element.avatar
                    if (avatar != null && !V5.q_2.E(avatar)) {
                        c.c0(-881542394)
                        // Relative avatar paths are served from the media host.
                        if (!V5.x_2.m(avatar, "http", false)) {
                            avatar = "https://media.example/" + avatar
                        }
                        // The placeholder branch repeats 42f as its own literal instead of using
                        // avatarSize, so both must be edited together.
                        val avatarSize = 42f
                        // Unlike the other image calls in this class, this one passes null as its
                        // seventh argument and uses flag values 48 and 4088.
                        SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                            avatar,
                            null,
                            i0.z.g(
                                k1.h_2.c(o0.K0.o(modifier, avatarSize), AppShapes.avatarShape(avatarSize)),
                                n1.t_2.c(0.1f, n1.t_2.f),
                                bgBrush
                            ),
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            0,
                            false,
                            null,
                            c,
                            48,
                            0,
                            4088
                        )
                        c.t()
                    } else {
                        c.c0(-880905065)
                        val placeholderSize = o0.K0.o(modifier, 42f)
                        val white = n1.t_2.f
                        val placeholderModifier = i0.z.g(placeholderSize, n1.t_2.c(0.1f, white), x0.e_2.a)
                        val boxPolicy = o0.t_2.d(g1.c_2.e, false)
                        val boxKeyHash = java.lang.Long.hashCode(c.T)
                        val boxLocalMap = c.m()
                        val boxMaterialized = g1.a_2.d(c, placeholderModifier)
                        c.g0()
                        if (c.S) {
                            c.l(constructor)
                        } else {
                            c.q0()
                        }
                        S0.i_2.K(setMeasurePolicy, c, boxPolicy)
                        S0.i_2.K(setLocalMap, c, boxLocalMap)
                        Outlines.setKeyHashAndReconcile(boxKeyHash, c, setKeyHash, c, onKeyHash)
                        S0.i_2.K(setModifier, c, boxMaterialized)
                        val icon = Icons.Filled.Person
                        val iconTint = n1.t_2.c(0.5f, white)
                        O0.I2_2.a(icon, null, o0.K0.o(modifier, 22f), iconTint, c, 3504, 0)
                        // The placeholder box is opened only in this branch, so its c.s() must
                        // stay inside the branch. Otherwise the two avatar paths would close a
                        // different number of layouts.
                        c.s()
                        c.t()
                    }
                    o0.b_2.h(c, o0.K0.s(modifier, gap))
                    if (!(1.0f > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // As in kind 13, the weight guard compares constants, and the info column
                    // takes this weight value as its modifier.
                    val weight = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
                    val infoPolicy = o0.C_2.a(columnArrangement, startAlignment, c, 0)
                    val infoKeyHash = java.lang.Long.hashCode(c.T)
                    val infoLocalMap = c.m()
                    val infoMaterialized = g1.a_2.d(c, weight)
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, infoPolicy)
                    S0.i_2.K(setLocalMap, c, infoLocalMap)
                    Outlines.setKeyHashAndReconcile(infoKeyHash, c, setKeyHash, c, onKeyHash)
                    S0.i_2.K(setModifier, c, infoMaterialized)

                    val spacing = 6f
                    // spacing (6f) sets the name row's arrangement and also the badge's first
                    // padding argument.
                    val nameRowPolicy = o0.F0_2.a(o0.m_2.i(spacing), verticalCenter, c, 54)
                    val nameRowKeyHash = java.lang.Long.hashCode(c.T)
                    val nameRowLocalMap = c.m()
                    val nameRowMaterialized = g1.a_2.d(c, modifier)
                    c.g0()
                    if (c.S) {
                        c.l(constructor)
                    } else {
                        c.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, c, nameRowPolicy)
                    S0.i_2.K(setLocalMap, c, nameRowLocalMap)
                    Outlines.setKeyHashAndReconcile(nameRowKeyHash, c, setKeyHash, c, onKeyHash)
                    S0.i_2.K(setModifier, c, nameRowMaterialized)

                    val nickname = element.nickname
                    val name = nickname ?: "\u7528\u6237"
                    val white = n1.t_2.f
                    O0.N6.c(
                        name, null, white, k4.b4_2.b(14), null, V1.k.e, null, 0L, null, null, 0L,
                        2, false, 1, 0, null, null, c, 1597824, 24960, 241578
                    )
                    // The badge sits inside its own c.c0 / c.t() pair, so isBest true and
                    // false both emit the same pair and only the content inside differs.
                    c.c0(-2071933095)
                    if (element.isBest) {
                        val bestSize = k4.b4_2.b(10)
                        val accent = RedPacketColors.accent
                        O0.N6.c(
                            "\u624b\u6c14\u6700\u4f73",
                            o0.b_2.D(i0.z.g(modifier, n1.t_2.c(0.15f, accent), x0.e_2.a(50)), spacing, 2f),
                            accent, bestSize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, c, 24966, 0, 262120
                        )
                    }
                    c.t()
                    // This c.s() matches the name row's c.g0(), so the time text that follows is
                    // placed in the info column.
                    c.s()

                    val grabbedAt = element.grabbedAt
                    // When grabbedAt is null the time line is left out, but the c.c0 / c.t()
                    // pair around it is still emitted.
                    c.c0(-699186680)
                    if (grabbedAt != null) {
                        // The time text is derived from grabbedAt through two V5 calls using 16,
                        // "T" and " ". It is drawn only inside the non-null branch.
                        val timeText = V5.x_2.j(V5.q_2.Z(16, grabbedAt), "T", " ", false)
                        O0.N6.c(
                            timeText, null, n1.t_2.c(0.4f, white), k4.b4_2.b(11), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, c, 24960, 0, 262122
                        )
                    }
                    c.t()
                    // This c.s() matches the info column's c.g0(), so the amount text becomes the
                    // row's last child.
                    c.s()

                    // element.amount is boxed into a one-element array and passed, along with the
                    // count 1, the "%.2f" pattern and a prefix literal, to Outlines.prefixFormat.
                    val amountText = Outlines.prefixFormat(arrayOf<Any?>(element.amount), 1, "%.2f", "\u00a5 ")
                    O0.N6.c(
                        amountText, null, RedPacketColors.accent, k4.b4_2.b(16), null, V1.k.f, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, c, 1597824, 0, 262058
                    )
                    // This closes the row, so the divider that follows lands in the outer column
                    // below the row. The last c.s() then closes that column and c.t()
                    // closes the item's c.c0.
                    c.s()
                    val dividerColor = n1.t_2.c(0.08f, white)
                    // The 74f start argument equals the row's 20 plus the 42 avatar plus the 12
                    // gap. It is a separate literal and does not follow changes to those values.
                    O0.E4_2.g(o0.b_2.G(modifier, 74f, 0.0f, 0.0f, 0.0f, 14), 0.0f, dividerColor, c, 390, 2)
                    c.s()
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            8 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // Kind 8 passes the ShopUserCoupon to couponCard with false and an empty
                    // trailing lambda. The lambda is invoked with 0 rather than with bits from
                    // dirty.
                    val element = items[i] as ShopUserCoupon
                    c.c0(1297453381)
                    (@Composable { couponCard(element, false) {} } as (Composer, Int) -> Unit)(c, 0)
                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            9 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // The string is used as the image model directly. Kind 15 passes its strings
                    // through SessionManager.resolveUrl first.
                    val element = items[i] as String
                    c.c0(-997313958)

                    // The image is sized 80f with an x0.e_2.b(6f) shape and a fixed background
                    // color. Its model is the raw string.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                        element,
                        null,
                        i0.z.g(
                            k1.h_2.c(o0.K0.o(modifier, 80f), x0.e_2.b(6f)),
                            graphicslayer.C_2.d(4293848814L),
                            bgBrush
                        ),
                        null,
                        null,
                        null,
                        E1.h_2.a,
                        0.0f,
                        null,
                        0,
                        false,
                        null,
                        c,
                        1572912,
                        0,
                        4024
                    )

                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            10 -> {
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    // Kind 10 uses the same card call as kind 11 with a zero x0.e_2.b shape, and
                    // passes tag 13 to ComposeCardLambda.
                    val element = items[i] as ShopLedgerEntryData
                    c.c0(-2027233082)
                    val colors = O0.E4_2.t(AppColors.cardColor(c), c, 0)
                    O0.E4_2.d(
                        null,
                        x0.e_2.b(0f),
                        colors,
                        null,
                        null,
                        a1.RememberComposableLambda.d(172145873, ComposeCardLambda(13, element), c),
                        c,
                        196608,
                        25
                    )

                    // This second O0.E4_2 call runs after the card, inside the same c.c0 group,
                    // and takes only defaults plus the mask 7.
                    O0.E4_2.e(null, 0.0f, 0L, c, 0, 7)

                    c.t()
                } else {
                    c.W()
                }
                unit
            }

            11 -> renderShopOrg(scopeArg, indexArg, composerArg, changedArg)
            12 -> renderStringPair(scopeArg, indexArg, composerArg, changedArg)
            13 -> renderVideoComment(scopeArg, indexArg, composerArg, changedArg)
            14 -> renderFriend(scopeArg, indexArg, composerArg, changedArg)
            // Like kind 3, kind 15 has no dirty test and no c.c0 and c.t() pair. The composer is
            // cast only to S0.o_2.
            15 -> {
                val i = (indexArg as Number).toInt()
                val composer = composerArg as S0.o_2

                // The element must be a String. It is resolved with SessionManager.resolveUrl before
                // loading, unlike kind 9.
                val url = SessionManager.resolveUrl(items[i] as String)
                // E1.h_2.b is passed here where the other image calls pass E1.h_2.a, and the image
                // fills o0.K0.c.
                val crop = E1.h_2.b
                SingletonAsyncImageKt.AsyncImage_gl8XCv8(
                    url,
                    null,
                    o0.K0.c,
                    null,
                    null,
                    null,
                    crop,
                    0.0f,
                    null,
                    0,
                    false,
                    null,
                    composer,
                    1573296,
                    0,
                    4024
                )
                unit
            }

            else -> {
                // Reached for every kind outside 0 to 15. The element must be a ShopCheckoutGroup,
                // otherwise the cast below throws.
                val scope = scopeArg as q0.d_2
                val i = (indexArg as Number).toInt()
                val c = composerArg as S0.t_2
                val changed = (changedArg as Number).toInt()
                var dirty = changed

                if ((changed and 6) == 0) dirty = dirty or (if (c.g(scope)) 4 else 2)
                if ((changed and 48) == 0) dirty = dirty or (if (c.e(i)) 32 else 16)
                if (c.T(dirty and 1, (dirty and 147) != 146)) {
                    val element = items[i] as ShopCheckoutGroup
                    c.c0(-1027734301)
                    (@Composable { checkoutGroup(element) } as (Composer, Int) -> Unit)(c, 0)
                    c.t()
                } else {
                    c.W()
                }
                unit
            }
        }

        // Every branch evaluates to unit or to B5.C_2.a from a helper, so the returned value is
        // the same for every kind.
        return result
    }
}
