/*
 * Builds a screen where the user picks friends from a searchable list and submits the selection
 * through an action. It also holds two selection-toggle helpers and two unit-square matrix
 * transforms. InviteFriendsContent writes its UI tree directly through ComposerImpl calls and
 * keeps five remembered states: friend list, selected ID set, query, loading flag and sending
 * flag. It also keeps a coroutine scope and launches a loader, keyed on targetId, that receives
 * the loading and friend states. Each pass filters the list by the query and emits a column with a
 * top bar, a card, a search field, selected chips, a body and a bottom button. Remembered
 * callbacks are rebuilt only when the dirty mask shows that an input they capture has changed.
 */
package app.ui;

import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerEmpty;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionLocalMap;
import app.snapshot.MutableState;
import app.snapshot.ReadableState;
import app.snapshot.RecomposeScope;
import app.ui.theme.AppColors;
import app.ui3.ActionThunk;
import app.ui3.ButtonContentLambda;
import app.ui3.CardContentLambda;
import app.ui3.FriendChipContent;
import app.ui3.GroupFriendsLoader;
import app.ui3.InvitableFriend;
import app.ui3.InviteAction;
import app.ui3.LazyListBuilder;
import app.ui3.ThemeDefaults;
import app.ui3.RunAction;
import app.ui3.StateSetterListener;
import kotlin.jvm.functions.Function2;
import remap.Outlines;
import app.car.ui.CollectionUtils;
import kotlin.collections.EmptySet;
import app.car.ui.ListFactory;
import kotlin.collections.SetsKt;
import coroutines.CoroutineScope;
import draw.ClipKt;
import font.FontWeight;
import foundation.ModifierExtensions;
import functions.Callback;
import graphicslayer.Color;
import graphicslayer.ColorKt;
import app.shape.Shape;
import icons.EmptyFriendsIcon;
import layout.Arrangement;
import layout.ArrangementSpec;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.ColumnScope;
import layout.FillElement;
import layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import layout.RowKt;
import layout.RowMeasurePolicy;
import layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import app.shop.ui.ButtonDefaults;
import material.ChipKt;
import app.shop.ui.IconKt;
import material.MaterialKt;
import material.ProgressIndicatorKt;
import app.shop.ui.TextKt;
import measure.MeasurePolicy;
import node.ComposeUiNodes;
import node.NodeFactory;
import node.NodeSetter;
import androidx.compose.foundation.shape.RoundedCornerShape;
import shape.RoundedCornerShapes;
import text.StringUtils;
import ui.Alignments;
import ui.BoxAlignment;
import ui.ComposedModifiers;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import units.TextUnits;
import app.graphics.ImageVector;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.account.ui.SearchTextField;
import kotlin.collections.EmptyList;

/**
 * Abstract and made only of static methods, so nothing here creates an instance of it.
 */
public abstract class FriendInviteScreen {
    /**
     * targetId keys the loader and the invite action, description goes to the card, onBack runs
     * from the round back button and onRefresh is handed to the invite action. changedFlags holds
     * one 3-bit slot per parameter: targetId at 0xe, description at 0x70, onBack at 0x380 and
     * onRefresh at 0x1c00.
     */
    public static final void InviteFriendsContent(int targetId, int changedFlags, Callback onBack, Callback onRefresh,
            Composer composer, String description) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-36589767);
        int dirty;
        // When the two low bits of a parameter's slot are both clear, the caller gave no verdict,
        // so the composer compares the value itself and records 4 (changed) or 2 (same) in that
        // slot, shifted into place, for example 32 or 16 for description.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(targetId) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changed(description) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onRefresh) ? 2048 : 1024;
        }
        // The body is skipped only when bit 0 is clear, all four slots read "same" (2 + 16 + 128 +
        // 1024 = 1170) and the composer allows skipping. Example: with changedFlags 0 and nothing
        // changed, dirty is 1170 and the body is skipped. A new description makes dirty 1186,
        // which masks to 1154, so the body runs.
        if ((dirty & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // EMPTY is what rememberedValue yields for a slot that was never written, so each
            // state below is created on the first pass and reused on later passes.
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            composerImpl.startReplaceGroup(-37958772);
            Object friendsSlot = composerImpl.rememberedValue();
            if (friendsSlot == empty) {
                friendsSlot = ComposerKt.mutableStateOf(EmptyList.INSTANCE);
                composerImpl.updateRememberedValue(friendsSlot);
            }
            MutableState friendsState = (MutableState) friendsSlot;
            Object selectedSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -37956010);
            if (selectedSlot == empty) {
                selectedSlot = ComposerKt.mutableStateOf(EmptySet.INSTANCE);
                composerImpl.updateRememberedValue(selectedSlot);
            }
            // The selection starts as an empty set, which hides the chip row and keeps the invite
            // button disabled.
            MutableState selectedIdsState = (MutableState) selectedSlot;
            Object querySlot = androidx.media3.extractor.b_2.j(composerImpl, false, -37953940);
            if (querySlot == empty) {
                querySlot = ComposerKt.mutableStateOf("");
                composerImpl.updateRememberedValue(querySlot);
            }
            MutableState queryState = (MutableState) querySlot;
            Object loadingSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -37952306);
            if (loadingSlot == empty) {
                // Loading starts as true, so the first pass always takes the spinner branch of the
                // body.
                loadingSlot = ComposerKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(loadingSlot);
            }
            MutableState loadingState = (MutableState) loadingSlot;
            Object sendingSlot = androidx.media3.extractor.b_2.j(composerImpl, false, -37950513);
            if (sendingSlot == empty) {
                sendingSlot = ComposerKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(sendingSlot);
            }
            MutableState sendingState = (MutableState) sendingSlot;
            composerImpl.endReplaceGroup();
            // The scope is created once and kept across passes; only the invite action captures
            // it.
            Object scopeSlot = composerImpl.rememberedValue();
            if (scopeSlot == empty) {
                scopeSlot = ComposerKt.createCoroutineScope(composerImpl);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            Color[] gradientColors = new Color[2];
            long firstColor = ColorKt.color(4279548070L);
            gradientColors[0] = Color.box(firstColor);
            long secondColor = ColorKt.color(4278630100L);
            gradientColors[1] = Color.box(secondColor);
            Outlines.verticalGradient(ListFactory.listOf(gradientColors));
            Integer effectKey = targetId;
            composerImpl.startReplaceGroup(-37942476);
            // A value of 4 in targetId's slot means it was flagged as changed. This check drives
            // both the loader rebuild here and the invite action rebuild further down.
            int targetIdFlags = dirty & 0xe;
            int targetIdChanged = targetIdFlags == 4 ? 1 : 0;
            Object loaderSlot = composerImpl.rememberedValue();
            // The loader is rebuilt when targetId changes so that it captures the new ID; it is
            // also handed the loading and friends states.
            if (targetIdChanged != 0 || loaderSlot == empty) {
                loaderSlot = new GroupFriendsLoader(targetId, loadingState, friendsState, null);
                composerImpl.updateRememberedValue(loaderSlot);
            }
            Function2 loader = (Function2) loaderSlot;
            composerImpl.endReplaceGroup();
            // effectKey ties this effect to the current targetId, and the loader passed here is
            // the instance just remembered for it.
            ComposerKt.launchedEffect(loader, composerImpl, effectKey);
            // Friends whose name contains the search query, ignoring case
            List visibleFriends;
            // An empty query reuses the state's own list object. Otherwise a new ArrayList of
            // matches is built in list order; for example, query "AN" over [Anna, Bob, Dan] keeps
            // [Anna, Dan].
            if (StringUtils.isEmpty((String) queryState.getValue())) {
                visibleFriends = (List) friendsState.getValue();
            } else {
                Iterable allFriends = (Iterable) (List) friendsState.getValue();
                ArrayList list = new ArrayList<>();
                for (Object item : allFriends) {
                    Object candidate;
                    Object kept = candidate = item;
                    if (StringUtils.containsText(((InvitableFriend) candidate).getName(), (String) queryState.getValue(), true)) {
                        list.add(kept);
                    }
                }
                visibleFriends = list;
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0F);
            long screenBackground = AppColors.background(composerImpl);
            Shape rectangle = ColorKt.RECTANGLE_SHAPE;
            Modifier screenModifier = ModifierExtensions.background(fillMaxSize, screenBackground, rectangle);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START,
                    composerImpl, 0);
            ReadableState loadingReadable = loadingState;
            int screenHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap screenLocals = composerImpl.currentCompositionLocalMap();
            Modifier screenMaterialized = ComposedModifiers.materialize(composerImpl, screenModifier);
            NodeFactory constructor = ComposeUiNodes.CONSTRUCTOR;
            // Every UI node follows the same sequence: start a reusable node, create it on
            // insertion or reuse the existing one, then set the measure policy, the locals, the
            // compound hash, the node block and the materialized modifier. Children emitted before
            // the matching endNode belong to that node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY;
            ComposerKt.set(setMeasurePolicy, composerImpl, columnPolicy);
            NodeSetter setLocals = ComposeUiNodes.SET_LOCALS;
            ComposerKt.set(setLocals, composerImpl, screenLocals);
            Integer screenHashBoxed = screenHash;
            NodeSetter setCompositeHash = ComposeUiNodes.SET_COMPOSITE_HASH;
            ComposerKt.setHash(composerImpl, screenHashBoxed, setCompositeHash);
            Function1 nodeBlock = ComposeUiNodes.NODE_BLOCK;
            ComposerKt.runBlock(composerImpl, nodeBlock);
            NodeSetter setModifier = ComposeUiNodes.SET_MODIFIER;
            ComposerKt.set(setModifier, composerImpl, screenMaterialized);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            ReadableState friendsReadable = friendsState;
            Modifier topBarBase = ModifierExtensions.background(SizeKt.fillMaxWidth(modifier, 1.0F), AppColors.surface(composerImpl),
                    rectangle);
            // 16 is reused below for the back icon size, the card padding and corner radius, the
            // search, chip, list and bottom bar side padding, and the button corners; 6 is reused
            // as the spacing between list items.
            float horizontalPadding = 16;
            float verticalPadding = 6;
            Modifier topBarModifier = PaddingKt.paddingSymmetric(topBarBase, horizontalPadding, verticalPadding);
            // The top bar row centres its children vertically; it holds the back button box and
            // then the title text.
            RowMeasurePolicy topBarPolicy = RowKt.rowMeasurePolicy(Arrangement.START, centerVertically, composerImpl, 48);
            int topBarHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap topBarLocals = composerImpl.currentCompositionLocalMap();
            Modifier topBarMaterialized = ComposedModifiers.materialize(composerImpl, topBarModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, topBarPolicy);
            ComposerKt.set(setLocals, composerImpl, topBarLocals);
            // This one call is given the hash, the composite-hash setter and the node block that
            // the root column handled with two separate calls.
            ComposeHelpers.setCompositeHash(topBarHash, composerImpl, setCompositeHash, composerImpl, nodeBlock);
            ComposerKt.set(setModifier, composerImpl, topBarMaterialized);
            // The back button is a 28-unit circle: it is clipped before the background is drawn
            // and then made clickable.
            Modifier backButtonBase = ModifierExtensions.background(
                    ClipKt.clip(SizeKt.size(modifier, 28), RoundedCornerShapes.CIRCLE), ColorKt.color(4294178038L),
                    rectangle);
            composerImpl.startReplaceGroup(1944595415);
            // A value of 256 in onBack's slot means it changed, so RunAction is rebuilt and the
            // click runs the onBack that was passed most recently.
            int onBackChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object backSlot = composerImpl.rememberedValue();
            if (onBackChanged != 0 || backSlot == empty) {
                backSlot = new RunAction(onBack, 4);
                composerImpl.updateRememberedValue(backSlot);
            }
            Callback backClick = (Callback) backSlot;
            composerImpl.endReplaceGroup();
            Modifier backButtonModifier = ModifierExtensions.clickable(backButtonBase, false, null, backClick, 15);
            BoxAlignment center = Alignments.CENTER;
            MeasurePolicy backButtonPolicy = BoxKt.boxMeasurePolicy(center, false);
            int backButtonHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap backButtonLocals = composerImpl.currentCompositionLocalMap();
            Modifier backButtonMaterialized = ComposedModifiers.materialize(composerImpl, backButtonModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composerImpl, backButtonPolicy);
            ComposerKt.set(setLocals, composerImpl, backButtonLocals);
            ComposeHelpers.setCompositeHash(backButtonHash, composerImpl, setCompositeHash, composerImpl, nodeBlock);
            ComposerKt.set(setModifier, composerImpl, backButtonMaterialized);
            ImageVector backIcon = (ImageVector) SettingsIcons.getBackIcon();
            long backIconTint = ColorKt.color(4279548070L);
            IconKt.icon(backIcon, "\u8fd4\u56de", SizeKt.size(modifier, horizontalPadding), backIconTint, composerImpl,
                    3504, 0);
            // Closes the back button box, so the title becomes the next child of the top bar row.
            composerImpl.endNode();
            float spacing = 12;
            long titleSize = ComposeHelpers.spacerTextSize(modifier, spacing, composerImpl, 16);
            FontWeight medium = FontWeight.MEDIUM;
            TextKt.text("\u9080\u8bf7\u597d\u53cb", null, ColorKt.color(4279310375L), titleSize, null, medium, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
            // Closes the top bar row; the divider and the card that follow are children of the
            // root column.
            composerImpl.endNode();
            MaterialKt.divider(null, 0.0F, ColorKt.color(4294178038L), composerImpl, 384, 3);
            MutableState selectedIds;
            // The card content receives description and the selection state. The assignment inside
            // the call also sets selectedIds, the alias that the rest of the method reads.
            MaterialKt.card(PaddingKt.paddingAll(SizeKt.fillMaxWidth(modifier, 1.0F), horizontalPadding),
                    RoundedCornerShapes.rounded(horizontalPadding),
                    MaterialKt.cardColors(ColorKt.color(4293983738L), composerImpl, 6), null, null,
                    Outlines.rememberComposableLambda(1295624993,
                            new CardContentLambda(description, selectedIds = selectedIdsState), composerImpl),
                    composerImpl, 196614, 24);
            String query = (String) queryState.getValue();
            Modifier searchModifier = PaddingKt.paddingWithDefaults(SizeKt.fillMaxWidth(modifier, 1.0F),
                    horizontalPadding, 0.0F, 2);
            // The query listener is created once and never rebuilt, because the state object it
            // captures is itself remembered. queryHolder receives that same state on both paths
            // for use by the empty message.
            composerImpl.startReplaceGroup(-1466671488);
            Object queryChangeSlot = composerImpl.rememberedValue();
            MutableState queryHolder;
            if (queryChangeSlot == empty) {
                queryChangeSlot = new StateSetterListener(16, queryHolder = queryState);
                composerImpl.updateRememberedValue(queryChangeSlot);
            } else {
                queryHolder = queryState;
            }
            Function1 onQueryChange = (Function1) queryChangeSlot;
            composerImpl.endReplaceGroup();
            SearchTextField.SearchTextField(query, onQueryChange, searchModifier, "\u641c\u7d22\u597d\u53cb", 0.0F, spacing,
                    0L, 0L, 0L, 0L, 0L, false, 0.0F, false, 0, 0.0F, null, null, composerImpl, 200112, 0, 262096);
            composerImpl.startReplaceGroup(-1466663950);
            // The chip row exists only while something is selected. Chips walk the full friend
            // list, not the filtered one, so a search does not hide chips and they follow list
            // order. Example: selection {7, 3} over friends [3, 5, 7] gives chips for 3 and then
            // 7, and an ID with no matching friend gets no chip.
            if (!((Collection) (Set) selectedIds.getValue()).isEmpty()) {
                Modifier chipsBase = SizeKt.fillMaxWidth(modifier, 1.0F);
                float chipSpacing = 8;
                Modifier chipsModifier = PaddingKt.paddingSymmetric(chipsBase, horizontalPadding, chipSpacing);
                RowMeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(chipSpacing), Alignments.TOP,
                        composerImpl, 6);
                int chipsHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap chipsLocals = composerImpl.currentCompositionLocalMap();
                Modifier chipsMaterialized = ComposedModifiers.materialize(composerImpl, chipsModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(setMeasurePolicy, composerImpl, chipsPolicy);
                ComposerKt.set(setLocals, composerImpl, chipsLocals);
                ComposeHelpers.setCompositeHash(chipsHash, composerImpl, setCompositeHash, composerImpl, nodeBlock);
                ComposerKt.set(setModifier, composerImpl, chipsMaterialized);
                composerImpl.startReplaceGroup(1944670036);
                Iterable friends = (Iterable) (List) friendsReadable.getValue();
                ArrayList selectedFriends = new ArrayList<>();
                for (Object item : friends) {
                    Object candidate;
                    Object kept = candidate = item;
                    InvitableFriend entry = (InvitableFriend) candidate;
                    if (((Set) selectedIds.getValue()).contains(entry.getId())) {
                        selectedFriends.add(kept);
                    }
                }
                // Shows at most six selected friends as chips
                for (InvitableFriend friend : (List<InvitableFriend>) CollectionUtils.take(selectedFriends, 6)) {
                    // Each chip has its own group, and its click callback is rebuilt only when
                    // that friend value changes; ActionThunk captures the friend and the selection
                    // state.
                    composerImpl.startReplaceGroup(120783141);
                    boolean friendChanged = composerImpl.changed(friend);
                    Object toggleSlot = composerImpl.rememberedValue();
                    if (friendChanged || toggleSlot == empty) {
                        toggleSlot = new ActionThunk(friend, 8, selectedIds);
                        composerImpl.updateRememberedValue(toggleSlot);
                    }
                    Callback toggleClick = (Callback) toggleSlot;
                    composerImpl.endReplaceGroup();
                    ChipKt.chip(toggleClick,
                            Outlines.rememberComposableLambda(-298820370, new FriendChipContent(friend, 0), composerImpl),
                            null, false,
                            Outlines.rememberComposableLambda(1432766769, new FriendChipContent(friend, 1), composerImpl),
                            ThemeDefaults.CHIP_ICON, null, null, null, null, null, composerImpl, 221232, 0, 1996);
                }
                composerImpl.endReplaceGroup();
                // Closes the chip row that was opened inside the non-empty check, so its start and
                // end stay paired.
                composerImpl.endNode();
            }
            composerImpl.endReplaceGroup();
            MutableState selectedForButton;
            // Loading is checked first, so the empty message never shows while loading is true,
            // even with no friends. All three branches point selectedForButton at the same
            // selection state.
            if ((Boolean) loadingReadable.getValue()) {
                composerImpl.startReplaceGroup(1779031580);
                // The body takes weight 1 in the root column and only one body branch exists at a
                // time, so it gets the height that the other rows leave.
                Modifier loadingModifier = ColumnScope.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F);
                MeasurePolicy loadingPolicy = BoxKt.boxMeasurePolicy(center, false);
                int loadingHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap loadingLocals = composerImpl.currentCompositionLocalMap();
                Modifier loadingMaterialized = ComposedModifiers.materialize(composerImpl, loadingModifier);
                NodeFactory loadingConstructor = ComposeUiNodes.CONSTRUCTOR;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(loadingConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(ComposeUiNodes.SET_MEASURE_POLICY, composerImpl, loadingPolicy);
                ComposerKt.set(ComposeUiNodes.SET_LOCALS, composerImpl, loadingLocals);
                ComposerKt.setHash(composerImpl, loadingHash, ComposeUiNodes.SET_COMPOSITE_HASH);
                ComposerKt.runBlock(composerImpl, ComposeUiNodes.NODE_BLOCK);
                ComposerKt.set(ComposeUiNodes.SET_MODIFIER, composerImpl, loadingMaterialized);
                ProgressIndicatorKt.circularProgressIndicator(SizeKt.size(modifier, 32), ColorKt.color(4279548070L),
                        0.0F, 0L, 0, 0.0F, composerImpl, 54, 60);
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
                selectedForButton = selectedIds;
            } else if (visibleFriends.isEmpty()) {
                composerImpl.startReplaceGroup(1779295545);
                Modifier emptyModifier = ColumnScope.weight(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F);
                MeasurePolicy emptyPolicy = BoxKt.boxMeasurePolicy(center, false);
                int emptyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap emptyLocals = composerImpl.currentCompositionLocalMap();
                Modifier emptyMaterialized = ComposedModifiers.materialize(composerImpl, emptyModifier);
                NodeFactory emptyConstructor = ComposeUiNodes.CONSTRUCTOR;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(emptyConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter emptySetMeasurePolicy = ComposeUiNodes.SET_MEASURE_POLICY;
                ComposerKt.set(emptySetMeasurePolicy, composerImpl, emptyPolicy);
                NodeSetter emptySetLocals = ComposeUiNodes.SET_LOCALS;
                ComposerKt.set(emptySetLocals, composerImpl, emptyLocals);
                Integer emptyHashBoxed = emptyHash;
                NodeSetter emptySetCompositeHash = ComposeUiNodes.SET_COMPOSITE_HASH;
                ComposerKt.setHash(composerImpl, emptyHashBoxed, emptySetCompositeHash);
                Function1 emptyNodeBlock = ComposeUiNodes.NODE_BLOCK;
                ComposerKt.runBlock(composerImpl, emptyNodeBlock);
                NodeSetter emptySetModifier = ComposeUiNodes.SET_MODIFIER;
                ComposerKt.set(emptySetModifier, composerImpl, emptyMaterialized);
                HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                ColumnMeasurePolicy messagePolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, centerHorizontally,
                        composerImpl, 48);
                int messageHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap messageLocals = composerImpl.currentCompositionLocalMap();
                // The inner column uses the plain modifier and centres the icon and text
                // horizontally inside the centred box.
                Modifier messageMaterialized = ComposedModifiers.materialize(composerImpl, modifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(emptyConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerKt.set(emptySetMeasurePolicy, composerImpl, messagePolicy);
                ComposerKt.set(emptySetLocals, composerImpl, messageLocals);
                ComposeHelpers.setCompositeHash(messageHash, composerImpl, emptySetCompositeHash, composerImpl,
                        emptyNodeBlock);
                ComposerKt.set(emptySetModifier, composerImpl, messageMaterialized);
                ImageVector emptyIcon = EmptyFriendsIcon.get();
                long emptyIconTint = ColorKt.color(4291941851L);
                IconKt.icon(emptyIcon, null, SizeKt.size(modifier, 48), emptyIconTint, composerImpl, 3504, 0);
                // The text depends on the string that LayoutHelpers.spaceAndRead returns for the
                // query state: a non-empty result picks the first message and an empty result
                // picks the second.
                TextKt.text(!StringUtils.isEmpty((String) LayoutHelpers.spaceAndRead(modifier, spacing, composerImpl,
                        queryHolder))
                        ? "\u6ca1\u6709\u627e\u5230\u5339\u914d\u7684\u597d\u53cb"
                        : "\u6ca1\u6709\u53ef\u9080\u8bf7\u7684\u597d\u53cb", null, ColorKt.color(4288455599L),
                        TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 24960, 0, 262122);
                Outlines.endThree(composerImpl, true, true, false);
                selectedForButton = selectedIds;
            } else {
                composerImpl.startReplaceGroup(1779922334);
                Modifier listModifier = PaddingKt.paddingWithDefaults(ColumnScope.weight(modifier, 1.0F),
                        horizontalPadding, 0.0F, 2);
                ArrangementSpec listArrangement = Arrangement.spacedBy(verticalPadding);
                PaddingValues listPadding = PaddingKt.paddingValues(0.0F, 8, 1);
                composerImpl.startReplaceGroup(-1466596188);
                // With a non-empty query, visibleFriends is a new ArrayList on every pass, so the
                // builder is rebuilt on each such pass. With an empty query the state's own list
                // is passed, so the builder is rebuilt only when that list object changes.
                boolean listChanged = composerImpl.changedInstance(visibleFriends);
                Object listSlot = composerImpl.rememberedValue();
                if (!listChanged && listSlot != empty) {
                    selectedForButton = selectedIds;
                } else {
                    listSlot = new LazyListBuilder(visibleFriends, selectedForButton = selectedIds, 2);
                    composerImpl.updateRememberedValue(listSlot);
                }
                Function1 listContent = (Function1) listSlot;
                composerImpl.endReplaceGroup();
                LazyDslKt.LazyColumn(listModifier, null, listPadding, false, listArrangement, null, null, false,
                        null, listContent, composerImpl, 24960, 490);
                composerImpl.endReplaceGroup();
            }
            // The bottom bar is padded 16 by 12 inside its surface background, with insets padding
            // applied outermost.
            Modifier bottomBarModifier = PaddingKt.insetsPadding(PaddingKt.paddingSymmetric(
                    ModifierExtensions.background(SizeKt.fillMaxWidth(modifier, 1.0F), AppColors.surface(composerImpl),
                            rectangle), horizontalPadding, spacing));
            MeasurePolicy bottomBarPolicy = BoxKt.boxMeasurePolicy(Alignments.TOP_START, false);
            int bottomBarHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap bottomBarLocals = composerImpl.currentCompositionLocalMap();
            Modifier bottomBarMaterialized = ComposedModifiers.materialize(composerImpl, bottomBarModifier);
            NodeFactory bottomBarConstructor = ComposeUiNodes.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(bottomBarConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.set(ComposeUiNodes.SET_MEASURE_POLICY, composerImpl, bottomBarPolicy);
            ComposerKt.set(ComposeUiNodes.SET_LOCALS, composerImpl, bottomBarLocals);
            ComposerKt.setHash(composerImpl, bottomBarHash, ComposeUiNodes.SET_COMPOSITE_HASH);
            ComposerKt.runBlock(composerImpl, ComposeUiNodes.NODE_BLOCK);
            ComposerKt.set(ComposeUiNodes.SET_MODIFIER, composerImpl, bottomBarMaterialized);
            // Inviting needs a selection and no invite already being sent
            boolean canInvite = !((Collection) (Set) selectedForButton.getValue()).isEmpty()
                    && !(Boolean) sendingState.getValue();
            Modifier buttonModifier = SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0F), 50);
            RoundedCornerShape buttonShape = RoundedCornerShapes.rounded(horizontalPadding);
            PaddingValues defaultPadding = ButtonDefaults.CONTENT_PADDING;
            ButtonColors buttonColors = ButtonDefaults.buttonColors(ColorKt.color(4279548070L), 0L,
                    ColorKt.color(4293257195L), 0L, composerImpl, 10);
            composerImpl.startReplaceGroup(1944799389);
            // Non-short-circuit | makes changedInstance run on every pass. The action is rebuilt
            // when the scope instance changes, when targetId's slot reads 4 or when onRefresh's
            // slot (0x1c00) reads 2048. The selection and sending states are the same remembered
            // objects on every pass, so they need no check.
            boolean inviteChanged = composerImpl.changedInstance(coroutineScope) | targetIdFlags == 4
                    | (dirty & 0x1c00) == 2048;
            Object inviteSlot = composerImpl.rememberedValue();
            if (inviteChanged || inviteSlot == empty) {
                InviteAction inviteAction = new InviteAction(coroutineScope, selectedForButton, sendingState, targetId,
                        onRefresh);
                composerImpl.updateRememberedValue(inviteAction);
                inviteSlot = inviteAction;
            }
            Callback inviteClick = (Callback) inviteSlot;
            composerImpl.endReplaceGroup();
            // canInvite sets the enabled flag. Example: selection {4} with sending false enables
            // the button, while an empty selection or sending true disables it. The content lambda
            // captures the sending and selection states.
            MaterialKt.button(inviteClick, buttonModifier, canInvite, buttonShape, buttonColors, null, null, null, null,
                    Outlines.rememberComposableLambda(1829654693,
                            new ButtonContentLambda(sendingState, selectedForButton, 2), composerImpl),
                    composerImpl, 805306416, 480);
            // The first endNode closes the bottom bar box and the second closes the root column
            // opened at the top.
            composerImpl.endNode();
            composerImpl.endNode();
        }
        // Pairs with startRestartGroup at the top. A returned scope is given a lambda that calls
        // this function again with the same arguments and with changedFlags plus bit 0, passed
        // through updateChangedFlags.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // ComposeLambda's form of this restart (out: its other kinds' SettingsItem.Item and VideoPlayerItem are in no file).
            recomposeScope.updateScope((c, ignored) -> { InviteFriendsContent(targetId, ComposerKt.updateChangedFlags(changedFlags | 1),
                    onBack, onRefresh, (Composer) c, description); return kotlin.Unit.INSTANCE; });
        }
    }

    /**
     * Writes a new set rather than changing the old one: SetsKt.minus and SetsKt.plus return new
     * sets, so the state always receives a new value. Example: {1, 2} with id 2 becomes {1}, and
     * with id 5 it becomes {1, 2, 5}.
     */
    public static final void toggleSelection(int id, MutableState selectedIds) {
        selectedIds.setValue(((Set) selectedIds.getValue()).contains(Integer.valueOf(id))
                ? SetsKt.minus((Set) selectedIds.getValue(), Integer.valueOf(id))
                : SetsKt.plus((Set) selectedIds.getValue(), Integer.valueOf(id)));
    }

    /** written from its caller (ActionLambda 15, an entry's text): toggleSelection for a text key; a guess. */
    public static final void invite(String text, S0.c0_2 selected) {
        // Reads the value once and uses it for both the membership test and the new set. Example:
        // {"a"} with text "a" becomes the empty set, and with "b" it becomes {"a", "b"}.
        Set current = (Set) selected.getValue();
        selected.setValue(current.contains(text) ? SetsKt.minus(current, text) : SetsKt.plus(current, text));
    }

    // Rotates around the center (0.5, 0.5) of the unit square
    public static void rotateMatrixAroundCenter(float[] matrix, float degrees) {
        // translateM and rotateM multiply on the right, so a point is first shifted by -0.5, then
        // rotated about z, then shifted back. Example: at 90 degrees, (1, 0.5) goes to (0.5, 0),
        // then to (0, 0.5), then to (0.5, 1).
        Matrix.translateM(matrix, 0, 0.5F, 0.5F, 0.0F);
        Matrix.rotateM(matrix, 0, degrees, 0.0F, 0.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.5F, -0.5F, 0.0F);
    }

    // Mirrors the unit square vertically around y = 0.5
    public static void flipMatrixVertically(float[] matrix) {
        // A point is shifted down by 0.5, its y is negated, then it is shifted back: y 0 maps to
        // 1, y 1 maps to 0, and x is unchanged.
        Matrix.translateM(matrix, 0, 0.0F, 0.5F, 0.0F);
        Matrix.scaleM(matrix, 0, 1.0F, -1.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.0F, -0.5F, 0.0F);
    }
}
