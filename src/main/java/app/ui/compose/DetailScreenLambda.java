/*
 * Draws small pieces of composable UI, all driven by one callback. Each instance holds a click
 * callback and a numeric screen id, and its two-argument invoke picks one of nineteen branches by
 * that id, with every id above 17 or below 0 falling to the default branch. Every branch first
 * checks whether the composer may skip the whole group and, if not, emits either a library icon or
 * text button, a top app bar, a footer note or a hand-built header row; each of these is wired to
 * the same stored callback. The top-bar branches create a fresh instance of this class with a
 * different id for their nested action slot, so ids 1 and 4 rely on ids 0 and 3. Nothing is cached
 * between calls except through the composer's own remembered slots, and every call returns Unit.
 */
package app.ui.compose;

import app.shop.ui.Buttons;
import app.shop.ui.ClickActionWrapper;
import app.shop.ui.IconViews;
import app.shop.ui.Texts;
import app.shop.ui.TopBars;

import app.snapshot.LocalValueMap;
import app.snapshot.NodeUpdater;
import app.snapshot.UiComposer;
import app.snapshot.UiComposerCompanion;
import app.snapshot.UiComposerImpl;

import app.ui.ComposeUtils;
import app.ui.WalletScreens2;

import units.DimensionKt;

import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnKt2;
import layout.ColumnPolicy;
import layout.Paddings;
import layout.Sizes;

import app.ui2.CaptchaUtils;

import app.ui3.BridgeCallback;
import app.ui3.ButtonStyles3;
import app.ui3.ComposableLambdaHolder;
import app.ui3.ComposableSingletonsB;
import app.ui3.ComposeIconLambdas;
import app.ui3.ComposeLambdaCache;
import app.ui3.HotelScreens;

import composables.ComposableContent;
import composables.ComposableContents;

import draw.ClipModifiers;

import gestures.ClickableModifiers;

import graphics.Colors;

import measure.LayoutPolicy;

import modifier.Alignments;
import modifier.HorizontalAlignment;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;
import modifier.UiModifier;

import node.NodeFactory;
import node.UiNode;
import node.UiNodeCompanion;

import shapes.RoundedShapes;

import text.TextWeight;

import vectors.VectorIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Callable as a composable body: the first argument is the composer and the second the change-flag
 * integer, matching the Function2 shape the composable-lambda helpers expect (see the nested use
 * in ids 1 and 4).
 */
public final class DetailScreenLambda implements Function2 {
    /**
     * Selects which branch of invoke runs; fixed for the life of the instance, so one object
     * always draws the same piece of UI.
     */
    public final int screenId;
    /**
     * The single action shared by every branch: handed straight to buttons and footer notes, or
     * wrapped in a remembered click action for the hand-built header rows.
     */
    public final Function0 onClick;

    /**
     * Argument order is callback first, id second, the reverse of the field order; the nested
     * constructions inside invoke follow this order.
     */
    public DetailScreenLambda(Function0 onClick, int screenId) {
        this.screenId = screenId;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        // Each case casts the first argument to the composer itself rather than once up front, so
        // a branch never touches the composer before its own skip check.
        switch (this.screenId) {
            case 0: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                // Skipping needs both conditions: the low two bits of the flags must equal 2 and
                // the composer must report that it can skip. For flags 2 or 6 the masked value is
                // 2 and the check goes on to isSkipping; for flags 3 it is 3, so the body always
                // recomposes. The cast to the implementation class happens only when the first
                // condition holds.
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    // Jumping to the group end leaves the previously emitted button in place
                    // unchanged; nothing below runs, including the callback wiring.
                    composerImpl.skipToGroupEnd();
                } else {
                    // The button content comes from a shared, already-built composable stored in
                    // another class, so only the click target differs between ids 0, 2, 3 and 5.
                    ComposableContent lambda = PreviewCatalogA.previewB;
                    // Only the callback, the content and the composer are supplied; the remaining
                    // nulls and false are left to the defaults chosen by the trailing mask
                    // argument.
                    Buttons.iconButton(this.onClick, null, false, null, null, lambda, composer, 196608, 30);
                }
                break;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The top bar gets a title from shared content and, as its action slot, a
                    // keyed composable lambda wrapping a new instance with id 0 and the same
                    // callback. Id 0 draws an icon button, so pressing that button inside the bar
                    // runs this instance's callback. The key keeps the nested lambda's identity
                    // stable across recompositions.
                    TopBars.topAppBar(PreviewCatalogA.previewA, null, ComposableContents.composableLambda(497825809, new DetailScreenLambda(this.onClick, 0), composer), null, 0.0f, null, null, composer, 390, 250);
                }
                break;
            }
            case 2: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same icon-button shape as id 0, differing only in the shared content it
                    // shows.
                    ComposableContent lambda = PreviewCatalogB.previewH;
                    Buttons.iconButton(this.onClick, null, false, null, null, lambda, composer, 196608, 30);
                }
                break;
            }
            case 3: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Id 3 is the icon button that id 4 places inside its top bar.
                    ComposableContent lambda = PreviewCatalogC.previewN;
                    Buttons.iconButton(this.onClick, null, false, null, null, lambda, composer, 196608, 30);
                }
                break;
            }
            case 4: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Mirrors id 1, but nests id 3 under its own key, so the bar shows the id 3
                    // icon button bound to the same callback.
                    TopBars.topAppBar(PreviewCatalogC.previewM, null, ComposableContents.composableLambda(831611787, new DetailScreenLambda(this.onClick, 3), composer), null, 0.0f, null, null, composer, 390, 250);
                }
                break;
            }
            case 5: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Icon button whose content is taken from a static field on another screen's
                    // class.
                    ComposableContent lambda = ConversationItem.contentLambda;
                    Buttons.iconButton(this.onClick, null, false, null, null, lambda, composer, 196608, 30);
                }
                break;
            }
            case 6: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Builds a header row by hand: an outer column node that fills the space, then
                    // a clickable rounded box holding a back icon, then an offset step and a bold
                    // title. Ids 7, 13 and 14 repeat this sequence with a different group key,
                    // click wrapper and title size.
                    ModifierCompanion modifierCompanion = ModifierCompanion.companion;
                    UiModifier filled = Sizes.fillMaxSize(modifierCompanion, 1.0f);
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    // Inner padding is applied before the fixed 16 by 12 padding, so the fixed
                    // amounts sit inside whatever the inner padding adds.
                    UiModifier innerPadded = Paddings.innerPadding(filled);
                    float horizontalPadding = 16;
                    float verticalPadding = 12;
                    UiModifier padded = Paddings.padding(innerPadded, horizontalPadding, verticalPadding);
                    HorizontalAlignment alignment = Alignments.alignmentStart;
                    // The column measure policy is obtained through the composer so it can be kept
                    // across recompositions instead of rebuilt on each pass.
                    ColumnPolicy columnPolicy = ColumnKt2.rememberColumnPolicy(Arrangements.vertical, alignment, composer, 48);
                    // The 64-bit composite key is folded to an int by XOR of its two halves; a key
                    // of 0x1_0000_0002 becomes 1 ^ 2 = 3. This int is later stored on the node as
                    // its key.
                    int keyHash = Long.hashCode(impl.compositeKeyHash);
                    // The current composition-local scope is captured before the node starts so it
                    // can be attached to the node as its composition context.
                    LocalValueMap localScope = impl.currentCompositionLocalScope();
                    // The padded modifier chain is materialized against the composer here, before
                    // the node is opened, and the result is what gets set on the node.
                    UiModifier composed = ModifierMaterializer.composed(composer, padded);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = UiNodeCompanion.constructorFactory;
                    // A node is started, then either created from the factory when the composer is
                    // inserting new content or reused when it is walking existing content.
                    // Skipping this branch would desynchronize the node tree from the slot table.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    // Each property is pushed through the node updater, which applies it to the
                    // current node; measure policy, context, key, the extra block and the modifier
                    // are set in this fixed sequence on every pass.
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, localScope);
                    NodeUpdater.setKey(composer, Integer.valueOf(keyHash), UiNodeCompanion.setKey);
                    NodeUpdater.applyBlock(composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, composed);
                    // The clickable box is a 28-unit square with corners of radius 8 clipped
                    // before the background is drawn, so the fill follows the rounded outline.
                    UiModifier clipped = ClipModifiers.clip(Sizes.size(modifierCompanion, 28), RoundedShapes.rounded(8));
                    UiModifier background = ClickableModifiers.background(clipped, Colors.color(4294178038L), Colors.unspecified);
                    // This constant group key isolates the remembered click action so its slot is
                    // found at the same position on each recomposition.
                    impl.startGroup(1191649419);
                    // The remembered wrapper is rebuilt when the callback differs from the one
                    // seen last time or when the slot is still empty on first composition;
                    // otherwise the stored wrapper is reused, which keeps the clickable modifier
                    // stable.
                    boolean changed = impl.changed(this.onClick);
                    Object rememberedValue = impl.rememberedValue();
                    if (changed || rememberedValue == UiComposerCompanion.Empty) {
                        // The second constructor argument picks the behaviour of the wrapper; ids
                        // 6 and 7 pass 20 and 21.
                        rememberedValue = new ClickActionWrapper(this.onClick, 20);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    // Closes the remember group; the false marks it as a plain group, not a node
                    // group.
                    impl.endGroup(false);
                    // The remembered wrapper is cast to a no-argument function and becomes the
                    // click handler on the clipped, filled box; clicks anywhere inside the 28-unit
                    // area reach it.
                    UiModifier clickable = ClickableModifiers.clickable(background, false, null, (Function0) rememberedValue, 15);
                    // The box centers its child, so the back icon sits in the middle of the
                    // rounded square.
                    LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.alignmentCenter, false);
                    int boxKeyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap boxLocalScope = impl.currentCompositionLocalScope();
                    UiModifier boxComposed = ModifierMaterializer.composed(composer, clickable);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, boxLocalScope);
                    // The same key, context and block steps as the column node, done here through
                    // a shared helper with the box's own folded key.
                    ComposeUtils.setupNodeLayout(boxKeyHash, composer, UiNodeCompanion.setKey, composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, boxComposed);
                    // The icon is drawn at size 16, reusing the value held for horizontal padding
                    // rather than a separate constant.
                    VectorIcon arrowBackIcon = WalletScreens2.getArrowBackIcon();
                    long color = Colors.color(4279600241L);
                    IconViews.icon(arrowBackIcon, null, Sizes.size(modifierCompanion, horizontalPadding), color, composer, 3504, 0);
                    // Runs after the icon with the vertical padding value 12 and a true flag;
                    // whatever it emits comes between the back button and the title.
                    CaptchaUtils.applyFlaggedOffset(impl, true, modifierCompanion, verticalPadding, composer);
                    // Title size is 16 for ids 6 and 7 and 15 for ids 13 and 14.
                    long sp = DimensionKt.toSp(16);
                    // A fixed title string drawn bold with a fixed color; all other text
                    // parameters stay at their defaults as selected by the trailing masks.
                    Texts.text("\u8f66\u8f86\u8be6\u60c5", null, Colors.color(4279310375L), sp, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    // Closes with a node-group end; it is the last composer call in this branch.
                    impl.endGroup(true);
                }
                break;
            }
            // Same header row as id 6, differing only in the remember group key and the wrapper
            // argument.
            case 7: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.companion;
                    UiModifier filled = Sizes.fillMaxSize(modifierCompanion, 1.0f);
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    UiModifier innerPadded = Paddings.innerPadding(filled);
                    float horizontalPadding = 16;
                    float verticalPadding = 12;
                    UiModifier padded = Paddings.padding(innerPadded, horizontalPadding, verticalPadding);
                    HorizontalAlignment alignment = Alignments.alignmentStart;
                    ColumnPolicy columnPolicy = ColumnKt2.rememberColumnPolicy(Arrangements.vertical, alignment, composer, 48);
                    int keyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap localScope = impl.currentCompositionLocalScope();
                    UiModifier composed = ModifierMaterializer.composed(composer, padded);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = UiNodeCompanion.constructorFactory;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, localScope);
                    NodeUpdater.setKey(composer, Integer.valueOf(keyHash), UiNodeCompanion.setKey);
                    NodeUpdater.applyBlock(composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, composed);
                    UiModifier clipped = ClipModifiers.clip(Sizes.size(modifierCompanion, 28), RoundedShapes.rounded(8));
                    UiModifier background = ClickableModifiers.background(clipped, Colors.color(4294178038L), Colors.unspecified);
                    // A distinct group key from id 6, so the two header variants never share a
                    // remembered slot.
                    impl.startGroup(1191683435);
                    boolean changed = impl.changed(this.onClick);
                    Object rememberedValue = impl.rememberedValue();
                    if (changed || rememberedValue == UiComposerCompanion.Empty) {
                        // Uses wrapper argument 21 instead of 20; the rest of the row is identical
                        // to id 6.
                        rememberedValue = new ClickActionWrapper(this.onClick, 21);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    impl.endGroup(false);
                    UiModifier clickable = ClickableModifiers.clickable(background, false, null, (Function0) rememberedValue, 15);
                    LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.alignmentCenter, false);
                    int boxKeyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap boxLocalScope = impl.currentCompositionLocalScope();
                    UiModifier boxComposed = ModifierMaterializer.composed(composer, clickable);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, boxLocalScope);
                    ComposeUtils.setupNodeLayout(boxKeyHash, composer, UiNodeCompanion.setKey, composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, boxComposed);
                    VectorIcon arrowBackIcon = WalletScreens2.getArrowBackIcon();
                    long color = Colors.color(4279600241L);
                    IconViews.icon(arrowBackIcon, null, Sizes.size(modifierCompanion, horizontalPadding), color, composer, 3504, 0);
                    CaptchaUtils.applyFlaggedOffset(impl, true, modifierCompanion, verticalPadding, composer);
                    long sp = DimensionKt.toSp(16);
                    Texts.text("\u8f66\u8f86\u8be6\u60c5", null, Colors.color(4279310375L), sp, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    impl.endGroup(true);
                }
                break;
            }
            // Text-button branch; ids 8, 9, 15, 16, 17 and the default branch share this shape and
            // differ only in the content shown.
            case 8: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposableContent lambda = ComposeIconLambdas.lambda26;
                    // Callback and content are passed, with every styling argument left null so
                    // the button's own defaults apply.
                    Buttons.textButton(this.onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                }
                break;
            }
            case 9: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposableContent lambda = ComposableLambdaHolder.lambdaTwo;
                    Buttons.textButton(this.onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                }
                break;
            }
            // Footer-note branch: ids 10, 11 and 12 pass a fixed label and the callback to a
            // shared renderer and differ only in the label.
            case 10: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The trailing 6 is the change mask passed for the label and callback
                    // arguments.
                    HotelScreens.renderFooterNote("\u786e\u8ba4\u9884\u8ba2", this.onClick, null, composer, 6);
                }
                break;
            }
            case 11: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    HotelScreens.renderFooterNote("\u8ba2\u5355\u8be6\u60c5", this.onClick, null, composer, 6);
                }
                break;
            }
            case 12: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    HotelScreens.renderFooterNote("\u6211\u7684\u9152\u5e97\u8ba2\u5355", this.onClick, null, composer, 6);
                }
                break;
            }
            // Header row like id 6, but the click action is a different wrapper type built with
            // argument 5 and the title uses size 15.
            case 13: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.companion;
                    UiModifier filled = Sizes.fillMaxSize(modifierCompanion, 1.0f);
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    UiModifier innerPadded = Paddings.innerPadding(filled);
                    float horizontalPadding = 16;
                    float verticalPadding = 12;
                    UiModifier padded = Paddings.padding(innerPadded, horizontalPadding, verticalPadding);
                    HorizontalAlignment alignment = Alignments.alignmentStart;
                    ColumnPolicy columnPolicy = ColumnKt2.rememberColumnPolicy(Arrangements.vertical, alignment, composer, 48);
                    int keyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap localScope = impl.currentCompositionLocalScope();
                    UiModifier composed = ModifierMaterializer.composed(composer, padded);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = UiNodeCompanion.constructorFactory;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, localScope);
                    NodeUpdater.setKey(composer, Integer.valueOf(keyHash), UiNodeCompanion.setKey);
                    NodeUpdater.applyBlock(composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, composed);
                    UiModifier clipped = ClipModifiers.clip(Sizes.size(modifierCompanion, 28), RoundedShapes.rounded(8));
                    UiModifier background = ClickableModifiers.background(clipped, Colors.color(4294178038L), Colors.unspecified);
                    // Its own group key so the remembered action does not collide with the other
                    // header variants.
                    impl.startGroup(1825186132);
                    boolean changed = impl.changed(this.onClick);
                    Object rememberedValue = impl.rememberedValue();
                    if (changed || rememberedValue == UiComposerCompanion.Empty) {
                        // A different wrapper class from ids 6 and 7; it is still cast to a
                        // no-argument function for the clickable, so it must implement that
                        // interface.
                        rememberedValue = new BridgeCallback(this.onClick, 5);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    impl.endGroup(false);
                    UiModifier clickable = ClickableModifiers.clickable(background, false, null, (Function0) rememberedValue, 15);
                    LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.alignmentCenter, false);
                    int boxKeyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap boxLocalScope = impl.currentCompositionLocalScope();
                    UiModifier boxComposed = ModifierMaterializer.composed(composer, clickable);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, boxLocalScope);
                    ComposeUtils.setupNodeLayout(boxKeyHash, composer, UiNodeCompanion.setKey, composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, boxComposed);
                    VectorIcon arrowBackIcon = WalletScreens2.getArrowBackIcon();
                    long color = Colors.color(4279600241L);
                    IconViews.icon(arrowBackIcon, null, Sizes.size(modifierCompanion, horizontalPadding), color, composer, 3504, 0);
                    CaptchaUtils.applyFlaggedOffset(impl, true, modifierCompanion, verticalPadding, composer);
                    // Size 15 here against 16 in ids 6 and 7; the rest of the text arguments
                    // match.
                    long sp = DimensionKt.toSp(15);
                    Texts.text("\u804c\u4f4d\u8be6\u60c5", null, Colors.color(4279310375L), sp, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    impl.endGroup(true);
                }
                break;
            }
            // Same as id 13 except for the group key and wrapper argument 6.
            case 14: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.companion;
                    UiModifier filled = Sizes.fillMaxSize(modifierCompanion, 1.0f);
                    UiComposerImpl impl = (UiComposerImpl) composer;
                    UiModifier innerPadded = Paddings.innerPadding(filled);
                    float horizontalPadding = 16;
                    float verticalPadding = 12;
                    UiModifier padded = Paddings.padding(innerPadded, horizontalPadding, verticalPadding);
                    HorizontalAlignment alignment = Alignments.alignmentStart;
                    ColumnPolicy columnPolicy = ColumnKt2.rememberColumnPolicy(Arrangements.vertical, alignment, composer, 48);
                    int keyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap localScope = impl.currentCompositionLocalScope();
                    UiModifier composed = ModifierMaterializer.composed(composer, padded);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = UiNodeCompanion.constructorFactory;
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, localScope);
                    NodeUpdater.setKey(composer, Integer.valueOf(keyHash), UiNodeCompanion.setKey);
                    NodeUpdater.applyBlock(composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, composed);
                    UiModifier clipped = ClipModifiers.clip(Sizes.size(modifierCompanion, 28), RoundedShapes.rounded(8));
                    UiModifier background = ClickableModifiers.background(clipped, Colors.color(4294178038L), Colors.unspecified);
                    // A negative key is still a valid int group key; it only needs to differ from
                    // the other header variants.
                    impl.startGroup(-1539036333);
                    boolean changed = impl.changed(this.onClick);
                    Object rememberedValue = impl.rememberedValue();
                    if (changed || rememberedValue == UiComposerCompanion.Empty) {
                        // Wrapper argument 6 instead of the 5 used by id 13.
                        rememberedValue = new BridgeCallback(this.onClick, 6);
                        impl.updateRememberedValue(rememberedValue);
                    }
                    impl.endGroup(false);
                    UiModifier clickable = ClickableModifiers.clickable(background, false, null, (Function0) rememberedValue, 15);
                    LayoutPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.alignmentCenter, false);
                    int boxKeyHash = Long.hashCode(impl.compositeKeyHash);
                    LocalValueMap boxLocalScope = impl.currentCompositionLocalScope();
                    UiModifier boxComposed = ModifierMaterializer.composed(composer, clickable);
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(UiNodeCompanion.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(UiNodeCompanion.setCompositionContext, composer, boxLocalScope);
                    ComposeUtils.setupNodeLayout(boxKeyHash, composer, UiNodeCompanion.setKey, composer, UiNodeCompanion.nodeBlock);
                    NodeUpdater.set(UiNodeCompanion.setModifier, composer, boxComposed);
                    VectorIcon arrowBackIcon = WalletScreens2.getArrowBackIcon();
                    long color = Colors.color(4279600241L);
                    IconViews.icon(arrowBackIcon, null, Sizes.size(modifierCompanion, horizontalPadding), color, composer, 3504, 0);
                    CaptchaUtils.applyFlaggedOffset(impl, true, modifierCompanion, verticalPadding, composer);
                    long sp = DimensionKt.toSp(15);
                    Texts.text("\u804c\u4f4d\u8be6\u60c5", null, Colors.color(4279310375L), sp, null, TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                    impl.endGroup(true);
                }
                break;
            }
            case 15: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Text button whose content comes from a shared lambda cache.
                    ComposableContent lambda = ComposeLambdaCache.lambda24;
                    Buttons.textButton(this.onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                }
                break;
            }
            case 16: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Text button whose content comes from a shared singleton holder.
                    ComposableContent lambda = ComposableSingletonsB.lambdaThird;
                    Buttons.textButton(this.onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                }
                break;
            }
            case 17: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Text button using a footer content lambda from the button style class.
                    ComposableContent lambda = ButtonStyles3.footerLambda;
                    Buttons.textButton(this.onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                }
                break;
            }
            // Catches every id not matched above, including negatives and anything over 17, and
            // draws a text button with the selected-style content.
            default: {
                UiComposer composer = (UiComposer) composerObject;
                UiComposerImpl composerImpl;
                if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposableContent lambda = ButtonStyles3.selectedLambda;
                    Buttons.textButton(this.onClick, null, false, null, null, null, null, null, null, lambda, composer, 805306368, 510);
                }
                break;
            }
        }
        // Every branch falls through to this single return, so callers always receive Unit
        // whatever id ran or whether the group was skipped.
        return Unit.INSTANCE;
    }
}
