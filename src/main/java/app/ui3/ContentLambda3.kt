/*
 * Renders six small Compose UI fragments from one function object, picked by index. Each instance
 * holds two state objects and reads them during composition, so the fragment recomposes when
 * either state changes. invoke receives an optional argument, the Composer and a changed-flag
 * integer. Every branch first checks the flag and skips when nothing changed and the composer
 * allows skipping. Start and end calls on groups and nodes must stay paired and in this order,
 * because the composer matches its slot table by that sequence.
 */
package app.ui3

import androidx.compose.foundation.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.LoadingIndicator
import app.icons.EditNoteIcon
import app.icons.PathSegments
import app.icons.checkIcon
import app.icons.walletIcon
import app.icons.warningIcon
import app.resources.ResourceStrings
import app.ui.CheckoutScreens
import app.shared.MerchantCardContent
import app.theme.ThemeColors
import com.belleno.app.R
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.ShopMerchant
import com.belleno.app.data.model.VideoComment

/**
 * The field index is fixed at construction and selects the branch for every call. The field
 * primary and the field secondary are read through value and cast to a different type in each
 * branch, such as Boolean, List, Number, ShopMerchant or String. An instance built with one index
 * must therefore be given states whose values fit that branch, or the casts throw
 * ClassCastException.
 */
class ContentLambda3(
    @JvmField val primary: MutableState<*>,
    @JvmField val secondary: MutableState<*>,
    @JvmField val index: Int
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Only the else branch and branch 1 read p1: a PaddingValues in branch 1 and a composable
     * Function2 in the else branch. p2 must always be the Composer and p3 a Number holding the
     * changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the flag bits show no change and composer.skipping is true, the composer
                // reuses the previous output and the state reads below are not repeated.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val text: String
                // The two branches open replace groups with different keys, so switching between
                // the sending text and the count text replaces the group's slots instead of
                // mismatching them. endReplaceGroup after the if closes whichever group was
                // opened.
                if (primary.value as Boolean) {
                    composer.startReplaceGroup(-380958641)
                    text = ResourceStrings.getString(R.string.friend_btn_sending, composer)
                } else {
                    composer.startReplaceGroup(-380957179)
                    // The pending count is the size of the list held in secondary. A list of 3 is
                    // passed as the single format argument 3.
                    text = ResourceStrings.getFormattedString(
                        R.string.friend_btn_pending_count,
                        arrayOf<Any>((secondary.value as List<*>).size),
                        composer
                    )
                }
                composer.endReplaceGroup()
                // The trailing integers are Compose's changed and default masks for the many Text
                // parameters left at their defaults.
                Text(text, null, Color(4279548070L), 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                return
            }
            1 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller has not already settled whether padding changed, it is compared
                // here, and 4 (changed) or 2 (same) is ORed in before the skip check on the next
                // line.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Both paths must close this group. The loading path closes it after endNode, and
                // the order path closes it before reading the order, so the LazyColumn composes
                // outside it.
                composer.startReplaceGroup(1519458596)
                if (primary.value as Boolean) {
                    // Box that hosts the loading indicator
                    val modifier = Modifier.fillMaxWidth().padding(padding)
                    // The box centres its only child, the loading indicator, across the full width
                    // inside the scaffold padding.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // On first composition a new layout node is created. On later passes the
                    // existing node is reused, and the updaters below only write values that
                    // differ.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are pushed
                    // into the node before its child is composed. The node is closed by endNode
                    // after LoadingIndicator.
                    Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeviceChanges)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    LoadingIndicator(null, composer, 0)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    // When loading has finished but the order is still null, this branch emits
                    // nothing inside the padding.
                    val hotelOrder = secondary.value as HotelOrder?
                    if (hotelOrder != null) {
                        val status = hotelOrder.status
                        // Known status codes map to display labels, and an unknown code is shown
                        // as its raw string. For example, "locked" gives 待付款, while "expired"
                        // would be displayed as "expired".
                        val label = when (status) {
                            "completed" -> "已完成"
                            "locked" -> "待付款"
                            "confirmed" -> "已确认"
                            "refunded" -> "已退款"
                            "checked_in" -> "已入住"
                            "paid" -> "已付款"
                            "cancelled" -> "已取消"
                            else -> status
                        }
                        composer.startReplaceGroup(1519475745)
                        // The colour is chosen inside its own replace group because two cases call
                        // the composable ThemeColors.danger. For "locked" no case matches, so the
                        // colour falls back to StatusColors.pending.
                        val color: Long = when (status) {
                            "completed" -> StatusColors.completed
                            "confirmed" -> StatusColors.active
                            "refunded" -> ThemeColors.danger(composer)
                            "checked_in" -> StatusColors.active
                            "paid" -> StatusColors.active
                            "cancelled" -> ThemeColors.danger(composer)
                            else -> StatusColors.pending
                        }
                        composer.endReplaceGroup()
                        // Both cancelled and refunded orders count as cancelled for the list
                        // content.
                        val isCancelled = status == "cancelled" || status == "refunded"
                        val listModifier = Modifier.padding(padding)
                        val contentPadding = PaddingValues(bottom = 24.dp)
                        composer.startReplaceGroup(1519494168)
                        // The `or` operator, not `||`, makes every changed call run, so the slot
                        // for each input is updated even after an earlier input has already
                        // reported a change.
                        val invalid = composer.changed(isCancelled) or composer.changed(color) or
                                composer.changed(label) or composer.changedInstance(hotelOrder)
                        var value = composer.rememberedValue()
                        // The list-content lambda is rebuilt only when one of its four inputs
                        // changes, or on the first composition. Otherwise the remembered instance
                        // is reused, which lets LazyColumn skip rebuilding its items.
                        if (invalid || value == Composer.Empty) {
                            value = HotelOrderLazyContent(isCancelled, color, label, hotelOrder)
                            composer.updateRememberedValue(value)
                        }
                        val listContent = value as LazyListScope.() -> Unit
                        composer.endReplaceGroup()
                        // The list sits inside the scaffold padding and adds 24 dp below its last
                        // item.
                        LazyColumn(listModifier, null, contentPadding, false, null, null, null, false, null, listContent, composer, 384, 506)
                    }
                }
                return
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // While primary is true a fixed in-progress label shows. Otherwise the label
                // counts the selected set, so a set of 2 gives "邀请2 位好友".
                val text6 = if (primary.value as Boolean) {
                    "邀请中..."
                } else {
                    "邀请" + (secondary.value as Set<*>).size + " 位好友"
                }
                Text(text6, null, 0L, 15.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062)
                return
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Row: wallet icon, balance column, status icon
                val rowModifier = Modifier.fillMaxWidth(1.0f).padding(14.dp)
                // The row places its children from the start edge and centres them vertically. It
                // is closed by the final endNode, after the trailing status icon.
                val rowMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materializeModifier(rowModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeviceChanges)
                Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                val wallet = walletIcon()
                // A positive balance colours the wallet icon, the balance text and the status icon
                // with one colour, and zero or a negative balance uses the other. Each use repeats
                // the same comparison.
                val walletTint = if ((primary.value as Number).toDouble() > 0.0) Color(4293870660L) else Color(4280468830L)
                Icon(wallet, null, Modifier.size(22.dp), walletTint, composer, 432, 0)
                Spacer(Modifier.width(12.dp), composer, 0)
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 lets the column take all the row width left after the wallet icon,
                // spacer and trailing icon. That pushes the status icon to the far end.
                val columnModifier = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                // The column aligns its texts to its end edge. It reuses the same node constructor
                // as the row and is closed by the first endNode.
                val columnMeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.End, composer, 0)
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeviceChanges)
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                Text("钱包余额", null, ThemeColors.labelGray, 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122)
                // While secondary is true a small spinner stands in for the balance text. The two
                // cases use separate replace groups so their slots do not collide.
                if (secondary.value as Boolean) {
                    composer.startReplaceGroup(-1508423790)
                    CircularProgressIndicator(Modifier.size(18.dp), Color(4279600241L), 2.dp, 0L, 0, 0.0f, composer, 438, 56)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1508301185)
                    // The balance is formatted to two decimals with the default locale, so 12.5
                    // becomes "¥12.50 — 请先提现或转账". Zero or below shows a fixed "¥0.00" message.
                    val balanceText = if ((primary.value as Number).toDouble() > 0.0) {
                        "¥" + String.format("%.2f", (primary.value as Number).toDouble()) + " — 请先提现或转账"
                    } else {
                        "¥0.00 — 可申请注销"
                    }
                    Text(
                        balanceText, null,
                        if ((primary.value as Number).toDouble() > 0.0) Color(4293870660L) else Color(4280468830L),
                        15.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 1597440, 0, 262058
                    )
                    composer.endReplaceGroup()
                }
                composer.endNode()
                // This icon is composed after the column's endNode, so it is the row's third
                // child. It shows a warning when money remains and a check mark otherwise.
                Icon(
                    if ((primary.value as Number).toDouble() > 0.0) warningIcon() else checkIcon(), null, null,
                    if ((primary.value as Number).toDouble() > 0.0) Color(4293870660L) else Color(4280468830L),
                    composer, 48, 4
                )
                composer.endNode()
                return
            }
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // A null merchant renders nothing. Otherwise a rounded card takes its body from a
                // lambda remembered under a fixed key, and secondary is passed through to that
                // body.
                val shopMerchant = primary.value as ShopMerchant?
                if (shopMerchant != null) {
                    Card(
                        null,
                        RoundedCornerShape(12.dp),
                        CardDefaults.cardColors(ThemeColors.cardBackground(composer), composer, 0),
                        null,
                        null,
                        rememberComposableLambda(-1133918784, true, MerchantCardContent(shopMerchant, 11, secondary), composer),
                        composer,
                        196608,
                        25
                    )
                }
                return
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Builds the Outlined.EditNote icon once and caches it
                var editNote = EditNoteIcon.cached
                // The vector is built only when EditNoteIcon.cached is empty. After that every
                // composition reuses the stored ImageVector without rebuilding its paths.
                if (editNote == null) {
                    val builder = ImageVector.Builder(
                        name = "Outlined.EditNote",
                        defaultWidth = 24.0f.dp,
                        defaultHeight = 24.0f.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    val defaultFillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // The first subpath is an 11-by-2 bar from (3,10) to (14,12). The next one,
                    // from (3,8) up to y 6, is a second bar of the same width above it.
                    path.moveTo(3.0f, 10.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineTo(10.0f)
                    path.close()
                    path.moveTo(3.0f, 8.0f)
                    path.horizontalLineToRelative(11.0f)
                    path.verticalLineTo(6.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineTo(8.0f)
                    path.close()
                    // The third subpath starts at (3,16) and is closed back at x 3. The pencil
                    // shape follows.
                    PathSegments.moveThenStep(path, 3.0f, 16.0f, 7.0f, -2.0f)
                    path.horizontalLineTo(3.0f)
                    path.verticalLineTo(16.0f)
                    path.close()
                    // The pencil's rounded tip spans about 18 to 21 on x. Its body runs diagonally
                    // 5.3 units down-left from (17.3,13.58) to a base at y 21.
                    path.moveTo(18.01f, 12.87f)
                    path.lineToRelative(0.71f, -0.71f)
                    path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                    path.lineToRelative(0.71f, 0.71f)
                    path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                    PathSegments.stepThenClose(path, -0.71f, 0.71f, 18.01f, 12.87f)
                    path.moveTo(17.3f, 13.58f)
                    path.lineToRelative(-5.3f, 5.3f)
                    path.verticalLineTo(21.0f)
                    path.horizontalLineToRelative(2.12f)
                    PathSegments.stepThenClose(path, 5.3f, -5.3f, 17.3f, 13.58f)
                    // NonZero filling is used with a black solid fill. The tint applied when the
                    // icon is drawn decides the visible colour.
                    builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
                    editNote = builder.build()
                    EditNoteIcon.cached = editNote
                }
                // A blank or whitespace-only note shows the placeholder 无备注 instead of the raw
                // text.
                val text19 = if ((primary.value as String).isBlank()) "无备注" else primary.value as String
                composer.startReplaceGroup(-587286622)
                var rememberedValue4 = composer.rememberedValue()
                // The action is remembered with no keys, so it is created on the first composition
                // with this instance's secondary state and is never rebuilt afterwards.
                if (rememberedValue4 == Composer.Empty) {
                    rememberedValue4 = ResetStateAction3(10, secondary)
                    composer.updateRememberedValue(rememberedValue4)
                }
                val onEdit = rememberedValue4 as () -> Unit
                composer.endReplaceGroup()
                CheckoutScreens.noteRow(editNote, "订单备注", text19, 0L, onEdit, composer, 24624, 8)
                return
            }
            else -> {
                // In this branch p1 is the inner composable, and the placeholder is drawn behind
                // it before it is invoked.
                val inner = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller has not settled the flag for inner, composer.changedInstance
                // compares it by identity and ORs in 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(inner)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(-1142286958)
                // The placeholder appears only while the text in primary is empty. With a comment
                // being replied to, it reads "回复 @" plus the nickname, which falls back to empty
                // when the user or nickname is null.
                if ((primary.value as String).length == 0) {
                    val text7 = if (secondary.value as VideoComment? != null) {
                        val videoComment = secondary.value as VideoComment?
                        val nickname = videoComment?.user?.nickname ?: ""
                        "回复 @" + nickname
                    } else {
                        "写下你的评论…"
                    }
                    Text(text7, null, Color.White.copy(alpha = 0.4f), 14.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                }
                composer.endReplaceGroup()
                // The inner composable is always invoked, whether or not the placeholder shows. It
                // receives the composer and only the bits of changed that describe its own
                // parameter.
                inner.invoke(composer, changed and 0xe)
                return
            }
        }
    }
}
