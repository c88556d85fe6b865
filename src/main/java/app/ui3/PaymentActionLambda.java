/*
 * One Function2 class that draws one of twenty composable bodies, chosen by index, each working
 * from the single MutableState it was built with. Every body first tests the changed-flags
 * argument and skips when the composer allows it; otherwise it emits its UI. Most branches
 * remember a click or text-change action bound to the state and pass it to an IconButton,
 * OutlinedTextField or TextField, together with a shared content lambda. Others read the state to
 * build a text, a character counter, an icon tint, or a Column or Row node with children. The
 * state's value type differs by branch, so the caller must pair each index with a state of the
 * matching type.
 */
package app.ui3;

import app.shop.ui.IconButtonKt;
import app.shop.ui.IconKt;
import app.shop.ui.OutlinedTextFieldKt;
import app.shop.ui.TextFieldKt;
import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.snapshot.MutableState;
import app.snapshot.ReadableState;
import app.ui.Icons;
import app.dispatch2.EmojiIcons;
import app.editor.KeyboardOptions;
import app.video.StatusUi;
import app.ui.theme.AppColors;
import app.address.ComposableLambdaSet1;
import app.core.Unit;
import app.ui.node.ComposeUiNode;
import app.ui.node.ComposeUiNode2;
import app.ui.node.NodeFactory;
import app.ui.modifier.Alignment;
import app.ui.modifier.ComposedModifierKt;
import app.ui.modifier.Modifier;
import app.ui.modifier.ModifierCompanion;
import app.ui.modifier.VerticalAlignment;
import graphicslayer.Color2;
import app.ui.unit.DimensionKt;
import app.ui.text.style.TextAlign;
import app.ui.layout.Arrangement;
import app.ui.layout.ColumnKt;
import app.ui.layout.ColumnMeasurePolicy;
import app.ui.layout.PaddingKt;
import app.ui.layout.RowKt;
import app.ui.layout.RowMeasurePolicy;
import app.ui.layout.SizeKt;
import app.functions.Function0;
import app.functions.Function2;
import app.strings.StringConcat;
import app.ui.text.font.FontWeight;
import app.text.StringUtils;
import app.ui.text.input.PasswordVisualTransformation;
import com.belleno.app.data.model.ShopAddress;
import kotlin.jvm.functions.Function1;

/**
 * Both fields are final, so an instance always draws the same branch with the same state; the only
 * inputs that vary between invocations are the composer and the flags.
 */
public final class PaymentActionLambda implements Function2 {
    /**
     * Selects the switch branch: 0 through 19 have their own bodies, and any other value, negative
     * ones included, falls through to the default send icon.
     */
    public final int index;
    /**
     * Read as a String in branches 1, 2, 7, 15, 17 and default, as a Boolean in 3 and 14, and as a
     * nullable ShopAddress in 19; the other branches only hand it to an action object. A value of
     * any other type makes the cast in that branch throw ClassCastException.
     */
    public final MutableState valueState;

    public PaymentActionLambda(int i, MutableState mutableState) {
        this.index = i;
        this.valueState = mutableState;
    }

    /**
     * obj is cast to Composer and obj2 to Number (the changed flags); every branch returns
     * Unit.INSTANCE, whether it draws or skips.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports skipping(),
                // the body is not re-run and skipToGroupEnd moves past its earlier output. For
                // example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and always
                // redraw. The same test opens every branch.
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The fixed-key replace group brackets the remember step, so the action sits
                    // at a stable slot; startReplaceGroup and endReplaceGroup must stay paired
                    // around it.
                    composerImpl.startReplaceGroup(79626286);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // rememberedValue returns the Empty sentinel only when nothing is stored yet.
                    // Only then is a ResetStateAction bound to valueState built and saved; later
                    // recompositions reuse that same object, so the handler keeps the state
                    // captured the first time.
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ResetStateAction(27, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // The remembered action becomes the button's click handler and
                    // ButtonLambdas.lambda1 its content; the trailing ints are flag masks passed
                    // through as they are.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ButtonLambdas.lambda1, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.instance;
                    // The Column's measure policy is built first, arranged from the top and
                    // centered horizontally, and is applied to the node once that node exists.
                    ColumnMeasurePolicy measurePolicy = ColumnKt.Column(Arrangement.Top, Alignment.CenterHorizontally, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The composite key hash, composition context and composed modifier are all
                    // read before startNode, so they are ready to apply as soon as the node is
                    // created or reused.
                    int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    CompositionContext compositionContext = composerImpl.getCompositionContext();
                    Modifier composedModifier = ComposedModifierKt.composed(composer, companion);
                    ComposeUiNode2.Companion.getClass();
                    NodeFactory constructor = ComposeUiNode.Constructor;
                    composerImpl.startNode();
                    // inserting is true when this spot is composed for the first time, so a new
                    // node is made from ComposeUiNode.Constructor; otherwise the existing node is
                    // taken with useNode, and the setters below apply to it in either case.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // Measure policy, composition context, key hash, Init and modifier are applied
                    // in this order, before any child content is emitted.
                    ComposerKt.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy);
                    ComposerKt.set(ComposeUiNode.SetCompositionContext, composer, compositionContext);
                    ComposerKt.setInt(composer, hashCode, ComposeUiNode.SetCompositeKeyHash);
                    ComposerKt.apply(composer, ComposeUiNode.Init);
                    ComposerKt.set(ComposeUiNode.SetModifier, composer, composedModifier);
                    // Fixed prompt in Unspecified color at 12sp, saying that approval has passed
                    // and the payment password must be entered to complete the charge.
                    TextKt.Text("审批已通过，请输入支付密码完成扣款", null, Color2.Unspecified, DimensionKt.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                    // An 8-unit-high spacer separates the prompt from the password field.
                    PaddingKt.spacer(composer, SizeKt.height(companion, 8));
                    MutableState mutableState = this.valueState;
                    String value = (String) mutableState.getValue();
                    // The keyboard options and the password visual transformation are built anew
                    // on each recomposition, unlike the text-change action, which is remembered
                    // below.
                    KeyboardOptions keyboardOptions = new KeyboardOptions(null, 8, 0, 123);
                    PasswordVisualTransformation visualTransformation = new PasswordVisualTransformation();
                    Modifier fieldModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                    composerImpl.startReplaceGroup(1724937904);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // TextChangeAction(18, state) is created once and reused, as in branch 0,
                        // so the field's onValueChange is bound to the same state the field reads
                        // its text from.
                        rememberedValue = new TextChangeAction(18, mutableState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onValueChange = (Function1) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // The field shows the state's current string, fills the full width, takes
                    // ButtonLambdas.lambda2 in a composable slot, and receives the password
                    // transformation and keyboard options built above.
                    OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, fieldModifier, false, false, null, null, ButtonLambdas.lambda2, null, null, null, null, null, false, visualTransformation, keyboardOptions, null, false, 0, 0, null, null, null, composer, 12583344, 196608, 0, 8339320);
                    // endNode closes the Column opened by startNode, so the Text, spacer and field
                    // emitted between them become its children; the two calls must stay matched.
                    composerImpl.endNode();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Shows the string's length against 100, e.g. "hello" gives "5/100".
                    // String.length counts UTF-16 units, so a single emoji can count as 2. The
                    // text spans the full width in focusColor at 12sp.
                    TextKt.Text(StringConcat.concat(((String) this.valueState.getValue()).length(), "/100"), SizeKt.fillMaxWidth(ModifierCompanion.instance, 1.0f), AppColors.focusColor, DimensionKt.sp(12), null, null, null, 0L, null, TextAlign.box(6), 0L, 0, false, 0, 0, null, null, composer, 25008, 0, 261096);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.instance;
                    // The modifiers apply in order: full width, then PaddingKt.padding with 16,
                    // then a fixed height of 49.
                    Modifier sizedModifier = SizeKt.height(PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16, 0.0f, 2), 49);
                    VerticalAlignment vertical = Alignment.CenterVertically;
                    // A start-arranged Row with its items centered vertically; its node is
                    // created, configured and closed in the same sequence as the Column in branch
                    // 1.
                    RowMeasurePolicy rowPolicy = RowKt.Row(Arrangement.Start, vertical, composer, 48);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int hashCode = Long.hashCode(composerImpl.currentCompositeKeyHash);
                    CompositionContext compositionContext = composerImpl.getCompositionContext();
                    Modifier composedModifier = ComposedModifierKt.composed(composer, sizedModifier);
                    ComposeUiNode2.Companion.getClass();
                    NodeFactory constructor = ComposeUiNode.Constructor;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerKt.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
                    ComposerKt.set(ComposeUiNode.SetCompositionContext, composer, compositionContext);
                    ComposerKt.setInt(composer, hashCode, ComposeUiNode.SetCompositeKeyHash);
                    ComposerKt.apply(composer, ComposeUiNode.Init);
                    ComposerKt.set(ComposeUiNode.SetModifier, composer, composedModifier);
                    // An 18-size add icon tinted with the divider color, followed by a 10-wide gap
                    // before the label.
                    IconKt.Icon(EmojiIcons.add(), null, SizeKt.size(companion, 18), AppColors.getDividerColor(composer), composer, 432, 0);
                    PaddingKt.spacer(composer, SizeKt.width(companion, 10));
                    // The Boolean state picks the label: true shows "上传中…" (uploading) and false
                    // shows "添加表情" (add emoji), in bold at 14sp and in the same divider color as
                    // the icon.
                    TextKt.Text(((Boolean) this.valueState.getValue()).booleanValue() ? "上传中…" : "添加表情", null, AppColors.getDividerColor(composer), DimensionKt.sp(14), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                    // Closes the Row, making the icon, gap and label its children.
                    composerImpl.endNode();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(682821317);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // Branches 4 to 6 and 8 to 12 repeat branch 0, with a ClickAction whose
                        // first argument is 7, 8, 9, 15, 16, 17, 21 or 22 respectively, a
                        // different button content, and a replace-group key of their own.
                        rememberedValue = new ClickAction(7, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ComposableLambdaSet.lambda8, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(682840038);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(8, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ComposableLambdaSet.lambda10, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(2114973701);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(9, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ComposableLambdaSet.lambda4, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The string state is read here, so any change to it makes this branch
                    // recompose with the new text.
                    MutableState mutableState = this.valueState;
                    String value = (String) mutableState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(2114935476);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // TextChangeAction(26, state) is remembered once, as in branch 1, and
                        // becomes the field's onValueChange.
                        rememberedValue = new TextChangeAction(26, mutableState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onValueChange = (Function1) rememberedValue;
                    composerImpl.endReplaceGroup();
                    // Unlike branch 1, there is no modifier, transformation or keyboard options;
                    // ComposableLambdaSet.lambda6 fills the slot, and true is passed in the
                    // eighteenth argument position, where branch 1 passes false.
                    OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, null, false, false, null, null, ComposableLambdaSet.lambda6, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 12582960, 12582912, 0, 8257404);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(632592531);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(15, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ScreenLambdas.lambdaBottomBar, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(632603825);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(16, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ScreenLambdas.lambdaDrawer, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(632609105);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(17, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ScreenLambdas.lambdaSnackbar, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-799661667);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(21, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, TextStyles3.ERROR_STYLE, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-799680419);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickAction(22, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, TextStyles3.BODY_STYLE, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(19222245);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // Branch 0's button pattern, with a ResetStateAction2(2, state) click
                        // handler and TextStyles2.lambda2 as content.
                        rememberedValue = new ResetStateAction2(2, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, TextStyles2.lambda2, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The Boolean state chooses the message: true gives "充值成功" (top-up succeeded)
                    // and false gives "提交失败" (submission failed); every style argument is zero or
                    // null.
                    TextKt.Text(((Boolean) this.valueState.getValue()).booleanValue() ? "充值成功" : "提交失败", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                // The same skip test as the other branches, written with an early return; the
                // result is the same.
                if (((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping())) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Shows the state's string exactly as stored, with zero or null for every style
                // argument.
                TextKt.Text((String) this.valueState.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(1912312852);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // Branch 0's button pattern, with a ResetStateAction2(26, state) click
                        // handler and ButtonStyles3.disabledLambda as content.
                        rememberedValue = new ResetStateAction2(26, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ButtonStyles3.disabledLambda, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    MutableState mutableState = this.valueState;
                    String value = (String) mutableState.getValue();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1794652275);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // FieldChangeAction(21, state) is remembered like the other actions, but
                        // it drives a plain TextField rather than an outlined one, with
                        // ButtonStyles3.headerLambda in the slot position.
                        rememberedValue = new FieldChangeAction(21, mutableState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function1 onValueChange = (Function1) rememberedValue;
                    composerImpl.endReplaceGroup();
                    TextFieldKt.TextField(value, onValueChange, null, false, false, null, null, ButtonStyles3.headerLambda, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composerImpl, 12582960, 0, 0, 8388476);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1453756986);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (rememberedValue == ComposerCompanion.Empty) {
                        // Branch 0's button pattern, with a ResetStateAction3(3, state) click
                        // handler and ComposableLambdaSet1.lambda3 as content.
                        rememberedValue = new ResetStateAction3(3, this.valueState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.endReplaceGroup();
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, null, null, null, ComposableLambdaSet1.lambda3, composerImpl, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ReadableState addressState = this.valueState;
                    ShopAddress shopAddress = (ShopAddress) addressState.getValue();
                    String detail = "";
                    String name;
                    // A null address and a null name both fall back to "", so the prompt never
                    // shows the word null.
                    if (shopAddress == null || (name = shopAddress.getName()) == null) {
                        name = "";
                    }
                    // The state is read a second time for the detail, which starts as "" and is
                    // replaced only by a non-null detail.
                    ShopAddress currentAddress = (ShopAddress) addressState.getValue();
                    if (currentAddress != null) {
                        String addressDetail = currentAddress.getDetail();
                        if (addressDetail != null) {
                            detail = addressDetail;
                        }
                    }
                    // Builds the deletion prompt "将删除「name detail」" (will delete ...). For
                    // example, name "Home" and detail "Room 3" give "将删除「Home Room 3」", and a null
                    // address gives "将删除「 」", with only the joining space between the brackets.
                    TextKt.Text(StringConcat.concatAll("将删除「", name, " ", detail, "」"), null, 0L, DimensionKt.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                }
                return Unit.INSTANCE;
            }
            // Reached for every index outside 0 to 19.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).skipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Send icon with the content description "发送" (send). It is tinted
                    // StatusUi.colorTeal when StringUtils.isBlank returns false for the state's
                    // text, and with the 0.4f copy of Color2.Black otherwise.
                    IconKt.Icon(Icons.send(), "发送", null, !StringUtils.isBlank((String) this.valueState.getValue()) ? StatusUi.colorTeal : Color2.copy(0.4f, Color2.Black), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
