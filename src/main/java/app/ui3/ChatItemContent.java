/*
 * Composes the card in one pass of invoke, which reads the twelve fields stored by the constructor
 * and emits each of its seven layout nodes by the same hand-written sequence. The outer box holds
 * a padded column whose children are the header node and then the stats strip. $onClick is wired
 * to two clickable areas, the circular surface and the trailing link. $iconColor paints the
 * surface, the link text and the chevron, so changing either field affects both places at once.
 * Nothing is stored between calls; every value shown comes from the fields.
 */
package app.ui3;

import app.shape.Shape;
import app.shape.CornerShapes;
import app.shop.ui.IconKt;
import app.shop.ui.SurfaceKt;
import app.shop.ui.TextKt;
import app.snapshot.Composer;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.ui.ChevronIconsKt;
import app.ui.ComposeUtils;
import app.ui.theme.AppColors;
import app.ui2.CaptchaUtils;
import remap.Outlines;
import core.Unit;
import draw.ClipKt;
import font.FontWeight;
import foundation.ClickableModifiers;
import kotlin.jvm.functions.Function0;
import functions.Function2;
import graphicslayer.Color2;
import graphicslayer.ColorKt;
import graphicslayer.ColorSpace;
import layout.Arrangement;
import layout.ArrangementHorizontal;
import layout.ArrangementVertical;
import layout.BoxKt;
import layout.ColumnKt;
import layout.ColumnKt2;
import layout.ColumnMeasurePolicy;
import layout.ColumnScopeInstance;
import layout.PaddingKt;
import layout.Painter;
import layout.SizeKt;
import measure.MeasurePolicy;
import node.ComposeNodeBlock;
import node.ComposeUiNode;
import node.ComposeUiNode2;
import node.ComposeUiNodeSetter;
import node.NodeFactory;
import ui.Alignment;
import ui.Alignment3;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import util.DimensionKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable card content. It has a header column with ProfileAvatar, text and badges, then a
 * clickable surface, then a translucent strip of two stats and a trailing link. Every layout node
 * is emitted by hand.
 */
public final class ChatItemContent implements Function2 {
    /**
     * Appended after a middle dot to a resource string to form the 12sp detail line.
     */
    public final String $location;
    public final String $subtitle;
    /**
     * Only decides whether VipBadge is emitted after LevelBadge; nothing else in invoke reads it.
     */
    public final boolean $showDivider;
    /**
     * Handed to LevelBadge after a cast to O5.a_2, so the function passed in must be of that type.
     */
    public final Function0 $onBalanceClick;
    /**
     * Int shown by the second StatItem, next to resource string 2131821348's sibling 2131821347.
     */
    public final int $value;
    /**
     * Attached to both the circular surface and the trailing link column, so both call the same
     * action.
     */
    public final Function0 $onClick;
    public final int $balance;
    /**
     * Used three times: surface color, link text color and chevron tint.
     */
    public final long $iconColor;
    /**
     * Int shown by the first StatItem, paired with resource string 2131821348.
     */
    public final int $labelRes;
    /**
     * Color of the 22sp header line only.
     */
    public final long $titleColor;
    public final String $title;
    /**
     * Color of the 12sp detail line only.
     */
    public final long $detailColor;

    /**
     * Stores the twelve arguments unchanged; the parameter order differs from the field order, so
     * callers must follow this order.
     */
    public ChatItemContent(String title, String subtitle, Function0 onClick, long iconColor, long titleColor, String location, long detailColor, int balance, Function0 onBalanceClick, boolean showDivider, int labelRes, int value) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$iconColor = iconColor;
        this.$titleColor = titleColor;
        this.$location = location;
        this.$detailColor = detailColor;
        this.$balance = balance;
        this.$onBalanceClick = onBalanceClick;
        this.$showDivider = showDivider;
        this.$labelRes = labelRes;
        this.$value = value;
    }

    /**
     * Returns Unit.a on both paths; the skip check at the top is the only early exit.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: a changed value of 6 gives 6 & 3 = 2, so F() is consulted and W() may end the
        // call early; a value of 7 gives 3 and always emits the full tree.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.W();
                return Unit.a;
            }
        }
        Modifier modifierE = SizeKt.e(ModifierCompanion.INSTANCE, 1.0f);
        MeasurePolicy measurePolicyD = BoxKt.d(Alignment.a, false);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Each node's int key comes from Long.hashCode of T, which is (int)(T ^ (T >>> 32)); for T
        // = 0x100000002 that is 1 ^ 2 = 3.
        int compositeKey = Long.hashCode(composerImpl2.T);
        CompositionContext compositionContextM = composerImpl2.m();
        Modifier modifierD2 = ComposedModifierKt.d(composer, modifierE);
        ComposeUiNode2.Companion.getClass();
        NodeFactory nodeFactory = ComposeUiNode.b;
        // This open step (g0, then l(nodeFactory) when S is true or q0 otherwise) repeats before
        // every node below, followed by the setters in the same order: measure policy, context,
        // key, block, modifier.
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, measurePolicyD);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM);
        Integer numValueOf = compositeKey;
        ComposeUiNodeSetter composeUiNodeSetter = ComposeUiNode.g;
        ComposerKt.x(composer, numValueOf, composeUiNodeSetter);
        // The g setter and h block kept here are reused through ComposeUtils.setupNodeLayout for
        // the later nodes, which replaces the key and block steps written out for this first node.
        ComposeNodeBlock composedNodeBlock = ComposeUiNode.h;
        ComposerKt.G(composer, composedNodeBlock);
        ComposeUiNodeSetter composeUiNodeSetter2 = ComposeUiNode.d;
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD2);
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Modifier modifierC = PaddingKt.C(companion, 16.0f);
        ArrangementVertical vertical = Arrangement.c;
        ui.HorizontalAlignment verticalAlignment = Alignment.o;
        Painter painterA = ColumnKt.a(vertical, verticalAlignment, composer, 0);
        int compositeKey2 = Long.hashCode(((ComposerImpl) composer).T);
        CompositionContext compositionContextM2 = composerImpl2.m();
        Modifier modifierD3 = ComposedModifierKt.d(composer, modifierC);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, painterA);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM2);
        ComposeUtils.setupNodeLayout(compositeKey2, composer, composeUiNodeSetter, composer, composedNodeBlock);
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD3);
        Alignment3 alignment3H = Alignment.k;
        ArrangementHorizontal spacedAligned = Arrangement.a;
        // The header node gets a policy from a horizontal arrangement, Alignment.k and 48; the
        // stats strip reuses the same three arguments.
        ColumnMeasurePolicy columnMeasurePolicyA = ColumnKt2.measurePolicy(spacedAligned, alignment3H, composer, 48);
        int compositeKey3 = Long.hashCode(((ComposerImpl) composer).T);
        CompositionContext compositionContextM3 = composerImpl2.m();
        Modifier modifierD4 = ComposedModifierKt.d(composer, companion);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, columnMeasurePolicyA);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM3);
        ComposeUtils.setupNodeLayout(compositeKey3, composer, composeUiNodeSetter, composer, composedNodeBlock);
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD4);
        String str = this.$title;
        String strA = this.$subtitle;
        // ProfileAvatar receives both title and subtitle. The large line below prints only the
        // subtitle, never $title.
        ProfileUiKt.ProfileAvatar(str, strA, (S0.o_2) composer, 0);
        PaddingKt.h(composer, SizeKt.s(companion, 16));
        // The text column passes 1.0 to ColumnScopeInstance.a, while ProfileAvatar receives no
        // such modifier.
        Modifier modifierA = ColumnScopeInstance.a(1.0f);
        Painter painterA2 = ColumnKt.a(Arrangement.c, Alignment.o, composer, 0);
        int compositeKey4 = Long.hashCode(((ComposerImpl) composer).T);
        CompositionContext compositionContextM4 = composerImpl2.m();
        Modifier modifierD5 = ComposedModifierKt.d(composer, modifierA);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, painterA2);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM4);
        ComposeUtils.setupNodeLayout(compositeKey4, composer, composeUiNodeSetter, composer, composedNodeBlock);
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD5);
        // The header's large line is $subtitle at 22sp in $titleColor.
        // minLines 1 in both lines: the compiled 0, given as passed by the mask, fails Text's check.
        TextKt.c(strA, null, this.$titleColor, DimensionKt.sp(22), null, FontWeight.g, null, 0L, null, null, 0L, 2, false, 1, 1, null, null, composer, 1597440, 24960, 241578);
        PaddingKt.h(composer, SizeKt.g(companion, 5));
        // The detail text is the resource string, " · ", then $location; for a resource text "A"
        // and a location "B" the result is "A · B".
        String builtString = Outlines.builderOf(StringResources_androidKt.stringResource(2131821328, composer, 0), " \u00b7 ").append(this.$location).toString();
        long json2 = DimensionKt.sp(12);
        TextKt.c(builtString, null, this.$detailColor, json2, null, null, null, 0L, null, null, 0L, 2, false, 1, 1, null, null, composer, 24576, 24960, 241642);
        PaddingKt.h(composer, SizeKt.g(companion, 9));
        // The badge row takes Arrangement.i(6) and Alignment.j rather than the header's
        // arrangement.
        ColumnMeasurePolicy columnMeasurePolicyA2 = ColumnKt2.measurePolicy(Arrangement.i(6), Alignment.j, composer, 6);
        int compositeKey5 = Long.hashCode(((ComposerImpl) composer).T);
        CompositionContext compositionContextM5 = composerImpl2.m();
        Modifier modifierD6 = ComposedModifierKt.d(composer, companion);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, columnMeasurePolicyA2);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM5);
        ComposeUtils.setupNodeLayout(compositeKey5, composer, composeUiNodeSetter, composer, composedNodeBlock);
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD6);
        // A $onBalanceClick that is not an O5.a_2 throws ClassCastException here, before any badge
        // is emitted.
        ProfileUiKt.LevelBadge(this.$balance, (O5.a_2) this.$onBalanceClick, (S0.o_2) composer, 0);
        composerImpl2.c0(319565354);
        // When false, the row holds LevelBadge alone.
        if (this.$showDivider) {
            ProfileUiKt.VipBadge(0, (S0.o_2) composer);
        }
        Outlines.endThree(composerImpl2, false, true, true);
        // The same circle instance goes to ClipKt.c and to SurfaceKt.a, so the clip and the
        // surface use one shape.
        androidx.compose.ui.graphics.Shape roundedCornerShape = CornerShapes.circle;
        Modifier modifierO = ClickableModifiers.clickable(ClipKt.c(companion, roundedCornerShape), false, null, this.$onClick, 15);
        long iconColor = this.$iconColor;
        // The surface's inner content is NavRoute.content; its color is $iconColor.
        SurfaceKt.a(modifierO, roundedCornerShape, iconColor, 0L, 0.0f, 0.0f, null, NavRoute.content, composer, 12582912, 120);
        // endNode follows the surface and comes before the strip is opened.
        composerImpl2.endNode();
        // f = 14 serves both the strip's CaptchaUtils.combineOffsetAlpha call and the chevron's
        // size.
        float f = 14;
        Modifier modifierC2 = ClipKt.c(CaptchaUtils.combineOffsetAlpha(companion, f, composer, companion, 1.0f), CornerShapes.roundedCorner(19));
        // The strip background is the theme surface color passed with 0.62 to Color2.withAlpha.
        long jC = Color2.withAlpha(0.62f, AppColors.getSurfaceColor(composer));
        graphicslayer.Shape colorSpace = ColorKt.rectangleShape;
        Modifier modifierE2 = PaddingKt.E(ClickableModifiers.background(modifierC2, jC, colorSpace), 0.0f, 12, 1);
        // Same arguments as the header node's policy, built again for the strip.
        ColumnMeasurePolicy columnMeasurePolicyA3 = ColumnKt2.measurePolicy(spacedAligned, alignment3H, composer, 48);
        int compositeKey6 = Long.hashCode(((ComposerImpl) composer).T);
        CompositionContext compositionContextM6 = composerImpl2.m();
        Modifier modifierD7 = ComposedModifierKt.d(composer, modifierE2);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, columnMeasurePolicyA3);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM6);
        ComposeUtils.setupNodeLayout(compositeKey6, composer, composeUiNodeSetter, composer, composedNodeBlock);
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD7);
        String strA3 = StringResources_androidKt.stringResource(2131821348, composer, 0);
        Modifier modifierA3 = ColumnScopeInstance.a(1.0f);
        ProfileUiKt.StatItem(this.$labelRes, strA3, (g1.r_2) modifierA3, (S0.o_2) composer, 0);
        // f2 = 25 is shared by both divider boxes, each built with 1 and 25 and filled with the
        // hint color.
        float f2 = 25;
        Modifier modifierG = SizeKt.g(SizeKt.s(companion, 1), f2);
        BoxKt.a(ClickableModifiers.background(modifierG, AppColors.getHintColor(composer), colorSpace), composer, 0);
        String strA4 = StringResources_androidKt.stringResource(2131821347, composer, 0);
        Modifier modifierA4 = ColumnScopeInstance.a(1.0f);
        ProfileUiKt.StatItem(this.$value, strA4, (g1.r_2) modifierA4, (S0.o_2) composer, 0);
        Modifier modifierG2 = SizeKt.g(SizeKt.s(companion, 1), f2);
        BoxKt.a(ClickableModifiers.background(modifierG2, AppColors.getHintColor(composer), colorSpace), composer, 0);
        // The link column passes 1.18 where each StatItem passes 1.0.
        Modifier modifierA5 = ColumnScopeInstance.a(1.18f);
        // Same $onClick as the circular surface.
        Modifier modifierO2 = ClickableModifiers.clickable(modifierA5, false, null, this.$onClick, 15);
        ColumnMeasurePolicy columnMeasurePolicyA4 = ColumnKt2.measurePolicy(Arrangement.e, alignment3H, composer, 54);
        int compositeKey7 = Long.hashCode(((ComposerImpl) composer).T);
        CompositionContext compositionContextM7 = composerImpl2.m();
        Modifier modifierD8 = ComposedModifierKt.d(composer, modifierO2);
        composerImpl2.g0();
        if (composerImpl2.S) {
            composerImpl2.l(nodeFactory);
        } else {
            composerImpl2.q0();
        }
        ComposerKt.K(ComposeUiNode.f, composer, columnMeasurePolicyA4);
        ComposerKt.K(ComposeUiNode.e, composer, compositionContextM7);
        ComposeUtils.setupNodeLayout(compositeKey7, composer, composeUiNodeSetter, composer, composedNodeBlock);
        ComposerKt.K(composeUiNodeSetter2, composer, modifierD8);
        // The link text is 12sp in $iconColor with FontWeight.f, while the detail line passes no
        // weight.
        TextKt.c(StringResources_androidKt.stringResource(2131821329, composer, 0), null, iconColor, DimensionKt.sp(12), null, FontWeight.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
        PaddingKt.h(composer, SizeKt.s(companion, 2));
        IconKt.a(ChevronIconsKt.chevronIcon(), null, SizeKt.o(companion, f), iconColor, composer, 432, 0);
        androidx.media3.extractor.b_2.t(composerImpl2, true, true, true, true);
        return Unit.a;
    }
}
