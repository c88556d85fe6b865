/*
 * Draws the action menu for one message, taking a composer and an int flag argument. With mode 0
 * it lays out a column of icon-and-label items, and selectionMode, canUndo, the message type and
 * its media URL decide which items appear. With any other mode it draws a surface whose content is
 * a new instance built from the same fields with mode 0. Each item's click action is built from
 * the message and the shared state holders, then reused across calls until an input it checks
 * reports a change. The delete item is added last, whatever the flags.
 */
package app.ui3

import android.content.Context
import app.chat2.ChatViewModel
import app.shop.ui.ActionRunner
import app.shop.ui.TaskLambda
import app.shop.ui.UiActionTask
import app.ui.theme.AppColors
import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope

/**
 * Action menu for a single message. Mode 0 draws the menu items; any other mode draws
 * the surface that hosts them.
 */
class MessageActionsContent(
    val selectionMode: Boolean,
    val message: Message,
    val chatState: H1.n0_2,
    val scope: CoroutineScope,
    val context: Context,
    val canUndo: Boolean,
    val viewModel: ChatViewModel,
    val selectedState: S0.c0_2<Any?>,
    val callbacks: O0.P5_2,
    val saveState: S0.c0_2<Any?>,
    val replyState: S0.c0_2<Any?>,
    val forwardState: S0.c0_2<Any?>,
    val deleteState: S0.c0_2<Any?>,
    val textLayout: e1.r_2,
    val favoriteState: S0.c0_2<Any?>,
    val mode: Int
) : Function2<Any?, Any?, Any> {

    /**
     * Expects p1 to be an S0.o_2 that is also an S0.t_2, and p2 to be a Number. Otherwise the
     * casts throw ClassCastException. Both branches return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        // g1.o_2.a is the base modifier that both branches extend: mode 0 pads it, and the other
        // mode sizes it.
        val modifier = g1.o_2.a
        when (mode) {
            0 -> {
                val c = p1 as S0.o_2
                // Only the low two bits of p2 are tested. For example, p2 = 6 gives 6 and 3 = 2,
                // so an early exit is possible, while p2 = 7 gives 3 and the menu is built. The
                // exit also needs F() to return true, and it calls W() before returning.
                if ((p2 as Number).toInt() and 3 == 2) {
                    val restartGroup = c as S0.t_2
                    if (restartGroup.F()) {
                        restartGroup.W()
                        return Unit
                    }
                }
                val padding = o0.b_2.E(modifier, 0.0f, 8f, 1)
                val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, c, 0)
                val composer = c as S0.t_2
                val currentCompositeKeyHash = composer.T.hashCode()
                val currentCompositionLocalMap = composer.m()
                // The padded modifier, not the bare one, is materialized and applied to the column
                // below.
                val materializedModifier = g1.a_2.d(c, padding)
                val composeUiNode = G1.g_2.b
                composer.g0()
                // S chooses between handing composeUiNode to l and calling q0. Either way, the
                // same policy, local map, key hash and modifier are applied afterwards.
                if (composer.S) {
                    composer.l(composeUiNode)
                } else {
                    composer.q0()
                }
                S0.i_2.K(G1.g_2.f, c, columnPolicy)
                S0.i_2.K(G1.g_2.e, c, currentCompositionLocalMap)
                S0.i_2.x(c, currentCompositeKeyHash, G1.g_2.g)
                S0.i_2.G(c, G1.g_2.h)
                S0.i_2.K(G1.g_2.d, c, materializedModifier)
                // Every optional item is wrapped in a c0…t pair that runs even when the item is
                // skipped, so the calls stay balanced whichever items appear. Adding or removing
                // an item must keep its pair.
                composer.c0(-583896645)
                // When Q() returns this marker, a fresh action is built even if no checked input
                // changed.
                val empty = S0.n_2.a
                // Copy appears only outside selection mode, and only for text or revoked_edit
                // messages. An image message, for example, gets no copy item.
                if (!selectionMode && (message.messageType == "text" || message.messageType == "revoked_edit")) {
                    val imageVector = app.ui.W5_2.a()
                    composer.c0(-583887866)
                    // The i() results are joined with or rather than ||, so every input is checked
                    // on each call. The action is rebuilt when chatState, message or scope reports
                    // a change. selectedState and callbacks are not checked, so a new instance of
                    // either alone does not rebuild it.
                    val changed = composer.i(chatState) or composer.i(message) or composer.i(scope)
                    var action = composer.Q()
                    if (changed || action === empty) {
                        action = TaskLambda(chatState, message, scope, selectedState, callbacks, 6)
                        composer.n0(action)
                    }
                    composer.t()
                    // 48 and 12 are the trailing integers shared by most items. The favorite and
                    // delete items pass different ones because they supply colours.
                    CallMessageUtils.iconLabel(imageVector, "复制", 0L, 0L, action as () -> Unit, c, 48, 12)
                }
                composer.t()
                composer.c0(-583872605)
                // Save needs an image message whose mediaUrl is neither null nor empty. An image
                // without a URL shows neither this item nor the next.
                if (!selectionMode && message.messageType == "image") {
                    if (!message.mediaUrl.isNullOrEmpty()) {
                        val imageVector = app.dispatch2.R4_2.a()
                        composer.c0(-583864043)
                        val changed = composer.i(message) or composer.i(scope) or composer.i(context)
                        var action = composer.Q()
                        if (changed || action === empty) {
                            action = UiActionTask(message, scope, selectedState, context, 12)
                            composer.n0(action)
                        }
                        composer.t()
                        CallMessageUtils.iconLabel(imageVector, "保存图片", 0L, 0L, action as () -> Unit, c, 48, 12)
                    }
                }
                composer.t()
                composer.c0(-583847392)
                // Stickers qualify here but not for the save item above. A sticker with a media
                // URL therefore shows this item alone of the two.
                if (!selectionMode && (message.messageType == "image" || message.messageType == "sticker")) {
                    if (!message.mediaUrl.isNullOrEmpty()) {
                        val imageVector = i4.j6_2.a()
                        composer.c0(-583836691)
                        val changed = composer.i(message)
                        var action = composer.Q()
                        if (changed || action === empty) {
                            // MessageSetAction gets the target state holder and a trailing 0 here
                            // or 1 for reply. Only message is checked, so a new saveState or
                            // replyState does not rebuild it.
                            action = MessageSetAction(message, saveState, selectedState, 0)
                            composer.n0(action)
                        }
                        composer.t()
                        CallMessageUtils.iconLabel(imageVector, "添加到表情", 0L, 0L, action as () -> Unit, c, 48, 12)
                    }
                }
                composer.t()
                composer.c0(-583825318)
                if (!selectionMode) {
                    val imageVector = i4.u4_2.b()
                    composer.c0(-583818461)
                    val changed = composer.i(message)
                    var action = composer.Q()
                    if (changed || action === empty) {
                        action = MessageSetAction(message, replyState, selectedState, 1)
                        composer.n0(action)
                    }
                    composer.t()
                    CallMessageUtils.iconLabel(imageVector, "回复", 0L, 0L, action as () -> Unit, c, 48, 12)
                }
                composer.t()
                composer.c0(-583809287)
                if (!selectionMode) {
                    val imageVector = i4.v4_2.c()
                    composer.c0(-583802461)
                    val changed = composer.i(message)
                    var action = composer.Q()
                    if (changed || action === empty) {
                        // Forward receives both forwardState and deleteState. As with reply, only
                        // a change in message rebuilds it.
                        action = UiActionTask(message, forwardState, deleteState, selectedState, 13)
                        composer.n0(action)
                    }
                    composer.t()
                    CallMessageUtils.iconLabel(imageVector, "转发", 0L, 0L, action as () -> Unit, c, 48, 12)
                }
                composer.t()
                composer.c0(-583790650)
                // Undo depends only on canUndo, not on selectionMode or the message type, so it
                // can appear in selection mode too.
                if (canUndo) {
                    var imageVector = i4.UndoIconCache.a
                    // Builds the undo icon once and caches it
                    if (imageVector == null) {
                        // The true flag here, against false for the check-circle icon below, is
                        // the only builder argument that differs between the two.
                        val builder = t1.e_2("AutoMirrored.Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fillType = app.graphics.G_2.a
                        val fill = graphicslayer.W_2(n1.t_2.b)
                        val path = B.p_2.e(12.5f, 8.0f)
                        path.d(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f)
                        B.p_2.r(path, 2.0f, 7.0f, 9.0f, 9.0f)
                        path.h(-3.62f, -3.62f)
                        path.d(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f)
                        path.d(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f)
                        path.h(2.37f, -0.78f)
                        path.c(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f)
                        path.b()
                        t1.e_2.a(builder, path.a, 0, fill)
                        imageVector = builder.b()
                        i4.UndoIconCache.a = imageVector
                    }
                    composer.c0(-583783948)
                    // Unlike the copy item, this TaskLambda receives scope after selectedState,
                    // with trailing integer 7 instead of 6.
                    val changed = composer.i(viewModel) or composer.i(message) or composer.i(scope)
                    var action = composer.Q()
                    if (changed || action === empty) {
                        action = TaskLambda(viewModel, message, selectedState, scope, callbacks, 7)
                        composer.n0(action)
                    }
                    composer.t()
                    CallMessageUtils.iconLabel(imageVector, "撤回", 0L, 0L, action as () -> Unit, c, 48, 12)
                }
                composer.t()
                composer.c0(-583768667)
                if (!selectionMode) {
                    var imageVector = app.ui.F5_2.a
                    // Builds the multi-select icon once and caches it
                    if (imageVector == null) {
                        val builder = t1.e_2("Filled.CheckCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = app.graphics.G_2.a
                        val fill = graphicslayer.W_2(n1.t_2.b)
                        val path = B.p_2.f(16.59f, 7.58f, 10.0f, 14.17f)
                        path.h(-3.59f, -3.58f)
                        path.g(5.0f, 12.0f)
                        B.p_2.v(path, 5.0f, 5.0f, 8.0f, -8.0f)
                        path.i(12.0f, 2.0f)
                        path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.l(4.48f, 10.0f, 10.0f, 10.0f)
                        path.l(10.0f, -4.48f, 10.0f, -10.0f)
                        path.k(17.52f, 2.0f, 12.0f, 2.0f)
                        path.b()
                        path.i(12.0f, 20.0f)
                        path.d(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.l(3.58f, -8.0f, 8.0f, -8.0f)
                        path.l(8.0f, 3.58f, 8.0f, 8.0f)
                        path.l(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.b()
                        t1.e_2.a(builder, path.a, 0, fill)
                        imageVector = builder.b()
                        app.ui.F5_2.a = imageVector
                    }
                    composer.c0(-583761779)
                    val changed = composer.i(message)
                    var action = composer.Q()
                    if (changed || action === empty) {
                        // The multi-select action receives textLayout and favoriteState along with
                        // the message, yet only changes in message trigger a rebuild.
                        action = UiActionTask(textLayout, message, favoriteState, selectedState, 14)
                        composer.n0(action)
                    }
                    composer.t()
                    CallMessageUtils.iconLabel(imageVector, "多选", 0L, 0L, action as () -> Unit, c, 48, 12)
                }
                composer.t()
                composer.c0(-583746984)
                if (!selectionMode) {
                    // Favorited status comes from casting the value of viewModel.conversations to
                    // a Set and searching it for message.id. A value that is not a Set throws
                    // ClassCastException. The flag picks the icon, label, tint and action.
                    val booleanValue = (viewModel.conversations.getValue() as Set<*>).contains(message.id)
                    val imageVector2 = if (booleanValue) j4.v5_2.a() else j4.t5_2.a()
                    val label = if (booleanValue) "取消收藏" else "收藏"
                    composer.c0(-583735507)
                    // A favorited message uses a fixed colour. Otherwise the border colour from
                    // AppColors is used.
                    val tint = if (booleanValue) graphicslayer.C_2.d(4294286859L) else AppColors.getBorderColor(c)
                    composer.t()
                    composer.c0(-583731509)
                    // h(booleanValue) makes the action rebuild whenever the favorited flag flips,
                    // so ActionLambda is given the flag read during this call.
                    val changed = composer.h(booleanValue) or composer.i(viewModel) or composer.i(message) or composer.i(scope)
                    var action = composer.Q()
                    if (changed || action === empty) {
                        action = ActionLambda(booleanValue, viewModel, message, scope, callbacks, selectedState)
                        composer.n0(action)
                    }
                    composer.t()
                    // Unlike the earlier items, this one passes a tint, and its trailing integers
                    // are 0 and 8.
                    CallMessageUtils.iconLabel(imageVector2, label, tint, 0L, action as () -> Unit, c, 0, 8)
                }
                composer.t()
                // Delete sits outside any condition, so it is added in both selection and normal
                // mode. Its icon tint and text share one colour.
                val imageVector3 = i4.a6_2.a()
                val deleteTint = graphicslayer.C_2.d(4293870660L)
                val deleteTextColor = graphicslayer.C_2.d(4293870660L)
                composer.c0(-583699532)
                val changed = composer.i(viewModel) or composer.i(message)
                var action = composer.Q()
                if (changed || action === empty) {
                    action = ActionRunner(viewModel, message, selectedState, 17)
                    composer.n0(action)
                }
                composer.t()
                CallMessageUtils.iconLabel(imageVector3, "删除", deleteTint, deleteTextColor, action as () -> Unit, c, 3504, 0)
                // s() is the last composer call of mode 0 and follows the final t(), so it must
                // stay after every item.
                composer.s()
                return Unit
            }
            else -> {
                val c = p1 as S0.o_2
                if ((p2 as Number).toInt() and 3 == 2) {
                    val restartGroup = c as S0.t_2
                    if (restartGroup.F()) {
                        restartGroup.W()
                        return Unit
                    }
                }
                // Any mode other than 0 lands here. The base modifier goes to o0.K0.s with 240f,
                // and 16f goes to x0.e_2.b for the shape.
                val size = o0.K0.s(modifier, 240f)
                val color = AppColors.getSurfaceColor(c)
                val shape = x0.e_2.b(16f)
                // The surface content is a new MessageActionsContent carrying every field
                // unchanged but with mode 0, so the items drawn inside come from the branch above.
                O0.c6_2.a(
                    size, shape, color, 0L, 6f, 8f, null,
                    a1.RememberComposableLambda.d(
                        1693293669,
                        MessageActionsContent(
                            selectionMode, message, chatState, scope, context, canUndo, viewModel,
                            selectedState, callbacks, saveState, replyState, forwardState, deleteState,
                            textLayout, favoriteState, 0
                        ),
                        c
                    ),
                    c, 12804102, 72
                )
                return Unit
            }
        }
    }
}
