/*
 * Composable content for a checkout screen, in two variants chosen by mode. Mode 0 emits an icon
 * button whose click action is a CodeInputAction built once over the four checkout states. Any
 * other mode lays out a bottom bar with the amount due, taken from previewState, and a submit
 * button. That button's text and enabled flag come from submittingState, previewState and
 * addressState. The remembered callbacks receive the state objects themselves rather than their
 * current values.
 */
package app.ui3;

import app.layout.Arrangement;
import app.layout.BoxKt;
import app.layout.ColumnKt;
import app.layout.ColumnMeasurePolicy;
import app.layout.PaddingKt;
import app.layout.RowKt;
import app.layout.RowMeasurePolicy;
import app.layout.SizeKt;
import app.layout.WeightElement;
import app.measure.MeasurePolicy;
import app.modifier.Alignments;
import app.modifier.ComposedModifierKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.VerticalAlignment;
import app.node.ComposeUiNode;
import app.node.ComposeUiNodeSetter;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.precondition.Preconditions;
import app.resources.FloatRanges;
import app.resources.TextUnits;
import app.shop.components.ShopComponents;
import app.shop.ui.IconButtonKt;
import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.snapshot.MutableState;
import app.snapshot.State;
import app.ui.NodeUpdater;
import app.ui.theme.AppColors;

import com.belleno.app.data.model.ShopAddress;
import com.belleno.app.data.model.ShopCheckoutPreview;
import com.belleno.app.data.model.ShopCheckoutSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckoutBar implements Function2 {
    public final int mode;
    public final MutableState previewState;
    public final MutableState submittingState;
    public final MutableState addressState;
    public final MutableState actionState;

    /**
     * The states land in previewState, submittingState, addressState and actionState in that
     * order, and i becomes mode; 0 selects the icon button and any other value the bottom bar.
     */
    public CheckoutBar(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.mode = i;
        this.previewState = mutableState;
        this.submittingState = mutableState2;
        this.addressState = mutableState3;
        this.actionState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skip check: when the low two bits of the flags equal 2 and the composer reports
                // skipping, the body is not rerun; e.g. flags 6 give 6 & 3 = 2 and may skip, while
                // flags 7 give 3 and always recompose.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).skipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    composerImpl2.startReplaceGroup(-882876757);
                    // Remember pattern: the stored slot value is reused across recompositions, and
                    // only when it is Empty is a new CodeInputAction created and stored, so the
                    // button keeps one click object for the life of this group.
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        MutableState mutableState = this.addressState;
                        MutableState mutableState2 = this.actionState;
                        MutableState mutableState3 = this.previewState;
                        MutableState mutableState4 = this.submittingState;
                        // The argument order differs from the field order: previewState and
                        // submittingState come first, then addressState and actionState, then the
                        // mode value 1 for CodeInputAction.
                        rememberedValue = new CodeInputAction(mutableState3, mutableState4, mutableState, mutableState2, 1);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    // Closes the group opened above; start and end calls must pair up, or the
                    // composer's group structure no longer matches what was emitted.
                    composerImpl2.endReplaceGroup();
                    IconButtonKt.IconButton(function0, null, false, null, null, null, null, null, null, ComposableSingletonsC.iconButtonContent, composerImpl2, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ComposerImpl composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer2).skipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // Box > Row > Column(weight 1): amount due on the left, submit button on the right
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The outer Box takes its padding from insetsPadding and places children
                    // top-start.
                    Modifier boxModifier = PaddingKt.insetsPadding(companion);
                    MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignments.TOP_START, false);
                    ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                    // Each node captures the current compound key hash and composition context
                    // before startNode, then writes them onto that node in this order: measure
                    // policy, context, key hash, modifier.
                    int i = Long.hashCode(composerImpl4.compoundKeyHash);
                    CompositionContext currentCompositionContext = composerImpl4.getCurrentCompositionContext();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, boxModifier);
                    // The same ComposeUiNode factory and setters serve all three nodes emitted
                    // below.
                    NodeFactory nodeFactory = ComposeUiNode.Constructor;
                    composerImpl4.startNode();
                    // inserting is true on first composition, when a new node is built from the
                    // factory; on later passes the existing node is reused instead.
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(nodeFactory);
                    } else {
                        composerImpl4.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
                    ComposerKt.set(setMeasurePolicy, composer2, boxMeasurePolicy);
                    NodeSetter setCompositionContext = ComposeUiNode.SetCompositionContext;
                    ComposerKt.set(setCompositionContext, composer2, currentCompositionContext);
                    Integer keyHash = i;
                    NodeSetter setCompoundKeyHash = ComposeUiNode.SetCompoundKeyHash;
                    ComposerKt.setKeyHash(composer2, keyHash, setCompoundKeyHash);
                    ComposeUiNodeSetter emitBlock = ComposeUiNode.EmitBlock;
                    ComposerKt.skipRemainderGroup(composer2, emitBlock);
                    NodeSetter setModifier = ComposeUiNode.SetModifier;
                    ComposerKt.set(setModifier, composer2, materializeModifier);
                    // The Row fills the whole width with padding values 16 and 10 and centres its
                    // children vertically.
                    Modifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0F), 16, 10);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.START, centerVertically, composer2, 48);
                    int i2 = Long.hashCode(composerImpl4.compoundKeyHash);
                    CompositionContext currentCompositionContext2 = composerImpl4.getCurrentCompositionContext();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(nodeFactory);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposerKt.set(setMeasurePolicy, composer2, rowMeasurePolicy);
                    ComposerKt.set(setCompositionContext, composer2, currentCompositionContext2);
                    // NodeUpdater.updateKeyHash performs for the Row the key-hash and emit steps
                    // that the Box did inline through setKeyHash and skipRemainderGroup.
                    NodeUpdater.updateKeyHash(i2, composer2, setCompoundKeyHash, composer2, emitBlock);
                    ComposerKt.set(setModifier, composer2, materializeModifier2);
                    // Stays 0.0 when previewState is null or its summary is null, so the price
                    // shows zero until a preview with a summary is present.
                    double totalAmount = 0.0;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    float weight = FloatRanges.coerceAtMost(1.0F, Float.MAX_VALUE);
                    // With weight 1.0 the Column takes the Row width the button does not use,
                    // which leaves the button at the Row's end.
                    WeightElement weightElement = new WeightElement(weight, true);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.TOP, Alignments.START, composer2, 0);
                    int i3 = Long.hashCode(composerImpl4.compoundKeyHash);
                    CompositionContext currentCompositionContext3 = composerImpl4.getCurrentCompositionContext();
                    Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer2, weightElement);
                    composerImpl4.startNode();
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(nodeFactory);
                    } else {
                        composerImpl4.useNode();
                    }
                    ComposerKt.set(setMeasurePolicy, composer2, columnMeasurePolicy);
                    ComposerKt.set(setCompositionContext, composer2, currentCompositionContext3);
                    NodeUpdater.updateKeyHash(i3, composer2, setCompoundKeyHash, composer2, emitBlock);
                    ComposerKt.set(setModifier, composer2, materializeModifier3);
                    // The amount-due label is grey at 12 sp, sitting above the price at 22 sp.
                    long labelSize = TextUnits.sp(12);
                    TextKt.Text("\u5e94\u4ed8", null, AppColors.getGrey(composer2), labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24582, 0, 262122);
                    State previewState = this.previewState;
                    ShopCheckoutPreview preview = (ShopCheckoutPreview) previewState.getValue();
                    if (preview != null) {
                        ShopCheckoutSummary summary = preview.getSummary();
                        if (summary != null) {
                            totalAmount = summary.getTotalAmount();
                        }
                    }
                    ShopComponents.priceText(totalAmount, TextUnits.sp(22), 0L, false, false, composer2, 48, 28);
                    // Closes the Column; the button that follows is its sibling inside the Row,
                    // and the two endNode calls at the end close the Row and then the Box.
                    composerImpl4.endNode();
                    State submittingState = this.submittingState;
                    // Two fixed texts: the first while submittingState is true, the second
                    // otherwise.
                    String buttonText = ((Boolean) submittingState.getValue()).booleanValue() ? "\u63d0\u4ea4\u4e2d\u2026"
                            : "\u63d0\u4ea4\u8ba2\u5355";
                    // Enabled only when not submitting and both a preview and an address are
                    // present; e.g. submitting false, a loaded preview and a null address give a
                    // disabled button.
                    boolean enabled = !(Boolean) submittingState.getValue() && (ShopCheckoutPreview) previewState.getValue() != null
                            && (ShopAddress) this.addressState.getValue() != null;
                    // The button gets a height of 44 and a width bound of 130.
                    Modifier buttonModifier = SizeKt.widthIn(SizeKt.height(companion, 44), 130, 0.0F, 2);
                    composerImpl4.startReplaceGroup(-740443301);
                    Object rememberedValue2 = composerImpl4.rememberedValue();
                    // The submit action StateAction(11, actionState) is created once and reused on
                    // recompositions; it holds the actionState object, not its value at that
                    // moment.
                    if (rememberedValue2 == ComposerCompanion.Empty) {
                        MutableState mutableState5 = this.actionState;
                        rememberedValue2 = new StateAction(11, mutableState5);
                        composerImpl4.updateRememberedValue(rememberedValue2);
                    }
                    Function0 onSubmit = (Function0) rememberedValue2;
                    composerImpl4.endReplaceGroup();
                    ShopComponents.primaryButton(buttonText, onSubmit, buttonModifier, enabled, null, composer2, 432, 16);
                    composerImpl4.endNode();
                    composerImpl4.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
