/*
 * Composable content with two variants, picked by which constructor ran. Variant 0 lays out a
 * rounded column: a header row with a bold title and a clickable icon, an outlined text field
 * bound to titleState, and a weighted lazy list built by a remembered SessionListItems. Variant 1
 * emits one sessionItem per SecretSession in order, with a divider before every item after the
 * first. listState and onClick hold a List and a Function0 in variant 0, but two MutableStates in
 * variant 1.
 */
package app.ui2;

import android.content.Context;

import com.belleno.app.data.model.SecretSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.base.Unit;
import app.chat.ClearCallback;
import app.car.ui.ListFactory;
import app.concurrent.CoroutineScope;
import app.functions.Function0;
import app.functions.Function2;
import app.ui3.SecretSessionUiKt;
import app.ui3.StateActionCallback;
import app.shop.ui.FieldColors;
import app.shop.ui.IconKt;
import app.shop.ui.OutlinedFieldDefaults;
import app.shop.ui.OutlinedTextFieldKt;
import app.shop.ui.SessionListItems;
import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerEmpty;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.snapshot.MutableState;
import app.ui.Alignment;
import app.ui.ComposedModifierKt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.VerticalAlignment;
import app.ui.components.ActionIcon;
import app.ui.components.ComposeHelpers;
import app.ui.draw.ClipKt;
import app.ui.foundation.ClickableModifiers;
import graphicslayer.ColorKt;
import app.shape.Shape;
import app.graphics.ImageVector;
import app.ui.layout.Arrangement;
import app.ui.layout.ColumnKt;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.PaddingKt;
import app.ui.layout.RowKt;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.SizeKt;
import app.ui.layout.WeightModifier;
import app.ui.node.ComposeNodeBlock;
import app.ui.node.ComposeUiNodeCompanion;
import app.ui.node.ComposeUiNodeSetter;
import app.ui.node.NodeFactory;
import app.ui.res.DimensionKt;
import app.ui.res.RangesKt;
import app.ui.shape.RoundedCornerShape;
import app.ui.shape.RoundedCornerShapeKt;
import app.ui.text.FontWeight;
import app.ui.theme.AppColors;
import app.ui.util.Preconditions;
import app.ui.widget.LazyListKt;

/**
 * caseIndex is fixed by the constructor that ran and is never passed in directly.
 */
public final class SessionListContent implements Function2 {
    public final int caseIndex;
    public final List sessions;
    public final CoroutineScope scope;
    public final String mediaKey;
    public final Context context;
    public final MutableState visibleState;
    public final MutableState titleState;
    /**
     * Typed as Object so it can hold a List in variant 0 or a MutableState in variant 1; invoke
     * casts it to the type its branch expects.
     */
    public final Object listState;
    /**
     * Holds a Function0 in variant 0 and a MutableState in variant 1.
     */
    public final Object onClick;

    /**
     * Variant 0 constructor: the List argument becomes listState and the Function0 becomes
     * onClick.
     */
    public SessionListContent(List sessions, CoroutineScope scope, String mediaKey, Context context, Function0 onClick, List listState, MutableState visibleState, MutableState titleState) {
        this.caseIndex = 0;
        this.sessions = sessions;
        this.scope = scope;
        this.mediaKey = mediaKey;
        this.context = context;
        this.onClick = onClick;
        this.listState = listState;
        this.visibleState = visibleState;
        this.titleState = titleState;
    }

    /**
     * Variant 1 constructor: sessions must be an ArrayList, and both listState and onClick receive
     * MutableStates.
     */
    public SessionListContent(ArrayList sessions, CoroutineScope scope, String mediaKey, Context context, MutableState visibleState, MutableState titleState, MutableState listState, MutableState onClick) {
        this.caseIndex = 1;
        this.sessions = sessions;
        this.scope = scope;
        this.mediaKey = mediaKey;
        this.context = context;
        this.visibleState = visibleState;
        this.titleState = titleState;
        this.listState = listState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object onClickValue = this.onClick;
        Object listStateValue = this.listState;
        // This is the sentinel rememberedValue returns for a slot that has never been written.
        // Every remember block below compares against it to detect first composition.
        ComposerEmpty composerEmpty = ComposerCompanion.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Only when the low two bits equal 2 and the composer reports skipping is the
                    // group skipped with nothing emitted. Otherwise the whole tree is built.
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The column takes 0.92 of the available width and 0.75 of the available
                    // height; in a 400 by 800 area that is 368 by 600.
                    Modifier sizeModifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(companion, 0.92F), 0.75F);
                    // The same value serves as the corner radius here and as the header row's
                    // first padding argument below.
                    float cornerRadius = 16;
                    Modifier clipped = ClipKt.clip(sizeModifier, RoundedCornerShapeKt.roundedCornerShape(cornerRadius));
                    long primaryColor = AppColors.getPrimaryColor(composer);
                    Shape rectangleShape = ColorKt.rectangleShape;
                    // The clip is applied before the background, so the primary color shows only
                    // inside the rounded shape even though it is painted with a rectangle shape.
                    Modifier columnModifier = ClickableModifiers.background(clipped, primaryColor, rectangleShape);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext columnLocals = composerImpl.currentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materialize(composer, columnModifier);
                    NodeFactory nodeFactory = ComposeUiNodeCompanion.nodeFactory;
                    composerImpl.startReusableNode();
                    // Every layout node here follows the same order: create while inserting or
                    // reuse otherwise, then set the measure policy, locals, key hash and modifier,
                    // and only then emit children.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeUiNodeSetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
                    ComposerKt.setNode(setMeasurePolicy, composer, columnPolicy);
                    ComposeUiNodeSetter setLocalMap = ComposeUiNodeCompanion.setLocalMap;
                    ComposerKt.setNode(setLocalMap, composer, columnLocals);
                    Integer columnKeyHashValue = columnKeyHash;
                    ComposeUiNodeSetter setKeyHash = ComposeUiNodeCompanion.setKeyHash;
                    ComposerKt.setKeyHash(composer, columnKeyHashValue, setKeyHash);
                    ComposeNodeBlock applyOnReuse = ComposeUiNodeCompanion.applyOnReuse;
                    ComposerKt.applyBlock(composer, applyOnReuse);
                    ComposeUiNodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
                    ComposerKt.setNode(setModifier, composer, columnMaterialized);
                    // Header row: full width on the secondary color, with padding arguments 16 and
                    // 14.
                    Modifier rowModifier = PaddingKt.padding(ClickableModifiers.background(SizeKt.fillMaxWidth(companion, 1.0F), AppColors.getSecondaryColor(composer), rectangleShape), cornerRadius, 14);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext rowLocals = composerImpl.currentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.setNode(setMeasurePolicy, composer, rowPolicy);
                    ComposerKt.setNode(setLocalMap, composer, rowLocals);
                    // Receives the same key-hash setter and applyOnReuse block that the column
                    // passed in two separate calls.
                    ComposeHelpers.setKeyHashAndApply(rowKeyHash, composer, setKeyHash, composer, applyOnReuse);
                    ComposerKt.setNode(setModifier, composer, rowMaterialized);
                    long titleSize = DimensionKt.sp(16);
                    FontWeight fontWeight = FontWeight.bold;
                    long titleColor = AppColors.getOnSurfaceColor(composer);
                    // The weight of 1.0 is checked before each WeightModifier is built. A value
                    // that is not positive would throw IllegalArgumentException with this message.
                    double weight = 1.0F;
                    if (!(weight > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The bold title gets weight 1; coerceAtMost against Float.MAX_VALUE leaves it
                    // at 1. This makes the title take the row width left over after the fixed
                    // 20-unit icon.
                    TextKt.text("转发给", new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), titleColor, titleSize, null, fontWeight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262056);
                    ImageVector icon = ActionIcon.getVector();
                    long hintColor = AppColors.getHintColor(composer);
                    float iconSize = 20;
                    Modifier iconModifier = SizeKt.size(companion, iconSize);
                    // The icon's click handler is rebuilt only on first composition or when
                    // onClick compares as changed. It is a StateCallback capturing onClick and
                    // visibleState, with case 3.
                    composerImpl.startReplaceGroup(1101901857);
                    Function0 onClick = (Function0) onClickValue;
                    boolean onClickChanged = composerImpl.changed(onClick);
                    Object iconClick = composerImpl.rememberedValue();
                    MutableState visibleState = this.visibleState;
                    if (onClickChanged || iconClick == composerEmpty) {
                        iconClick = new StateCallback(onClick, visibleState, 3);
                        composerImpl.updateRememberedValue(iconClick);
                    }
                    Function0 iconAction = (Function0) iconClick;
                    composerImpl.endReplaceGroup();
                    IconKt.icon(icon, null, ClickableModifiers.clickable(iconModifier, false, null, iconAction, 15), hintColor, composer, 48, 0);
                    composerImpl.endNode();
                    // The text field shows the current String in titleState; that state is also
                    // captured by the field's value-change callback.
                    MutableState titleState = this.titleState;
                    String value = (String) titleState.getValue();
                    Modifier fieldModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F), 12, 8);
                    RoundedCornerShape fieldShape = RoundedCornerShapeKt.roundedCornerShape(iconSize);
                    OutlinedFieldDefaults defaults = OutlinedFieldDefaults.INSTANCE;
                    FieldColors fieldColors = OutlinedFieldDefaults.colors(0L, 0L, 0L, 0L, 0L, ColorKt.color(4278698336L), AppColors.getBorderColor(composer), 0L, composer, 2147477503);
                    composerImpl.startReplaceGroup(-727646279);
                    Object valueChange = composerImpl.rememberedValue();
                    // No keys are compared here, so the ClearCallback is created once, on first
                    // composition, and reused after that.
                    if (valueChange == composerEmpty) {
                        valueChange = new ClearCallback(17, titleState);
                        composerImpl.updateRememberedValue(valueChange);
                    }
                    Function1 onValueChange = (Function1) valueChange;
                    composerImpl.endReplaceGroup();
                    OutlinedTextFieldKt.outlinedTextField(value, onValueChange, fieldModifier, false, false, null, null, LocaleFieldUpdater.placeholder, LocaleFieldUpdater.leadingIcon, null, null, null, null,
                            false, null, null, null, true, 0, 0, null, fieldShape, fieldColors, composer, 113246640, 12582912, 0, 1965688);
                    if (!(weight > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier listWeight = new WeightModifier(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                    // The list content is rebuilt on first composition or when any of these
                    // changes: sessions, scope, the constant key "video", mediaKey, context,
                    // onClick or the list. Object identity is compared with changedInstance and
                    // values with changed.
                    composerImpl.startReplaceGroup(-727621841);
                    List sessions = this.sessions;
                    boolean sessionsChanged = composerImpl.changedInstance(sessions);
                    CoroutineScope scope = this.scope;
                    boolean scopeChanged = sessionsChanged | composerImpl.changedInstance(scope) | composerImpl.changed("video");
                    String mediaKey = this.mediaKey;
                    boolean keyChanged = scopeChanged | composerImpl.changed(mediaKey);
                    Context context = this.context;
                    boolean contextChanged = keyChanged | composerImpl.changedInstance(context) | composerImpl.changed(onClick);
                    List list = (List) listStateValue;
                    boolean listChanged = contextChanged | composerImpl.changedInstance(list);
                    Object listContent = composerImpl.rememberedValue();
                    if (listChanged || listContent == composerEmpty) {
                        listContent = new SessionListItems(sessions, list, scope, mediaKey, context, onClick, visibleState, titleState, 1);
                        composerImpl.updateRememberedValue(listContent);
                    }
                    Function1 itemsContent = (Function1) listContent;
                    composerImpl.endReplaceGroup();
                    // The lazy column takes the weighted remainder of the outer column below the
                    // text field. The endNode after it closes that outer column.
                    LazyListKt.lazyColumn(listWeight, null, null, false, null, null, null, false, null, itemsContent, composer, 0, 510);
                    composerImpl.endNode();
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Variant 1 walks the sessions with a manual index so a divider goes only
                    // between items; three sessions produce item, divider, item, divider, item.
                    Iterator iterator = this.sessions.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        SecretSession secretSession = (SecretSession) iterator.next();
                        int nextIndex = index + 1;
                        // An index that turned negative after Integer.MAX_VALUE items goes to
                        // throwIndexOverflow. The throw null after it ends the path if that call
                        // ever returns.
                        if (index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each item's optional divider has its own replace group, which is opened
                        // and closed even for the first item when nothing is emitted inside it.
                        composerImpl.startReplaceGroup(-246419706);
                        if (index > 0) {
                            SecretSessionUiKt.sessionDivider(0, composerImpl);
                        }
                        composerImpl.endReplaceGroup();
                        List eventTypes = SecretSessionUiKt.secretEventTypes;
                        MutableState visibleState = this.visibleState;
                        // Items are enabled only while visibleState holds false. When it holds
                        // true, every item in this pass is disabled, and a null value would throw
                        // on unboxing.
                        boolean enabled = !((Boolean) visibleState.getValue()).booleanValue();
                        composerImpl.startReplaceGroup(-1374748699);
                        CoroutineScope scope = this.scope;
                        // The click callback is rebuilt on first composition or when scope, the
                        // session, mediaKey or context changes. The three MutableStates it
                        // captures are not compared.
                        boolean sessionChanged = composerImpl.changedInstance(scope) | composerImpl.changed(secretSession);
                        String mediaKey = this.mediaKey;
                        boolean keyChanged = sessionChanged | composerImpl.changed(mediaKey);
                        Context context = this.context;
                        boolean contextChanged = keyChanged | composerImpl.changedInstance(context);
                        Object clickValue = composerImpl.rememberedValue();
                        MutableState listState = (MutableState) listStateValue;
                        MutableState titleState = this.titleState;
                        MutableState onClickState = (MutableState) onClickValue;
                        if (contextChanged || clickValue == composerEmpty) {
                            clickValue = new StateActionCallback(scope, visibleState, mediaKey, titleState, secretSession, context, listState, onClickState);
                            composerImpl.updateRememberedValue(clickValue);
                        }
                        Function0 onItemClick = (Function0) clickValue;
                        // The helper's boolean result is ORed with the session and context checks
                        // to decide whether a new ActionDispatcher, with case 7, replaces the
                        // remembered one.
                        boolean actionChanged = ComposeHelpers.endStartChangedInstance(composerImpl, false, -1374726945, scope) | composerImpl.changed(secretSession) | composerImpl.changedInstance(context);
                        Object actionValue = composerImpl.rememberedValue();
                        if (actionChanged || actionValue == composerEmpty) {
                            composerImpl.updateRememberedValue(actionValue = new ActionDispatcher(scope, visibleState, titleState, secretSession, context, listState, onClickState, 7));
                        }
                        Function0 onItemAction = (Function0) actionValue;
                        composerImpl.endReplaceGroup();
                        // Each item receives its session, its enabled flag and both remembered
                        // callbacks. The index advances only after the item has been emitted.
                        SecretSessionUiKt.sessionItem(secretSession, enabled, onItemClick, onItemAction, composerImpl, 0);
                        index = nextIndex;
                    }
                    // An empty session list emits nothing and simply returns Unit.
                    return unit;
                }
        }
    }
}
