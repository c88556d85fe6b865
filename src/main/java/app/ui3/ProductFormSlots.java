/*
 * Supplies the placeholder text, small tag labels and icons that form fields place in their slots,
 * one piece of content per index. Static instances are created once with indexes 0 to 28. When one
 * is invoked with a composer and an integer flags value, the switch on index picks a branch that
 * passes either a string literal to O0.N6.c or an icon vector and colour to O0.I2_2.a. Every
 * branch first tests the flags and the composer's F(), and when both hold it calls only W()
 * instead of the content call. Instances carry nothing but their final index, so the shared ones
 * can be passed to any number of fields.
 */
package app.ui3;

import app.ui.WalletScreens2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.LocationOnKt;
import androidx.compose.material.icons.filled.StoreKt;

/**
 * 表单输入框占位文字、角标与图标等 Slot 内容。各 lambda 为无捕获单例。
 */
public final class ProductFormSlots implements O5.d_2 {
    /**
     * Each static instance fixes one index; what it shows is set only by the case of that number
     * in invoke, so read the case matching the constructor argument when checking an instance's
     * content.
     */
    public static final ProductFormSlots shopIntro = new ProductFormSlots(0);
    public static final ProductFormSlots shopBanner = new ProductFormSlots(1);
    public static final ProductFormSlots shopHeaderSection = new ProductFormSlots(2);
    public static final ProductFormSlots shopFooterSection = new ProductFormSlots(3);
    public static final ProductFormSlots detailDescription = new ProductFormSlots(4);
    public static final ProductFormSlots chatScreenshotLink = new ProductFormSlots(5);
    public static final ProductFormSlots contactSection = new ProductFormSlots(6);

    /**
     * Indexes 7 to 10 continue the sequence without gaps; adding a slot needs both a new index and
     * a new case, since an unmatched index falls to the default Info icon.
     */
    public static final ProductFormSlots addressSection = new ProductFormSlots(7);
    public static final ProductFormSlots priceQuerySection = new ProductFormSlots(8);
    public static final ProductFormSlots budgetSection = new ProductFormSlots(9);
    public static final ProductFormSlots receivingAddress = new ProductFormSlots(10);

    public static final ProductFormSlots remarkSection = new ProductFormSlots(11);
    public static final ProductFormSlots productNameSection = new ProductFormSlots(12);
    public static final ProductFormSlots specificationSection = new ProductFormSlots(13);

    /**
     * Indexes 14 to 28 complete the set; 28 is the highest index that has its own case.
     */
    public static final ProductFormSlots quantitySection = new ProductFormSlots(14);
    public static final ProductFormSlots enterpriseOrderPay = new ProductFormSlots(15);
    public static final ProductFormSlots passwordSection = new ProductFormSlots(16);
    public static final ProductFormSlots secKillSection = new ProductFormSlots(17);
    public static final ProductFormSlots groupPriceSection = new ProductFormSlots(18);
    public static final ProductFormSlots groupExclusivePriceSection = new ProductFormSlots(19);
    public static final ProductFormSlots leaderSection = new ProductFormSlots(20);
    public static final ProductFormSlots reviewPromptSection = new ProductFormSlots(21);
    public static final ProductFormSlots auditOpinionSection = new ProductFormSlots(22);
    public static final ProductFormSlots minusSection = new ProductFormSlots(23);
    public static final ProductFormSlots plusSection = new ProductFormSlots(24);
    public static final ProductFormSlots receiverSection = new ProductFormSlots(25);
    public static final ProductFormSlots receiverRegionSection = new ProductFormSlots(26);
    public static final ProductFormSlots receiverDetailSection = new ProductFormSlots(27);
    public static final ProductFormSlots receiverPhoneSection = new ProductFormSlots(28);

    /**
     * Set at construction and never changed; it is the only state and picks the branch in invoke.
     */
    public final int index;

    /**
     * Any int is accepted; only an instance built here with a value outside 0 to 28 reaches the
     * default branch.
     */
    public ProductFormSlots(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (index) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                // Worked example: flags 6 gives 6 & 3 == 2, so F() is called and, if it returns
                // true, only W() runs; flags 0, 1 or 3 fail the mask test, && then skips F()
                // entirely, and the content call runs. The same test opens all thirty branches.
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 0 shows the optional shop introduction placeholder; every other
                    // argument is null, zero or false, and this argument pattern, ending in 6, 0
                    // and 262142, is reused unchanged by each plain-text case.
                    O0.N6.c("店铺简介（选填）", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 1: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 1 draws the filled Store icon from the Compose material icon set.
                    ImageVector icon = StoreKt.getStore(Icons.Filled.INSTANCE);
                    S0.k1_2 localColors = O0.z0_2.a;
                    // The tint is not a constant: it is read from the composer via k(O0.z0_2.a)
                    // and field q of the result, and the call ends with 48 and 4 rather than the
                    // 3120 used where a fixed colour is passed; case 27 follows the same pattern.
                    long tint = ((O0.y0_2) ((S0.t_2) composer).k(localColors)).q;
                    O0.I2_2.a(icon, null, null, tint, composer, 48, 4);
                }
                return B5.C_2.a;
            }
            case 2: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Cases 2 and 3 are identical: a filled Close icon coloured n1.t_2.g.
                    ImageVector it = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long color = n1.t_2.g;
                    // The third argument is built by passing o0.K0.o(g1.o_2.a, 16) to i0.z.g
                    // together with n1.t_2.f and x0.e_2.a; here the last argument is 0, while the
                    // other icon calls pass a null third argument and 4 last.
                    O0.I2_2.a(it, null, i0.z.g(o0.K0.o(g1.o_2.a, 16), n1.t_2.f, x0.e_2.a), color, composer, 3120, 0);
                }
                return B5.C_2.a;
            }
            case 3: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    ImageVector it = CloseKt.getClose(Icons.Filled.INSTANCE);
                    long color = n1.t_2.g;
                    // Same content as case 2; edit both if the two slots should keep looking
                    // alike.
                    O0.I2_2.a(it, null, i0.z.g(o0.K0.o(g1.o_2.a, 16), n1.t_2.f, x0.e_2.a), color, composer, 3120, 0);
                }
                return B5.C_2.a;
            }
            case 4: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 4 shows a placeholder for an optional detailed description of at most
                    // 200 characters; the limit appears only in the text, and nothing in this
                    // class counts characters.
                    O0.N6.c("详细说明（选填，最多 200 字）", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 5: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 5 shows a hint that chat screenshot links with the merchant or key
                    // conversation text can be pasted.
                    O0.N6.c("可粘贴与商家的聊天截图链接、关键对话文字…", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 6: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // WalletScreens2.getArrowBackIcon() is cast to t1.f_2, not ImageVector, so
                    // another return type throws ClassCastException; cases 6, 15, 26 and 28 share
                    // this exact call with the fixed colour n1.t_2.f.
                    t1.f_2 it = (t1.f_2) WalletScreens2.getArrowBackIcon();
                    long color = n1.t_2.f;
                    O0.I2_2.a(it, null, null, color, composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 7: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 7 draws the filled LocationOn icon in n1.t_2.f, ending with the same
                    // 3120 and 4 as the other fixed-colour icons.
                    ImageVector it = LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
                    long color = n1.t_2.f;
                    O0.I2_2.a(it, null, null, color, composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 8: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Cases 8 to 14 are plain placeholders: the inquiry title here, then an
                    // optional budget in yuan, an optional delivery location, optional remarks,
                    // product name, specification and quantity.
                    O0.N6.c("询价标题", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 9: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // The currency unit and the optional status are part of the string only;
                    // nothing here parses or checks a number.
                    O0.N6.c("预算（元，选填）", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 10: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Delivery location is marked optional in the text alone.
                    O0.N6.c("收货地（选填）", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 11: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    O0.N6.c("备注（选填）", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 12: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    O0.N6.c("品名", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 13: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    O0.N6.c("规格", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 14: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    O0.N6.c("数量", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 15: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 15 repeats the arrow-back icon of case 6 exactly.
                    t1.f_2 it = (t1.f_2) WalletScreens2.getArrowBackIcon();
                    long color = n1.t_2.f;
                    O0.I2_2.a(it, null, null, color, composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 16: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 16 shows the enterprise procurement payment text with the plain-text
                    // argument pattern.
                    O0.N6.c("企业采购支付", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 17: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 17 shows the six-digit payment password placeholder; the length appears
                    // only in the text, and nothing here counts digits.
                    O0.N6.c("6 位支付密码", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 18: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 18 begins the tag labels: the value from k4.b4_2.b(11) goes in fourth
                    // position, the colour n1.t_2.f in third, and o0.b_2.D(g1.o_2.a, 8, 3) in
                    // second.
                    long tSp = k4.b4_2.b(11);
                    long sOrange = n1.t_2.f;
                    // The flash-sale label is the only tag that also fills the sixth argument with
                    // V1.k.g, and its trailing values, 1597878 and 262056, differ from the 25014
                    // and 262120 of cases 19 to 22; keep each trailing set with the argument
                    // pattern it came with.
                    O0.N6.c(
                            "秒杀",
                            o0.b_2.D(g1.o_2.a, 8, 3),
                            sOrange,
                            tSp,
                            null,
                            V1.k.g,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1597878,
                            0,
                            262056
                    );
                }
                return B5.C_2.a;
            }
            case 19: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    long tSp = k4.b4_2.b(11);
                    // Cases 19 to 22 all colour their labels with ApprovalFieldsKt.badgeColor
                    // whatever the local variable is called, so changing that field recolours all
                    // four at once.
                    long gold = ApprovalFieldsKt.badgeColor;
                    // Group-buy price tag, using k4.b4_2.b(11) and D(g1.o_2.a, 6, 2).
                    O0.N6.c(
                            "拼团价",
                            o0.b_2.D(g1.o_2.a, 6, 2),
                            gold,
                            tSp,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            25014,
                            0,
                            262120
                    );
                }
                return B5.C_2.a;
            }
            case 20: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    long tSp = k4.b4_2.b(11);
                    long gold = ApprovalFieldsKt.badgeColor;
                    // The group-buy exclusive price tag differs from case 19 only in its text and
                    // in the last D argument, 3 instead of 2.
                    O0.N6.c(
                            "拼团专享价",
                            o0.b_2.D(g1.o_2.a, 6, 3),
                            gold,
                            tSp,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            25014,
                            0,
                            262120
                    );
                }
                return B5.C_2.a;
            }
            case 21: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Group leader tag: a smaller value, k4.b4_2.b(10), with D(g1.o_2.a, 6, 2) as
                    // in case 19.
                    long tSp = k4.b4_2.b(10);
                    long red = ApprovalFieldsKt.badgeColor;
                    O0.N6.c(
                            "团长",
                            o0.b_2.D(g1.o_2.a, 6, 2),
                            red,
                            tSp,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            25014,
                            0,
                            262120
                    );
                }
                return B5.C_2.a;
            }
            case 22: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // The group-exclusive tag uses the smallest values of the set, k4.b4_2.b(9)
                    // and D(g1.o_2.a, 4, 1).
                    long tSp = k4.b4_2.b(9);
                    long bgSurface = ApprovalFieldsKt.badgeColor;
                    O0.N6.c(
                            "群专属",
                            o0.b_2.D(g1.o_2.a, 4, 1),
                            bgSurface,
                            tSp,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            25014,
                            0,
                            262120
                    );
                }
                return B5.C_2.a;
            }
            case 23: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 23 shows the prompt to enter an approval opinion, with the plain-text
                    // argument pattern.
                    O0.N6.c("请输入审批意见…", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                }
                return B5.C_2.a;
            }
            case 24: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Cases 24 and 25 show a lone minus and plus sign; they pass V1.k.g as the
                    // sixth argument with all else default, and end in 1572870 and 262078 instead
                    // of the plain-text values.
                    O0.N6.c(
                            "-",
                            null,
                            0,
                            0,
                            null,
                            V1.k.g,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1572870,
                            0,
                            262078
                    );
                }
                return B5.C_2.a;
            }
            case 25: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Plus sign, with the same arguments as the minus sign in case 24.
                    O0.N6.c(
                            "+",
                            null,
                            0,
                            0,
                            null,
                            V1.k.g,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            1572870,
                            0,
                            262078
                    );
                }
                return B5.C_2.a;
            }
            case 26: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 26 is another copy of the fixed-colour arrow-back icon.
                    t1.f_2 it = (t1.f_2) WalletScreens2.getArrowBackIcon();
                    long color = n1.t_2.f;
                    O0.I2_2.a(it, null, null, color, composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 27: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    t1.f_2 it = (t1.f_2) WalletScreens2.getArrowBackIcon();
                    S0.k1_2 localColors = O0.z0_2.a;
                    // Case 27 uses the same arrow-back icon but reads its tint from the composer
                    // as case 1 does, ending the call with 48 and 4.
                    long tint = ((O0.y0_2) ((S0.t_2) composer).k(localColors)).q;
                    O0.I2_2.a(it, null, null, tint, composer, 48, 4);
                }
                return B5.C_2.a;
            }
            case 28: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Case 28, the last index with its own case, repeats case 6.
                    t1.f_2 it = (t1.f_2) WalletScreens2.getArrowBackIcon();
                    long color = n1.t_2.f;
                    O0.I2_2.a(it, null, null, color, composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) composerObj;
                int flags = ((Number) changedObj).intValue();
                if (((flags & 3) == 2) && ((S0.t_2) composer).F()) {
                    ((S0.t_2) composer).W();
                } else {
                    // Reached only by an index outside 0 to 28; draws the filled Info icon in
                    // n1.t_2.f rather than throwing.
                    ImageVector icon = InfoKt.getInfo(Icons.Filled.INSTANCE);
                    long color = n1.t_2.f;
                    O0.I2_2.a(icon, null, null, color, composer, 3120, 4);
                }
                return B5.C_2.a;
            }
        }
    }
}
