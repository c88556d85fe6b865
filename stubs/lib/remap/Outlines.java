package remap;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DescriptionKt;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands for code that R8 moved out of the app's callers into outlines that are no single library
 * call (see README, "Name maps"): each method restates what the inlined Compose code does (from
 * the bytecode of the real library), and a declaration maps the outline to it with
 * {@code @Real(value = ..., owner = "remap.Outlines")}. Real types only in the signatures; a body
 * reaches a member whose name Java can't write (Color.copy-wmQWz5c) through its name map.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Outlines {
    private Outlines() {
    }

    /** mutableStateOf(value): SnapshotStateKt.mutableStateOf$default with the policy left out. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The scope that rememberCoroutineScope() remembers, with its default context. */
    public static CoroutineScope coroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /**
     * Updater.set(keyHash, setKeyHash) then Updater.reconcile(block), as in Layout's node update
     * (Updater.set-impl(Composer, int, Function2) and Updater.reconcile-impl); R8 passes the composer twice.
     */
    public static void setKeyHashAndReconcile(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash);
            composer.apply(keyHash, setKeyHash);
        }
        composer2.apply(Unit.INSTANCE, (Object n, Object unit) -> {
            block.invoke(n);
            return Unit.INSTANCE;
        });
    }

    /** color.copy(alpha = alpha): Color.copy-wmQWz5c$default(color, alpha, 0, 0, 0, 14, null). */
    public static long withAlpha(float alpha, long color) {
        return graphicslayer.Color2.copy(color, alpha, 0.0F, 0.0F, 0.0F, 14);
    }

    /**
     * modifier.verticalScroll(state): ScrollKt.verticalScroll$default(modifier, state, false, null,
     * false, 14, null), whose defaults are enabled, no fling behavior (null) and not reversed.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** Icons.Default.Description (R8 outlined the getter with its receiver, Icons.Filled). */
    public static ImageVector descriptionIcon() {
        return DescriptionKt.getDescription(Icons.Filled.INSTANCE);
    }

    /** CardDefaults.cardColors(containerColor = color): the other colours take their defaults (mask 14). */
    public static CardColors cardColors(long containerColor, Composer composer, int changed) {
        return app.shop.ui.IconButtonKt.cardColors(containerColor, 0L, 0L, 0L, composer, changed, 14);
    }

    // ---- outlines of the icon paths and string building (B.p_2, u.o_2, N.j_2, i4.k0_2); the path
    // steps were checked against the library's own icons of the same shape.

    /** new PathBuilder, moveTo(x, y). */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathMoveTo(float x, float y) {
        return new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y);
    }

    /** new PathBuilder, moveTo(x1, y1), lineTo(x2, y2). */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathMoveToLineTo(float x1, float y1, float x2, float y2) {
        return pathMoveTo(x1, y1).lineTo(x2, y2);
    }

    /** new PathBuilder, moveTo(x, y), lineToRelative(dx, dy). */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathMoveToLineToRelative(float x, float y, float dx, float dy) {
        return pathMoveTo(x, y).lineToRelative(dx, dy);
    }

    /** lineTo(x, y), verticalLineToRelative(dy), close (Filled.Contacts' second bar). */
    public static void pathLineToVerticalClose(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dy) {
        path.lineTo(x, y).verticalLineToRelative(dy).close();
    }

    /** close, moveTo(x1, y1), lineTo(x2, y2). */
    public static void pathCloseMoveToLineTo(androidx.compose.ui.graphics.vector.PathBuilder path, float x1, float y1, float x2, float y2) {
        path.close().moveTo(x1, y1).lineTo(x2, y2);
    }

    /** close, moveTo(x, y), lineToRelative(dx, dy). */
    public static void pathCloseMoveToLineToRelative(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) {
        path.close().moveTo(x, y).lineToRelative(dx, dy);
    }

    /** lineToRelative(dx1, dy1), lineToRelative(dx2, dy2), close. */
    public static void pathTwoLinesRelativeClose(androidx.compose.ui.graphics.vector.PathBuilder path, float dx1, float dy1, float dx2, float dy2) {
        path.lineToRelative(dx1, dy1).lineToRelative(dx2, dy2).close();
    }

    /** lineTo(x, y), horizontalLineToRelative(dx), verticalLineToRelative(dy), close. */
    public static void pathLineToHvClose(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) {
        path.lineTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy).close();
    }

    /** lineToRelative(dx, dy), lineTo(x, y), close. */
    public static void pathLineRelativeLineToClose(androidx.compose.ui.graphics.vector.PathBuilder path, float dx, float dy, float x, float y) {
        path.lineToRelative(dx, dy).lineTo(x, y).close();
    }

    /** lineTo(x, y), verticalLineToRelative(dy), horizontalLineToRelative(dx). */
    public static void pathLineToVh(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dy, float dx) {
        path.lineTo(x, y).verticalLineToRelative(dy).horizontalLineToRelative(dx);
    }

    /** lineTo(x1, y1), lineTo(x2, y2), close. */
    public static void pathTwoLinesClose(androidx.compose.ui.graphics.vector.PathBuilder path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1).lineTo(x2, y2).close();
    }

    /** moveTo(x, y), horizontalLineToRelative(dx), verticalLineToRelative(dy). */
    public static void pathMoveToHv(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx, float dy) {
        path.moveTo(x, y).horizontalLineToRelative(dx).verticalLineToRelative(dy);
    }

    /** verticalLineToRelative(dy), close, moveTo(x, y). */
    public static void pathVerticalCloseMoveTo(androidx.compose.ui.graphics.vector.PathBuilder path, float dy, float x, float y) {
        path.verticalLineToRelative(dy).close().moveTo(x, y);
    }

    /** horizontalLineToRelative(dx), verticalLineTo(y), close, moveTo(x2, y2). */
    public static void pathHvCloseMoveTo(androidx.compose.ui.graphics.vector.PathBuilder path, float dx, float y, float x2, float y2) {
        path.horizontalLineToRelative(dx).verticalLineTo(y).close().moveTo(x2, y2);
    }

    /** first + second. */
    public static String concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second).toString();
    }

    /** first + second + third. */
    public static String concat(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    /** builder + value + suffix. */
    public static String appendTwo(StringBuilder builder, Object value, Object suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** builder + value (an int) + suffix. */
    public static String appendIntTwo(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder builderOf(Object text) {
        return new StringBuilder().append(text);
    }

    /** A builder holding first + second. */
    public static StringBuilder builderOf(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    /** A builder holding first + value + second + title + third (the caller appends the rest). */
    public static StringBuilder builderOf(Object first, Object value, Object second, Object title, Object third) {
        return new StringBuilder().append(first).append(value).append(second).append(title).append(third);
    }

    /**
     * The body of Updater.set for a node's composite key hash, which the callers run when the
     * composer is inserting or remembers another hash: remember the hash, then apply it.
     */
    public static void rememberAndApplyKeyHash(int hash, Composer composer, int appliedHash, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(appliedHash, block);
    }

    /** prefix + String.format(format, the first count of args). */
    public static String prefixFormat(Object[] args, int count, String format, String prefix) {
        return prefix + String.format(format, java.util.Arrays.copyOf(args, count));
    }

    /** Ends three groups (ComposerImpl.end): a node for true, a replace group for false. */
    public static void endThree(Composer composer, boolean first, boolean second, boolean third) {
        endOne(composer, first);
        endOne(composer, second);
        endOne(composer, third);
    }

    private static void endOne(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** Spacer(Modifier.height(height)), then the text size sp(sp) for the text that follows. */
    public static long spacerHeightThenSp(androidx.compose.ui.Modifier modifier, float height, Composer composer, int sp) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.height(modifier, height), composer, 0);
        return androidx.compose.ui.unit.TextUnitKt.getSp(sp);
    }

    /** Spacer(Modifier.height(height)), then next.fillMaxWidth(fraction) for the row that follows. */
    public static androidx.compose.ui.Modifier spacerHeightThenFillWidth(androidx.compose.ui.Modifier modifier, float height, Composer composer,
            androidx.compose.ui.Modifier next, float fraction) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.height(modifier, height), composer, 0);
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(next, fraction);
    }

    /** Spacer(Modifier.width(width)), then the text size sp(sp) for the text that follows. */
    public static long spacerWidthThenSp(androidx.compose.ui.Modifier modifier, float width, Composer composer, int sp) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.width(modifier, width), composer, 0);
        return androidx.compose.ui.unit.TextUnitKt.getSp(sp);
    }

    /** End a group (ComposerImpl.end), start a replace group, and ask changedInstance(value). */
    public static boolean endStartChangedInstance(Composer composer, boolean node, int key, Object value) {
        endOne(composer, node);
        composer.startReplaceGroup(key);
        return composer.changedInstance(value);
    }

    /** End a group (ComposerImpl.end), start a replace group, and read the state. */
    public static Object endStartStateValue(Composer composer, boolean node, int key, androidx.compose.runtime.State state) {
        endOne(composer, node);
        composer.startReplaceGroup(key);
        return state.getValue();
    }

    /** Spacer(Modifier.height(height)), then end a group (ComposerImpl.end). */
    public static void spacerHeightThenEnd(androidx.compose.ui.Modifier modifier, float height, Composer composer, boolean node) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.height(modifier, height), composer, 0);
        endOne(composer, node);
    }

    /** End a group (ComposerImpl.end), then Spacer(Modifier.height(height)). */
    public static void endThenSpacerHeight(Composer composerImpl, boolean node, androidx.compose.ui.Modifier modifier, float height, Composer composer) {
        endOne(composerImpl, node);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.height(modifier, height), composer, 0);
    }

    /**
     * modifier.background(Brush.horizontalGradient(colors), shape), shape and alpha defaulted as the
     * mask says (every caller passes 6: RectangleShape, alpha 1). Brush.horizontalGradient's name is
     * mangled (TileMode is an inline class), which Java source cannot name, so it is looked up.
     */
    public static androidx.compose.ui.Modifier horizontalGradientBackground(Object[] colors, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, int mask) {
        androidx.compose.ui.graphics.Brush brush;
        try {
            java.lang.reflect.Method gradient = androidx.compose.ui.graphics.Brush.Companion.class.getMethod(
                    "horizontalGradient-8A-3gB4", java.util.List.class, float.class, float.class, int.class);
            brush = (androidx.compose.ui.graphics.Brush) gradient.invoke(androidx.compose.ui.graphics.Brush.Companion,
                    java.util.Arrays.asList(colors), 0f, Float.POSITIVE_INFINITY, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if ((mask & 2) != 0) shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        return androidx.compose.foundation.BackgroundKt.background(modifier, brush, shape, 1f);
    }

    /** list.dropLast(1): R8 removed the constant count from CollectionsKt.dropLast. */
    public static java.util.List dropLastOne(java.util.List list) {
        return kotlin.collections.CollectionsKt.dropLast(list, 1);
    }

    /** AnnotatedString(text), whose annotations take their default (none). */
    public static androidx.compose.ui.text.AnnotatedString annotatedString(String text) {
        return new androidx.compose.ui.text.AnnotatedString(text, java.util.Collections.emptyList());
    }

    /** Modifier.weight(weight) in a Row or Column (fill = true): RowScopeInstance.weight on Modifier.Companion. */
    public static Modifier weight(float weight) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }

    /** modifier.weight(weight) in a Column (fill = true). */
    public static Modifier weight(Modifier modifier, float weight) {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, weight, true);
    }

    /** rememberComposableLambda(key, tracked = true, block) as the compiler emits it ($changed 54). */
    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** mutableStateOf(value), stored as the remembered value of the current slot. */
    public static MutableState rememberNewBooleanState(boolean value, Composer composer) {
        MutableState state = mutableStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /** mutableStateOf(value) of an int, stored as the remembered value of the current slot. */
    public static MutableState rememberNewIntState(int value, Composer composer) {
        MutableState state = mutableStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /** End a group (ComposerImpl.end), start a replace group, and read its remembered value. */
    public static Object endStartRememberedValue(Composer composer, boolean node, int key) {
        endOne(composer, node);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** MutableInteractionSource(), stored as the remembered value of the current slot. */
    public static androidx.compose.foundation.interaction.MutableInteractionSource rememberNewInteractionSource(Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source =
                androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** Modifier.fillMaxSize(): R8 read foundation's private FillWholeMaxSize directly. */
    public static Modifier fillMaxSize() {
        return androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);
    }

    /** The "file" part of an upload: MultipartBody.Part.createFormData("file", fileName, body). */
    public static okhttp3.MultipartBody.Part filePart(String fileName, okhttp3.RequestBody body) {
        return okhttp3.MultipartBody.Part.createFormData("file", fileName, body);
    }

    /** Brush.horizontalGradient(colors), every other argument at its default. */
    public static androidx.compose.ui.graphics.Brush horizontalGradient(java.util.List colors) {
        return Gradients.horizontal(androidx.compose.ui.graphics.Brush.Companion, colors, 0f, 0f, 0, 14, null);
    }

    /** Brush.verticalGradient(colors), every other argument at its default. */
    public static androidx.compose.ui.graphics.Brush verticalGradient(java.util.List colors) {
        return Gradients.vertical(androidx.compose.ui.graphics.Brush.Companion, colors, 0f, 0f, 0, 14, null);
    }

    /** Brush.linearGradient(colors, start, end), the defaults that the mask names taken (tile mode always). */
    public static androidx.compose.ui.graphics.Brush linearGradient(java.util.List colors, long start, long end, int mask) {
        return Gradients.linear(androidx.compose.ui.graphics.Brush.Companion, colors, start, end, 0, mask | 8, null);
    }

    /** Brush.radialGradient(colors, center, radius), the defaults that the mask names taken (tile mode always). */
    public static androidx.compose.ui.graphics.Brush radialGradient(java.util.List colors, long center, float radius, int mask) {
        return Gradients.radial(androidx.compose.ui.graphics.Brush.Companion, colors, center, radius, 0, mask | 8, null);
    }

    /** Ends four groups (ComposerImpl.end): a node for true, a replace group for false. */
    public static void endFour(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        endOne(composer, first);
        endOne(composer, second);
        endOne(composer, third);
        endOne(composer, fourth);
    }

    /** A step of a data class's hashCode: (hash + Long.hashCode(value)) * factor. */
    public static int hashLong(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** A step of a data class's hashCode: (hash + Boolean.hashCode(value)) * factor. */
    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A step of a data class's hashCode: (hash + Float.hashCode(value)) * factor. */
    public static int hashFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    /** A step of a data class's hashCode: (hash + Integer.hashCode(value)) * factor. */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** A step of a data class's hashCode: (hash + value.hashCode()) * factor. */
    public static int hashString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    /**
     * OutlinedTextFieldDefaults.colors(...) with the outline's three colours in their places:
     * focusedBorderColor (real argument 11), unfocusedBorderColor (12) and focusedLabelColor (23), as
     * the callers' masks say (0x7FFFF7FF gives 11, 0x7FFFE7FF 11 and 12, 0x7F7FF7FF 11 and 23). The
     * outline's first five colours are 0 with their bits set (defaulted) in every call, so they are
     * left to their defaults; so is every argument from 31 on (the second mask).
     */
    public static androidx.compose.material3.TextFieldColors outlinedTextFieldColors(long c0, long c1, long c2, long c3, long c4,
            long focusedBorder, long unfocusedBorder, long focusedLabel, Composer composer, int mask) {
        return OutlinedFields.INSTANCE.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, focusedBorder, unfocusedBorder, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabel, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, composer, 0, 0, 0, 0, 0, mask, 0xFFF);
    }

    /**
     * KeyboardOptions(keyboardType = .., imeAction = ..), every other argument by default as the mask
     * says (its bits are those of the real constructor: 2 keyboardType, 3 imeAction); R8 put a null first.
     */
    public static androidx.compose.foundation.text.KeyboardOptions keyboardOptions(Object unused, int keyboardType, int imeAction, int mask) {
        return (androidx.compose.foundation.text.KeyboardOptions) (Object) new KeyboardOptionsNew(0, null, keyboardType, imeAction, null,
                null, null, mask, null);
    }

    /**
     * TextStyle(color = .., fontSize = ..), every other argument by default as the mask says (its bits are
     * those of the real constructor; every caller passes 0xFFFFFC: only color and fontSize given). R8 kept
     * eight more of its arguments, all 0 or null in the calls.
     */
    public static androidx.compose.ui.text.TextStyle textStyle(long color, long fontSize, Object u1, Object u2, long u3, Object u4,
            Object u5, int u6, long u7, Object u8, int mask) {
        return (androidx.compose.ui.text.TextStyle) (Object) new TextStyleNew(color, fontSize, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, mask, null);
    }

    /** End a group (ComposerImpl.end), then Spacer(Modifier.width(width)) (the next item of a row). */
    public static void endThenSpacerWidth(Composer composerImpl, boolean node, androidx.compose.ui.Modifier modifier, float width, Composer composer) {
        endOne(composerImpl, node);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.width(modifier, width), composer, 0);
    }

    /** Spacer(Modifier.width(width)), then the state's value (app/ui/ContactScreens.java's load button). */
    public static Object spacerWidthThenValue(androidx.compose.ui.Modifier modifier, float width, Composer composer, androidx.compose.runtime.State state) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.width(modifier, width), composer, 0);
        return state.getValue();
    }

    /** Spacer(Modifier.height(height)), then the state's value (app.ui3.ProfileUiKt's user card). */
    public static Object spacerHeightThenValue(androidx.compose.ui.Modifier modifier, float height, Composer composer, androidx.compose.runtime.State state) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.height(modifier, height), composer, 0);
        return state.getValue();
    }

    /** Badge(content) of material3 with the modifier and both colours left to their defaults (mask 7). */
    public static void badge(androidx.compose.ui.Modifier modifier, long containerColor, long contentColor, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        Badges.badge(modifier, containerColor, contentColor, content, composer, changed, 7);
    }

    /**
     * RenderEffect.createBlurEffect with both radii fixed in the outline (its call passes only the
     * edge mode): the video page's backdrop blur. The 60 px radius is a guess; no file gives it.
     */
    public static android.graphics.RenderEffect blurEffect(android.graphics.Shader.TileMode edgeTreatment) {
        return android.graphics.RenderEffect.createBlurEffect(60f, 60f, edgeTreatment);
    }

    /**
     * SuspendPointerInputElement's $default constructor (key1, key2, keys, handler, mask) as R8 left it,
     * without the keys array: the masks given (4, 6) default keys and key2 to null, as passing null does.
     */
    public static androidx.compose.ui.input.pointer.SuspendPointerInputElement suspendPointerInputElement(Object key1, Object key2, androidx.compose.ui.input.pointer.PointerInputEventHandler handler, int mask) {
        return new androidx.compose.ui.input.pointer.SuspendPointerInputElement(key1, (mask & 2) != 0 ? null : key2, null, handler);
    }
    /** Layout's node start: startReusableNode, then ComposeUiNode.Constructor (the node factory). */
    public static kotlin.jvm.functions.Function0 startNodeFactory(Object companion, Composer composer) {
        composer.startReusableNode();
        return androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
    }

    /** Updater.set(policy, SetMeasurePolicy) and set(locals, SetResolvedCompositionLocals); the key hash goes on. */
    public static int setPolicyAndLocals(Composer composer, androidx.compose.ui.layout.MeasurePolicy policy, Composer composer2,
            androidx.compose.runtime.CompositionLocalMap locals, int keyHash) {
        updaterSet(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        updaterSet(composer2, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return keyHash;
    }

    /** Updater.set(keyHash, SetCompositeKeyHash), then Updater.set(modifier, SetModifier). */
    public static void setKeyHashAndModifier(Composer composer, int keyHash, Composer composer2, Composer composer3, Modifier modifier) {
        updaterSet(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        updaterSet(composer3, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
    }

    /** Spacer(Modifier.height(height)), then next.fillMaxWidth() for what follows. */
    public static Modifier spacerHeightThenFillMaxWidth(Modifier modifier, float height, Composer composer, Modifier next) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.layout.SizeKt.height(modifier, height), composer, 0);
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(next, 1.0F);
    }

    /**
     * new TextStyle(color, fontSize, ...$default with mask): R8 kept color, fontSize and the mask; the
     * same mask defaults the same parameters of TextStyle.Default's copy (R1.P_2.a is its $default).
     */
    public static androidx.compose.ui.text.TextStyle textStyle(long color, long fontSize, int mask) {
        return R1.P_2.a(style.TextStyle.DEFAULT, color, fontSize, null, null, 0L, 0, 0L, null, null, mask);
    }

    /** Slide(slideOffset, animationSpec), which the files build with the spec first. */
    public static androidx.compose.animation.Slide slide(androidx.compose.animation.core.FiniteAnimationSpec animationSpec, Function1 slideOffset) {
        return new androidx.compose.animation.Slide(slideOffset, animationSpec);
    }

    /** TransitionData's $default constructor in the files' form (no veil); defaulted effects are the empty map. */
    public static androidx.compose.animation.TransitionData transitionData(Object fade, androidx.compose.animation.Slide slide, Object changeSize,
            Object scale, boolean hold, java.util.Map effects, int mask) {
        return new androidx.compose.animation.TransitionData((androidx.compose.animation.Fade) fade, slide,
                (androidx.compose.animation.ChangeSize) changeSize, (androidx.compose.animation.Scale) scale, null, hold,
                effects == null ? kotlin.collections.MapsKt.emptyMap() : effects);
    }

    /**
     * EnterTransitionImpl(data), a class that is not public: the same transition from the public
     * factories of its fade and slide, the parts that the files build.
     */
    public static androidx.compose.animation.EnterTransition enterTransition(androidx.compose.animation.TransitionData data) {
        androidx.compose.animation.EnterTransition transition = androidx.compose.animation.EnterTransition.Companion.getNone();
        if (data.getFade() != null) {
            transition = transition.plus(androidx.compose.animation.EnterExitTransitionKt.fadeIn(data.getFade().getAnimationSpec(), data.getFade().getAlpha()));
        }
        if (data.getSlide() != null) {
            transition = transition.plus(androidx.compose.animation.EnterExitTransitionKt.slideIn(data.getSlide().getAnimationSpec(), data.getSlide().getSlideOffset()));
        }
        return transition;
    }

    /** ExitTransitionImpl(data), as enterTransition. */
    public static androidx.compose.animation.ExitTransition exitTransition(androidx.compose.animation.TransitionData data) {
        androidx.compose.animation.ExitTransition transition = androidx.compose.animation.ExitTransition.Companion.getNone();
        if (data.getFade() != null) {
            transition = transition.plus(androidx.compose.animation.EnterExitTransitionKt.fadeOut(data.getFade().getAnimationSpec(), data.getFade().getAlpha()));
        }
        if (data.getSlide() != null) {
            transition = transition.plus(androidx.compose.animation.EnterExitTransitionKt.slideOut(data.getSlide().getAnimationSpec(), data.getSlide().getSlideOffset()));
        }
        return transition;
    }

    /** Updater.set's body: apply the value when inserting or when it differs from the remembered one. */
    private static void updaterSet(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** StringHelpers_androidKt's private getEmojiCompatIfLoaded(): EmojiCompat.get() once configured and loaded, else null. */
    public static androidx.emoji2.text.EmojiCompat emojiCompatIfLoaded() {
        if (!androidx.emoji2.text.EmojiCompat.isConfigured()) return null;
        androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
        return emojiCompat.getLoadState() == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED ? emojiCompat : null;
    }
}
