/*
 * Builds a phone-contacts screen in generated Compose style. ContactListScreen remembers the
 * search text, the loaded contacts, a loading flag, two selection sets, a coroutine scope and a
 * permission flag. It then lays out a header, a search row with a load button, optional counts and
 * a lazy list. requestContactsAndLoad is the single path to data: it either launches the
 * READ_CONTACTS permission request or sets loading and starts ContactMatchLoader on the remembered
 * scope, and both the load button and the permission effect call it. On each pass the contacts are
 * filtered by the query and split into app users and the rest, and these lists feed the counts and
 * the list. ContactRow and ContactActionRow wrap one PhoneContact in a rounded card and share the
 * same skip test on their three parameters.
 */
package app.ui;

import android.content.Context;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.media3.extractor.b_2;

import app.account.ui.SearchTextField;



import graphicslayer.Color;
import graphicslayer.ColorKt;
import app.color.Shape;


import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;

import app.draw.ClipKt;

import app.event.Event;


import app.foundation.ClickableModifiers;

import app.function.Function0;
import app.function.Function2;

import app.graphics.ImageVector;

import app.lambda.ComposableLambdas;

import app.layout.Arrangement;
import app.layout.BoxKt;
import app.layout.ColumnKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.DividerModifier;
import app.layout.FillModifier;
import app.layout.HorizontalArrangement;
import app.layout.PaddingKt;
import app.layout.RowKt;
import app.layout.RowMeasurePolicy;
import app.layout.RowScopeInstance;
import app.layout.SizeKt;
import app.layout.SpacedArrangement;
import app.layout.VerticalArrangement;

import app.measure.MeasurePolicy;

import app.modifier.Alignment;
import app.modifier.Alignments;
import app.modifier.ComposedModifierKt;
import app.modifier.HorizontalAlignment;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.VerticalAlignment;

import app.node.ComposeNodeBlock;
import app.node.ComposeUiNode;
import app.node.ComposeUiNodeSetter;
import app.node.NodeFactory;


import app.shape.CornerShapes;

import app.shop.ui.CardKt;
import app.shop.ui.IconKt;
import app.shop.ui.ProgressIndicator;
import app.shop.ui.TextKt;

import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerEmpty;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.snapshot.MutableState;
import app.snapshot.RecomposeScope;

import app.text.StringUtils;


import app.ui.theme.AppColors;

import app.ui3.ContactListSections;
import app.ui3.FriendActionCard;
import app.ui3.PhoneContact;
import app.ui3.SectionContentLambda;
import app.ui3.StateUpdater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.EmptySet;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.core.content.ContextCompat;
import kotlin.collections.EmptyList;

/**
 * Abstract only because of the two instance hooks at the bottom; every method with a body here is
 * static and is called without an instance.
 */
public abstract class ContactScreens {

    /**
     * Draws one contact as a card with 16 rounded corners on the theme card color, with content
     * built by FriendActionCard from phone, isSelected and callback. $changed holds three bits per
     * parameter, with slots at bits 1, 4 and 7. dirty merges in the composer's own checks so the
     * body can be skipped when no input moved.
     */
    public static final void ContactRow(PhoneContact phone, boolean isSelected, Function0 callback, Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(299161365);
        int dirty;
        // The composer compares phone itself only when the caller left its slot (mask 6) empty: 4
        // marks it changed and 2 unchanged. Otherwise the caller's bits are kept as they are.
        if (($changed & 6) == 0) {
            dirty = (composer.changed(phone) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        // isSelected uses the next slot in the same way: 32 for changed and 16 for unchanged,
        // under mask 0x30.
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(isSelected) ? 32 : 16;
        }
        // The callback slot (0x180) is checked by instance and folded in only for this test.
        // Skipping needs the masked bits to equal 146 = 2|16|128, which means every slot reports
        // unchanged and bit 0 is clear. For example, a changed phone gives 4|16|128 = 148, and 148
        // & 0x93 = 144, so the card is drawn again.
        if (((($changed & 0x180) == 0 ? dirty | (composer.changedInstance(callback) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The card content is a composable lambda over a FriendActionCard that captures all
            // three inputs, so a new phone, flag or callback reaches the content only through a
            // non-skipped pass.
            CardKt.card(null, CornerShapes.roundedCorner(16), CardKt.cardColors(AppColors.getCardColor(composer), composer, 0), CardKt.cardElevation(0, 62), null,
                    ComposableLambdas.composableLambda(1215266531, new FriendActionCard(phone, isSelected, callback), composer), composer, 196608, 17);
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        // When endRestartGroup returns a scope, it gets a SectionContentLambda over the same
        // inputs and the original $changed, so this row can be rerun on its own later.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SectionContentLambda(phone, isSelected, callback, $changed, 1));
        }
    }

    /**
     * Composes the whole contacts screen; callback runs when the round back button in the header
     * is tapped. Each piece of state is remembered in the slot table, so it is created only on the
     * first pass, when the stored value is still the empty sentinel, and reused after that.
     */
    public static final void ContactListScreen(Function0 callback, Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(960549975);
        // callback is the only parameter, so its slot is bits 1-2. With no caller info, an
        // unchanged instance gives 2, and 2 & 3 == 2 allows a skip. A new instance gives 4, and 4
        // & 3 = 0, so the body runs. Bit 0 set also makes the test fail.
        if (((($changed & 6) == 0 ? (composer.changedInstance(callback) ? 4 : 2) | $changed : $changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // empty is the sentinel that an unwritten slot holds; every remember block below
            // compares against it by identity before creating a value.
            ComposerEmpty empty = ComposerCompanion.empty;
            // The Context is read from the composition locals. It is needed for the permission
            // check and the loader, and it is one of the keys of both rebuilt callbacks below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(18498834);
            Object queryValue = composer.rememberedValue();
            if (queryValue == empty) {
                // The search text starts empty. The filter below treats a blank query as matching
                // every contact.
                queryValue = ComposerKt.mutableStateOf("");
                composer.updateRememberedValue(queryValue);
            }
            MutableState searchQuery = (MutableState) queryValue;
            // The value from b_2.j is compared against the sentinel, and a fresh state is stored
            // only when it matches. contacts starts as EmptyList.INSTANCE, so the stats block
            // stays hidden and the list has no contact rows until something writes this state.
            Object contactsValue = b_2.j(composer, false, 18500527);
            if (contactsValue == empty) {
                contactsValue = ComposerKt.mutableStateOf(EmptyList.INSTANCE);
                composer.updateRememberedValue(contactsValue);
            }
            MutableState contacts = (MutableState) contactsValue;
            // loading starts false. While it is true, the load button refuses clicks and shows a
            // spinner instead of the refresh icon. requestContactsAndLoad sets it true before
            // starting the loader.
            Object loadingValue = b_2.j(composer, false, 18503061);
            if (loadingValue == empty) {
                loadingValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState loading = (MutableState) loadingValue;
            Object appUserSelectionValue = b_2.j(composer, false, 18504836);
            // Both filter selections start at EmptySet.INSTANCE. They are only handed to the list
            // content.
            EmptySet all = EmptySet.INSTANCE;
            if (appUserSelectionValue == empty) {
                appUserSelectionValue = ComposerKt.mutableStateOf(all);
                composer.updateRememberedValue(appUserSelectionValue);
            }
            MutableState appUserSelection = (MutableState) appUserSelectionValue;
            Object inviteSelectionValue = b_2.j(composer, false, 18507140);
            if (inviteSelectionValue == empty) {
                inviteSelectionValue = ComposerKt.mutableStateOf(all);
                composer.updateRememberedValue(inviteSelectionValue);
            }
            MutableState inviteSelection = (MutableState) inviteSelectionValue;
            // Closes the group opened for the five state values. Every startReplaceableGroup in
            // this method is matched by exactly one endReplaceGroup, and the pairs must stay
            // matched when blocks are added or removed.
            composer.endReplaceGroup();
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // The coroutine scope is remembered with no keys, so one scope is reused on every
                // pass. Both the load click and the permission effect launch the loader on it.
                scopeValue = ComposerKt.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            composer.startReplaceableGroup(18511029);
            Object grantedValue = composer.rememberedValue();
            if (grantedValue == empty) {
                // permissionGranted starts false. It is handed to the StateUpdater that serves as
                // the launcher's result callback, and the effect below reads it when it runs.
                grantedValue = ComposerKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(grantedValue);
            }
            MutableState permissionGranted = (MutableState) grantedValue;
            composer.endReplaceGroup();
            // A new RequestPermission contract is built on each pass;
            // rememberLauncherForActivityResult keeps the registered launcher across passes.
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            composer.startReplaceableGroup(18516457);
            Object permissionResultValue = composer.rememberedValue();
            if (permissionResultValue == empty) {
                // The result callback is remembered once with no keys, so the same StateUpdater
                // over permissionGranted is used for the life of this screen.
                permissionResultValue = new StateUpdater(2, permissionGranted);
                composer.updateRememberedValue(permissionResultValue);
            }
            Function1 onPermissionResult = (Function1) permissionResultValue;
            composer.endReplaceGroup();
            ActivityResultLauncher requestPermission = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onPermissionResult, composer, 48);
            // isGranted is read here to key the effect below on the current flag value. The block
            // itself reads permissionGranted again when it runs instead of using this copy.
            Boolean isGranted = (Boolean) permissionGranted.getValue();
            composer.startReplaceableGroup(18567276);
            // The effect block is rebuilt when the context, launcher or scope instance changes, so
            // it never calls requestContactsAndLoad with stale ones.
            boolean effectChanged = composer.changedInstance(context) | composer.changedInstance(requestPermission) | composer.changedInstance(scope);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                // ClickHandlerEffect (in no file): once the permission is granted, the contacts are loaded.
                Function2 effect = (s, c) -> {
                    // Loads only while the flag holds TRUE. On the first pass it is false, so this
                    // effect starts nothing until the flag turns TRUE. requestContactsAndLoad
                    // still checks the system permission itself.
                    if (Boolean.TRUE.equals(permissionGranted.getValue())) requestContactsAndLoad(context, requestPermission, scope, loading, contacts);
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(effect);
                effectValue = effect;
            }
            Function2 effectBlock = (Function2) effectValue;
            composer.endReplaceGroup();
            ComposerKt.launchedEffect(effectBlock, composer, isGranted);
            // Keep contacts whose name (ignoring case) or phone number contains the search text
            List allContacts = (List) contacts.getValue();
            ArrayList matching = new ArrayList<>();
            for (Object item : allContacts) {
                PhoneContact contact = (PhoneContact) item;
                // A blank query keeps every contact. Otherwise the name is tested first with true
                // as the third argument, and the phone is tested with false only when the name
                // misses. For example, the query 555 keeps a contact named Bob whose phone is
                // 555-0100 through the phone test.
                if (!StringUtils.isBlank((String) searchQuery.getValue()) && !StringUtils.contains(contact.getName(), (String) searchQuery.getValue(), true)) {
                    String query = (String) searchQuery.getValue();
                    if (!StringUtils.contains(contact.getPhone(), query, false)) {
                        continue;
                    }
                }
                matching.add(item);
            }
            // The matches are split by isAppUser. Each match lands in exactly one of the two
            // lists, and both lists keep the contacts' order.
            ArrayList appUsers = new ArrayList<>();
            for (Object item : matching) {
                if (((PhoneContact) item).isAppUser()) {
                    appUsers.add(item);
                }
            }
            ArrayList invited = new ArrayList<>();
            for (Object item : matching) {
                if (!((PhoneContact) item).isAppUser()) {
                    invited.add(item);
                }
            }
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The root is a column that fills the whole size over the primary color. The nodes
            // below are emitted in order, each startNode is closed by one endNode, and this root
            // node closes only after the LazyColumn.
            FillModifier fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0F);
            long screenBackground = AppColors.getPrimaryColor(composer);
            Shape rectangle = ColorKt.rectangleShape;
            Modifier screenModifier = ClickableModifiers.background(fillMaxSize, screenBackground, rectangle);
            VerticalArrangement top = Arrangement.top;
            ColumnMeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, composer, 0);
            int screenKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext screenLocals = composer.getCompositionContext();
            Modifier screenMaterialized = ComposedModifierKt.materialize(composer, screenModifier);
            NodeFactory constructor = ComposeUiNode.Constructor;
            // Each node follows the same steps: create it while inserting or reuse the existing
            // one, then set the measure policy, composition locals, key hash and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUiNodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            ComposerKt.set(setMeasurePolicy, composer, screenPolicy);
            ComposeUiNodeSetter setCompositionContext = ComposeUiNode.SetCompositionContext;
            ComposerKt.set(setCompositionContext, composer, screenLocals);
            ComposeUiNodeSetter setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            ComposerKt.setInt(composer, Integer.valueOf(screenKeyHash), setCompositeKeyHash);
            ComposeNodeBlock apply = ComposeUiNode.Apply;
            ComposerKt.runNodeBlock(composer, apply);
            ComposeUiNodeSetter setModifier = ComposeUiNode.SetModifier;
            ComposerKt.set(setModifier, composer, screenMaterialized);
            // The header spans the full width over the primary color, sits below the status bar
            // and is padded with 16 and 12.
            Modifier headerBackground = PaddingKt.statusBarsPadding(ClickableModifiers.background(SizeKt.fillMaxWidth(modifier, 1.0F), AppColors.getPrimaryColor(composer), rectangle));
            float paddingLarge = 16;
            float paddingMedium = 12;
            Modifier headerModifier = PaddingKt.padding(headerBackground, paddingLarge, paddingMedium);
            Alignment topStart = Alignments.topStart;
            MeasurePolicy headerPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext headerLocals = composer.getCompositionContext();
            Modifier headerMaterialized = ComposedModifierKt.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, headerPolicy);
            ComposerKt.set(setCompositionContext, composer, headerLocals);
            LayoutHelpers.updateKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer, apply);
            ComposerKt.set(setModifier, composer, headerMaterialized);
            // The title row holds, in order, the back button, a weighted spacer, the title,
            // another weighted spacer and a fixed 32-wide spacer.
            Modifier titleRowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangement.start;
            RowMeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int titleRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext titleRowLocals = composer.getCompositionContext();
            Modifier titleRowMaterialized = ComposedModifierKt.materialize(composer, titleRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, titleRowPolicy);
            ComposerKt.set(setCompositionContext, composer, titleRowLocals);
            LayoutHelpers.updateKeyHash(titleRowKeyHash, composer, setCompositeKeyHash, composer, apply);
            ComposerKt.set(setModifier, composer, titleRowMaterialized);
            float backButtonSize = 32;
            // The back button is a 32 circle that calls callback when clicked. The fixed 32 spacer
            // at the end of the row matches its width, so the two equal weighted spacers leave the
            // title centered.
            Modifier backButtonModifier = ClickableModifiers.clickable(ClickableModifiers.background(ClipKt.clip(SizeKt.size(modifier, backButtonSize), CornerShapes.circle), ColorKt.color(4294178038L), rectangle), false, null, callback,
                    15);
            MeasurePolicy backButtonPolicy = BoxKt.boxMeasurePolicy(Alignments.center, false);
            int backButtonKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext backButtonLocals = composer.getCompositionContext();
            Modifier backButtonMaterialized = ComposedModifierKt.materialize(composer, backButtonModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, backButtonPolicy);
            ComposerKt.set(setCompositionContext, composer, backButtonLocals);
            LayoutHelpers.updateKeyHash(backButtonKeyHash, composer, setCompositeKeyHash, composer, apply);
            ComposerKt.set(setModifier, composer, backButtonMaterialized);
            ImageVector backIcon = (ImageVector) SettingsIcons.getBackIcon(); // BackIcon, a property of SettingsIcons.kt
            long backIconTint = ColorKt.color(4279548070L);
            // paddingLarge also serves as the icon size, 16.
            IconKt.icon(backIcon, null, SizeKt.size(modifier, paddingLarge), backIconTint, composer, 3504, 0);
            // Closes the back button box. The two endNode calls after the title close the title
            // row and then the header box.
            composer.endNode();
            PaddingKt.spacer(composer, RowScopeInstance.weight(1.0F));
            long titleSize = TextUnitKt.getSp(18);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.text("\u901a\u8baf\u5f55\u597d\u53cb", null, ColorKt.color(4279310375L), titleSize, null, bold, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
            PaddingKt.spacer(composer, RowScopeInstance.weight(1.0F));
            PaddingKt.spacer(composer, SizeKt.width(modifier, backButtonSize));
            composer.endNode();
            composer.endNode();
            // A full-width divider in the background color separates the header from the search
            // row.
            CardKt.horizontalDivider(null, 0.0F, AppColors.backgroundColor(composer), composer, 384, 3);
            Modifier searchRowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), paddingLarge, paddingMedium);
            float paddingSmall = 8;
            // The search row spaces its children 8 apart and centers them vertically. The search
            // field takes all width left over by the load button through weight 1.
            RowMeasurePolicy searchRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(paddingSmall), centerVertically, composer, 54);
            int searchRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext searchRowLocals = composer.getCompositionContext();
            Modifier searchRowMaterialized = ComposedModifierKt.materialize(composer, searchRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, searchRowPolicy);
            ComposerKt.set(setCompositionContext, composer, searchRowLocals);
            LayoutHelpers.updateKeyHash(searchRowKeyHash, composer, setCompositeKeyHash, composer, apply);
            ComposerKt.set(setModifier, composer, searchRowMaterialized);
            String query = (String) searchQuery.getValue();
            Modifier searchFieldModifier = RowScopeInstance.weight(1.0F);
            float controlHeight = 40;
            long searchFieldColor = ColorKt.color(4293651435L);
            composer.startReplaceableGroup(1047711557);
            Object queryChangeValue = composer.rememberedValue();
            if (queryChangeValue == empty) {
                // The query callback is remembered once with no keys. It is a StateUpdater over
                // searchQuery, the same state the filter above reads on each pass.
                queryChangeValue = new StateUpdater(3, searchQuery);
                composer.updateRememberedValue(queryChangeValue);
            }
            Function1 onQueryChange = (Function1) queryChangeValue;
            composer.endReplaceGroup();
            // controlHeight (40) is also the height of the separator between the two counts below.
            SearchTextField.SearchTextField(query, onQueryChange, searchFieldModifier, "\u641c\u7d22\u8054\u7cfb\u4eba..", controlHeight, paddingLarge, searchFieldColor, 0L, 0L, 0L, 0L, false,
                    0.0F, false, 0, 0.0F, null, null, composer, 1797168, 0, 262016);
            // The load button is clipped to 16 rounded corners and filled with a two-stop
            // gradient.
            Modifier loadButtonClip = ClipKt.clip(modifier, CornerShapes.roundedCorner(paddingLarge));
            Color[] gradientColors = new Color[2];
            long gradientStart = ColorKt.color(4280468830L);
            gradientColors[0] = Color.box(gradientStart);
            long gradientEnd = ColorKt.color(4279286145L);
            gradientColors[1] = Color.box(gradientEnd);
            Modifier loadButtonBackground = LayoutHelpers.gradientBackground(gradientColors, loadButtonClip, null, 6);
            // The button accepts clicks only while loading is false, so it cannot start a second
            // load while one is in progress.
            boolean loadEnabled = !(Boolean) loading.getValue();
            composer.startReplaceableGroup(1047727813);
            // Like the effect, the click handler is rebuilt when the context, launcher or scope
            // instance changes, so a tap always uses the current ones.
            boolean loadClickChanged = composer.changedInstance(context) | composer.changedInstance(requestPermission) | composer.changedInstance(scope);
            Object loadClickValue = composer.rememberedValue();
            if (loadClickChanged || loadClickValue == empty) {
                // app.shop.ui.TaskLambda 9 (its file is out): ask for the permission or load.
                Function0 onLoadClick = () -> {
                    requestContactsAndLoad(context, requestPermission, scope, loading, contacts);
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(onLoadClick);
                loadClickValue = onLoadClick;
            }
            Function0 onLoadClick = (Function0) loadClickValue;
            composer.endReplaceGroup();
            Modifier loadButtonModifier = PaddingKt.padding(ClickableModifiers.clickable(loadButtonBackground, loadEnabled, null, onLoadClick, 14), paddingLarge, paddingSmall);
            MeasurePolicy loadButtonPolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int loadButtonKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext loadButtonLocals = composer.getCompositionContext();
            Modifier loadButtonMaterialized = ComposedModifierKt.materialize(composer, loadButtonModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, loadButtonPolicy);
            ComposerKt.set(setCompositionContext, composer, loadButtonLocals);
            LayoutHelpers.updateKeyHash(loadButtonKeyHash, composer, setCompositeKeyHash, composer, apply);
            ComposerKt.set(setModifier, composer, loadButtonMaterialized);
            // Inside the button, a row holds the spinner or the refresh icon, a 4 gap and the
            // label.
            RowMeasurePolicy loadContentPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int loadContentKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext loadContentLocals = composer.getCompositionContext();
            Modifier loadContentMaterialized = ComposedModifierKt.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerKt.set(setMeasurePolicy, composer, loadContentPolicy);
            ComposerKt.set(setCompositionContext, composer, loadContentLocals);
            LayoutHelpers.updateKeyHash(loadContentKeyHash, composer, setCompositeKeyHash, composer, apply);
            ComposerKt.set(setModifier, composer, loadContentMaterialized);
            // While loading, a white 20 progress indicator takes the place of the refresh icon.
            // Each branch has its own replaceable group key.
            if ((Boolean) loading.getValue()) {
                composer.startReplaceableGroup(-315282240);
                long white = Color.white;
                ProgressIndicator.circular(SizeKt.size(modifier, 20), white, 2, 0L, 0, 0.0F, composer, 438, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-315130743);
                androidx.compose.ui.graphics.vector.ImageVector refreshIcon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
                long white = Color.white;
                IconKt.icon(refreshIcon, null, SizeKt.size(modifier, 20), white, composer, 3504, 0);
                composer.endReplaceGroup();
            }
            float paddingTiny = 4;
            // The label is the first string when the list that spaceAndGet returns for contacts is
            // empty, and the second string otherwise.
            String loadLabel = ((List) LayoutHelpers.spaceAndGet(modifier, paddingTiny, composer, contacts)).isEmpty() ? "\u8bfb\u53d6\u901a\u8baf\u5f55" : "\u5237\u65b0";
            long loadLabelSize = TextUnitKt.getSp(13);
            FontWeight medium = FontWeight.Companion.getMedium();
            TextKt.text(loadLabel, null, Color.white, loadLabelSize, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824,
                    0, 262058);
            // These three endNode calls close the button content row, the load button box and the
            // search row, in that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.startReplaceableGroup(996280504);
            // Counts of contacts already using the app and contacts still to invite
            if (!((Collection) (List) contacts.getValue()).isEmpty()) {
                // The block appears only when the unfiltered list is non-empty, but the numbers
                // come from appUsers and invited, which have already passed the search filter. For
                // example, 10 loaded contacts with a query matching 3 app users and 1 other
                // contact show 3 and 1.
                Modifier statsModifier = PaddingKt.padding(SizeKt.fillMaxWidth(modifier, 1.0F), paddingLarge, paddingTiny);
                // The two count columns are spread evenly across the row, with a 1-wide,
                // controlHeight-high box between them.
                RowMeasurePolicy statsPolicy = RowKt.rowMeasurePolicy(Arrangement.spaceEvenly, Alignments.top, composer, 6);
                int statsKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext statsLocals = composer.getCompositionContext();
                Modifier statsMaterialized = ComposedModifierKt.materialize(composer, statsModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(setMeasurePolicy, composer, statsPolicy);
                ComposerKt.set(setCompositionContext, composer, statsLocals);
                LayoutHelpers.updateKeyHash(statsKeyHash, composer, setCompositeKeyHash, composer, apply);
                ComposerKt.set(setModifier, composer, statsMaterialized);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                Modifier appUsersModifier = PaddingKt.paddingWithDefaults(modifier, 0.0F, paddingMedium, 1);
                ColumnMeasurePolicy appUsersPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                int appUsersKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext appUsersLocals = composer.getCompositionContext();
                Modifier appUsersMaterialized = ComposedModifierKt.materialize(composer, appUsersModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(setMeasurePolicy, composer, appUsersPolicy);
                ComposerKt.set(setCompositionContext, composer, appUsersLocals);
                LayoutHelpers.updateKeyHash(appUsersKeyHash, composer, setCompositeKeyHash, composer, apply);
                ComposerKt.set(setModifier, composer, appUsersMaterialized);
                String appUserCount = String.valueOf(appUsers.size());
                long appUserCountSize = TextUnitKt.getSp(24);
                TextKt.text(appUserCount, null, ColorKt.color(4280468830L), appUserCountSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 1597824, 0, 262058);
                long captionSize = TextUnitKt.getSp(12);
                long captionColor = AppColors.secondaryColor(composer);
                TextKt.text("\u6b63\u5728\u4f7f\u7528\u67da\u5b50", null, captionColor, captionSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24966, 0, 262122);
                // Closes the app-user column. The separator box follows, and then the invited
                // column.
                composer.endNode();
                BoxKt.box(ClickableModifiers.background(SizeKt.height(SizeKt.width(modifier, 1), controlHeight).then(new DividerModifier()), ColorKt.color(4293257195L), rectangle), composer, 0);
                Modifier invitedModifier = PaddingKt.paddingWithDefaults(modifier, 0.0F, paddingMedium, 1);
                ColumnMeasurePolicy invitedPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                int invitedKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext invitedLocals = composer.getCompositionContext();
                Modifier invitedMaterialized = ComposedModifierKt.materialize(composer, invitedModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerKt.set(setMeasurePolicy, composer, invitedPolicy);
                ComposerKt.set(setCompositionContext, composer, invitedLocals);
                LayoutHelpers.updateKeyHash(invitedKeyHash, composer, setCompositeKeyHash, composer, apply);
                ComposerKt.set(setModifier, composer, invitedMaterialized);
                String invitedCount = String.valueOf(invited.size());
                long invitedCountSize = TextUnitKt.getSp(24);
                TextKt.text(invitedCount, null, AppColors.accent(composer), invitedCountSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597824, 0, 262058);
                TextKt.text("\u5f85\u9080\u8bf7", null, captionColor, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 24966, 0, 262122);
                composer.endNode();
                // Closes the stats row. The replaceable group that ends on the next line wraps
                // this optional block.
                composer.endNode();
            }
            composer.endReplaceGroup();
            // The list gets content padding of 16, 8, 16, 8 and 8 between items.
            o0.z0_2 listPadding = PaddingKt.paddingValues(paddingLarge, paddingSmall, paddingLarge, paddingSmall, 0);
            SpacedArrangement listSpacing = Arrangement.spacedBy(paddingSmall);
            composer.startReplaceableGroup(996323874);
            // The list content is rebuilt when appUsers, scope or invited changes instance.
            // ContactListSections also receives the contacts and loading states along with both
            // selection states.
            boolean listChanged = composer.changedInstance(appUsers) | composer.changedInstance(scope) | composer.changedInstance(invited);
            Object listContentValue = composer.rememberedValue();
            if (listChanged || listContentValue == empty) {
                listContentValue = new ContactListSections(appUsers, invited, scope, appUserSelection, inviteSelection, contacts, loading);
                composer.updateRememberedValue(listContentValue);
            }
            Function1 listContent = (Function1) listContentValue;
            composer.endReplaceGroup();
            // The LazyColumn fills the rest of the root column and renders listContent; the
            // endNode that follows closes the root column.
            LazyDslKt.LazyColumn(fillMaxSize, null, listPadding, false, listSpacing, null, null, false, null, listContent, composer, 24966, 490);
            composer.endNode();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Re-runs this screen with the same callback and the original $changed.
            // app.ui.compose.DispatchLambda 2 (its file is out)
            recomposeScope.updateScope((c, changed) -> {
                ContactListScreen(callback, (Composer) c, S0.i_2.N($changed | 1));
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    // Asks for the contacts permission, or loads the contacts when it is already granted
    public static final void requestContactsAndLoad(Context context, ActivityResultLauncher permissionLauncher, CoroutineScope scope, MutableState loading, MutableState contacts) {
        // 0 is PackageManager.PERMISSION_GRANTED. Any other result launches the system request and
        // returns before loading is touched.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != 0) {
            permissionLauncher.launch("android.permission.READ_CONTACTS");
            return;
        }
        // loading is set before the coroutine starts, so the button shows the spinner and stops
        // taking clicks right away. The loader receives both the loading and contacts states.
        loading.setValue(Boolean.TRUE);
        // ContactMatchLoader is the function of ContactMatchLoader.kt, launched as a block.
        CoroutineLauncher.launch(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> app.ui3.ContactMatchLoaderKt.ContactMatchLoader((kotlinx.coroutines.CoroutineScope) s, context, contacts, loading, (kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * Uses the same card and skip logic as ContactRow, with three differences: the card is on the
     * primary color, FriendActionCard gets isSelected and callback before the contact, and the
     * restart lambda is built with 0 where ContactRow uses 1.
     */
    public static final void ContactActionRow(PhoneContact contact, boolean isSelected, Function0 callback, Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-702985360);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composer.changed(contact) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(isSelected) ? 32 : 16;
        }
        // Skips only when all three slots report unchanged: 2|16|128 = 146 after masking with
        // 0x93.
        if (((($changed & 0x180) == 0 ? dirty | (composer.changedInstance(callback) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardKt.card(null, CornerShapes.roundedCorner(16), CardKt.cardColors(AppColors.getPrimaryColor(composer), composer, 0), CardKt.cardElevation(0, 62), null,
                    ComposableLambdas.composableLambda(1958965730, new FriendActionCard(isSelected, callback, contact), composer), composer, 196608, 17);
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        // A returned scope gets a SectionContentLambda over the same inputs and the original
        // $changed, so the row can be rerun on its own.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SectionContentLambda(contact, isSelected, callback, $changed, 0));
        }
    }

    /**
     * Has no body here; any concrete subclass must supply both hooks, and no code in this class
     * calls them.
     */
    public abstract void onError(Throwable error);

    public abstract void onEvent(Event event);
}
