/*
 * Renders one of many small UI pieces, or runs one data action, depending on the constructor value
 * kind. The two other constructor values, msg and lambda, are cast to different types in each
 * branch, so the creator must pair each kind with the matching arguments, or the cast throws
 * ClassCastException. Most kinds treat invoke's first argument as the composer and the second as a
 * Number of flags. Kinds 15 and 22 instead read them as plain data: a voice id and URL, or an
 * index and list. Handlers are reused through values read with Q() and written with n0(); icons
 * are kept in static fields.
 */
package app.ui.compose

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.api.SessionManager
import app.asr.Evolution
import app.asr.MediaPlayerListener
import app.cache.PlayedVoiceCache
import app.chat2.ChatViewModel
import app.chat2.IncomingCall
import app.chat2.PlaybackCompletionListener
import app.chat2.PlaybackErrorListener
import app.ui.actions.ContextActionLambda
import app.ui.content.ButtonContents
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui3.ActionButtons
import app.ui3.ActionThunk
import app.ui3.BridgeAlert
import app.chat.ComposeCardLambda
import app.ui3.HotelOrderComposables
import app.ui3.IncomingCallActionHandler
import app.ui3.StarPathComposables
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.StarPathEntry
import com.belleno.app.data.model.User
import com.belleno.app.ui.screens.IncomingCallActivity

/**
 * Lambda content for compose screens, selected by [kind].
 */
class ScreenContentLambda(
    @JvmField val msg: Any?,
    @JvmField val kind: Int,
    @JvmField val lambda: Any?
) : O5.d_2<Any?, Any?, Any?> {

    /**
     * Used by kind 16: a column of three InfoRow entries split by two dividers. msg must be the
     * room-type String and lambda a HotelOrder. It returns Unit whether it renders or skips.
     */
    private fun hotelOrderDetails(composer: Any?, changed: Any?): Any? {
        val comp = composer as S0.o_2
        // Skip rule shared by the composable branches: only the low two bits of changed are
        // tested. For changed = 6, 6 and 3 = 2, so when F() also returns true only W() runs and
        // nothing below is emitted. For changed = 7 the bits are 3, so the body always runs.
        if (((changed as Number).toInt() and 3) == 2 && (comp as S0.t_2).F()) {
            (comp as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, comp, 0)
            val impl = comp as S0.t_2
            // The Long field T is folded to an Int with Long.hashCode (high and low 32 bits XORed)
            // and later handed to S0.i_2.x with G1.g_2.g.
            val keyHash = java.lang.Long.hashCode(impl.T)
            val locals = impl.m()
            val materialized = g1.a_2.d(comp, modifier)
            val constructor = G1.g_2.b
            // Each g0() opened here needs the matching s() at the end of this method. All rows
            // between them are emitted inside this one group, so moving a row past s() changes
            // where it lands.
            impl.g0()
            // When S is true the constructor G1.g_2.b is handed to l(); otherwise q0() runs. The
            // setters that follow run on both paths.
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(G1.g_2.f, comp, columnPolicy)
            S0.i_2.K(G1.g_2.e, comp, locals)
            S0.i_2.x(comp, keyHash, G1.g_2.g)
            S0.i_2.G(comp, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, comp, materialized)
            // The first row shows msg as its value text, so msg must be a String for this kind.
            HotelOrderComposables.InfoRow(app.dispatch2.O6.a(), HotelOrderComposables.roomTypeColor, "\u623f\u578b", msg as String, false, comp, 432, 16)
            // The same inset value is used for both dividers, so both start at the same horizontal
            // offset under the rows.
            val dividerInset = 52f
            O0.E4_2.g(o0.b_2.G(modifier, dividerInset, 0.0f, 0.0f, 0.0f, 14), 0.0f, AppColors.divider(comp), comp, 6, 2)
            val checkInIcon = i4.r5_2.a()
            val checkInColor = HotelOrderComposables.checkInColor
            val order = lambda as HotelOrder
            // The value text is built by concatenation: checkIn, a separator, checkOut, an opening
            // bracket, nights, then a closing suffix. For checkIn "A", checkOut "B" and nights 2,
            // the text contains A, then B, then 2, in that order.
            HotelOrderComposables.InfoRow(
                checkInIcon, checkInColor, "\u5165\u4f4f",
                order.checkIn + " \u81f3 " + order.checkOut + "\uff08" + order.nights + "\u665a\uff09", false,
                comp, 432, 16
            )
            O0.E4_2.g(o0.b_2.G(modifier, dividerInset, 0.0f, 0.0f, 0.0f, 14), 0.0f, AppColors.divider(comp), comp, 6, 2)
            // The order number row passes true where the other rows pass false, and it uses
            // different trailing int arguments.
            HotelOrderComposables.InfoRow(app.ui.T5_2.a(), HotelOrderComposables.orderNoColor, "\u8ba2\u5355\u53f7", order.orderNo, true, comp, 25008, 0)
            // Closes the group opened by g0() above.
            impl.s()
        }
        return Unit
    }

    /**
     * Used by kind 18: a button whose click handler is built from msg as a BridgeAlert and lambda
     * as an S0.c0_2 holder.
     */
    private fun alertButton(composer: Any?, changed: Any?): Any? {
        val comp = composer as S0.o_2
        if (((changed as Number).toInt() and 3) == 2 && (comp as S0.t_2).F()) {
            (comp as S0.t_2).W()
        } else {
            val impl = comp as S0.t_2
            // The handler lookup is bracketed by c0 with a fixed key and the t() call below. The
            // two calls must stay paired.
            impl.c0(-141818825)
            val alert = msg as BridgeAlert
            val alertChanged = impl.g(alert)
            var onClick = impl.Q()
            // A new ComposeCardLambda is created only when g(alert) returns true or Q() returned
            // the S0.n_2.a sentinel. Otherwise the object already returned by Q() is passed on
            // unchanged.
            if (alertChanged || onClick === S0.n_2.a) {
                onClick = ComposeCardLambda(alert, lambda as S0.c0_2<Any?>, 2)
                impl.n0(onClick)
            }
            impl.t()
            // The button content is a remembered lambda wrapping OneValueScopedContent built from
            // the same alert. Its label therefore follows the alert that the click handler uses.
            O0.E4_2.r(
                onClick as O5.a_2<Unit>, null, false, null, null, null, null, null, null,
                a1.RememberComposableLambda.d(-1508533472, D0.OneValueScopedContent(9, alert), impl),
                impl, 805306368, 510
            )
        }
        return Unit
    }

    /**
     * Used by kind 18's neighbour, kind 19: three nested groups. An outer box holds a card column,
     * and the card holds a fixed-size ring box with a drawn canvas and a percent label, followed
     * by the title text from msg.
     */
    private fun progressCard(composer: Any?, changed: Any?): Any? {
        val comp = composer as S0.o_2
        if (((changed as Number).toInt() and 3) == 2 && (comp as S0.t_2).F()) {
            (comp as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val fillMaxSize = o0.K0.c
            val center = g1.c_2.e
            // The outer group's policy is built from g1.c_2.e with false. The ring group below
            // reuses the same pair of arguments.
            val outerPolicy = o0.t_2.d(center, false)
            val impl = comp as S0.t_2
            val keyHash = java.lang.Long.hashCode(impl.T)
            val locals = impl.m()
            val materialized = g1.a_2.d(comp, fillMaxSize)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            // These setter constants are pulled into locals because the nested groups below reuse
            // them with their own policy, locals, key hash and modifier.
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, comp, outerPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, comp, locals)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(comp, keyHash, setKeyHash)
            val nodeUpdate = G1.g_2.h
            S0.i_2.G(comp, nodeUpdate)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, comp, materialized)
            val cardModifier = o0.b_2.D(
                i0.z.g(k1.h_2.c(o0.K0.t(modifier, 130f, 0.0f, 2), x0.e_2.b(14f)), graphicslayer.C_2.d(3860075540L), graphicslayer.C_2.b),
                32f, 28f
            )
            val centerHorizontally = g1.c_2.s
            val cardPolicy = o0.C_2.a(o0.m_2.i(16f), centerHorizontally, comp, 54)
            val cardKeyHash = java.lang.Long.hashCode(impl.T)
            val cardLocals = impl.m()
            val cardMaterialized = g1.a_2.d(comp, cardModifier)
            // Second group, nested inside the outer one; it is not closed until the second-to-last
            // s() call.
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(setMeasurePolicy, comp, cardPolicy)
            S0.i_2.K(setLocals, comp, cardLocals)
            // For nested groups the key-hash and node-update steps go through a single i4.k0_2.r
            // call with the same keyHash, setKeyHash and nodeUpdate values. The outer group calls
            // S0.i_2.x and S0.i_2.G separately.
            i4.k0_2.r(cardKeyHash, comp, setKeyHash, comp, nodeUpdate)
            S0.i_2.K(setModifier, comp, cardMaterialized)
            // ringSize sizes both the ring group and the canvas inside it, so the two always
            // match. Changing one without the other would make the drawing and its box disagree.
            val ringSize = 52f
            val ringModifier = o0.K0.o(modifier, ringSize)
            val ringPolicy = o0.t_2.d(center, false)
            val ringKeyHash = java.lang.Long.hashCode(impl.T)
            val ringLocals = impl.m()
            val ringMaterialized = g1.a_2.d(comp, ringModifier)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(setMeasurePolicy, comp, ringPolicy)
            S0.i_2.K(setLocals, comp, ringLocals)
            i4.k0_2.r(ringKeyHash, comp, setKeyHash, comp, nodeUpdate)
            S0.i_2.K(setModifier, comp, ringMaterialized)
            val canvasModifier = o0.K0.o(modifier, ringSize)
            impl.c0(938777752)
            // lambda must be an S0.j1_2 whose value is a Number. The same object feeds both the
            // draw handler and the percent text.
            val progress = lambda as S0.j1_2<*>
            val progressChanged = impl.g(progress)
            var onDraw = impl.Q()
            // The draw handler O0.X1_2 is rebuilt only when g(progress) returns true or the
            // sentinel came back from Q().
            if (progressChanged || onDraw === S0.n_2.a) {
                onDraw = O0.X1_2(progress, 9)
                impl.n0(onDraw)
            }
            impl.t()
            i0.z.b(canvasModifier, onDraw as (Any?) -> Unit, comp, 6)
            // The value is scaled by 100 and truncated toward zero, then joined with "%" by
            // N.j_2.g. A value of 0.456 gives 45.6, so 45 is passed. A value of 0.999 gives 99,
            // and only 1.0 reaches 100.
            val percentLabel = N.j_2.g(((progress.value as Number).toFloat() * 100).toInt(), "%")
            val percentSize = k4.b4_2.b(14)
            val bold = V1.k.f
            val white = n1.t_2.f
            O0.N6.c(
                percentLabel, null, white, percentSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                comp, 1597824, 0, 262058
            )
            // Closes the ring group, so the percent label sits inside the ring. The title below is
            // emitted in the card column instead.
            impl.s()
            val titleSize = k4.b4_2.b(15)
            val medium = V1.k.d
            O0.N6.c(
                msg as String, null, white, titleSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                comp, 1597824, 0, 262058
            )
            // Closes the card column; the last s() closes the outer box. There are three g0()
            // calls and three s() calls in total.
            impl.s()
            impl.s()
        }
        return Unit
    }

    /**
     * Used by kind 20: a padded row that shows either a text preview of msg as a Message or an
     * icon plus a resource label. The choice depends on the Boolean held by lambda.
     */
    private fun messagePreview(composer: Any?, changed: Any?): Any? {
        val comp = composer as S0.o_2
        if (((changed as Number).toInt() and 3) == 2 && (comp as S0.t_2).F()) {
            (comp as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val padded = o0.b_2.D(modifier, 12f, 9f)
            val centerVertically = g1.c_2.k
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, comp, 48)
            val impl = comp as S0.t_2
            val keyHash = java.lang.Long.hashCode(impl.T)
            val locals = impl.m()
            val materialized = g1.a_2.d(comp, padded)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(G1.g_2.f, comp, rowPolicy)
            S0.i_2.K(G1.g_2.e, comp, locals)
            S0.i_2.x(comp, keyHash, G1.g_2.g)
            S0.i_2.G(comp, G1.g_2.h)
            S0.i_2.K(G1.g_2.d, comp, materialized)
            // lambda must be an S0.c0_2 whose value is a Boolean. Any other value type makes the
            // cast throw.
            if ((lambda as S0.c0_2<*>).value as Boolean) {
                impl.c0(-2006001309)
                val message = msg as Message
                // Only "text" and unrecognised types show the message content itself. The file,
                // image, video and voice types each show a fixed bracketed label.
                val preview = when (message.messageType) {
                    "file" -> "[\u6587\u4ef6]"
                    "text" -> message.content
                    "image" -> "[\u56fe\u7247]"
                    "video" -> "[\u89c6\u9891]"
                    "voice" -> "[\u8bed\u97f3]"
                    else -> message.content
                }
                val fontSize = k4.b4_2.b(15)
                O0.N6.c(
                    preview, null, n1.t_2.f, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    comp, 24960, 0, 262122
                )
                impl.t()
            } else {
                // Fallback branch: an icon tinted with the primary colour, a 6f spacer and a
                // string resource label, all emitted under a different c0 key from the preview
                // branch.
                impl.c0(-2005781271)
                val icon = app.dispatch2.U6.a()
                val tint = AppColors.primary(comp)
                O0.I2_2.a(icon, null, o0.K0.o(modifier, 14f), tint, comp, 432, 0)
                o0.b_2.h(comp, o0.K0.s(modifier, 6f))
                val label = k4.A_2.a(2131821401, comp)
                val fontSize = k4.b4_2.b(14)
                val weight = V1.k.e
                O0.N6.c(
                    label, null, AppColors.primary(comp), fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, comp, 1597440, 0, 262058
                )
                impl.t()
            }
            // Closes the row group. Both branches close their own c0 with t() before this.
            impl.s()
        }
        return Unit
    }

    /**
     * Used by kind 21: a header row on a gradient background. It shows a rank badge, an avatar and
     * a column of label, nickname and level line, all read from msg as a StarPathEntry. lambda
     * must be an Evolution that supplies the title.
     */
    private fun starPathHeader(composer: Any?, changed: Any?): Any? {
        val comp = composer as S0.o_2
        if (((changed as Number).toInt() and 3) == 2 && (comp as S0.t_2).F()) {
            (comp as S0.t_2).W()
        } else {
            val modifier = g1.o_2.a
            val fullWidth = o0.K0.e(modifier, 1.0f)
            // The gradient runs from the surface colour to the primary colour as transformed by
            // n1.t_2.c with 0.08f.
            val gradientColors = arrayOf(
                n1.t_2(AppColors.surface(comp)),
                n1.t_2(n1.t_2.c(0.08f, AppColors.primary(comp)))
            )
            val headerModifier = o0.b_2.C(i4.k0_2.e(gradientColors, fullWidth, null, 6), 14f)
            val centerVertically = g1.c_2.k
            val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, comp, 48)
            val impl = comp as S0.t_2
            val keyHash = java.lang.Long.hashCode(impl.T)
            val locals = impl.m()
            val materialized = g1.a_2.d(comp, headerModifier)
            val constructor = G1.g_2.b
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            val setMeasurePolicy = G1.g_2.f
            S0.i_2.K(setMeasurePolicy, comp, rowPolicy)
            val setLocals = G1.g_2.e
            S0.i_2.K(setLocals, comp, locals)
            val setKeyHash = G1.g_2.g
            S0.i_2.x(comp, keyHash, setKeyHash)
            val nodeUpdate = G1.g_2.h
            S0.i_2.G(comp, nodeUpdate)
            val setModifier = G1.g_2.d
            S0.i_2.K(setModifier, comp, materialized)
            val entry = msg as StarPathEntry
            // Badge and avatar are separated by spacers of the same gap value, so changing gap
            // moves both spacings.
            StarPathComposables.RankBadge(entry.rank, 48, comp, true)
            val gap = 12f
            o0.b_2.h(comp, o0.K0.s(modifier, gap))
            StarPathComposables.Avatar(46, 48, comp, entry.avatar)
            o0.b_2.h(comp, o0.K0.s(modifier, gap))
            if (!(1.0f > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero")
            }
            val weighted = o0.n0_2(k4.U2_2.c(1.0f, Float.MAX_VALUE), true)
            // The inner column is a second group nested in the row, opened with the weighted
            // modifier built just above.
            val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, comp, 0)
            val columnKeyHash = java.lang.Long.hashCode(impl.T)
            val columnLocals = impl.m()
            val columnMaterialized = g1.a_2.d(comp, weighted)
            impl.g0()
            if (impl.S) {
                impl.l(constructor)
            } else {
                impl.q0()
            }
            S0.i_2.K(setMeasurePolicy, comp, columnPolicy)
            S0.i_2.K(setLocals, comp, columnLocals)
            i4.k0_2.r(columnKeyHash, comp, setKeyHash, comp, nodeUpdate)
            S0.i_2.K(setModifier, comp, columnMaterialized)
            val labelSize = k4.b4_2.b(11)
            val bold = V1.k.f
            O0.N6.c(
                "\u6211\u7684\u661f\u9014", null, AppColors.primary(comp), labelSize, null, bold, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, comp, 1597446, 0, 262058
            )
            // When entry.nickname is missing, orDefault substitutes the fixed fallback string.
            val nickname = StarPathComposables.orDefault(entry.nickname, "\u6211")
            val nicknameSize = k4.b4_2.b(16)
            O0.N6.c(
                nickname, null, AppColors.textPrimary(comp), nicknameSize, null, bold, null, 0L, null, null, 0L, 2, false,
                1, 0, null, null, comp, 1597440, 24960, 241578
            )
            val level = entry.level
            val title = (lambda as Evolution).title
            val exp = entry.exp
            // The line is assembled by i4.k0_2.j from level, title and the fixed fragments. exp is
            // then appended to the returned builder, so exp always ends the text.
            val levelLine = i4.k0_2.j(level, "Lv.", " \u00b7 ", title, " \u00b7 EXP ").append(exp).toString()
            val levelSize = k4.b4_2.b(11)
            O0.N6.c(
                levelLine, null, AppColors.textSecondary(comp), levelSize, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, comp, 24576, 0, 262122
            )
            // The first s() closes the column and the second closes the row, matching the two g0()
            // calls.
            impl.s()
            impl.s()
        }
        return Unit
    }

    /**
     * Used by kind 22, where invoke's arguments are data rather than a composer. The first is an
     * index Number, the second a List.
     */
    private fun onListLoaded(index: Any?, list: Any?): Any? {
        val intValue = (index as Number).toInt()
        val items = list as List<*>
        (msg as S0.k0_2).f(intValue)
        (lambda as S0.c0_2<Any?>).value = items
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 16 and 18 to 22 delegate to the private methods, and any kind
     * outside 0 to 22 falls to the else branch. Every branch returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val modifier = g1.o_2.a
        // The sentinel S0.n_2.a is compared by identity with Q() results. Seeing it means no
        // handler has been stored yet, so one must be built.
        val empty = S0.n_2.a
        when (kind) {
            // Kind 0: passes two remembered lambdas to O0.x_2.e. The first wraps DialogTextLambda
            // over msg as a String; the second wraps DialogButtonLambda over lambda as an O5.a_2.
            0 -> {
                val comp = composer as S0.o_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val impl = comp as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                O0.x_2.e(
                    a1.RememberComposableLambda.d(104928218, DialogTextLambda(msg as String, 0), comp), null,
                    a1.RememberComposableLambda.d(675200024, DialogButtonLambda(lambda as O5.a_2<Unit>, 5), comp), null, 0.0f, null, null,
                    comp, 390, 250
                )
                return Unit
            }
            // Kinds 1 to 11 share a different skip form. Instead of F(), the decision comes from
            // T(flags and 1, shouldCompose), and W() runs when it returns false.
            1 -> {
                val flags = (changed as Number).toInt()
                // shouldCompose is false only when the low two bits equal 2. For flags = 2 it is
                // false; for flags = 0, 1 or 3 it is true. Bit 0 is passed separately as the first
                // argument to T.
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val padded = o0.b_2.B(modifier, O0.k.g)
                    // A null msg selects g1.c_2.o as the alignment, and any non-null msg selects
                    // g1.c_2.s. Only nullness matters, not the value.
                    val alignment: g1.h_2 = if (msg == null) g1.c_2.o else g1.c_2.s
                    val aligned = o0.E_2.a.a(padded, alignment)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, aligned)
                    val constructor = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    val setKeyHash = G1.g_2.g
                    // The key hash is written through N.j_2.p only when S is true or Q() differs
                    // from keyHash, so an unchanged hash is not written again.
                    if (impl.S || impl.Q() != keyHash) {
                        N.j_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    (lambda as O5.d_2<Any?, Any?, Any?>).invoke(impl, 0)
                    impl.s()
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 2: msg must be an o0.z0_2 used for padding. lambda is a three-argument function
            // called with o0.I0_2.a, the composer and 6 inside the row group.
            2 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val padded = o0.b_2.B(o0.K0.a(modifier, O0.K_2.c, O0.K_2.d), msg as o0.z0_2)
                    val rowPolicy = o0.F0_2.a(o0.m_2.e, g1.c_2.k, impl, 54)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, padded)
                    val constructor = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, rowPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    val setKeyHash = G1.g_2.g
                    if (impl.S || impl.Q() != keyHash) {
                        N.j_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    val rowScope = o0.I0_2.a
                    (lambda as (Any?, Any?, Any?) -> Any?).invoke(rowScope, impl, 6)
                    impl.s()
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 3: no group is opened here, so there is no s(). msg must be an O0.T1_2 whose
            // a() supplies the current value, and lambda must be an O0.V0_2.
            3 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val padded = o0.b_2.B(modifier, O0.S1_2.d)
                    val state = msg as O0.T1_2
                    val current = state.a()
                    val stateChanged = impl.g(state)
                    var onChange = impl.Q()
                    // O0.w1_2 is rebuilt when g(state) returns true or the sentinel came back.
                    // Otherwise the stored handler keeps its link to the state object it was
                    // created with.
                    if (stateChanged || onChange === empty) {
                        onChange = O0.w1_2(state, 0)
                        impl.n0(onChange)
                    }
                    O0.S1_2.f(padded, current, onChange as (Any?) -> Unit, lambda as O0.V0_2, impl, 6)
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 4: text from msg is shown with a semantics handler built from the same text.
            // The colour comes from field f of lambda as an O0.V0_2.
            4 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val text = msg as String
                    val textChanged = impl.g(text)
                    var semantics = impl.Q()
                    // A handler is rebuilt when g(text) returns true, so a new string always
                    // produces a new O0.E_2(text, 5).
                    if (textChanged || semantics === empty) {
                        semantics = O0.E_2(text, 5)
                        impl.n0(semantics)
                    }
                    O0.N6.c(
                        text, O1.p_2.c(modifier, false, semantics as (Any?) -> Unit), (lambda as O0.V0_2).f, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 262136
                    )
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 5: forwards field b of msg as an O0.S2_2, together with R0.F_2.k and lambda as
            // content, to O0.Z2_2.c.
            5 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    O0.Z2_2.c((msg as O0.S2_2).b, R0.F_2.k, lambda as a1.e_2, impl, 48)
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 6: forwards field j of msg as an O0.l7, together with lambda as content, to
            // O0.N6.a.
            6 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    O0.N6.a((msg as O0.l7).j, lambda as a1.e_2, impl, 0)
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 7: the roles are reversed compared with kinds 9 and 10. msg is the content,
            // invoked inside the box with lambda as an O0.L4_2 and the value 6.
            7 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, modifier)
                    val constructor = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    val setKeyHash = G1.g_2.g
                    if (impl.S || impl.Q() != keyHash) {
                        N.j_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    (msg as a1.e_2).invoke(lambda as O0.L4_2, impl, 6)
                    impl.s()
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 8: opens no group. msg is a three-argument function called with lambda as an
            // O0.M5_2, the composer and 0.
            8 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val scope = lambda as O0.M5_2
                    (msg as (Any?, Any?, Any?) -> Any?).invoke(scope, impl, 0)
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 9: the box modifier is wrapped by E1.A_2.n with a D0.m_2 handler over msg as an
            // S0.c0_2, then lambda is the box content.
            9 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    var onPositioned = impl.Q()
                    // Only the sentinel is checked here, with no g() comparison. The D0.m_2 built
                    // for the first msg is therefore passed on by every later call, even if msg
                    // differs.
                    if (onPositioned === empty) {
                        onPositioned = D0.m_2(7, msg as S0.c0_2<Any?>)
                        impl.n0(onPositioned)
                    }
                    val observed = E1.A_2.n(modifier, onPositioned as (Any?) -> Unit)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, observed)
                    val constructor = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    val setKeyHash = G1.g_2.g
                    if (impl.S || impl.Q() != keyHash) {
                        N.j_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    (lambda as a1.e_2).invoke(impl, 0)
                    impl.s()
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 10: like kind 4 it builds O0.E_2 over the text, here with 9. It applies the
            // handler to a box and invokes lambda as the box content instead of showing the text.
            10 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    val text = msg as String
                    val textChanged = impl.g(text)
                    var semantics = impl.Q()
                    if (textChanged || semantics === empty) {
                        semantics = O0.E_2(text, 9)
                        impl.n0(semantics)
                    }
                    val described = O1.p_2.c(modifier, false, semantics as (Any?) -> Unit)
                    val boxPolicy = o0.t_2.d(g1.c_2.a, false)
                    val keyHash = java.lang.Long.hashCode(impl.T)
                    val locals = impl.m()
                    val materialized = g1.a_2.d(impl, described)
                    val constructor = G1.g_2.b
                    impl.g0()
                    if (impl.S) {
                        impl.l(constructor)
                    } else {
                        impl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, impl, boxPolicy)
                    S0.i_2.K(G1.g_2.e, impl, locals)
                    val setKeyHash = G1.g_2.g
                    if (impl.S || impl.Q() != keyHash) {
                        N.j_2.p(keyHash, impl, keyHash, setKeyHash)
                    }
                    S0.i_2.K(G1.g_2.d, impl, materialized)
                    (lambda as a1.e_2).invoke(impl, 0)
                    impl.s()
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 11: opens no group. msg is the content, invoked with lambda as a P0.z0_2 and 6.
            11 -> {
                val flags = (changed as Number).toInt()
                val shouldCompose = (3 and flags) != 2
                val impl = composer as S0.t_2
                if (impl.T(flags and 1, shouldCompose)) {
                    (msg as a1.e_2).invoke(lambda as P0.z0_2, impl, 6)
                } else {
                    impl.W()
                }
                return Unit
            }
            // Kind 12: a button whose handler is a ContextActionLambda over lambda as an S0.c0_2
            // and msg as a Context. It is rebuilt when i(context) returns true or the sentinel
            // came back.
            12 -> {
                val comp = composer as S0.o_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val impl = comp as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                val impl = comp as S0.t_2
                impl.c0(-1748878869)
                val context = msg as Context
                val contextChanged = impl.i(context)
                var onClick = impl.Q()
                if (contextChanged || onClick === empty) {
                    onClick = ContextActionLambda(2, lambda as S0.c0_2<Any?>, context)
                    impl.n0(onClick)
                }
                impl.t()
                // The button content is the shared ButtonContents.label, so only the click handler
                // varies with the inputs.
                O0.E4_2.r(
                    onClick as O5.a_2<Unit>, null, false, null, null, null, null, null, null, ButtonContents.label,
                    impl, 805306368, 510
                )
                return Unit
            }
            // Kind 13: a full-width column holding a thin top divider and a fixed-height row. The
            // row has two weighted icon buttons separated by a short vertical divider.
            13 -> {
                val comp = composer as S0.o_2
                if (((changed as Number).toInt() and 3) == 2) {
                    val impl = comp as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                val columnModifier = o0.b_2.w(o0.K0.e(modifier, 1.0f))
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, comp, 0)
                val impl = comp as S0.t_2
                val keyHash = java.lang.Long.hashCode(impl.T)
                val locals = impl.m()
                val materialized = g1.a_2.d(comp, columnModifier)
                val constructor = G1.g_2.b
                impl.g0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.q0()
                }
                val setMeasurePolicy = G1.g_2.f
                S0.i_2.K(setMeasurePolicy, comp, columnPolicy)
                val setLocals = G1.g_2.e
                S0.i_2.K(setLocals, comp, locals)
                val setKeyHash = G1.g_2.g
                S0.i_2.x(comp, keyHash, setKeyHash)
                val nodeUpdate = G1.g_2.h
                S0.i_2.G(comp, nodeUpdate)
                val setModifier = G1.g_2.d
                S0.i_2.K(setModifier, comp, materialized)
                val fullWidth = o0.K0.e(modifier, 1.0f)
                // hairline is the top divider's height and also the vertical divider's width, so
                // the two lines keep the same thickness.
                val hairline = 0.5f
                val dividerModifier = o0.K0.g(fullWidth, hairline)
                val dividerColor = AppColors.divider(comp)
                val rectangle = graphicslayer.C_2.b
                o0.t_2.a(i0.z.g(dividerModifier, dividerColor, rectangle), comp, 0)
                val rowModifier = o0.K0.g(o0.K0.e(modifier, 1.0f), 49f)
                val centerVertically = g1.c_2.k
                val rowPolicy = o0.F0_2.a(o0.m_2.a, centerVertically, comp, 48)
                val rowKeyHash = java.lang.Long.hashCode(impl.T)
                val rowLocals = impl.m()
                val rowMaterialized = g1.a_2.d(comp, rowModifier)
                // Second group, the row, nested in the column. It is closed by the first of the
                // two final s() calls.
                impl.g0()
                if (impl.S) {
                    impl.l(constructor)
                } else {
                    impl.q0()
                }
                S0.i_2.K(setMeasurePolicy, comp, rowPolicy)
                S0.i_2.K(setLocals, comp, rowLocals)
                i4.k0_2.r(rowKeyHash, comp, setKeyHash, comp, nodeUpdate)
                S0.i_2.K(setModifier, comp, rowMaterialized)
                val supportIcon = app.ui.N6.a()
                val supportWeight = o0.H0_2.a(1.0f)
                impl.c0(1949460224)
                val onSupport = msg as (Any?) -> Unit
                val supportChanged = impl.g(onSupport)
                var onSupportClick = impl.Q()
                // The NavigationAction is rebuilt when g(onSupport) returns true or the sentinel
                // came back. It wraps msg, which must be a one-argument function.
                if (supportChanged || onSupportClick === empty) {
                    onSupportClick = app.shop.ui.NavigationAction(4, onSupport)
                    impl.n0(onSupportClick)
                }
                impl.t()
                ActionButtons.IconTextButton(supportIcon, "\u5b98\u65b9\u5ba2\u670d", supportWeight, onSupportClick as O5.a_2<Unit>, comp, 48)
                // Vertical divider between the two buttons. It uses the hairline width and a 22f
                // height.
                o0.t_2.a(i0.z.g(o0.K0.g(o0.K0.s(modifier, hairline), 22f), AppColors.divider(comp), rectangle), comp, 0)
                // Lazily builds and caches the Filled.Language icon
                var languageIcon = i4.LanguageIconCache.a
                // The icon is built only while the static cache field is null. After the first
                // build every later pass skips the path construction.
                if (languageIcon == null) {
                    val builder = t1.e_2("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = graphicslayer.W_2(n1.t_2.b)
                    val path = B.p_2.e(11.99f, 2.0f)
                    path.c(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.l(4.47f, 10.0f, 9.99f, 10.0f)
                    path.c(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    path.k(17.52f, 2.0f, 11.99f, 2.0f)
                    path.b()
                    path.i(18.92f, 8.0f)
                    path.f(-2.95f)
                    path.d(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
                    path.d(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
                    path.b()
                    path.i(12.0f, 4.04f)
                    path.d(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
                    path.f(-3.82f)
                    path.d(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
                    path.b()
                    path.i(4.26f, 14.0f)
                    path.c(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
                    path.l(0.1f, -1.36f, 0.26f, -2.0f)
                    path.f(3.38f)
                    path.d(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
                    path.d(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f)
                    path.g(4.26f, 14.0f)
                    path.b()
                    path.i(5.08f, 16.0f)
                    path.f(2.95f)
                    path.d(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
                    path.d(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
                    B.p_2.n(path, 8.03f, 8.0f, 5.08f, 8.0f)
                    path.d(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
                    path.c(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
                    path.b()
                    path.i(12.0f, 19.96f)
                    path.d(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
                    path.f(3.82f)
                    path.d(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
                    B.p_2.n(path, 14.34f, 14.0f, 9.66f, 14.0f)
                    path.d(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
                    path.d(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f)
                    path.f(4.68f)
                    path.d(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
                    path.d(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f)
                    path.b()
                    path.i(14.59f, 19.56f)
                    path.d(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
                    path.f(2.95f)
                    path.d(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
                    path.b()
                    path.i(16.36f, 14.0f)
                    path.d(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
                    path.d(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f)
                    path.f(3.38f)
                    path.d(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
                    path.l(-0.1f, 1.36f, -0.26f, 2.0f)
                    path.f(-3.38f)
                    path.b()
                    // The finished path is added to the builder with the fill before b() builds
                    // the icon. Adding it after b() would leave the icon without the shape.
                    t1.e_2.a(builder, path.a, 0, fill)
                    languageIcon = builder.b()
                    // The icon is stored only after it is fully built, so the cache never holds a
                    // partial icon.
                    i4.LanguageIconCache.a = languageIcon
                }
                val websiteWeight = o0.H0_2.a(1.0f)
                impl.c0(1949487468)
                val context = lambda as Context
                val contextChanged = impl.i(context)
                var onWebsiteClick = impl.Q()
                if (contextChanged || onWebsiteClick === empty) {
                    // The website handler coil.decode.c_2 is created from lambda as a Context,
                    // with 3, and rebuilt when i(context) returns true or the sentinel came back.
                    onWebsiteClick = coil.decode.c_2(context, 3)
                    impl.n0(onWebsiteClick)
                }
                impl.t()
                ActionButtons.IconTextButton(languageIcon, "\u524d\u5f80\u5b98\u7f51", websiteWeight, onWebsiteClick as O5.a_2<Unit>, comp, 48)
                // The first s() closes the row and the second closes the column. They must stay in
                // this order.
                impl.s()
                impl.s()
                return Unit
            }
            // Kind 14: a gradient icon button using a lazily cached icon. Its click handler is an
            // ActionThunk over msg as a Y5.x_2 and lambda as an O0.P5_2.
            14 -> {
                val comp = composer as S0.o_2
                if ((3 and (changed as Number).toInt()) == 2) {
                    val impl = comp as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                // Lazily builds and caches the Filled.VideoLibrary icon
                var videoIcon = app.dispatch2.X5_2.a
                // Same lazy pattern as kind 13, but with its own static field, so each icon is
                // cached independently.
                if (videoIcon == null) {
                    val builder = t1.e_2("Filled.VideoLibrary", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = graphicslayer.W_2(n1.t_2.b)
                    val path = e5.b_2()
                    path.i(4.0f, 6.0f)
                    path.g(2.0f, 6.0f)
                    path.n(14.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(14.0f)
                    path.n(-2.0f)
                    path.g(4.0f, 20.0f)
                    path.g(4.0f, 6.0f)
                    path.b()
                    path.i(20.0f, 2.0f)
                    path.g(8.0f, 2.0f)
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.n(12.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(12.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.g(22.0f, 4.0f)
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.b()
                    path.i(12.0f, 14.5f)
                    path.n(-9.0f)
                    B.p_2.v(path, 6.0f, 4.5f, -6.0f, 4.5f)
                    t1.e_2.a(builder, path.a, 0, fill)
                    videoIcon = builder.b()
                    app.dispatch2.X5_2.a = videoIcon
                }
                // Both gradient stops are the accent colour, so the gradient renders as one flat
                // colour.
                val gradientColors = arrayOf(
                    n1.t_2(AppColors.accent(comp)),
                    n1.t_2(AppColors.accent(comp))
                )
                val colors = C5.o_2.h(gradientColors)
                val impl = comp as S0.t_2
                impl.c0(-582770392)
                val scope = msg as Y5.x_2
                val scopeChanged = impl.i(scope)
                var onClick = impl.Q()
                // The ActionThunk is rebuilt when i(scope) returns true or the sentinel came back.
                // The same lambda cast happens only on that rebuild.
                if (scopeChanged || onClick === empty) {
                    onClick = ActionThunk(scope, 2, lambda as O0.P5_2)
                    impl.n0(onClick)
                }
                impl.t()
                ActionButtons.GradientIconButton(48, onClick as O5.a_2<Unit>, impl, "\u89c6\u9891", colors, videoIcon)
                return Unit
            }
            // Kind 15 is an action, not a composable. The first argument is the voice id Number
            // and the second the audio URL String. msg must be a ChatViewModel and lambda an
            // S0.c0_2 holding a Set of Int.
            15 -> {
                val voiceId = (composer as Number).toInt()
                val url = changed as String
                val playedState = lambda as S0.c0_2<Any?>
                // This in-memory update runs before any other check, for every call. That includes
                // ids of 0 or below and blank URLs.
                playedState.value = C5.I_2.i(playedState.value as Set<Int>, voiceId)
                // Remember the voice as played and persist the ids for the current user
                if (voiceId > 0) {
                    val user: User? = SessionManager.getCurrentUser()
                    if (user != null) {
                        val userId = user.id
                        // ensureLoaded is called before playedIds is read, so the add below works
                        // on the cache after loading.
                        PlayedVoiceCache.ensureLoaded()
                        val playedIds = PlayedVoiceCache.playedIds
                        // The id list is written to storage only when add returns true. Tapping an
                        // already recorded voice skips the conversion and the write.
                        if (playedIds.add(voiceId)) {
                            val idStrings: Set<String>
                            // With more than 5000 ids, only the result of C5.n_2.U(5000,
                            // C5.n_2.R(playedIds)) is converted. With exactly 5000 or fewer, every
                            // id is converted.
                            if (playedIds.size > 5000) {
                                val recent = C5.n_2.U(5000, C5.n_2.R(playedIds)) as Iterable<Number>
                                val list = ArrayList<String>(C5.p_2.o(recent, 10))
                                for (number in recent) {
                                    list.add(number.toInt().toString())
                                }
                                idStrings = C5.n_2.c0(list)
                            } else {
                                // Each id becomes its decimal text, so 42 is stored as "42".
                                val list = ArrayList<String>(C5.p_2.o(playedIds, 10))
                                val iterator = playedIds.iterator()
                                while (iterator.hasNext()) {
                                    list.add((iterator.next() as Number).toInt().toString())
                                }
                                idStrings = C5.n_2.c0(list)
                            }
                            // preferences stays null if getSharedPreferences throws, because the
                            // exception is swallowed. Nothing is written then, but the in-memory
                            // add above has already happened.
                            var preferences: SharedPreferences? = null
                            try {
                                preferences = k4.A4_2.a().getSharedPreferences("belleno_played_voices", 0)
                            } catch (e: Exception) {
                            }
                            if (preferences != null) {
                                val editor = preferences.edit()
                                if (editor != null) {
                                    // The key joins "ids_" with the user id, so user id 7 writes
                                    // to "ids_7". Each user gets its own set under the same
                                    // preferences name.
                                    val updated = editor.putStringSet("ids_" + userId, idStrings)
                                    if (updated != null) {
                                        // apply() schedules the write without blocking this call.
                                        updated.apply()
                                    }
                                }
                            }
                        }
                    }
                }
                val viewModel = msg as ChatViewModel
                // When V5.q_2.E returns true for the URL, playback handling is skipped entirely.
                // The played-id bookkeeping above has still run.
                if (!V5.q_2.E(url)) {
                    val playingId = viewModel.playingVoiceId
                    val current = playingId.value as Int?
                    if (current == null || current != voiceId) {
                        // Any existing playback is stopped first, so two players never run at once
                        // from this path.
                        viewModel.stopVoice()
                        var player: MediaPlayer? = null
                        try {
                            player = MediaPlayer()
                            player.setAudioAttributes(
                                AudioAttributes.Builder().setUsage(1).setContentType(1).build()
                            )
                            // The data source and all three listeners are set before prepareAsync,
                            // so the prepared, completion and error callbacks are in place before
                            // preparation starts.
                            player.setDataSource(url)
                            player.setOnPreparedListener(MediaPlayerListener(2, player))
                            player.setOnCompletionListener(PlaybackCompletionListener(viewModel))
                            player.setOnErrorListener(PlaybackErrorListener(viewModel))
                            player.prepareAsync()
                            // The player is handed to the view model only after prepareAsync
                            // returns. If an earlier step throws, the view model does not yet hold
                            // this player.
                            viewModel.mediaPlayer = player
                            playingId.value = voiceId
                        } catch (e: Exception) {
                            // On failure the playing id is cleared, so no voice is shown as
                            // playing.
                            playingId.value = null
                            // The player is released only when the view model does not hold it.
                            // This prevents releasing one the view model already owns if the
                            // failure came after the hand-off.
                            if (viewModel.mediaPlayer !== player) {
                                player?.release()
                            }
                        }
                    } else {
                        // Tapping the voice that is playing stops it
                        viewModel.stopVoice()
                    }
                }
                return Unit
            }
            // Kind 16: hotel order details; see hotelOrderDetails.
            16 -> return hotelOrderDetails(composer, changed)
            // Kind 17: builds the two actions of the incoming call screen from lambda as an
            // IncomingCallActivity and msg as an IncomingCall. Each action is bracketed by its own
            // c0 key and t() call.
            17 -> {
                val comp = composer as S0.o_2
                if ((3 and (changed as Number).toInt()) == 2) {
                    val impl = comp as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                val impl = comp as S0.t_2
                impl.c0(621089427)
                val activity = lambda as IncomingCallActivity
                val activityChanged = impl.i(activity)
                val call = msg as IncomingCall
                // Kotlin's Boolean or does not short-circuit, so g(call) is always called even
                // when the activity check is already true.
                val primaryChanged = activityChanged or impl.g(call)
                var primaryAction = impl.Q()
                if (primaryChanged || primaryAction === empty) {
                    // The two handlers differ only in their last argument, 0 here and 1 below.
                    // Each is rebuilt when either the activity or the call check returns true.
                    primaryAction = IncomingCallActionHandler(activity, call, 0)
                    impl.n0(primaryAction)
                }
                impl.t()
                impl.c0(621090771)
                val secondaryChanged = impl.i(activity) or impl.g(call)
                var secondaryAction = impl.Q()
                if (secondaryChanged || secondaryAction === empty) {
                    secondaryAction = IncomingCallActionHandler(activity, call, 1)
                    impl.n0(secondaryAction)
                }
                impl.t()
                // The call and both handlers go to app.ui.IncomingCallScreen.a. The first handler
                // is passed before the second.
                app.ui.IncomingCallScreen.a(call, primaryAction as O5.a_2<Unit>, secondaryAction as O5.a_2<Unit>, impl, 0)
                return Unit
            }
            // Kind 18: alert button; see alertButton.
            18 -> return alertButton(composer, changed)
            // Kind 19: progress card; see progressCard.
            19 -> return progressCard(composer, changed)
            // Kind 20: message preview; see messagePreview.
            20 -> return messagePreview(composer, changed)
            // Kind 21: star path header; see starPathHeader.
            21 -> return starPathHeader(composer, changed)
            // Kind 22 passes the raw arguments on as index and list; no composer is involved.
            22 -> return onListLoaded(composer, changed)
            else -> {
                // Any kind outside 0 to 22 lands here. It uses the F()/W() skip form, then passes
                // msg as an O0.y0_2, the app typography and lambda as content to O0.g3.b.
                val comp = composer as S0.o_2
                if ((3 and (changed as Number).toInt()) == 2) {
                    val impl = comp as S0.t_2
                    if (impl.F()) {
                        impl.W()
                        return Unit
                    }
                }
                val typography = AppTypography.typography
                val content = lambda as a1.e_2
                O0.g3.b(msg as O0.y0_2, null, typography, content, comp, 384, 2)
                return Unit
            }
        }
    }
}
