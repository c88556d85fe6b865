/*
 * Implements three composable bodies behind one Function2 that takes a composer and an int of
 * change flags. The $r8$classId fixed by each constructor picks the body. Id 0 draws an edit or a
 * date-range action icon, building each vector once and caching it in ResourceStrings, and sets a
 * remembered NavigationAction as its click. Id 1 forwards to GalleryScreens.PhotoPickerContent. Id
 * 2 emits a 36-size circular box whose click is a remembered ActionLauncher and whose icon and
 * tint follow a MutableState. The two Object fields hold different types per id, so each
 * constructor must stay paired with its case in invoke.
 */
package app.shop.ui;

import app.core.Unit;
import app.coroutines.CoroutineScope;
import app.dispatch2.UnlikedIcon;
import app.draw.ClipKt;
import app.foundation.ModifierKt;
import app.functions.Function0;
import app.functions.Function2;
import app.graphics.ImageVector;
import app.graphics.ImageVectorBuilder;
import app.graphics.VectorConstants;
import app.hotel.screen.ResourceStrings;
import app.layout.BoxKt;
import app.layout.SizeKt;
import app.measure.MeasurePolicy;
import app.modifier.Alignments;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeUiNode;
import app.node.NodeCompanion;
import app.node.NodeFactory;
import app.path.PathBuilder;
import app.shape.ShapeDefaults;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerEmpty;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionLocalMap;
import app.snapshot.MutableState;
import app.ui.LikedIcon;
import app.ui2.GalleryScreens;
import app.ui3.ActionLauncher;
import app.util.KeyUtils;
import graphicslayer.Color2;
import graphicslayer.ColorKt;
import graphicslayer.SolidColor;
import kotlin.jvm.functions.Function1;

public final class ContentComposable implements Function2 {
    /**
     * Fixed by the constructor used to 0, 1 or 2; invoke treats every value other than 0 and 1 as
     * id 2.
     */
    public final int $r8$classId;
    /**
     * An int captured at construction, not the composer's flags. Id 0 tests it with
     * ActionArgs.isSet, id 1 passes it as PhotoPickerContent's first argument, and id 2 hands it
     * to ActionLauncher and keys the remembered click on it.
     */
    public final int $$changed;
    /**
     * Holds the Function1 navigation callback for id 0, a Function0 for id 1 and the
     * CoroutineScope for id 2; invoke casts it accordingly.
     */
    public final Object $icon;
    /**
     * Holds the Modifier for id 0, a Function2 for id 1 and, for id 2, the MutableState whose
     * value invoke reads as a Boolean.
     */
    public final Object $modifier;

    /**
     * Builds id 0: i decides between the edit and date-range icons, function1 is the click target,
     * and modifier is applied to the action icon.
     */
    public ContentComposable(int i, Function1 function1, Modifier modifier) {
        this.$r8$classId = 0;
        this.$$changed = i;
        this.$icon = function1;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i2) {
        ComposerEmpty empty = ComposerCompanion.empty;
        Unit unit = Unit.INSTANCE;
        int changed = this.$$changed;
        Object icon = this.$icon;
        Object modifier = this.$modifier;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer3 = (Composer) composer;
                int intValue = ((Number) i2).intValue();
                // A value of 2 in the low two bits marks a call the composer may skip. Flags 6
                // give 6 & 3 = 2, so shouldRun is false and force is 0. Flags 5 give 1, so
                // shouldRun is true and force is 1.
                boolean shouldRun = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                // shouldExecute weighs the force bit against shouldRun; when it declines, the
                // whole group is skipped through skipToGroupEnd.
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // When ActionArgs.isSet is true for the captured int and 0, the edit action is
                    // shown and its click passes ActionArgs(1). Otherwise the date-range action is
                    // shown and its click passes ActionArgs(0).
                    boolean isSet = ActionArgs.isSet(changed, 0);
                    Function1 onNavigate = (Function1) icon;
                    if (isSet) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // remembered click of the edit branch and that of the date-range branch
                        // live in separate groups when the choice flips.
                        composerImpl.startReplaceGroup(-101264927);
                        ImageVector editIcon = ResourceStrings.editIcon;
                        // The vector is built only while the static cache is null; later
                        // compositions reuse the cached ImageVector instead of rebuilding the
                        // path.
                        if (editIcon == null) {
                            // Sets 24 by 24 as both the icon size and the viewport.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                            int fillType = VectorConstants.defaultFillType;
                            SolidColor fill = new SolidColor(Color2.black);
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.moveTo(3f, 17.25f);
                            pathBuilder.verticalLineTo(21f);
                            pathBuilder.horizontalLineToRelative(3.75f);
                            pathBuilder.lineTo(17.81f, 9.94f);
                            KeyUtils.lineRelativeLine(pathBuilder, -3.75f, -3.75f, 3f, 17.25f);
                            pathBuilder.moveTo(20.71f, 7.04f);
                            pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0f, -1.41f);
                            pathBuilder.lineToRelative(-2.34f, -2.34f);
                            pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0f);
                            pathBuilder.lineToRelative(-1.83f, 1.83f);
                            KeyUtils.lineRelativeTwice(pathBuilder, 3.75f, 3.75f, 1.83f, -1.83f);
                            // The path nodes are added with a solid black fill before build
                            // produces the ImageVector.
                            ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill);
                            editIcon = builder.build();
                            // Storing the result makes the null check above skip construction on
                            // every later pass.
                            ResourceStrings.editIcon = editIcon;
                        }
                        // Resolves the label handed to actionIcon from a string resource through
                        // the composer.
                        String label = ResourceStrings.stringResource(2131821165, composerImpl);
                        // The click is recreated when onNavigate differs from the last composition
                        // or nothing is stored yet (the empty sentinel), so the remembered click
                        // always calls the current callback.
                        boolean invalid = composerImpl.changed(onNavigate);
                        Object quant = composerImpl.rememberedValue();
                        if (invalid || quant == empty) {
                            quant = new NavigationAction(0, onNavigate);
                            composerImpl.updateRememberedValue(quant);
                        }
                        // Draws the action icon with the remembered click, the cached vector, the
                        // label and the captured modifier.
                        ClickableModifiers.actionIcon((Function0) quant, editIcon, label, (Modifier) modifier, false, composerImpl, 0, 16);
                        // Closes the replace group opened at the top of this branch; the start and
                        // end calls stay paired in each branch.
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-100967048);
                        // Uses the same lazy caching as the edit icon, with
                        // ResourceStrings.dateRangeIcon as the cache.
                        ImageVector dateRangeIcon = ResourceStrings.dateRangeIcon;
                        if (dateRangeIcon == null) {
                            ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.DateRange", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    224);
                            int fillType = VectorConstants.defaultFillType;
                            SolidColor fill = new SolidColor(Color2.black);
                            PathBuilder pathBuilder3 = new PathBuilder();
                            // Draws closed 2 by 2 squares starting at x 7 and x 11 on row y 11.
                            // The calendar outline that follows starts at 19, 4, with tabs rising
                            // to y 2.
                            pathBuilder3.moveTo(9f, 11f);
                            pathBuilder3.lineTo(7f, 11f);
                            pathBuilder3.verticalLineToRelative(2f);
                            pathBuilder3.horizontalLineToRelative(2f);
                            pathBuilder3.verticalLineToRelative(-2f);
                            pathBuilder3.close();
                            pathBuilder3.moveTo(13f, 11f);
                            pathBuilder3.horizontalLineToRelative(-2f);
                            pathBuilder3.verticalLineToRelative(2f);
                            pathBuilder3.horizontalLineToRelative(2f);
                            pathBuilder3.verticalLineToRelative(-2f);
                            pathBuilder3.close();
                            KeyUtils.moveHorizontalVertical(pathBuilder3, 17f, 11f, -2f, 2f);
                            pathBuilder3.horizontalLineToRelative(2f);
                            pathBuilder3.verticalLineToRelative(-2f);
                            pathBuilder3.close();
                            pathBuilder3.moveTo(19f, 4f);
                            pathBuilder3.horizontalLineToRelative(-1f);
                            pathBuilder3.lineTo(18f, 2f);
                            pathBuilder3.horizontalLineToRelative(-2f);
                            pathBuilder3.verticalLineToRelative(2f);
                            pathBuilder3.lineTo(8f, 4f);
                            pathBuilder3.lineTo(8f, 2f);
                            pathBuilder3.lineTo(6f, 2f);
                            pathBuilder3.verticalLineToRelative(2f);
                            pathBuilder3.lineTo(5f, 4f);
                            pathBuilder3.curveToRelative(-1.11f, 0f, -1.99f, 0.9f, -1.99f, 2f);
                            pathBuilder3.lineTo(3f, 20f);
                            pathBuilder3.curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f);
                            pathBuilder3.horizontalLineToRelative(14f);
                            pathBuilder3.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                            pathBuilder3.lineTo(21f, 6f);
                            pathBuilder3.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f);
                            KeyUtils.closeMoveLine(pathBuilder3, 19f, 20f, 5f, 20f);
                            KeyUtils.lineHorizontalVertical(pathBuilder3, 5f, 9f, 14f, 11f);
                            ImageVectorBuilder.addPath(vectorBuilder, pathBuilder3.nodes, 0, fill);
                            // Assigns the static cache and the local in one chained statement.
                            dateRangeIcon = ResourceStrings.dateRangeIcon = vectorBuilder.build();
                        }
                        String label = ResourceStrings.stringResource(2131821163, composerImpl);
                        boolean invalid = composerImpl.changed(onNavigate);
                        Object quant2 = composerImpl.rememberedValue();
                        if (invalid || quant2 == empty) {
                            // Remembered under the same rule as the edit branch, but inside this
                            // branch's own replace group.
                            quant2 = new NavigationAction(1, onNavigate);
                            composerImpl.updateRememberedValue(quant2);
                        }
                        ClickableModifiers.actionIcon((Function0) quant2, dateRangeIcon, label, (Modifier) modifier, false, composerImpl, 0, 16);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer3 = (Composer) composer;
                // Skips only when the low two bits equal 2 and the composer also reports that it
                // is skipping. In every other case PhotoPickerContent is called.
                if ((((Number) i2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Forwards the captured int, a 0, the Function0 and the Function2 together with
                // the composer.
                GalleryScreens.PhotoPickerContent(changed, 0, (Function0) icon, (Function2) modifier, composer3);
                return unit;
            }
            default: {
                Composer composer3 = (Composer) composer;
                if ((((Number) i2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                // The background below uses rectangleShape, so the circular look comes from this
                // clip, which is applied first to the 36-size square.
                Modifier clipped = ClipKt.clip(SizeKt.size(companion, 36), ShapeDefaults.circle);
                long white = Color2.white;
                // Fills with white at alpha 0.28.
                Modifier background = ModifierKt.background(clipped, Color2.withAlpha(0.28F, white), ColorKt.rectangleShape);
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                composerImpl.startReplaceGroup(-374153488);
                CoroutineScope scope = (CoroutineScope) icon;
                // The non-short-circuit | evaluates both checks on every pass. The ActionLauncher
                // is rebuilt when the scope instance or the captured int changes, or when nothing
                // is remembered yet.
                boolean invalid = composerImpl.changedInstance(scope) | composerImpl.changedInt(changed);
                Object remembered = composerImpl.rememberedValue();
                MutableState hasDm = (MutableState) modifier;
                if (invalid || remembered == empty) {
                    remembered = new ActionLauncher(scope, changed, hasDm);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composerImpl.endReplaceGroup();
                // Clickable wraps the clipped, filled modifier, so the touch target is the whole
                // 36-size box.
                Modifier clickable = ModifierKt.clickable(background, false, null, onClick, 15);
                // A box measure policy that centres its child, so the 18-size icon sits in the
                // middle of the 36-size circle.
                MeasurePolicy measurePolicy = BoxKt.measurePolicy(Alignments.center, false);
                // The composite key hash, local map and materialized modifier are gathered before
                // the node starts and are written into it by the setters below.
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materialize(composerImpl, clickable);
                ComposeUiNode.Companion.getClass();
                NodeFactory factory = NodeCompanion.nodeFactory;
                // Emits the box node that holds the icon
                composerImpl.startReusableNode();
                // A new node is created only while inserting; on later compositions the existing
                // node is reused and the setters update it.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                // Each setter writes one property of the node opened above, and all of them run
                // before endNode.
                ComposerKt.set(NodeCompanion.setMeasurePolicy, composerImpl, measurePolicy);
                ComposerKt.set(NodeCompanion.setLocalMap, composerImpl, localMap);
                ComposerKt.updateCompositeKeyHash(composerImpl, hashCode, NodeCompanion.setCompositeKeyHash);
                ComposerKt.applyNodeUpdate(composerImpl, NodeCompanion.applyReuse);
                ComposerKt.set(NodeCompanion.setModifier, composerImpl, materialized);
                // The state is read twice, once for the vector and once for the tint. True picks
                // LikedIcon with the colour from ColorKt.color; false picks UnlikedIcon in white.
                ImageVector iconVector = ((Boolean) hasDm.getValue()).booleanValue() ? LikedIcon.get() : UnlikedIcon.get();
                long tint = ((Boolean) hasDm.getValue()).booleanValue() ? ColorKt.color(4294929259L) : white;
                // Draws the chosen icon at size 18 with no content description and the chosen
                // tint.
                IconKt.icon(iconVector, null, SizeKt.size(companion, 18), tint, composerImpl, 432, 0);
                // Closes the node opened by startReusableNode, pairing with it.
                composerImpl.endNode();
                return unit;
            }
        }
    }

    /**
     * Builds id 1: function0, function2 and i are forwarded to PhotoPickerContent.
     */
    public ContentComposable(Function0 function0, Function2 function2, int i) {
        this.$r8$classId = 1;
        this.$icon = function0;
        this.$modifier = function2;
        this.$$changed = i;
    }

    /**
     * Builds id 2: the scope and i go into the remembered ActionLauncher, and mutableState drives
     * the icon and its tint.
     */
    public ContentComposable(CoroutineScope coroutineScope, int i, MutableState mutableState) {
        this.$r8$classId = 2;
        this.$icon = coroutineScope;
        this.$$changed = i;
        this.$modifier = mutableState;
    }
}
