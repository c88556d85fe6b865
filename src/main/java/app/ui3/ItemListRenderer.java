/*
 * Supplies the per-item bodies for three lazy lists that share one list, coroutine scope and
 * dialog state. Id 0 draws a NearbyEvent row with spacing, id 1 a StickerData grid cell with a
 * remove badge, and any other id a TaskItem card with two handlers. Every branch first folds the
 * incoming change flags for the scope and index into a dirty mask, then either composes the item
 * or skips its group. Click handlers are remembered per item, so they are rebuilt only when the
 * scope or the item changes.
 */
package app.ui3;

import coil.compose.SingletonAsyncImageKt;

import com.belleno.app.data.model.NearbyEvent;
import com.belleno.app.data.model.StickerData;
import com.belleno.app.data.model.TaskItem;

import java.util.List;

public final class ItemListRenderer implements functions.Function4 {
    /**
     * Chooses the branch in invoke and also fixes the element type expected in $items for that
     * branch.
     */
    public final int $r8$classId;
    /**
     * Read with items.get(index), so the index the lazy list passes must be in range; an element
     * of the wrong type fails at the cast.
     */
    public final List $items;
    public final scopes.CoroutineScope $coroutineScope;
    /**
     * Handed to every click action built here; this class itself never reads or writes it.
     */
    public final app.snapshot.MutableState $showBuyDialog$delegate;

    public ItemListRenderer(List list, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$items = list;
        this.$coroutineScope = (scopes.CoroutineScope) coroutineScope;
        this.$showBuyDialog$delegate = (app.snapshot.MutableState) mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ui.ModifierCompanion modifier = ui.ModifierCompanion.INSTANCE;
        base.Unit unit = base.Unit.INSTANCE;
        app.snapshot.MutableState dialogState = this.$showBuyDialog$delegate;
        app.snapshot.ComposerEmpty empty = app.snapshot.ComposerCompanion.Empty;
        scopes.CoroutineScope scope = this.$coroutineScope;
        List items = this.$items;
        // Value ORed in when a parameter is found unchanged, paired with 4 for changed.
        int unchangedFlag = 2;
        switch (this.$r8$classId) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                app.snapshot.Composer composer = (app.snapshot.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // Bits 1–2 describe the item scope. If the caller left them 0, the composer is
                // asked and 4 (changed) or 2 (unchanged) is ORed in; otherwise the caller's value
                // stands. Bits 4–5 do the same for the index with 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = changed | (((app.snapshot.ComposerImpl) composer).changed(itemScope) ? 4 : unchangedFlag);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((app.snapshot.ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                // 0x93 keeps bit 0, the unchanged bits of both parameters and bit 7. The
                // comparison with 146 (128+16+2) is false only when both are unchanged, bit 7 is
                // set and bit 0 is clear. With changed = 0 the mask is 18, so shouldRun is true;
                // with changed = 128 and nothing changed the mask is 146, so it is false.
                boolean shouldRun = (dirty & 0x93) != 146;
                app.snapshot.ComposerImpl composerImpl = (app.snapshot.ComposerImpl) composer;
                if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
                    NearbyEvent event = (NearbyEvent) items.get(index);
                    composerImpl.startReplaceGroup(1470836833);
                    composerImpl.startReplaceGroup(740184190);
                    // The handler is rebuilt when the scope or the event object changes, or when
                    // nothing is remembered yet. Otherwise the stored instance is reused, so
                    // EventRow receives the same callback across passes.
                    boolean invalid = composerImpl.changedInstance(scope) | composerImpl.changedInstance(event);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        // 10 selects the ClickAction variant; the same class is used with 11 for
                        // sticker removal below.
                        remembered = new app.ui2.ClickAction(scope, event, dialogState, 10);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    functions.Function0 onEventClick = (functions.Function0) remembered;
                    composerImpl.endReplaceGroup();
                    app.ui.NearbyComposeKt.EventRow(event, (O5.a_2) onEventClick, (S0.o_2) composer, 0);
                    // Follows the row with a 12 gap; the outer replace group started above is
                    // closed here.
                    shared.LayoutOutlines.spacerThenEndGroup(modifier, 12, composerImpl, false);
                } else {
                    // Skipping keeps the earlier output for this item without reading the list.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                app.snapshot.Composer composer = (app.snapshot.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((app.snapshot.ComposerImpl) composer).changed(itemScope) ? 4 : unchangedFlag);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((app.snapshot.ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                app.snapshot.ComposerImpl composerImpl = (app.snapshot.ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    StickerData sticker = (StickerData) items.get(index);
                    composerImpl.startReplaceGroup(-398146032);
                    // Cell: a top-start box holding a 72 image clipped to a 14 corner radius and
                    // cropped. An 18 circular remove badge is aligned to its top-end corner.
                    measure.MeasurePolicy boxPolicy = layout.Boxes.boxMeasurePolicy(ui.Alignments.TopStart, false);
                    int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    ui.Modifier boxModifier = ui.ComposedModifiers.materialize(composerImpl, modifier);
                    node.NodeConstructor constructor = node.ComposeUiNodeCompanion.Constructor;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    node.NodeSetter setMeasurePolicy = node.ComposeUiNodeCompanion.SetMeasurePolicy;
                    runtime.Updaters.set(setMeasurePolicy, composerImpl, boxPolicy);
                    node.NodeSetter setLocals = node.ComposeUiNodeCompanion.SetResolvedCompositionLocals;
                    runtime.Updaters.set(setLocals, composerImpl, boxLocals);
                    Integer keyHash = boxKeyHash;
                    node.NodeSetter setKeyHash = node.ComposeUiNodeCompanion.SetCompositeKeyHash;
                    runtime.Updaters.setCompositeKeyHash(composerImpl, keyHash, setKeyHash);
                    node.NodeInitializer initNode = node.ComposeUiNodeCompanion.InitializeNode;
                    runtime.Updaters.initialize(composerImpl, initNode);
                    node.NodeSetter setModifier = node.ComposeUiNodeCompanion.SetModifier;
                    runtime.Updaters.set(setModifier, composerImpl, boxModifier);
                    androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    kotlin.jvm.functions.Function0 retrofit = app.api.SessionManager.authRetrofit;
                    // The sticker's URL is passed through SessionManager.resolveUrl before
                    // AsyncImage loads it.
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(app.api.SessionManager.resolveUrl(sticker.getUrl()), null,
                            draw.Clips.clip(layout.Sizes.size(modifier, 72), shape.Shapes.roundedCornerShape(14)), null, null, null, measure.ContentScales.Crop, 0.0F, null, 0,
                            false, null, composerImpl, 1572912, 0, 4024);
                    // The badge is a black circle at 55% alpha under a white × at 11 sp.
                    ui.Modifier removeBackground = foundation.FoundationHelpers.background(draw.Clips.clip(layout.Sizes.size(boxScope.align(modifier, ui.Alignments.TopEnd), 18), shape.Shapes.CircleShape),
                            graphics.Colors.withAlpha(0.55F, graphics.Colors.Black), graphics.GraphicsShapes.RectangleShape);
                    composerImpl.startReplaceGroup(-339702859);
                    // Keyed by scope and sticker identity. The handler is attached with clickable
                    // to the badge only, not to the image.
                    boolean invalid = composerImpl.changedInstance(scope) | composerImpl.changedInstance(sticker);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new app.ui2.ClickAction(scope, sticker, dialogState, 11);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    functions.Function0 onRemoveClick = (functions.Function0) remembered;
                    composerImpl.endReplaceGroup();
                    ui.Modifier removeModifier = foundation.FoundationHelpers.clickable(removeBackground, false, null, onRemoveClick, 15);
                    measure.MeasurePolicy removePolicy = layout.Boxes.boxMeasurePolicy(ui.Alignments.Center, false);
                    int removeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    runtime.CompositionLocalMap removeLocals = composerImpl.getCurrentCompositionLocalMap();
                    ui.Modifier removeMaterialized = ui.ComposedModifiers.materialize(composerImpl, removeModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    runtime.Updaters.set(setMeasurePolicy, composerImpl, removePolicy);
                    runtime.Updaters.set(setLocals, composerImpl, removeLocals);
                    common.ComposeOutlines.updateKeyHashAndInit(removeKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                    runtime.Updaters.set(setModifier, composerImpl, removeMaterialized);
                    material.TextComposables.text("\u00d7", null, graphics.Colors.White, units.TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composerImpl, 24966, 0, 262122);
                    // Closes what this branch opened: the badge node, the box and the replace
                    // group.
                    remap.Outlines.endThree(composerImpl, true, true, false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                app.snapshot.Composer composer = (app.snapshot.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (((app.snapshot.ComposerImpl) composer).changed(itemScope) ? 4 : unchangedFlag);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((app.snapshot.ComposerImpl) composer).changedInt(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int forceFlag = dirty & 1;
                app.snapshot.ComposerImpl composerImpl = (app.snapshot.ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    TaskItem taskItem = (TaskItem) items.get(index);
                    composerImpl.startReplaceGroup(-662092891);
                    composerImpl.startReplaceGroup(1364116113);
                    // Unlike the other branches, the task is compared with changed rather than
                    // changedInstance.
                    boolean invalid = composerImpl.changedInstance(scope) | composerImpl.changed(taskItem);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == empty) {
                        // 0 and 1 select two variants. Both get the same scope, task and dialog
                        // state, and TaskCard receives them in that order.
                        remembered = new TaskItemAction(scope, taskItem, dialogState, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    functions.Function0 onTaskClick = (functions.Function0) remembered;
                    // The second handler has its own remember group, keyed 1364130086, with the
                    // same invalidation rule as the first.
                    boolean secondInvalid = common.ComposeOutlines.endThenStartAndCheck(composerImpl, false, 1364130086, scope) | composerImpl.changed(taskItem);
                    Object secondRemembered = composerImpl.rememberedValue();
                    if (secondInvalid || secondRemembered == empty) {
                        secondRemembered = new TaskItemAction(scope, taskItem, dialogState, 1);
                        composerImpl.updateRememberedValue(secondRemembered);
                    }
                    functions.Function0 onTaskAction = (functions.Function0) secondRemembered;
                    composerImpl.endReplaceGroup();
                    ContactsScreen.TaskCard(taskItem, onTaskClick, onTaskAction, composerImpl, 0);
                    // Closes the outer group opened at the start of this branch.
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
