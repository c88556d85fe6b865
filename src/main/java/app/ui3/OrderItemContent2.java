/*
 * Emits one order line item as a horizontal row: a clickable avatar, a text column with the
 * nickname and optional account and detail lines, and a trailing action chosen from three flags.
 * Every child layout node repeats one sequence: get a policy, a key hash from composerImpl.T, the
 * locals and a materialized modifier, call g0, then write policy, locals, key hash and modifier
 * through the G1.g_2 setters. On every branch each c0 is matched by one q(false), and each g0
 * block ends with q(true).
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.dispatch2.IconsFilled;
import app.ui.AppIcons;
import app.ui.ChatIcons;
import app.ui.ComposeUtils;
import app.ui.theme.AppColors;
import app.ui2.PlaceholderImages;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class OrderItemContent2 implements Function2 {

    /**
     * Read only when $resupplyLoading and $resupplyOnCooldown are both false, and then it picks
     * between the two buttons.
     */
    public final boolean $canResend;
    public final OrderLineItem $item;
    public final Function0 $onItemClick;
    public final boolean $resupplyLoading;
    public final boolean $resupplyOnCooldown;
    /**
     * Passed to whichever trailing button is shown, and in the 添加 (add) case also given to the
     * surrounding box.
     */
    public final Function0 $resupplyClick;

    public OrderItemContent2(OrderLineItem orderLineItem, Function0 function0, boolean z, boolean z2, boolean z3, Function0 function02) {
        this.$item = orderLineItem;
        this.$onItemClick = function0;
        this.$resupplyLoading = z;
        this.$resupplyOnCooldown = z2;
        this.$canResend = z3;
        this.$resupplyClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skipComposer;
        // When the low two bits of the flag equal 2 and the composer's F() returns true, W() is
        // called and nothing else is emitted. Any other flag value, such as 0 or 1, builds the
        // whole row.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipComposer = (ComposerImpl) composer).F()) {
            skipComposer.W();
        } else {
            g1.o_2 companion = g1.o_2.a;
            g1.r_2 fullWidth = o0.K0.e(companion, 1.0F);
            // 16 serves as both the row's padding and the width given to o0.K0.s after the avatar.
            float padding = 16;
            g1.r_2 rowModifier = o0.b_2.C(fullWidth, padding);
            g1.i_2 centerVertically = g1.c_2.k;
            o0.f_2 rowArrangement = o0.m_2.a;
            o0.G0_2 rowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int rowKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 rowLocals = composerImpl.m();
            g1.r_2 rowMaterialized = g1.a_2.d(composer, rowModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            composerImpl.g0();
            // composerImpl.S picks between l(nodeFactory) and q0(), and the same choice recurs for
            // the column, the detail row and the box below.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            G1.e_2 setMeasurePolicy = G1.g_2.f;
            S0.i_2.K(setMeasurePolicy, composer, rowPolicy);
            G1.e_2 setLocals = G1.g_2.e;
            S0.i_2.K(setLocals, composer, rowLocals);
            Integer rowKeyHashBoxed = rowKeyHash;
            G1.e_2 setKeyHash = G1.g_2.g;
            S0.i_2.x(composer, rowKeyHashBoxed, setKeyHash);
            G1.d_2 applyKeyHash = G1.g_2.h;
            S0.i_2.G(composer, applyKeyHash);
            G1.e_2 setModifier = G1.g_2.d;
            S0.i_2.K(setModifier, composer, rowMaterialized);
            OrderLineItem item = this.$item;
            String avatarUrl = item.avatarUrl;
            Integer userId = item.userId;
            String nickname = item.nickname;
            // The avatar has size 56 and is built from the item's avatar URL, nickname and user
            // id, with $onItemClick as its click handler.
            PlaceholderImages.loadRoomImage(avatarUrl, 56, nickname, userId, null, null, this.$onItemClick, composer, 48, 48);
            o0.b_2.h(composer, o0.K0.s(companion, padding));
            if (!(1.0F > 0.0)) {
                p0.a_2.a("invalid weight; must be greater than zero");
            }
            o0.n0_2 weightModifier = new o0.n0_2(k4.U2_2.c(1.0F, Float.MAX_VALUE), true);
            o0.D_2 columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            S0.s0_2 columnLocals = composerImpl.m();
            g1.r_2 columnMaterialized = g1.a_2.d(composer, weightModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            S0.i_2.K(setMeasurePolicy, composer, columnPolicy);
            S0.i_2.K(setLocals, composer, columnLocals);
            // ComposeUtils.setupNodeLayout takes the place of the separate key-hash writes used
            // for the row above.
            ComposeUtils.setupNodeLayout(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            S0.i_2.K(setModifier, composer, columnMaterialized);
            V1.k bold = V1.k.f;
            long titleSize = k4.b4_2.b(16);
            // The nickname is drawn bold at size 16 in the on-surface color.
            O0.N6.c(nickname, null, AppColors.getOnSurfaceColor(composer), titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262058);
            // The account line sits between c0 and q(false), which run whether or not the line is
            // emitted.
            composerImpl.c0(385086224);
            String accountNumber = item.accountNumber;
            // Shown only for a non-null, non-blank account number. Null, empty and whitespace-only
            // values emit nothing, not even the 2-unit gap.
            if (accountNumber != null && !StringsKt.isBlank(accountNumber)) {
                o0.b_2.h(composer, o0.K0.g(companion, 2));
                // Example: accountNumber 12345 gives the label 柚子号: 12345, drawn at size 13 in the
                // border color.
                String accountLabel = "柚子号: ".concat(accountNumber);
                long accountSize = k4.b4_2.b(13);
                O0.N6.c(accountLabel, null, AppColors.getBorderColor(composer), accountSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, 262122);
            }
            composerImpl.q(false);
            composerImpl.c0(385096907);
            String detail = item.detail;
            // The detail row follows the same rule as the account line and is skipped entirely for
            // a null or blank detail.
            if (detail != null && !StringsKt.isBlank(detail)) {
                float detailGap = 2;
                o0.b_2.h(composer, o0.K0.g(companion, detailGap));
                o0.G0_2 detailRowPolicy = o0.F0_2.a(rowArrangement, centerVertically, composer, 48);
                int detailKeyHash = Long.hashCode(composerImpl.T);
                S0.s0_2 detailLocals = composerImpl.m();
                g1.r_2 detailMaterialized = g1.a_2.d(composer, companion);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                S0.i_2.K(setMeasurePolicy, composer, detailRowPolicy);
                S0.i_2.K(setLocals, composer, detailLocals);
                ComposeUtils.setupNodeLayout(detailKeyHash, composer, setKeyHash, composer, applyKeyHash);
                S0.i_2.K(setModifier, composer, detailMaterialized);
                t1.f_2 detailIcon = AppIcons.getIcon();
                long iconTint = n1.t_2.c(0.55F, AppColors.getBorderColor(composer));
                // The icon from AppIcons.getIcon has size 12 and is tinted by n1.t_2.c from 0.55
                // and the border color.
                O0.I2_2.a(detailIcon, null, o0.K0.o(companion, 12), iconTint, composer, 432, 0);
                long detailSize = ComposeUtils.applyStartPadding(companion, detailGap, composer, 12);
                long detailColor = AppColors.getBorderColor(composer);
                O0.N6.c(item.detail, null, detailColor, detailSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                        0, 262122);
                // Pairs with the detail row's g0. After the if, q(false) pairs with c0 and q(true)
                // with the column's g0.
                composerImpl.q(true);
            }
            composerImpl.q(false);
            composerImpl.q(true);
            o0.b_2.h(composer, o0.K0.s(companion, 12));
            // The trailing action is picked in order: $resupplyLoading wins, then
            // $resupplyOnCooldown, then $canResend. For example, loading true with canResend true
            // still takes this first branch, and each branch has its own c0 key.
            if (this.$resupplyLoading) {
                composerImpl.c0(652129968);
                i4.z.e(AppColors.getDividerColor(composer), n1.t_2.c(0.09F, AppColors.getDividerColor(composer)), composer, 6);
                composerImpl.q(false);
            } else if (this.$resupplyOnCooldown) {
                composerImpl.c0(652397808);
                O0.z4_2.a(o0.K0.o(companion, 24), AppColors.getDividerColor(composer), 2, 0L, 0, 0.0F, composer, 390, 56);
                composerImpl.q(false);
            } else {
                boolean canResend = this.$canResend;
                Function0 onClick = this.$resupplyClick;
                if (canResend) {
                    composerImpl.c0(652663788);
                    // Labelled 发消息 (send message), with the chat icon.
                    i4.z.a(6, onClick, composer, "发消息", ChatIcons.getChat());
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(652913803);
                    // Without resend, a 96 by 44 box built with O0.n3_2.a and given onClick
                    // through i0.z.o wraps the 添加 (add) button.
                    g1.r_2 buttonSize = o0.K0.i(o0.K0.t(companion, 96, 0.0F, 2), 44, 0.0F, 2);
                    g1.r_2 buttonModifier = i0.z.o(buttonSize.then(O0.n3_2.a), false, null, onClick, 15);
                    E1.V_2 boxPolicy = o0.t_2.d(g1.c_2.f, false);
                    int boxKeyHash = Long.hashCode(composerImpl.T);
                    S0.s0_2 boxLocals = composerImpl.m();
                    g1.r_2 boxMaterialized = g1.a_2.d(composer, buttonModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    S0.i_2.K(setMeasurePolicy, composer, boxPolicy);
                    S0.i_2.K(setLocals, composer, boxLocals);
                    ComposeUtils.setupNodeLayout(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                    S0.i_2.K(setModifier, composer, boxMaterialized);
                    i4.z.a(6, onClick, composer, "添加", IconsFilled.getIcon());
                    // The q(true) pairs with the box's g0, and the q(false) with c0.
                    composerImpl.q(true);
                    composerImpl.q(false);
                }
            }
            // Pairs with the row's g0.
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }
}
