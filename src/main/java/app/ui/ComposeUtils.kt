package app.ui

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Shared string building of the route builders (app/navigation). */
object ComposeUtils {
    /** prefix + id + separator + text + end, open for more. "chat/", 7, "/", "Ann", "/" gives "chat/7/Ann/". */
    @JvmStatic
    fun buildString5(id: Int, prefix: String, separator: String, text: String, end: String): StringBuilder =
        StringBuilder().append(prefix).append(id).append(separator).append(text).append(end)

    /** Appends four strings to builder, in order. */
    @JvmStatic
    fun appendFour(builder: StringBuilder, first: String, second: String, third: String, fourth: String): StringBuilder =
        builder.append(first).append(second).append(third).append(fourth)

    /**
     * The gap before a label and the label's size, as R8 outlined them (app/ui3/ChatActionHandler 4 and 20: icon, gap,
     * text in a row): a Spacer [gap] wide, then [size] in sp, which the caller hands to the text.
     */
    @JvmStatic
    fun applyStartPadding(modifier: Modifier, gap: Int, composer: Composer, size: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, gap.toFloat(), composer, size)

    /** The same with a Float gap (app/ui3/NearbyUserItem.java's title after the status dot). */
    @JvmStatic
    fun applyStartPadding(modifier: Modifier, gap: Float, composer: Composer, size: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, gap, composer, size)

    /** prefix + id: 7, "carDetail/" gives "carDetail/7". */
    @JvmStatic
    fun concatIntString(id: Int, prefix: String): String = prefix + id

    /** Layout's node update as R8 outlined it (the composer comes twice): set the key hash, then reconcile. */
    @JvmStatic
    fun setupNodeLayout(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    /** The same node update, under the name that app/ui2's compiled card (ChatViewModel.java) calls. */
    @JvmStatic
    fun setKeyHash(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    /** The node update under the name that app/ui3/NearbyEventCard.java calls. */
    @JvmStatic
    fun updateKeyHash(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    /** The node update under the name that app/ui/TextFunctions.java calls. */
    @JvmStatic
    fun setupNodeLayoutComposer(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    /** The node update under the name that app/ui3/NearbyUserItem.java calls. */
    @JvmStatic
    fun updateCompositeKeyHash(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    /** NearbyUserItem's end of its name row (a node for true), then a Spacer [height] high before the location line. */
    @JvmStatic
    fun applyPaddingWithFlag(composerImpl: Composer, node: Boolean, modifier: Modifier, height: Float, composer: Composer) =
        remap.Outlines.endThenSpacerHeight(composerImpl, node, modifier, height, composer)

    /** TextFunctions.ScreenTitle's gap after its back icon in the row (a Spacer [width] wide), then the title's sp. */
    @JvmStatic
    fun applyBottomPadding(modifier: Modifier, width: Int, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, width.toFloat(), composer, sp)

    /** Spacer(Modifier.width(width)) or (.height(height)), then the sp of the text that follows (app/ui3/NearbyEventCard.java). */
    @JvmStatic
    fun spacerWidthThenSp(modifier: Modifier, width: Int, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, width.toFloat(), composer, sp)

    @JvmStatic
    fun spacerHeightThenSp(modifier: Modifier, height: Int, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerHeightThenSp(modifier, height.toFloat(), composer, sp)

    /** The spacers-then-sp and the group restart under the names that app/ui/ProfileUiKt.java calls. */
    @JvmStatic
    fun spacerWidthSp(modifier: Modifier, width: Int, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, width.toFloat(), composer, sp)

    @JvmStatic
    fun spacerWidthSp(modifier: Modifier, width: Float, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, width, composer, sp)

    @JvmStatic
    fun spacerHeightSp(modifier: Modifier, height: Int, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerHeightThenSp(modifier, height.toFloat(), composer, sp)

    @JvmStatic
    fun nextGroupChanged(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean =
        remap.Outlines.endStartChangedInstance(composer, node, key, value)

    /** Spacer(Modifier.height(height)), then the sp of the text below it, as R8 outlined it (ComposeOutlines.spacedFontSize). */
    @JvmStatic
    fun applyTopPadding(modifier: Modifier, height: Int, composer: Composer, sp: Int): Long =
        ComposeOutlines.spacedFontSize(modifier, height.toFloat(), composer, sp)

    /** modifier.background(a horizontal gradient of colors), as R8 outlined it (shape and alpha left to their defaults). */
    @JvmStatic
    fun backgroundWithBrushes(colors: Array<out Color>, modifier: Modifier, unused: Any?, mask: Int): Modifier =
        modifier.background(Brush.horizontalGradient(colors.toList()))

    /** R8's outlines of the schema encoders' field descriptors (app/dispatch2): one field's properties, its tag annotation under the annotation's class. */
    @JvmStatic
    fun createClassMap(key: Class<*>, annotation: Any): HashMap<Any, Any> = hashMapOf(key to annotation)

    /** A field's properties closed (the descriptor they went to is not kept, so nothing is copied), then the next field's tag annotation. */
    @JvmStatic
    fun newMapStore(properties: HashMap<Any, Any>, tag: Int): Any = app.dispatch2.ProtobufTagAnnotation(tag)

    /** A field descriptor's properties: an unmodifiable copy. */
    @JvmStatic
    fun copyUnmodifiable(properties: HashMap<*, *>): Map<*, *> = java.util.Collections.unmodifiableMap(HashMap(properties))

    /** Spacer(Modifier.width(width)), then the sp of the text that follows, as R8 outlined it (app/ui3/ToastContent.java). */
    @JvmStatic
    fun spacerThenFontSize(modifier: Modifier, width: Float, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerWidthThenSp(modifier, width, composer, sp)

    /** The backspace key's icon (the pay-password sheet's keypad, app/ui3/PasswordDialogContent.kt). */
    @JvmStatic
    fun backspaceIcon(): ImageVector = Icons.AutoMirrored.Filled.Backspace
    // The node update, the spacer-then-sp, the gradient background and the group restart under the
    // names that app/ui/FriendProfileScreens.java calls.
    @JvmStatic
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    @JvmStatic
    fun spacerAndSp(modifier: Modifier, height: Int, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerHeightThenSp(modifier, height.toFloat(), composer, sp)

    @JvmStatic
    fun gradientBackground(colors: Array<out Color>, modifier: Modifier, unused: Any?, mask: Int): Modifier =
        backgroundWithBrushes(colors, modifier, unused, mask)

    /** End the group (a node for true), start the replace group key, and ask changedInstance(value). */
    @JvmStatic
    fun restartGroupAndChanged(composer: Composer, node: Boolean, key: Int, value: Any?): Boolean =
        remap.Outlines.endStartChangedInstance(composer, node, key, value)
    /** The node update and the spacer-then-sp under the names that app/address/PointsDiscountSheet.java calls. */
    @JvmStatic
    fun applyCompositeKeyHash(keyHash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        NodeUpdater.updateKeyHash(keyHash, composer, setKeyHash, composer2, block)

    @JvmStatic
    fun spacerThenTextSize(modifier: Modifier, height: Float, composer: Composer, sp: Int): Long =
        remap.Outlines.spacerHeightThenSp(modifier, height, composer, sp)
}
