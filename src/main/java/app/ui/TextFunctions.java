/*
 * Builds a friend-permission screen by driving a ComposerImpl directly. FriendPermissionsContent
 * remembers a permissions state and a loading flag, and runs a loader keyed on the friend id. It
 * shows a spinner until the flag turns false, then shows cards whose rows share that one state
 * object, which the save action also reads. SectionHeader, ScreenTitle and PermissionItem are leaf
 * pieces. PermissionScaffold and rememberPermissionState remember an EffectHandle and hand it down
 * through a composition local. Every function opens a group, folds each argument into a three-bit
 * slot of a dirty mask and skips when every slot reads unchanged; otherwise it emits nodes in a
 * fixed start, create-or-reuse, set, end order and then registers a restart block.
 */
package app.ui;

import com.belleno.app.data.model.FriendPermissions;

import java.util.List;

import app.async.UiScope;
import app.car.ui.DescriptorBuilderAction;
import app.car.ui.ListFactory;
import app.chat.ChatComposables;
import app.graphics.ImageVector;
import app.input.ActionAdapter;
import app.lambda.Action;
import app.shape.Shape;
import app.shape.ShapeDefaults;
import app.shop.ui.IconButtonKt;
import app.shop.ui.IconKt;
import app.shop.ui.ProgressIndicator;
import app.shop.ui.ScrollState;
import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerEmpty;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.snapshot.MutableState;
import app.snapshot.ReadableState;
import app.snapshot.RecomposeScope;
import app.ui.clip.ClipKt;
import app.ui.compose.ContentLambda2;
import app.ui.compose.FriendPageLambda;
import app.ui.effect.EffectBlock;
import app.ui.effect.EffectHandle;
import app.ui.interaction.ClickableModifiers;
import app.ui.layout.Arrangement;
import app.ui.layout.BoxKt;
import app.ui.layout.ButtonScope;
import app.ui.layout.ColumnKt;
import app.ui.layout.ColumnKt2;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.ColumnPolicy;
import app.ui.layout.FillModifier;
import app.ui.layout.PaddingKt;
import app.ui.layout.SizeKt;
import app.ui.layout.VerticalArrangement;
import app.ui.layout.WeightModifier;
import app.ui.measure.MeasurePolicy;
import app.ui.modifier.Alignment;
import app.ui.modifier.BoxAlignment;
import app.ui.modifier.ComposedModifierKt;
import app.ui.modifier.HorizontalAlignment;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.VerticalAlignment;
import app.ui.node.ComposeNodeBlock;
import app.ui.node.ComposeUiNode;
import app.ui.node.ComposeUiNodeSetter;
import app.ui.node.ComposeUiNodeSetters;
import app.ui.node.NodeFactory;
import app.ui.runtime.ComposableLambda;
import app.ui.runtime.ComposableLambdas;
import app.ui.text.FontWeight;
import app.ui.theme.AppColors;
import app.ui2.CaptchaUtils;
import app.ui3.CardContents;
import app.ui3.FriendPermissionsLoader;
import app.ui3.PermissionItemRestart;
import app.ui3.RenderLambda;
import app.ui3.ToggleAction;
import app.util.DimensionKt;
import app.util.MathUtils;
import graphicslayer.Brush;
import graphicslayer.Color2;
import graphicslayer.ColorKt;
import graphicslayer.ColorSpace;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds only static composable functions and has no fields. All state lives in the composer's
 * remembered slots rather than in instances of this class.
 */
public abstract class TextFunctions {
    /**
     * Argument change flags arrive in changed, three bits per parameter in declaration-slot order:
     * friendId in bits 1-3, friendName in bits 4-6 and onBack in bits 7-9. Bit 0 forces execution.
     * Within a slot, 4 means changed, 2 means unchanged and 0 means the caller does not know, so
     * the composer must compare.
     */
    public static final void FriendPermissionsContent(int friendId, int changed, Action onBack, Composer composer,
            String friendName) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group stays open until endRestartGroup at the bottom of the method. Every path in
        // between, including both loading branches, must leave the groups it opens balanced, or
        // later slots shift.
        composerImpl.startRestartGroup(-49963493);
        int dirty;
        // The comparison runs only when the caller left the friendId slot at 0. The result sets 4
        // if the id differs from the value stored last time, else 2, so a later check can tell
        // changed from unchanged without comparing again.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(friendId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(friendName) ? 32 : 16;
        }
        // onBack is compared with changedInstance, which tests identity. A caller that builds a
        // new lambda on every recomposition therefore always sets 256 here.
        int flags = (changed & 0x180) == 0 ? dirty | (composerImpl.changedInstance(onBack) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 plus the low "unchanged" bit of each slot. Skipping needs exactly 2 +
        // 16 + 128 = 146, meaning every argument is unchanged and nothing forced a run. For
        // example, the same id, the same name and the same onBack object give 146, and the body is
        // skipped when the composer allows it.
        if ((flags & 0x93) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            // Wrapping the remembered states in their own replace group keeps their slot positions
            // fixed regardless of what the rest of the body emits.
            composerImpl.startReplaceGroup(-1775368584);
            Object permissionsValue = composerImpl.rememberedValue();
            if (permissionsValue == empty) {
                // Created only when the slot is empty, so it survives recompositions. This single
                // object is handed to the loader, the save action and both permission cards, so
                // whatever the loader writes is what the switches show and what save reads.
                permissionsValue = ComposerKt.mutableStateOf(new FriendPermissions());
                composerImpl.updateRememberedValue(permissionsValue);
            }
            MutableState permissionsState = (MutableState) permissionsValue;
            // The value returned here is handled like rememberedValue: the EMPTY sentinel means
            // first composition, and the loading flag is created and stored below.
            Object loadingValue = androidx.media3.extractor.b_2.j(composerImpl, false, -1775366423);
            if (loadingValue == empty) {
                // Starts TRUE so the first frame shows the spinner rather than the all-false
                // defaults. Nothing in this method sets it false; it is passed to the loader.
                loadingValue = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(loadingValue);
            }
            MutableState loadingState = (MutableState) loadingValue;
            composerImpl.endReplaceGroup();
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                // Remembered once, so recompositions reuse the same scope and the save action
                // launches its work into a scope bound to this composition.
                scopeValue = ComposerKt.rememberCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            UiScope coroutineScope = (UiScope) scopeValue;
            Integer effectKey = friendId;
            composerImpl.startReplaceGroup(-1775362866);
            int friendIdFlags = flags & 0xe;
            // 4 in the friendId slot means the id was judged changed. For example, moving from
            // friend 7 to friend 8 sets 4, and a new loader is built with 8 and the same two
            // states. An unchanged id reuses the stored loader.
            int friendIdChanged = friendIdFlags == 4 ? 1 : 0;
            Object loaderValue = composerImpl.rememberedValue();
            if (friendIdChanged != 0 || loaderValue == empty) {
                loaderValue = new FriendPermissionsLoader(friendId, permissionsState, loadingState, null);
                composerImpl.updateRememberedValue(loaderValue);
            }
            Function2 loader = (Function2) loaderValue;
            composerImpl.endReplaceGroup();
            // The effect is keyed on the boxed friendId, so a recomposition with the same id
            // leaves the running loader alone. A new id restarts the effect with the loader just
            // rebuilt for it.
            ComposerKt.LaunchedEffect(loader, composerImpl, effectKey);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            FillModifier fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0F);
            long primaryColor = AppColors.getPrimaryColor(composerImpl);
            ReadableState loadingReadable = loadingState;
            Shape colorSpace = ColorKt.RECTANGLE_SHAPE;
            // The outer column fills the screen on the primary color. fillMaxSize is reused later
            // for the spinner box and the content column.
            Modifier modifierBackground = ClickableModifiers.background(fillMaxSize, primaryColor, colorSpace);
            VerticalArrangement top = Arrangement.TOP;
            HorizontalAlignment centerHorizontally = Alignment.CENTER_HORIZONTALLY;
            ColumnPolicy columnPolicy = ColumnKt.column(top, centerHorizontally, composerImpl, 0);
            // The composite key hash identifies this node's position in the composition. It is
            // written into the node below so state tied to that position can be found again.
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifierBackground);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeSetters.CONSTRUCTOR;
            // Each layout node follows this order: start a reusable node, create it on first
            // insertion or reuse the existing one, then apply the measure policy, composition
            // locals, key hash, block and modifier. The setters act on the current node, so they
            // must come after create or use.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUiNodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerKt.set(setMeasurePolicy, composerImpl, columnPolicy);
            ComposeUiNodeSetter setComposition = ComposeUiNodeSetters.SET_COMPOSITION;
            ComposerKt.set(setComposition, composerImpl, localScope);
            Integer hashKey = hashCode;
            ComposeUiNodeSetter setHash = ComposeUiNodeSetters.SET_HASH;
            ComposerKt.setCompositeKeyHash(composerImpl, hashKey, setHash);
            ComposeNodeBlock setBlock = ComposeUiNodeSetters.SET_BLOCK;
            ComposerKt.applyBlock(composerImpl, setBlock);
            ComposeUiNodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerKt.set(setModifier, composerImpl, materialized);
            // The header bar spans the full width and is wrapped with a clip before its padding is
            // applied.
            Modifier modifierWrapWithClip = CaptchaUtils.wrapWithClip(composerImpl, SizeKt.fillMaxWidth(modifier, 1.0F),
                    colorSpace);
            float padding16 = 16;
            Modifier modifierPaddingAll = PaddingKt.paddingAll(modifierWrapWithClip, padding16, 12);
            BoxAlignment topStart = Alignment.TOP_START;
            MeasurePolicy measurePolicyBox = BoxKt.box(topStart, false);
            int hashCode1 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope1 = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(composerImpl, modifierPaddingAll);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, measurePolicyBox);
            ComposerKt.set(setComposition, composerImpl, localScope1);
            // Receives the same hash, hash setter and block setter that the first node applies
            // through explicit calls.
            ComposeUtils.setupNodeLayoutComposer(hashCode1, composerImpl, setHash, composerImpl, setBlock);
            ComposerKt.set(setModifier, composerImpl, materialized1);
            Modifier modifierFillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            // The header row lays out its children from the start edge and centers them
            // vertically.
            ColumnMeasurePolicy rowPolicy = ColumnKt2.rememberColumnPolicy(Arrangement.START, centerVertically,
                    composerImpl, 48);
            int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope2 = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, modifierFillMaxWidth);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, rowPolicy);
            ComposerKt.set(setComposition, composerImpl, localScope2);
            ComposeUtils.setupNodeLayoutComposer(hashCode2, composerImpl, setHash, composerImpl, setBlock);
            ComposerKt.set(setModifier, composerImpl, materialized2);
            float size32 = 32;
            // The back button is a 32-unit circle. The size is set first, then the clip, so the
            // fixed background color fills only the circle; the click invokes onBack directly.
            Modifier modifierClickable = ClickableModifiers.clickable(
                    ClickableModifiers.background(ClipKt.clip(SizeKt.size(modifier, size32), ShapeDefaults.CIRCLE),
                            ColorKt.colorOf(4294178038L), colorSpace),
                    false, null, onBack, 15);
            BoxAlignment center = Alignment.CENTER;
            MeasurePolicy measurePolicyBox2 = BoxKt.box(center, false);
            int hashCode3 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope3 = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized3 = ComposedModifierKt.materializeModifier(composerImpl, modifierClickable);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, measurePolicyBox2);
            ComposerKt.set(setComposition, composerImpl, localScope3);
            ComposeUtils.setupNodeLayoutComposer(hashCode3, composerImpl, setHash, composerImpl, setBlock);
            ComposerKt.set(setModifier, composerImpl, materialized3);
            ImageVector closeIcon = (ImageVector) IconResources.icon();
            long iconTint = AppColors.getDividerColor(composerImpl);
            // The close icon is drawn at 16 units in the divider color with no content
            // description.
            IconKt.icon(closeIcon, null, SizeKt.size(modifier, padding16), iconTint, composerImpl, 432, 0);
            // Closes the circular button box, so the spacers and title that follow become siblings
            // in the header row.
            composerImpl.endNode();
            PaddingKt.spacer(composerImpl, ButtonScope.dp(1.0F));
            long titleSize = DimensionKt.sp(16);
            FontWeight bold = FontWeight.BOLD;
            // The title is drawn at 16sp, bold, in the surface text color.
            TextKt.text("朋友权限", null, AppColors.getOnSurfaceColor(composerImpl), titleSize, null, bold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597446, 0, 262058);
            PaddingKt.spacer(composerImpl, ButtonScope.dp(1.0F));
            // The save button is a pill: a 50-percent rounded clip with a divider-color
            // background.
            Modifier modifierBackground2 = ClickableModifiers.background(
                    ClipKt.clip(modifier, ShapeDefaults.ofPercent(50)), AppColors.getDividerColor(composerImpl),
                    colorSpace);
            composerImpl.startReplaceGroup(-590146022);
            // The non-short-circuit | makes changedInstance run on every pass, so the scope's slot
            // is always read. The action is rebuilt when the scope object changes, when the id is
            // flagged changed, or when onBack's bits read 256 (changed). For example, a parent
            // that passes a fresh onBack lambda each time gets a fresh ToggleAction carrying the
            // new callback.
            boolean saveChanged = composerImpl.changedInstance(coroutineScope) | friendIdFlags == 4
                    | (flags & 0x380) == 256;
            Object saveValue = composerImpl.rememberedValue();
            if (saveChanged || saveValue == empty) {
                saveValue = new ToggleAction(friendId, onBack, (S0.c0_2) permissionsState, coroutineScope);
                composerImpl.updateRememberedValue(saveValue);
            }
            Action onSave = (Action) saveValue;
            composerImpl.endReplaceGroup();
            // Padding is applied outside the clickable, so the padded area around the label also
            // responds to taps.
            Modifier modifierPaddingAll2 = PaddingKt.paddingAll(
                    ClickableModifiers.clickable(modifierBackground2, false, null, onSave, 15), padding16, 6);
            MeasurePolicy measurePolicyBox3 = BoxKt.box(topStart, false);
            int hashCode4 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope4 = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composerImpl, modifierPaddingAll2);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, measurePolicyBox3);
            ComposerKt.set(setComposition, composerImpl, localScope4);
            ComposeUtils.setupNodeLayoutComposer(hashCode4, composerImpl, setHash, composerImpl, setBlock);
            ComposerKt.set(setModifier, composerImpl, materialized4);
            long saveSize = DimensionKt.sp(13);
            FontWeight medium = FontWeight.MEDIUM;
            // The save label is drawn in white at 13sp with medium weight.
            TextKt.text("保存", null, Color2.WHITE, saveSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 1597830, 0, 262058);
            remap.Outlines.endThree(composerImpl, true, true, true);
            // Draws a divider in the background color between the header and the body.
            IconButtonKt.divider(null, 0.0F, AppColors.background(composerImpl), composerImpl, 384, 3);
            // Reading the loading state here subscribes this restart scope to it. When the loader
            // clears the flag, the function recomposes and moves to the content branch.
            if ((Boolean) loadingReadable.getValue()) {
                // The spinner branch and the content branch use different replace-group keys. The
                // composer therefore discards one branch's slots and nodes when switching, instead
                // of trying to reuse them for the other.
                composerImpl.startReplaceGroup(170698549);
                MeasurePolicy measurePolicyBox4 = BoxKt.box(center, false);
                int hashCode5 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext localScope5 = composerImpl.getCurrentCompositionLocalScope();
                Modifier materialized5 = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(setMeasurePolicy, composerImpl, measurePolicyBox4);
                ComposerKt.set(setComposition, composerImpl, localScope5);
                ComposeUtils.setupNodeLayoutComposer(hashCode5, composerImpl, setHash, composerImpl, setBlock);
                ComposerKt.set(setModifier, composerImpl, materialized5);
                long progressColor = AppColors.ON_SURFACE;
                // The centered progress indicator is 32 units and drawn in the on-surface color.
                ProgressIndicator.circularProgress(SizeKt.size(modifier, size32), progressColor, 0.0F, 0L, 0, 0.0F,
                        composerImpl, 54, 60);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(171099503);
                // The content column fills the space below the header and carries a remembered
                // interaction source.
                Modifier modifierCombineModifiers = ClickableModifiers.combineModifiers(fillMaxSize,
                        ClickableModifiers.rememberInteractionSource(composerImpl));
                ColumnPolicy contentPolicy = ColumnKt.column(top, centerHorizontally, composerImpl, 0);
                int hashCode5 = Long.hashCode(composerImpl.compositeKeyHash);
                CompositionContext localScope5 = composerImpl.getCurrentCompositionLocalScope();
                Modifier materialized5 = ComposedModifierKt.materializeModifier(composerImpl, modifierCombineModifiers);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(setMeasurePolicy, composerImpl, contentPolicy);
                ComposerKt.set(setComposition, composerImpl, localScope5);
                ComposeUtils.setupNodeLayoutComposer(hashCode5, composerImpl, setHash, composerImpl, setBlock);
                ComposerKt.set(setModifier, composerImpl, materialized5);
                Modifier modifierPaddingHorizontal = PaddingKt.paddingHorizontal(SizeKt.fillMaxWidth(modifier, 1.0F),
                        padding16);
                Shape shapeOfSize = ShapeDefaults.ofSize(padding16);
                long border = Color2.BORDER;
                ScrollState cardColors = IconButtonKt.rememberScrollState(border, composerImpl, 6);
                // The first card shows friendName through its content lambda. componentLambda's
                // key lets the composer keep the same lambda instance across recompositions.
                IconButtonKt.card(modifierPaddingHorizontal, shapeOfSize, cardColors, null, null,
                        ComposableLambdas.componentLambda(-1743165923, new ContentLambda2(friendName, 5), composerImpl),
                        composerImpl, 196614, 24);
                // Passing 6 means the header text needs no comparison: SectionHeader copies the
                // flags, sees 2 in its low bits and may skip.
                SectionHeader("聊天权限", composerImpl, 6);
                Modifier chatCardModifier = PaddingKt.paddingSymmetric$default(SizeKt.fillMaxWidth(modifier, 1.0F),
                        padding16, 0.0F, 2);
                Shape chatCardShape = ShapeDefaults.ofSize(padding16);
                ScrollState chatCardColors = IconButtonKt.rememberScrollState(AppColors.getSecondaryColor(composerImpl),
                        composerImpl, 0);
                float borderWidth = 1;
                // The chat-permission card uses the secondary color and a border width of 1. Its
                // rows get permissionsState, the object the loader fills and the save action
                // reads.
                IconButtonKt.card(chatCardModifier, chatCardShape, chatCardColors,
                        IconButtonKt.defaultPadding(borderWidth, 62), null,
                        ComposableLambdas.componentLambda(-846967980, new FriendPageLambda(15, permissionsState),
                                composerImpl),
                        composerImpl, 196614, 16);
                PaddingKt.spacer(composerImpl, SizeKt.height(modifier, padding16));
                SectionHeader("朋友圈权限", composerImpl, 6);
                // The second permission card has the same layout as the chat card, with a
                // different lambda variant over the same permissionsState.
                IconButtonKt.card(
                        PaddingKt.paddingSymmetric$default(SizeKt.fillMaxWidth(modifier, 1.0F), padding16, 0.0F, 2),
                        ShapeDefaults.ofSize(padding16),
                        IconButtonKt.rememberScrollState(AppColors.getSecondaryColor(composerImpl), composerImpl, 0),
                        IconButtonKt.defaultPadding(borderWidth, 62), null,
                        ComposableLambdas.componentLambda(79786773, new FriendPageLambda(16, permissionsState),
                                composerImpl),
                        composerImpl, 196614, 16);
                float bottomSpacing = 24;
                // The footer card sits below 24 units of spacing, uses the border color and shows
                // the fixed footer content.
                IconButtonKt.card(
                        PaddingKt.paddingSymmetric$default(
                                CaptchaUtils.spacerAndFillMaxWidth(modifier, bottomSpacing, composerImpl, modifier, 1.0F),
                                padding16, 0.0F, 2),
                        ShapeDefaults.ofSize(padding16), IconButtonKt.rememberScrollState(border, composerImpl, 6), null,
                        null, CardContents.FOOTER, composerImpl, 196614, 24);
                CaptchaUtils.drawFlaggedFrame(bottomSpacing, composerImpl, modifier, true, false);
            }
            // Both branches reach this end(true), which closes the node still open around the
            // header and body.
            composerImpl.endNode();
        }
        // Returns null when nothing inside read observable state. In that case there is nothing to
        // restart and no block is attached.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block gets the original changed value, not dirty, so a rerun compares
            // the arguments again instead of trusting stale flags.
            recomposeScope.updateScope(new RenderLambda(friendId, friendName, onBack, changed));
        }
    }

    /**
     * Draws a row with a back icon and the title text, both in the divider color.
     */
    public static final void ScreenTitle(String title, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1685832897);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when bit 0 is clear and the title slot reads 2 (unchanged). For example,
        // passing 6 from a caller with a literal title gives 6 & 3 = 2, so the row can be skipped
        // without comparing.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier modifierPaddingSymmetric = PaddingKt.paddingSymmetric$default(modifier, 0.0F, 2, 1);
            // The row aligns its children to the top from the start edge.
            ColumnMeasurePolicy rowPolicy = ColumnKt2.rememberColumnPolicy(Arrangement.START, Alignment.TOP,
                    composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifierPaddingSymmetric);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(ComposeUiNodeSetters.SET_MEASURE_POLICY, composerImpl, rowPolicy);
            ComposerKt.set(ComposeUiNodeSetters.SET_COMPOSITION, composerImpl, localScope);
            ComposerKt.setCompositeKeyHash(composerImpl, hashCode, ComposeUiNodeSetters.SET_HASH);
            ComposerKt.applyBlock(composerImpl, ComposeUiNodeSetters.SET_BLOCK);
            ComposerKt.set(ComposeUiNodeSetters.SET_MODIFIER, composerImpl, materialized);
            ImageVector backIcon = (ImageVector) ImageIconResources.backIcon();
            long iconTint = AppColors.getDividerColor(composerImpl);
            // The back icon is 14 units with padding on one edge to separate it from the title.
            IconKt.icon(backIcon, null, PaddingKt.paddingEdges(SizeKt.size(modifier, 14), 0.0F, 3, 0.0F, 0.0F, 13),
                    iconTint, composerImpl, 432, 0);
            // The long returned here is the value the text below uses as its size.
            long fontSize = ComposeUtils.applyBottomPadding(modifier, 8, composerImpl, 12);
            long textColor = AppColors.getDividerColor(composerImpl);
            // dirty & 0xe moves the title's own change bits into the text's first slot, so the
            // text can skip comparing the string again.
            TextKt.text(title, null, textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, dirty & 0xe | 0x6000, 0, 262122);
            composerImpl.endNode();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block receives the title and the caller's original flags for the rerun.
            recomposeScope.updateScope((c, i) -> {
                ScreenTitle(title, (Composer) c, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Argument slots run three bits each: icon in bits 1-3, title 4-6, description 7-9, checked
     * 10-12, onCheckedChange 13-15 and highlighted 16-18. Bit 0x20 of defaults means the caller
     * omitted highlighted.
     */
    public static final void PermissionItem(ImageVector icon, String title, String description, boolean checked,
            Action onCheckedChange, boolean highlighted, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-851308194);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(checked) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCheckedChange) ? 16384 : 8192;
        }
        // An omitted highlighted sets both bits of its slot without a comparison. Its low bit then
        // counts as unchanged for skipping, and the value is forced to false below.
        int highlightedDefault = defaults & 0x20;
        if (highlightedDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(highlighted) ? 131072 : 65536;
        }
        // 74898 is the sum of each slot's unchanged bit: 2 + 16 + 128 + 1024 + 8192 + 65536. Any
        // single changed argument, or a set bit 0, breaks the match and the row is redrawn.
        if ((0x12493 & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The row fills the width with padding and centers its children vertically.
            Modifier modifierPaddingAll = PaddingKt.paddingAll(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 8);
            VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
            ColumnMeasurePolicy rowPolicy = ColumnKt2.rememberColumnPolicy(Arrangement.START, centerVertically,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifierPaddingAll);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeSetters.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUiNodeSetter setMeasurePolicy = ComposeUiNodeSetters.SET_MEASURE_POLICY;
            ComposerKt.set(setMeasurePolicy, composerImpl, rowPolicy);
            ComposeUiNodeSetter setComposition = ComposeUiNodeSetters.SET_COMPOSITION;
            ComposerKt.set(setComposition, composerImpl, localScope);
            Integer hashKey = hashCode;
            ComposeUiNodeSetter setHash = ComposeUiNodeSetters.SET_HASH;
            ComposerKt.setCompositeKeyHash(composerImpl, hashKey, setHash);
            ComposeNodeBlock setBlock = ComposeUiNodeSetters.SET_BLOCK;
            ComposerKt.applyBlock(composerImpl, setBlock);
            ComposeUiNodeSetter setModifier = ComposeUiNodeSetters.SET_MODIFIER;
            ComposerKt.set(setModifier, composerImpl, materialized);
            // The icon tile is 36 units, clipped to a 12-unit rounded shape before its background
            // is drawn, so the fill follows the corners.
            Modifier iconBoxModifier = SizeKt.size(modifier, 36);
            float corner12 = 12;
            Modifier modifierClip = ClipKt.clip(iconBoxModifier, ShapeDefaults.ofSize(corner12));
            composerImpl.startReplaceGroup(1409320340);
            Brush brush;
            // Both gradient stops get the same color, so the brush paints a flat fill. Highlighted
            // rows use a fixed color; other rows use the divider color at 10 percent alpha.
            if (highlighted) {
                Color2[] colors = new Color2[2];
                long startColor = ColorKt.colorOf(4294898418L);
                colors[0] = new Color2(startColor);
                long endColor = ColorKt.colorOf(4294898418L);
                colors[1] = new Color2(endColor);
                List list = ListFactory.listOf(colors);
                brush = new Brush(list, null, 0L, 9187343241974906880L, 0);
            } else {
                Color2[] colors = new Color2[2];
                long startColor = Color2.withAlpha(0.1F, AppColors.getDividerColor(composerImpl));
                colors[0] = new Color2(startColor);
                long endColor = Color2.withAlpha(0.1F, AppColors.getDividerColor(composerImpl));
                colors[1] = new Color2(endColor);
                List list = ListFactory.listOf(colors);
                brush = new Brush(list, null, 0L, 9187343241974906880L, 0);
            }
            composerImpl.endReplaceGroup();
            Modifier modifierBackground = ClickableModifiers.backgroundBrush(modifierClip, brush, null, 6);
            MeasurePolicy measurePolicyBox = BoxKt.box(Alignment.CENTER, false);
            int hashCode1 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope1 = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized1 = ComposedModifierKt.materializeModifier(composerImpl, modifierBackground);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, measurePolicyBox);
            ComposerKt.set(setComposition, composerImpl, localScope1);
            ComposeUtils.setupNodeLayoutComposer(hashCode1, composerImpl, setHash, composerImpl, setBlock);
            ComposerKt.set(setModifier, composerImpl, materialized1);
            composerImpl.startReplaceGroup(-1843855976);
            // The icon tint follows the same rule as the tile: a fixed color when highlighted,
            // otherwise the divider color.
            long iconTint = highlighted ? ColorKt.colorOf(4293870660L) : AppColors.getDividerColor(composerImpl);
            composerImpl.endReplaceGroup();
            // dirty & 0xe forwards the icon's change bits to the icon call.
            IconKt.icon(icon, null, SizeKt.size(modifier, 18), iconTint, composerImpl, dirty & 0xe | 0x1b0, 0);
            composerImpl.endNode();
            // A 12-unit spacer separates the icon tile from the text column.
            PaddingKt.spacer(composerImpl, SizeKt.width(modifier, corner12));
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set makes the text column take all the width left between
            // the icon tile and the switch, which pushes the switch to the end of the row.
            WeightModifier weightModifier = new WeightModifier(MathUtils.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            ColumnPolicy columnPolicy = ColumnKt.column(Arrangement.TOP, Alignment.CENTER_HORIZONTALLY, composerImpl,
                    0);
            int hashCode2 = Long.hashCode(composerImpl.compositeKeyHash);
            CompositionContext localScope2 = composerImpl.getCurrentCompositionLocalScope();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, columnPolicy);
            ComposerKt.set(setComposition, composerImpl, localScope2);
            ComposeUtils.setupNodeLayoutComposer(hashCode2, composerImpl, setHash, composerImpl, setBlock);
            ComposerKt.set(setModifier, composerImpl, materialized2);
            long titleSize = DimensionKt.sp(14);
            FontWeight medium = FontWeight.MEDIUM;
            // dirty >> 3 & 0xe moves the title slot (bits 4-6) into the text's first slot. The
            // title is 14sp with medium weight, in a fixed color when highlighted.
            TextKt.text(title, null, highlighted ? ColorKt.colorOf(4292617766L) : AppColors.TEXT_PRIMARY, titleSize,
                    null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty >> 3 & 0xe | 0x186000, 0, 262058);
            long descriptionSize = DimensionKt.sp(12);
            long descriptionColor = AppColors.TEXT_SECONDARY;
            // The description is 12sp in the secondary text color. dirty >> 6 & 0xe forwards its
            // change bits the same way.
            TextKt.text(description, PaddingKt.paddingEdges(modifier, 0.0F, 2, 0.0F, 0.0F, 13), descriptionColor,
                    descriptionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty >> 6 & 0xe | 0x61b0, 0, 262120);
            composerImpl.endNode();
            composerImpl.startReplaceGroup(1409351186);
            // 16384 is the changed value of the onCheckedChange slot (bits 13-15). The adapter is
            // rebuilt only then, or on first composition, so a stable callback keeps one adapter
            // object and the switch does not see a new listener.
            int callbackChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackChanged != 0 || callbackValue == ComposerCompanion.EMPTY) {
                callbackValue = new ActionAdapter(onCheckedChange, 11);
                composerImpl.updateRememberedValue(callbackValue);
            }
            Function1 function = (Function1) callbackValue;
            composerImpl.endReplaceGroup();
            long white = Color2.WHITE;
            // dirty >> 9 & 0xe forwards the checked slot. The adapter is the switch's change
            // callback, so toggling routes to onCheckedChange.
            SwitchKt.Switch(checked, function, null, null, false,
                    IconButtonKt.switchColors(white, AppColors.getDividerColor(composerImpl), white,
                            AppColors.SWITCH_TRACK, composerImpl, 65484),
                    null, composerImpl, dirty >> 9 & 0xe, 92);
            composerImpl.endNode();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PermissionItemRestart(icon, title, description, checked, onCheckedChange,
                    highlighted, changed, defaults));
        }
    }

    /**
     * Slots are modifier in bits 1-3, resourceKey 4-6, the static chatContent 7-9 and content
     * 10-12. chatContent is read from a field, but it is tracked in the third slot as if it were
     * an argument.
     */
    public static final void PermissionScaffold(Modifier modifier, ProvidableCompositionLocal resourceKey, ComposableLambda content,
            Composer composer, int changed) {
        ComposableLambda chatContent = ChatComposables.chatLambda;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-714464401);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(resourceKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(chatContent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the four unchanged bits; 1170 = 2 + 16 + 128 + 1024. The body runs
        // when some slot differs or a run is forced, and the forced bit is passed along
        // separately.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object stateValue = composerImpl.rememberedValue();
            // Created once with a null value and the NONE policy, then used as the MutableState
            // handed to EffectBlock.
            if (stateValue == ComposerCompanion.EMPTY) {
                ComposerEmpty policy = ComposerEmpty.NONE;
                MutableState challengeState = ComposerKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(challengeState);
                stateValue = challengeState;
            }
            MutableState mutableState = (MutableState) stateValue;
            // dirty >> 6 & 0xe moves chatContent's slot into the first slot that
            // rememberPermissionState inspects.
            EffectHandle effectHandle = rememberPermissionState(chatContent, composerImpl, dirty >> 6 & 0xe);
            // resourceKey.provides binds the handle for everything composed inside EffectBlock.
            // Descendants read the same EffectHandle that the disposable effect is keyed on.
            ComposerKt.CompositionLocalProvider(resourceKey.provides(effectHandle),
                    ComposableLambdas.componentLambda(274270255,
                            new EffectBlock(modifier, mutableState, content, effectHandle), composerImpl),
                    composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block is built from the caller's original flags and the three arguments.
            recomposeScope.updateScope((c, i) -> {
                PermissionScaffold(modifier, resourceKey, content, (Composer) c, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws a small medium-weight label in the pressed color with edge padding, used above each
     * permission card.
     */
    public static final void SectionHeader(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2094819157);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // This uses the same skip rule as ScreenTitle: bit 0 clear and 2 in the text slot.
        if ((dirty & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long fontSize = DimensionKt.sp(12);
            FontWeight medium = FontWeight.MEDIUM;
            long color = AppColors.PRESSED_COLOR;
            // dirty & 0xe forwards the text's change bits; the constant part supplies the flags
            // for the fixed arguments.
            TextKt.text(text, PaddingKt.paddingEdges(ModifierCompanion.INSTANCE, 20, 0.0F, 0.0F, 8, 6), color,
                    fontSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0x1861b0, 0, 262056);
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope((c, i) -> {
                SectionHeader(text, (Composer) c, S0.i_2.N(changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Remembers an EffectHandle for content, rebuilds it when content changes, and keys a
     * disposable effect on it. Only the low slot of changed is read.
     */
    public static final EffectHandle rememberPermissionState(ComposableLambda content, Composer composer,
            int changed) {
        // The slot is 0 when the caller did not compare: 0 ^ 6 = 6 > 4, so the content is compared
        // here. A slot of 4 gives 4 ^ 6 = 2, so the first test fails but (changed & 6) == 4 marks
        // it changed. A slot of 2 gives 4 and is not 4, so it counts as unchanged. A slot of 6
        // gives 0, also unchanged.
        int contentChanged = (changed & 0xe ^ 6) > 4 && ((ComposerImpl) composer).changed(content)
                || (changed & 6) == 4 ? 1 : 0;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object handleValue = composerImpl.rememberedValue();
        ComposerEmpty empty = ComposerCompanion.EMPTY;
        if (contentChanged != 0 || handleValue == empty) {
            // A new handle is built only when content changed or on first composition. Otherwise
            // the stored handle is reused, and downstream readers see the same object.
            handleValue = new EffectHandle(content);
            composerImpl.updateRememberedValue(handleValue);
        }
        EffectHandle effectHandle = (EffectHandle) handleValue;
        // The new handle is compared with the one stored last pass. It is true exactly when a new
        // handle was just made, which keeps the dispose action in step with the handle.
        boolean handleChanged = composerImpl.changed(effectHandle);
        Object disposeValue = composerImpl.rememberedValue();
        if (handleChanged || disposeValue == empty) {
            disposeValue = new DescriptorBuilderAction(6, effectHandle);
            composerImpl.updateRememberedValue(disposeValue);
        }
        // Because the effect is keyed on the handle, a new handle disposes the effect started for
        // the old one and starts a new effect; an unchanged handle leaves the effect running.
        ComposerKt.DisposableEffect(effectHandle, (Function1) disposeValue, composerImpl);
        // Returns the handle the effect is keyed on. PermissionScaffold provides this same handle
        // to its content.
        return effectHandle;
    }
}
