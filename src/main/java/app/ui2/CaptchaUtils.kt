/*
 * Groups static helpers that keep no state. Some give fixed names for push action and registration
 * status numbers. Two form a two-way table between ordinals 1 to 57 and numeric error codes.
 * Composer helpers write keys, booleans, ints and modifiers into the composers they are given, in
 * a fixed order, before returning a value. The rest format text, log exceptions through Logger and
 * null-check navigation arguments.
 */
package app.ui2

import android.os.Bundle
import app.gesture.ClickableModifiers
import app.log.Logger
import app.nav.NavBackStackEntry
import app.nav.NavController
import app.snapshot.ChallengeState
import app.snapshot.Composer
import app.snapshot.ComposerImpl
import app.snapshot.CompositionContext
import app.snapshot.MutableState
import app.snapshot.appendBoolean
import app.snapshot.createChallengeState
import app.snapshot.setFlag
import app.snapshot.setInt
import app.snapshot.setKeyed
import app.ui.anim.AnimatedVisibilityScope
import app.ui.layout.ColumnMeasurePolicy
import app.ui.layout.MeasurePolicy
import app.ui.layout.RowMeasurePolicy
import app.ui.layout.emitModifier
import app.ui.layout.fillMax
import app.ui.layout.heightOf
import app.ui.layout.inlineModifier
import app.ui.layout.sized
import app.ui.layout.sizedOrFill
import app.ui.modifier.Modifier
import app.ui.modifier.ModifierCompanion
import app.ui.node.ComposeUiNode
import app.ui.node.NodeFactory
import app.ui.theme.AppColors
import app.util.StringUtils
import graphicslayer.ColorSpace
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

/**
 * R8's outlines of Compose calls and small helpers, called as statics from Java and through the object
 * from Kotlin.
 */
object CaptchaUtils {

    /**
     * Tests emptiness on the text left after StringUtils.trim, so input that trimming reduces to
     * nothing counts as blank, not only the empty string.
     */
    @JvmStatic
    fun isBlankText(seq: String): Boolean {
        return StringUtils.isEmptyText(StringUtils.trim(seq).toString())
    }

    /**
     * Numbers 1 to 6 each get one fixed name; 0, negatives and anything above 6 throw
     * NullPointerException instead of returning a default.
     */
    @JvmStatic
    fun pushActionName(action: Int): String {
        return when (action) {
            1 -> "DISABLE_PUSH"
            2 -> "ENABLE_PUSH"
            3 -> "UPLOAD_HUAWEI_TOKEN"
            4 -> "UPLOAD_FCM_TOKEN"
            5 -> "UPLOAD_COS_TOKEN"
            6 -> "UPLOAD_FTOS_TOKEN"
            else -> throw NullPointerException()
        }
    }

    /**
     * Statuses 1 to 3 get names; every other value returns the four-letter text "null", so the
     * result is never a null reference.
     */
    @JvmStatic
    fun registrationStatusName(status: Int): String {
        return when (status) {
            1 -> "RegIdExpired"
            2 -> "PackageUnregistered"
            3 -> "Init"
            else -> "null"
        }
    }

    /** Maps an ordinal back to its error code; unknown ordinals throw. */
    @JvmStatic
    fun toServerErrorCode(code: Int): Int {
        // Ordinals 1 to 8 map to themselves and later ones jump to grouped codes, for example 9
        // gives 1000 and 20 gives 10199; the 0 that toClientErrorCode returns for unknown codes
        // throws here.
        return when (code) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 1000
            10 -> 1001
            11 -> 8000
            12 -> 10000
            13 -> 10101
            14 -> 10102
            15 -> 10103
            16 -> 10104
            17 -> 10105
            18 -> 10106
            19 -> 10107
            20 -> 10199
            21 -> 10999
            22 -> 20000
            23 -> 20101
            24 -> 20102
            25 -> 20103
            26 -> 20104
            27 -> 20105
            28 -> 20106
            29 -> 20107
            30 -> 20199
            31 -> 20399
            32 -> 20407
            33 -> 20499
            34 -> 30000
            35 -> 30101
            36 -> 30102
            37 -> 30103
            38 -> 30108
            39 -> 30109
            40 -> 30110
            41 -> 30199
            42 -> 30399
            43 -> 30401
            44 -> 30499
            45 -> 30501
            46 -> 30502
            47 -> 40101
            48 -> 40102
            49 -> 40103
            50 -> 40108
            51 -> 40109
            52 -> 40110
            53 -> 40199
            54 -> 40399
            55 -> 40401
            56 -> 40499
            57 -> 50001
            else -> throw NullPointerException()
        }
    }

    /** Maps an error code to its ordinal; unknown codes give 0. */
    @JvmStatic
    fun toClientErrorCode(code: Int): Int {
        // Exact inverse of toServerErrorCode for all 57 known codes, for example 10101 gives 13
        // and toServerErrorCode(13) gives 10101 again; branch order has no effect because every
        // branch is a distinct constant.
        return when (code) {
            30501 -> 45
            30502 -> 46
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            1000 -> 9
            1001 -> 10
            8000 -> 11
            10000 -> 12
            10199 -> 20
            10999 -> 21
            20000 -> 22
            20199 -> 30
            20399 -> 31
            20407 -> 32
            20499 -> 33
            30000 -> 34
            30199 -> 41
            30399 -> 42
            30401 -> 43
            30499 -> 44
            40199 -> 53
            40399 -> 54
            40401 -> 55
            40499 -> 56
            50001 -> 57
            10101 -> 13
            10102 -> 14
            10103 -> 15
            10104 -> 16
            10105 -> 17
            10106 -> 18
            10107 -> 19
            20101 -> 23
            20102 -> 24
            20103 -> 25
            20104 -> 26
            20105 -> 27
            20106 -> 28
            20107 -> 29
            30101 -> 35
            30102 -> 36
            30103 -> 37
            30108 -> 38
            30109 -> 39
            30110 -> 40
            40101 -> 47
            40102 -> 48
            40103 -> 49
            40108 -> 50
            40109 -> 51
            40110 -> 52
            else -> 0
        }
    }

    /**
     * Creates the state for key, registers that same instance with the composer and returns it, so
     * caller and composer refer to one object.
     */
    @JvmStatic
    fun bindKeyedState(key: Int, composer: ComposerImpl): ChallengeState<Any?> {
        val state: ChallengeState<Any?> = createChallengeState(key)
        composer.recordState(state)
        return state
    }

    /**
     * Creates the node factory before opening the node group on the composer, and returns that
     * factory.
     */
    @JvmStatic
    fun bindFrameEffect(writer: ComposeUiNode, composer: ComposerImpl): NodeFactory {
        val result = ComposeUiNode.createFactory()
        composer.startNodeGroup()
        return result
    }

    /**
     * Writes the measure policy under the modifier key into markers, then updater under the update
     * key into indexMarker, and returns nodeType boxed; the two composers may be different
     * instances, and the next two helpers differ only in the policy type.
     */
    @JvmStatic
    fun bindPairedStates(markers: ComposerImpl, measuredSize: MeasurePolicy, indexMarker: ComposerImpl, updater: CompositionContext, nodeType: Int): Int? {
        setKeyed(ComposeUiNode.setModifierKey(), markers, measuredSize)
        setKeyed(ComposeUiNode.setUpdateKey(), indexMarker, updater)
        return nodeType
    }

    @JvmStatic
    fun bindPairedStatesBoxed(markers: ComposerImpl, measuredSize: RowMeasurePolicy, indexMarker: ComposerImpl, updater: CompositionContext, nodeType: Int): Int? {
        setKeyed(ComposeUiNode.setModifierKey(), markers, measuredSize)
        setKeyed(ComposeUiNode.setUpdateKey(), indexMarker, updater)
        return nodeType
    }

    /**
     * Reads composer.nextSlot() after opening a group and appending index; resolveSlotPair appends
     * first, then second, without opening a group.
     */
    @JvmStatic
    fun resolveSlot(index: Int, composer: ComposerImpl): Any? {
        composer.startGroup()
        composer.appendInt(index)
        return composer.nextSlot()
    }

    @JvmStatic
    fun bindPairedStatesTyped(markers: ComposerImpl, col: ColumnMeasurePolicy, indexMarker: ComposerImpl, updater: CompositionContext, nodeType: Int): Int? {
        setKeyed(ComposeUiNode.setModifierKey(), markers, col)
        setKeyed(ComposeUiNode.setUpdateKey(), indexMarker, updater)
        return nodeType
    }

    @JvmStatic
    fun resolveSlotPair(composer: ComposerImpl, first: Int, second: Int): Any? {
        composer.appendInt(first)
        composer.appendInt(second)
        return composer.nextSlot()
    }

    /**
     * Emits the sized modifier and then appends updater and depth; drawBorderedFrame appends the
     * same two booleans first and returns the modifier without emitting it.
     */
    @JvmStatic
    fun drawFlaggedFrame(param: Float, phase: ComposerImpl, indexMarker: ModifierCompanion, updater: Boolean, depth: Boolean) {
        emitModifier(phase, sized(indexMarker, param))
        phase.appendBoolean(updater)
        phase.appendBoolean(depth)
    }

    /**
     * Throws if value is null, with paramName naming it in the message; value is never appended,
     * so the returned builder is always empty.
     */
    @JvmStatic
    fun newCheckedBuilder(value: String?, paramName: String): StringBuilder {
        Intrinsics.checkNotNullParameter(value, paramName)
        return StringBuilder()
    }

    @JvmStatic
    fun drawBorderedFrame(param: Float, phase: ComposerImpl, indexMarker: ModifierCompanion, updater: Boolean, depth: Boolean): Modifier {
        phase.appendBoolean(updater)
        phase.appendBoolean(depth)
        return sized(indexMarker, param)
    }

    /**
     * Makes three writes into possibly different composers: value under the density key, the apply
     * flag, then indexMarker under the layout modifier key.
     */
    @JvmStatic
    fun bindIndexedFrame(updater: ComposerImpl, value: Int?, phase: ComposerImpl, depth: ComposerImpl, indexMarker: Modifier) {
        setInt(updater, value, ComposeUiNode.setDensityKey())
        setFlag(phase, ComposeUiNode.setApplyKey())
        setKeyed(ComposeUiNode.setLayoutModifierKey(), depth, indexMarker)
    }

    /**
     * Emits sized(param, alpha1) into the composer and returns heightOf(updater, depth) unemitted;
     * combineOffsetScale does the same with a ComposerImpl.
     */
    @JvmStatic
    fun combineOffsetAlpha(param: ModifierCompanion, alpha1: Float, indexMarker: Composer, updater: ModifierCompanion, depth: Float): Modifier {
        emitModifier(indexMarker, sized(param, alpha1))
        return heightOf(updater, depth)
    }

    @JvmStatic
    fun combineOffsetScale(param: ModifierCompanion, alpha1: Float, depth: ComposerImpl, updater: ModifierCompanion, phase: Float): Modifier {
        emitModifier(depth, sized(param, alpha1))
        return heightOf(updater, phase)
    }

    /**
     * Returns updater.value as read at call time, after the sized modifier has been emitted.
     */
    @JvmStatic
    fun readStateValue(param: ModifierCompanion, alpha1: Float, depth: ComposerImpl, updater: MutableState<Any?>): Any? {
        emitModifier(depth, sized(param, alpha1))
        return updater.value
    }

    /**
     * Same emit as combineOffsetAlpha, but returns fillMax(updater) instead of a height modifier.
     */
    @JvmStatic
    fun combineOffsetFill(param: ModifierCompanion, alpha1: Float, depth: ComposerImpl, updater: ModifierCompanion): Modifier {
        emitModifier(depth, sized(param, alpha1))
        return fillMax(updater)
    }

    /**
     * The boolean goes into depth while the modifier, built by sizedOrFill rather than sized, is
     * emitted into indexMarker; applyOffsetFlag uses one composer and emits first.
     */
    @JvmStatic
    fun applyFlaggedOffset(depth: ComposerImpl, param: Boolean, phase: ModifierCompanion, alpha1: Float, indexMarker: Composer) {
        depth.appendBoolean(param)
        emitModifier(indexMarker, sizedOrFill(phase, alpha1))
    }

    @JvmStatic
    fun applyOffsetFlag(param: ModifierCompanion, alpha1: Float, phase: ComposerImpl, updater: Boolean) {
        emitModifier(phase, sized(param, alpha1))
        phase.appendBoolean(updater)
    }

    /**
     * Reads the secondary color from the composer, builds a bordered clip around inlined with that
     * color and color space depth, then wraps it with inlineModifier.
     */
    @JvmStatic
    fun wrapWithClip(phase: ComposerImpl, inlined: Modifier, depth: ColorSpace): Modifier {
        return inlineModifier(ClickableModifiers.borderedClip(inlined, AppColors.getSecondaryColor(phase), depth))
    }

    /**
     * Only the first count entries of args are formatted: with three args and count 2 the third is
     * dropped, a count past the end pads with nulls, and a negative count throws
     * NegativeArraySizeException.
     */
    @JvmStatic
    fun formatWithPrefix(args: Array<Any?>, count: Int, fmt: String, prefix: String): String {
        return prefix + fmt.format(*Arrays.copyOf(args, count))
    }

    /**
     * Appends to the caller's builder, so its existing text becomes the start of the logged line;
     * a null message is appended as the text "null".
     */
    @JvmStatic
    fun appendErrorMessage(e: Exception, sb: StringBuilder) {
        sb.append(e.message)
        Logger.error(sb.toString())
    }

    /**
     * Appending e uses its toString, which includes the class name, so the logged text is prefix
     * followed by the exception's description.
     */
    @JvmStatic
    fun logErrorWithCause(prefix: String, tag: String, e: Throwable) {
        Logger.errorWithTag(tag, StringBuilder(prefix).append(e).toString())
    }

    /**
     * scope and transform must be non-null, with seq and codec only naming them in the exception;
     * the result is the entry's arguments, which may be null. validateBundleArgs runs the same
     * checks and returns nothing.
     */
    @JvmStatic
    fun buildAnnotatedBundle(number: Number, scope: AnimatedVisibilityScope?, seq: String?, transform: NavBackStackEntry?, codec: String?): Bundle? {
        number.toInt()
        Intrinsics.checkNotNullParameter(scope, seq)
        Intrinsics.checkNotNullParameter(transform, codec)
        return transform!!.arguments
    }

    /**
     * Appends param, then indexMarker, and returns whatever recordController reports for the
     * controller.
     */
    @JvmStatic
    fun bindFlaggedSlot(phase: ComposerImpl, param: Boolean, indexMarker: Int, updater: NavController?): Boolean {
        phase.appendBoolean(param)
        phase.appendInt(indexMarker)
        return phase.recordController(updater)
    }

    @JvmStatic
    fun validateBundleArgs(depth: Number, transform: AnimatedVisibilityScope?, seq: String?, scale: NavBackStackEntry?, codec: String?) {
        depth.toInt()
        Intrinsics.checkNotNullParameter(transform, seq)
        Intrinsics.checkNotNullParameter(scale, codec)
    }
    // The friend's page (app/ui/FriendProfileScreens.java): a remembered count, the spacer before
    // the first card, and the spacer that closes its two columns.
    @JvmStatic
    fun rememberNewIntState(value: Int, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.MutableState<Int?> {
        // A fresh state holding value is created on every call and stored as the remembered value;
        // any value remembered earlier isn't read first.
        val state = androidx.compose.runtime.mutableStateOf<Int?>(value)
        composer.updateRememberedValue(state)
        return state
    }

    /**
     * Delegates with the same argument order.
     */
    @JvmStatic
    fun spacerAndFillMaxWidth(modifier: androidx.compose.ui.Modifier, height: Float, composer: androidx.compose.runtime.Composer,
        next: androidx.compose.ui.Modifier, fraction: Float): androidx.compose.ui.Modifier =
        remap.Outlines.spacerHeightThenFillWidth(modifier, height, composer, next, fraction)

    /** Spacer(Modifier.height(height)), then ends two groups (a node for true). */
    @JvmStatic
    fun spacerAndEndNodes(height: Float, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier,
        first: Boolean, second: Boolean) {
        remap.Outlines.spacerHeightThenSp(modifier, height, composer, 0)
        // Each end call closes the most recently opened group, so first decides how the inner
        // group ends and second the outer; for example true, false calls endNode and then
        // endReplaceGroup.
        if (first) composer.endNode() else composer.endReplaceGroup()
        if (second) composer.endNode() else composer.endReplaceGroup()
    }
}
