/*
 * Thirty shared instances, one for each index from 0 to 29, each act as a two-argument callback
 * whose invoke switches on the stored index and emits one small piece of UI. That piece is an
 * icon, a line of text, a back-arrow variant, or a row that holds an icon and one or two texts.
 * Callers pass a composer object and a Number of change flags. Every case first runs the same
 * low-two-bits test on those flags and may return early without emitting anything. Icons come from
 * static holders, or for two cases are built once from fixed path data and cached in static fields
 * outside this class; texts are literals or are looked up by integer id through k4.A_2.a. Every
 * path, early exits included, returns the same B5.C_2.a value, so the result carries nothing
 * specific to a case.
 */
package app.ui3;

import app.dispatch2.ContactIcons;
import app.dispatch2.IconsFilled;
import app.dispatch2.ScheduleIcon;
import app.dispatch2.ShareIcon;
import app.ui.ChatIcons;
import app.ui.ChatMemberIconHolder;
import app.ui.ComposeUtils;
import app.ui.WalletScreens2;
import app.ui.theme.AppColors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;

/**
 * Composable content slots; each instance renders the slot selected by its index.
 */
public final class ChatScreenContent2 implements O5.d_2 {
    /**
     * Constant indexes 0 to 28 each match one switch case by number, and LABEL_TEXT_5 (29) is
     * served by the default branch. Each constant is one shared instance, so callers reuse it
     * rather than constructing a new one per call.
     */
    public static final ChatScreenContent2 MONETIZATION_ICON = new ChatScreenContent2(0);
    public static final ChatScreenContent2 DEFAULT_ICON = new ChatScreenContent2(1);
    public static final ChatScreenContent2 CHAT_ICON = new ChatScreenContent2(2);
    public static final ChatScreenContent2 CONTACTS_ICON = new ChatScreenContent2(3);
    public static final ChatScreenContent2 SCHEDULE_ICON = new ChatScreenContent2(4);
    /**
     * EMPTY_CONTENT (5) and EMPTY_CONTENT_ALT (7) behave identically: on every path they emit
     * nothing and only return unit.
     */
    public static final ChatScreenContent2 EMPTY_CONTENT = new ChatScreenContent2(5);
    public static final ChatScreenContent2 SELECT_MENTION_TEXT = new ChatScreenContent2(6);
    public static final ChatScreenContent2 EMPTY_CONTENT_ALT = new ChatScreenContent2(7);
    public static final ChatScreenContent2 SEARCH_MEMBERS_TEXT = new ChatScreenContent2(8);
    public static final ChatScreenContent2 CAPTURE_TEXT = new ChatScreenContent2(9);
    public static final ChatScreenContent2 BACK_ICON = new ChatScreenContent2(10);
    public static final ChatScreenContent2 BACK_ICON_LABELED = new ChatScreenContent2(11);
    public static final ChatScreenContent2 BACK_ICON_SIZED = new ChatScreenContent2(12);
    public static final ChatScreenContent2 LABEL_TEXT_1 = new ChatScreenContent2(13);
    public static final ChatScreenContent2 LABEL_TEXT_2 = new ChatScreenContent2(14);
    public static final ChatScreenContent2 LABEL_TEXT_3 = new ChatScreenContent2(15);
    public static final ChatScreenContent2 BADGE_TEXT = new ChatScreenContent2(16);
    public static final ChatScreenContent2 INFO_ROW = new ChatScreenContent2(17);
    public static final ChatScreenContent2 CONTACTS_ROW = new ChatScreenContent2(18);
    public static final ChatScreenContent2 GROUP_NAME_HINT = new ChatScreenContent2(19);
    public static final ChatScreenContent2 LOGOUT_DESKTOP_TITLE = new ChatScreenContent2(20);
    public static final ChatScreenContent2 LOGOUT_DESKTOP_MESSAGE = new ChatScreenContent2(21);
    public static final ChatScreenContent2 VERIFICATION_CODE_HINT = new ChatScreenContent2(22);
    public static final ChatScreenContent2 PASSWORD_HINT = new ChatScreenContent2(23);
    public static final ChatScreenContent2 SHARE_ROW = new ChatScreenContent2(24);
    public static final ChatScreenContent2 CHAT_MEMBER_ICON = new ChatScreenContent2(25);
    public static final ChatScreenContent2 SELECT_MONTH_TITLE = new ChatScreenContent2(26);
    public static final ChatScreenContent2 BACK_ICON_SMALL = new ChatScreenContent2(27);
    public static final ChatScreenContent2 LABEL_TEXT_4 = new ChatScreenContent2(28);
    public static final ChatScreenContent2 LABEL_TEXT_5 = new ChatScreenContent2(29);
    /**
     * Chooses the switch case on every invoke call. Because it is final, an instance always
     * renders the same slot. Any int is accepted: 29, negatives and anything above 29 all reach
     * the default branch, so new ChatScreenContent2(-1) draws the same text as LABEL_TEXT_5.
     */
    public final int index;

    /**
     * The constructor does no range check. Apart from index the class holds no state, so one
     * instance can serve any number of calls.
     */
    public ChatScreenContent2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Both values are read once per call and shared by the cases. modifierCompanion is the
        // starting modifier for every o0.K0 and o0.b_2 call, except for the outer modifier of case
        // 24, which starts from o0.K0.c instead.
        g1.o_2 modifierCompanion = g1.o_2.a;
        B5.C_2 unit = B5.C_2.a;
        // Each case redeclares composer and repeats the flag test inside its own block. A change
        // to that test therefore has to be made in every case, including default.
        switch (this.index) {
            case 0:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // If F() returns false, control falls through and the case draws as usual even
                    // though the bits matched.
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // j4.MonetizationOnIconCache.a is a static field outside this class. It is null until the first
                // index-0 call builds the icon, and after that every call reuses the stored
                // object.
                t1.f_2 icon = j4.MonetizationOnIconCache.a;
                // Build the vector icon once and cache it
                if (icon == null) {
                    // The name string and the four 24.0F sizes are fixed. All path coordinates
                    // below are literals, so the icon is the same shape on every build.
                    t1.e_2 builder = new t1.e_2("Filled.MonetizationOn", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultTint = app.graphics.G_2.a;
                    graphicslayer.W_2 solidColor = new graphicslayer.W_2(n1.t_2.b);
                    // The path starts from SystemConfig.KeyUtils.e(12.0F, 2.0F) and is extended by
                    // calls on pathBuilder, plus on SystemConfig.KeyUtils that take
                    // pathBuilder as their first argument. The calls run in sequence, so their
                    // order is part of the shape.
                    e5.b_2 pathBuilder = SystemConfig.KeyUtils.e(12.0F, 2.0F);
                    pathBuilder.c(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    pathBuilder.l(4.48F, 10.0F, 10.0F, 10.0F);
                    pathBuilder.l(10.0F, -4.48F, 10.0F, -10.0F);
                    pathBuilder.k(17.52F, 2.0F, 12.0F, 2.0F);
                    SystemConfig.KeyUtils.n(pathBuilder, 13.41F, 18.09F, 13.41F, 20.0F);
                    pathBuilder.f(-2.67F);
                    pathBuilder.n(-1.93F);
                    pathBuilder.d(-1.71F, -0.36F, -3.16F, -1.46F, -3.27F, -3.4F);
                    pathBuilder.f(1.96F);
                    pathBuilder.d(0.1F, 1.05F, 0.82F, 1.87F, 2.65F, 1.87F);
                    pathBuilder.d(1.96F, 0.0F, 2.4F, -0.98F, 2.4F, -1.59F);
                    pathBuilder.d(0.0F, -0.83F, -0.44F, -1.61F, -2.67F, -2.14F);
                    pathBuilder.d(-2.48F, -0.6F, -4.18F, -1.62F, -4.18F, -3.67F);
                    pathBuilder.d(0.0F, -1.72F, 1.39F, -2.84F, 3.11F, -3.21F);
                    pathBuilder.g(10.74F, 4.0F);
                    pathBuilder.f(2.67F);
                    pathBuilder.n(1.95F);
                    pathBuilder.d(1.86F, 0.45F, 2.79F, 1.86F, 2.85F, 3.39F);
                    pathBuilder.g(14.3F, 9.34F);
                    pathBuilder.d(-0.05F, -1.11F, -0.64F, -1.87F, -2.22F, -1.87F);
                    pathBuilder.d(-1.5F, 0.0F, -2.4F, 0.68F, -2.4F, 1.64F);
                    pathBuilder.d(0.0F, 0.84F, 0.65F, 1.39F, 2.67F, 1.91F);
                    pathBuilder.l(4.18F, 1.39F, 4.18F, 3.91F);
                    pathBuilder.d(-0.01F, 1.83F, -1.38F, 2.83F, -3.12F, 3.16F);
                    pathBuilder.b();
                    // pathBuilder.a is attached to builder together with solidColor only after the
                    // last path call, and builder.b() then yields the icon. The cache write comes
                    // after the build, so an exception while building leaves the field null and
                    // the next call tries again.
                    t1.e_2.a(builder, pathBuilder.a, 0, solidColor);
                    icon = builder.b();
                    j4.MonetizationOnIconCache.a = icon;
                }
                // The color is a fixed literal passed through graphicslayer.C_2.d. It does not
                // follow the AppColors theme values that cases 10 to 12 and 17 onward read.
                long color = graphicslayer.C_2.d(4294688548L);
                // The second argument is null here, where the back-arrow cases pass a string. This
                // icon gets o0.K0.o(modifierCompanion, 11), while cases 1 to 4 use 16.
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 11), color, composer, 3504, 0);
                return unit;
            }
            case 1:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Cases 1 to 4 share one shape: an icon from a holder, a null second argument,
                // o0.K0.o(modifierCompanion, 16), a literal color, and flags 3504 and 0. They
                // differ only in the icon source and the color literal.
                androidx.compose.ui.graphics.vector.ImageVector icon = CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
                long color = graphicslayer.C_2.d(4280468830L);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16), color, composer, 3504, 0);
                return unit;
            }
            case 2:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                t1.f_2 icon = ChatIcons.getChat();
                // Cases 2 and 3 pass the same color literal, so the icon is their only difference.
                long color = graphicslayer.C_2.d(4288455599L);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16), color, composer, 3504, 0);
                return unit;
            }
            case 3:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // The icon comes from ContactsIconHolder. Case 18 instead builds its own
                // "Filled.Contacts" icon and caches it in app.ui.ContactsIconCache.a, and nothing shown
                // connects the two.
                t1.f_2 icon = (t1.f_2) ContactIcons.INSTANCE.contacts();
                long color = graphicslayer.C_2.d(4288455599L);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16), color, composer, 3504, 0);
                return unit;
            }
            case 4:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                t1.f_2 icon = ScheduleIcon.getIcon();
                long color = graphicslayer.C_2.d(4294286859L);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16), color, composer, 3504, 0);
                return unit;
            }
            case 5:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                // Both branches reach the same return, so this slot emits nothing whether or not
                // the flag test matches; only the W() call differs between them.
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                    }
                }
                return unit;
            }
            case 6:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // A literal text with every other parameter left at 0, null or false, and flags 6
                // and 262142. Cases 8, 9 and 19 follow the same pattern with other literals.
                O0.N6.c("选择提醒的人", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                return unit;
            }
            case 7:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                    }
                }
                return unit;
            }
            case 8:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                O0.N6.c("搜索群成员", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                return unit;
            }
            case 9:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Same call as cases 6 and 8; only the literal differs.
                O0.N6.c("拍摄", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                return unit;
            }
            case 10:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Back icon from WalletScreens2 with a literal second argument, a null modifier,
                // the on-surface theme color, and flags 48 and 4. Cases 11, 12 and 27 are
                // variations on this call.
                O0.I2_2.a(WalletScreens2.getArrowBackIcon(), "返回", null, AppColors.getOnSurfaceColor(composer), composer, 48, 4);
                return unit;
            }
            case 11:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Differs from case 10 in three ways: the second argument comes from string id
                // 2131820635, the color is the border color, and the first flag is 0 instead of
                // 48. The text is looked up again on each call through k4.A_2.a with the composer.
                O0.I2_2.a(WalletScreens2.getArrowBackIcon(), k4.A_2.a(2131820635, composer), null, AppColors.getBorderColor(composer), composer, 0, 4);
                return unit;
            }
            case 12:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                t1.f_2 icon = (t1.f_2) WalletScreens2.getArrowBackIcon();
                String label = k4.A_2.a(2131820635, composer);
                long color = AppColors.getBorderColor(composer);
                // Case 12 is case 11 with o0.K0.o(modifierCompanion, 21) added as the modifier.
                // The flag pair changes to 384 and 0 to go with it, so copy the flags together
                // with the arguments when changing either.
                O0.I2_2.a(icon, label, o0.K0.o(modifierCompanion, 21), color, composer, 384, 0);
                return unit;
            }
            case 13:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Cases 13, 14, 15, 28 and default are identical except for the string id. They
                // pass flag 0 where the literal-text cases pass 6.
                O0.N6.c(k4.A_2.a(2131820657, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            case 14:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                O0.N6.c(k4.A_2.a(2131820664, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            case 15:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                O0.N6.c(k4.A_2.a(2131820674, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            case 16:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Unlike the plain text cases, this one also passes o0.b_2.D(modifierCompanion,
                // 10, 6), a literal color, k4.b4_2.b(12) and V1.k.f. Both flag arguments (1597872
                // and 262056) differ from the plain cases, so they cannot be copied from there.
                O0.N6.c(k4.A_2.a(2131820644, composer), o0.b_2.D(modifierCompanion, 10, 6), graphicslayer.C_2.d(4279080072L), k4.b4_2.b(12), null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597872, 0, 262056);
                return unit;
            }
            case 17:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // This case builds two nested nodes. The outer node, from o0.F0_2.a with o0.m_2.a
                // and g1.c_2.k, holds an icon, an o0.b_2.h call and an inner node from o0.C_2.a
                // with o0.m_2.c and g1.c_2.o, and the inner node holds the two texts.
                g1.i_2 alignment = g1.c_2.k;
                o0.G0_2 measurePolicy = o0.F0_2.a(o0.m_2.a, alignment, composer, 48);
                S0.t_2 composerImpl = (S0.t_2) composer;
                // The hash code is read from composerImpl.T before g0() opens the outer node. The
                // inner node reads T again into hashCode1 before its own g0(), so each node uses
                // the value current at its start.
                int hashCode = Long.hashCode(composerImpl.T);
                S0.s0_2 compositionContext = composerImpl.m();
                g1.r_2 modifier = g1.a_2.d(composer, modifierCompanion);
                G1.h_2.W.getClass();
                G1.f_2 nodeFactory = G1.g_2.b;
                // Each g0() here is matched by one later q(true): two openings in cases 17 and 18,
                // closed by the pair of q(true) calls at the end, and one in case 24. Keep the
                // counts equal when adding or removing a node.
                composerImpl.g0();
                // When S is true, l(nodeFactory) is called, and otherwise q0(). The same
                // nodeFactory is reused for the inner node.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                // The outer node's values are applied in a fixed order: measure policy,
                // composition context, hash code through x, composeNodeBlock through G, then
                // modifier. The inner node follows the same order, with
                // ComposeUtils.setupNodeLayout taking the hash code, setHashCode and
                // composeNodeBlock where the outer node calls x and G.
                G1.e_2 setMeasurePolicy = G1.g_2.f;
                S0.i_2.K(setMeasurePolicy, composer, measurePolicy);
                G1.e_2 setCompositionContext = G1.g_2.e;
                S0.i_2.K(setCompositionContext, composer, compositionContext);
                // hashCode is boxed explicitly because x takes the value as an object. Case 24
                // passes the int directly and lets autoboxing do the same.
                Integer boxedHashCode = hashCode;
                G1.e_2 setHashCode = G1.g_2.g;
                S0.i_2.x(composer, boxedHashCode, setHashCode);
                G1.d_2 composeNodeBlock = G1.g_2.h;
                S0.i_2.G(composer, composeNodeBlock);
                G1.e_2 setModifier = G1.g_2.d;
                S0.i_2.K(setModifier, composer, modifier);
                t1.f_2 icon = IconsFilled.getIcon();
                long color = AppColors.getOnSurfaceColor(composer);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 20), color, composer, 432, 0);
                // The o0.b_2.h call with o0.K0.s(modifierCompanion, 10) sits between the icon and
                // the inner node, inside the outer node only.
                o0.b_2.h(composer, o0.K0.s(modifierCompanion, 10));
                o0.D_2 painter = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                int hashCode1 = Long.hashCode(composerImpl.T);
                S0.s0_2 compositionContext1 = composerImpl.m();
                g1.r_2 modifier1 = g1.a_2.d(composer, modifierCompanion);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                // The value from o0.C_2.a is written with setMeasurePolicy just as the outer
                // measurePolicy was, despite its local name.
                S0.i_2.K(setMeasurePolicy, composer, painter);
                S0.i_2.K(setCompositionContext, composer, compositionContext1);
                ComposeUtils.setupNodeLayout(hashCode1, composer, setHashCode, composer, composeNodeBlock);
                S0.i_2.K(setModifier, composer, modifier1);
                // The title uses k4.b4_2.b(14), V1.k.e and the on-surface color. The subtitle uses
                // k4.b4_2.b(11) and the border color with no weight, and each text has its own
                // flag pair to match its arguments.
                String title = k4.A_2.a(2131820731, composer);
                long fontSize = k4.b4_2.b(14);
                V1.k fontWeight = V1.k.e;
                O0.N6.c(title, null, AppColors.getOnSurfaceColor(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                String subtitle = k4.A_2.a(2131820732, composer);
                long subtitleFontSize = k4.b4_2.b(11);
                O0.N6.c(subtitle, null, AppColors.getBorderColor(composer), subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                // The two q(true) calls balance the two g0() openings, inner node first. Both
                // texts come before them, so they are emitted while the inner node is open.
                composerImpl.s();
                composerImpl.s();
                return unit;
            }
            case 18:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Same layout as case 17. Only the icon, built here and cached in app.ui.ContactsIconCache.a,
                // and the two string ids (2131820738 and 2131820739) differ.
                g1.i_2 alignment = g1.c_2.k;
                o0.G0_2 measurePolicy = o0.F0_2.a(o0.m_2.a, alignment, composer, 48);
                S0.t_2 composerImpl = (S0.t_2) composer;
                int hashCode = Long.hashCode(composerImpl.T);
                S0.s0_2 compositionContext = composerImpl.m();
                g1.r_2 modifier = g1.a_2.d(composer, modifierCompanion);
                G1.h_2.W.getClass();
                G1.f_2 nodeFactory = G1.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                G1.e_2 setMeasurePolicy = G1.g_2.f;
                S0.i_2.K(setMeasurePolicy, composer, measurePolicy);
                G1.e_2 setCompositionContext = G1.g_2.e;
                S0.i_2.K(setCompositionContext, composer, compositionContext);
                Integer boxedHashCode = hashCode;
                G1.e_2 setHashCode = G1.g_2.g;
                S0.i_2.x(composer, boxedHashCode, setHashCode);
                G1.d_2 composeNodeBlock = G1.g_2.h;
                S0.i_2.G(composer, composeNodeBlock);
                G1.e_2 setModifier = G1.g_2.d;
                S0.i_2.K(setModifier, composer, modifier);
                // Same build-once caching as case 0, but stored in app.ui.ContactsIconCache.a. Unlike case 0,
                // the path starts from an empty new e5.b_2().
                t1.f_2 icon = app.ui.ContactsIconCache.a;
                // Build the vector icon once and cache it
                if (icon == null) {
                    t1.e_2 builder = new t1.e_2("Filled.Contacts", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultTint = app.graphics.G_2.a;
                    graphicslayer.W_2 solidColor = new graphicslayer.W_2(n1.t_2.b);
                    e5.b_2 pathBuilder = new e5.b_2();
                    pathBuilder.i(20.0F, 0.0F);
                    pathBuilder.g(4.0F, 0.0F);
                    pathBuilder.n(2.0F);
                    pathBuilder.f(16.0F);
                    pathBuilder.g(20.0F, 0.0F);
                    pathBuilder.b();
                    // The SystemConfig.KeyUtils helpers extend pathBuilder in place between the
                    // pathBuilder calls, so their position in the sequence matters as much as the
                    // direct calls.
                    SystemConfig.KeyUtils.t(pathBuilder, 4.0F, 24.0F, 16.0F, -2.0F);
                    SystemConfig.KeyUtils.m(pathBuilder, 4.0F, 22.0F, 2.0F);
                    pathBuilder.i(20.0F, 4.0F);
                    pathBuilder.g(4.0F, 4.0F);
                    pathBuilder.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    pathBuilder.n(12.0F);
                    pathBuilder.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    pathBuilder.f(16.0F);
                    pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    pathBuilder.g(22.0F, 6.0F);
                    pathBuilder.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    pathBuilder.b();
                    pathBuilder.i(12.0F, 6.75F);
                    pathBuilder.d(1.24F, 0.0F, 2.25F, 1.01F, 2.25F, 2.25F);
                    pathBuilder.l(-1.01F, 2.25F, -2.25F, 2.25F);
                    pathBuilder.k(9.75F, 10.24F, 9.75F, 9.0F);
                    pathBuilder.k(10.76F, 6.75F, 12.0F, 6.75F);
                    SystemConfig.KeyUtils.n(pathBuilder, 17.0F, 17.0F, 7.0F, 17.0F);
                    pathBuilder.n(-1.5F);
                    pathBuilder.d(0.0F, -1.67F, 3.33F, -2.5F, 5.0F, -2.5F);
                    pathBuilder.l(5.0F, 0.83F, 5.0F, 2.5F);
                    pathBuilder.g(17.0F, 17.0F);
                    pathBuilder.b();
                    t1.e_2.a(builder, pathBuilder.a, 0, solidColor);
                    // The chained assignment stores the new icon in the static field and in the
                    // local in one step, so this draw uses the same object that later calls will
                    // read.
                    icon = app.ui.ContactsIconCache.a = builder.b();
                }
                // The icon takes the on-surface theme color, o0.K0.o(modifierCompanion, 20) and
                // flags 432 and 0, matching case 17.
                long color = AppColors.getOnSurfaceColor(composer);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 20), color, composer, 432, 0);
                o0.b_2.h(composer, o0.K0.s(modifierCompanion, 10));
                o0.D_2 painter = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                int hashCode1 = Long.hashCode(composerImpl.T);
                S0.s0_2 compositionContext1 = composerImpl.m();
                g1.r_2 modifier1 = g1.a_2.d(composer, modifierCompanion);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer, painter);
                S0.i_2.K(setCompositionContext, composer, compositionContext1);
                ComposeUtils.setupNodeLayout(hashCode1, composer, setHashCode, composer, composeNodeBlock);
                S0.i_2.K(setModifier, composer, modifier1);
                String title = k4.A_2.a(2131820738, composer);
                long fontSize = k4.b4_2.b(14);
                V1.k fontWeight = V1.k.e;
                O0.N6.c(title, null, AppColors.getOnSurfaceColor(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                String subtitle = k4.A_2.a(2131820739, composer);
                long subtitleFontSize = k4.b4_2.b(11);
                O0.N6.c(subtitle, null, AppColors.getBorderColor(composer), subtitleFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                composerImpl.s();
                composerImpl.s();
                return unit;
            }
            case 19:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Plain literal text with flags 6 and 262142, the same form as cases 6, 8 and 9.
                O0.N6.c("请输入群聊名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                return unit;
            }
            case 20:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Adds V1.k.f to a literal text. The flags change to 1572870 and 262078
                // accordingly; case 26 passes the same weight but uses a different second flag
                // because it also sets a color.
                O0.N6.c("退出电脑版柚子？", null, 0L, 0L, null, V1.k.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262078);
                return unit;
            }
            case 21:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Besides the literal, only the k4.b4_2.b(14) argument is set, with flags 24582
                // and 262126.
                O0.N6.c("电脑上的柚子会立即退出登录，下次使用需要重新登录。", null, 0L, k4.b4_2.b(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
                return unit;
            }
            case 22:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Cases 22 and 23 pass the border color and flags 6 and 262138; otherwise they
                // match the plain literal cases.
                O0.N6.c("请输入 6 位验证码", null, AppColors.getBorderColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                return unit;
            }
            case 23:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                O0.N6.c("登录密码", null, AppColors.getBorderColor(composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
                return unit;
            }
            case 24:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // This case builds a single node. o0.F0_2.a gets o0.m_2.e and flag 54 instead of
                // o0.m_2.a and 48, and the modifier is built from o0.K0.c rather than
                // modifierCompanion.
                o0.N_2 arrangementSpec = o0.K0.c;
                g1.i_2 alignment = g1.c_2.k;
                o0.G0_2 measurePolicy = o0.F0_2.a(o0.m_2.e, alignment, composer, 54);
                S0.t_2 composerImpl = (S0.t_2) composer;
                int hashCode = Long.hashCode(composerImpl.T);
                S0.s0_2 compositionContext = composerImpl.m();
                g1.r_2 modifier = g1.a_2.d(composer, arrangementSpec);
                G1.h_2.W.getClass();
                G1.f_2 nodeFactory = G1.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                // The same setter order as in cases 17 and 18 is used, but the G1.g_2 fields are
                // passed directly instead of through locals.
                S0.i_2.K(G1.g_2.f, composer, measurePolicy);
                S0.i_2.K(G1.g_2.e, composer, compositionContext);
                S0.i_2.x(composer, hashCode, G1.g_2.g);
                S0.i_2.G(composer, G1.g_2.h);
                S0.i_2.K(G1.g_2.d, composer, modifier);
                t1.f_2 icon = ShareIcon.getShareIcon();
                long color = AppColors.getOnSurfaceColor(composer);
                // An icon with o0.K0.o(modifierCompanion, 18), then o0.b_2.h with
                // o0.K0.s(modifierCompanion, 8), then one title at k4.b4_2.b(15). These sizes are
                // smaller than the 20 and 10 used in cases 17 and 18.
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 18), color, composer, 432, 0);
                o0.b_2.h(composer, o0.K0.s(modifierCompanion, 8));
                String title = k4.A_2.a(2131820795, composer);
                long fontSize = k4.b4_2.b(15);
                V1.k fontWeight = V1.k.e;
                O0.N6.c(title, null, AppColors.getOnSurfaceColor(composer), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                // A single q(true) balances the single g0() of this case.
                composerImpl.s();
                return unit;
            }
            case 25:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                t1.f_2 icon = ChatMemberIconHolder.getIcon();
                // This is the only case that colors its icon with AppColors.getDisabledColor. Its
                // modifier and flags 432 and 0 match the other theme-colored icons.
                long disabledColor = AppColors.getDisabledColor(composer);
                O0.I2_2.a(icon, null, o0.K0.o(modifierCompanion, 16), disabledColor, composer, 432, 0);
                return unit;
            }
            case 26:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                V1.k fontWeight = V1.k.f;
                // A literal text with the on-surface color and V1.k.f, using flags 1572870 and
                // 262074.
                O0.N6.c("选择月份", null, AppColors.getOnSurfaceColor(composer), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 262074);
                return unit;
            }
            case 27:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                t1.f_2 icon = (t1.f_2) WalletScreens2.getArrowBackIcon();
                long color = AppColors.getOnSurfaceColor(composer);
                // The same icon and literal as case 10, but with o0.K0.o(modifierCompanion, 16) in
                // place of null and flags 432 and 0 instead of 48 and 4.
                O0.I2_2.a(icon, "返回", o0.K0.o(modifierCompanion, 16), color, composer, 432, 0);
                return unit;
            }
            case 28:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Index 28 (LABEL_TEXT_4): the plain string-id text pattern with id 2131820942.
                O0.N6.c(k4.A_2.a(2131820942, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
            default:
            {
                S0.o_2 composer = (S0.o_2) rawComposer;
                if ((((Number) rawChanged).intValue() & 3) == 2) {
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    if (composerImpl.F()) {
                        composerImpl.W();
                        return unit;
                    }
                }
                // Serves index 29 (LABEL_TEXT_5) and every other index not matched above. It draws
                // the text for id 2131820960, so an out-of-range index shows this text instead of
                // failing.
                O0.N6.c(k4.A_2.a(2131820960, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                return unit;
            }
        }
    }
}
