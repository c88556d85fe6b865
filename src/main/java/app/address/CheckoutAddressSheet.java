/*
 * Builds one of two selection panels, chosen by classId. Each panel sits inside a rounded, padded
 * column. With classId 0 the panel lists ShopAddress rows, each carrying a marker and a highlight
 * tied to selectedAddressId, or shows a single empty-state item when the list is empty. With any
 * other classId the panel has a header row with a clearing option, above a list whose content
 * MultiLambda supplies. Both paths end with a label wired to onClose and return B5.C_2.a.
 * Callbacks are wrapped in action objects that are stored and handed back on later passes, and are
 * rebuilt only when their inputs report a change.
 */
package app.address;

import O0.C4_2;
import app.shop.ui.NavigationAction;
import O0.E4_2;
import O0.N6;

import S0.s0_2;

import com.belleno.app.data.model.ShopAddress;

import app.ui.ComposeUtils;

import app.dispatch2.EmptyStateIcon;

import app.keys.KeyUtils;

import java.util.Iterator;
import java.util.List;

import k4.U2_2;
import k4.b4_2;

import kotlin.jvm.functions.Function1;

import app.account.ui.P3_2;

import o0.F0_2;
import o0.G0_2;
import o0.K0;
import o0.n0_2;

import app.ui3.MultiLambda;

import app.ui.theme.AppColors;

/**
 * One class serves both panels. The constructor that runs fixes classId, which picks the branch in
 * invoke. Both branches read the other four fields under the same names, even where the content
 * differs.
 */
public final class CheckoutAddressSheet implements O5.d_2 {
    /**
     * Set to 0 by the first constructor, which selects the address rows; the second constructor
     * stores 1, which falls through to the default branch.
     */
    public final int classId;
    /**
     * In branch 0 each element is cast to ShopAddress; in the other branch the list is handed
     * unchanged to MultiLambda and checked with impl.i.
     */
    public final List addresses;
    public final O5.a_2 onClose;
    /**
     * May be null, in which case no row compares equal, so no row is highlighted or marked.
     */
    public final Integer selectedAddressId;
    /**
     * Reached through AddressSelectAction in branch 0, and through NavigationAction and
     * MultiLambda in the other branch.
     */
    public final Function1 onSelectAddress;

    /**
     * The first argument is the composer and the second an int flag word. When the flag's low two
     * bits equal 2 and F() on the composer returns true, only W() runs and no content is built.
     * For example, flag 2 gives 2 & 3 = 2 and may take that path, while flag 3 gives 3 and always
     * builds.
     */
    @Override
    public final Object invoke(Object obj, Object snapshot) {
        switch (classId) {
            // Address picker sheet
            case 0: {
                S0.o_2 composer = (S0.o_2) obj;
                S0.t_2 composerImpl;
                if ((((Number) snapshot).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    g1.o_2 clickable = g1.o_2.a;
                    g1.r_2 fillMaxWidth = K0.e(clickable, 1.0F);
                    // The same 16 serves twice: once for the rounded clip shape and once as the
                    // padding value passed to o0.b_2.C.
                    float cornerRadius = 16;
                    x0.d_2 shape = x0.e_2.b(cornerRadius);
                    g1.r_2 clippedSheet = k1.h_2.c(fillMaxWidth, shape);
                    long secondaryColor = AppColors.getSecondaryColor(composer);
                    graphicslayer.O_2 cs = graphicslayer.C_2.b;
                    g1.r_2 background = i0.z.g(clippedSheet, secondaryColor, cs);
                    g1.r_2 padded = o0.b_2.C(background, cornerRadius);
                    o0.D_2 measurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                    S0.t_2 impl = (S0.t_2) composer;
                    int cachedHashCode = Long.hashCode(impl.T);
                    s0_2 ctx = impl.m();
                    g1.r_2 composedModifier = g1.a_2.d(composer, padded);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    // This g0() is paired with the s() at the end of the branch. impl.S decides
                    // whether l(nodeFactory) or q0() runs next; the same pattern repeats for every
                    // nested node in this file.
                    impl.g0();
                    boolean shouldReuse = impl.S;
                    if (shouldReuse) {
                        impl.l(nodeFactory);
                    } else {
                        impl.q0();
                    }
                    // Passes measurePolicy, ctx, cachedHashCode and composedModifier through
                    // S0.i_2 in a fixed order, which every nested node below repeats.
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy);
                    S0.i_2.K(G1.g_2.e, composer, ctx);
                    S0.i_2.x(composer, cachedHashCode, G1.g_2.g);
                    S0.i_2.G(composer, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer, composedModifier);
                    long onSurfaceColor = AppColors.getOnSurfaceColor(composer);
                    long titleLarge = b4_2.b(16);
                    V1.k semiBold = V1.k.f;
                    // The heading, drawn in semiBold at b4_2.b(16) with the on-surface color.
                    String title = "\u9009\u62e9\u6536\u8d27\u5730\u5740";
                    N6.c(title, null, onSurfaceColor, titleLarge, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
                    float itemPadding = 12;
                    // A gap of itemPadding (12); the same value pads each row and comes before the
                    // close label.
                    o0.b_2.h(composer, K0.g(clickable, itemPadding));
                    List addressList = this.addresses;
                    // With an empty list only the icon item appears, so there is no row and
                    // onSelectAddress cannot be reached from this panel.
                    if (addressList.isEmpty()) {
                        // The empty and non-empty branches use distinct constant keys, and each c0
                        // call is closed by the t() at the end of its own branch.
                        impl.c0(-1359314976);
                        String noSelectionMsg = "\u8fd8\u6ca1\u6709\u6536\u8d27\u5730\u5740";
                        ComposableWidgets.IconTitleItem(EmptyStateIcon.getIcon(), noSelectionMsg, null, null, null, composer, 48, 28);
                        impl.t();
                    } else {
                        impl.c0(-1359162115);
                        // Rows follow list order. Every element must be a ShopAddress, or the cast
                        // throws ClassCastException.
                        Iterator iter = addressList.iterator();
                        while (iter.hasNext()) {
                            Object item = iter.next();
                            ShopAddress address = (ShopAddress) item;
                            g1.r_2 sized = K0.e(clickable, 1.0F);
                            float itemCorner = 8;
                            x0.d_2 rounded = x0.e_2.b(itemCorner);
                            g1.r_2 clipped = k1.h_2.c(sized, rounded);
                            int addrId = address.getId();
                            // Read once per row and used for both the background color and the
                            // selected flag below, so the highlight and the marker agree.
                            Integer currentSelectedAddressId = this.selectedAddressId;
                            // The selected address is highlighted, the others stay transparent.
                            long color = currentSelectedAddressId != null && addrId == currentSelectedAddressId.intValue() ? ComposableWidgets.selectedColor : n1.t_2.j;
                            g1.r_2 background2 = i0.z.g(clipped, color, cs);
                            impl.c0(696218158);
                            Function1 selectWithAddress = this.onSelectAddress;
                            // The non-short-circuit | runs both g checks on every pass; with || a
                            // true first result would skip checking the address.
                            boolean invalidate = impl.g(selectWithAddress) | impl.g(address);
                            Object rememberedValue = impl.Q();
                            S0.f_2 emptyKey = S0.n_2.a;
                            // The stored action is replaced when either input reports a change or
                            // when the slot still holds the S0.n_2.a marker; otherwise the earlier
                            // instance is reused as onClick.
                            if (invalidate || rememberedValue == emptyKey) {
                                // Built here with 0 and further down with 1, so the row click and
                                // the marker control each get their own AddressSelectAction.
                                rememberedValue = new AddressSelectAction(selectWithAddress, address, 0);
                                impl.n0(rememberedValue);
                            }
                            O5.a_2 onClick = (O5.a_2) rememberedValue;
                            impl.t();
                            // The click modifier wraps background2, and o0.b_2.C then wraps that
                            // with itemPadding.
                            g1.r_2 clickableAddr = i0.z.o(background2, false, null, onClick, 15);
                            g1.r_2 padMargin = o0.b_2.C(clickableAddr, itemPadding);
                            g1.i_2 crossAxisAlignment = g1.c_2.k;
                            o0.f_2 horizontalArrangement = o0.m_2.a;
                            // Each item row is a horizontal node using o0.m_2.a and g1.c_2.k, and
                            // it nests the marker and a weighted column.
                            G0_2 measurePolicy2 = F0_2.a(horizontalArrangement, crossAxisAlignment, composer, 48);
                            int cachedHashCode2 = Long.hashCode(impl.T);
                            s0_2 ctx2 = impl.m();
                            g1.r_2 composedModifier2 = g1.a_2.d(composer, padMargin);
                            G1.h_2.W.getClass();
                            G1.f_2 nodeFactory2 = G1.g_2.b;
                            impl.g0();
                            boolean alreadyReused = impl.S;
                            if (alreadyReused) {
                                impl.l(nodeFactory2);
                            } else {
                                impl.q0();
                            }
                            S0.i_2.K(G1.g_2.f, composer, measurePolicy2);
                            S0.i_2.K(G1.g_2.e, composer, ctx2);
                            S0.i_2.x(composer, cachedHashCode2, G1.g_2.g);
                            S0.i_2.G(composer, G1.g_2.h);
                            S0.i_2.K(G1.g_2.d, composer, composedModifier2);
                            int addrId2 = address.getId();
                            // Same test as the color above. For selectedAddressId 5, the row with
                            // id 5 gets true and every other row gets false.
                            boolean selected = currentSelectedAddressId != null && addrId2 == currentSelectedAddressId.intValue();
                            impl.c0(-164660211);
                            // A second stored slot with the same two inputs, kept separate from
                            // the row-click action.
                            boolean invalidate2 = impl.g(selectWithAddress) | impl.g(address);
                            Object rememberedValue2 = impl.Q();
                            if (invalidate2 || rememberedValue2 == emptyKey) {
                                rememberedValue2 = new AddressSelectAction(selectWithAddress, address, 1);
                                impl.n0(rememberedValue2);
                            }
                            O5.a_2 toggle = (O5.a_2) rememberedValue2;
                            impl.t();
                            // The marker gets the selected flag, the second cached action and a
                            // color derived from ComposableWidgets.primaryColor.
                            C4_2.a(selected, toggle, null, false, E4_2.w(ComposableWidgets.primaryColor, composer), null, composer, 0);
                            if (!(1.0F > 0.0)) {
                                p0.a_2.a("invalid weight; must be greater than zero");
                            }
                            // Built with weight 1.0 and true; the column created next takes it as
                            // its modifier.
                            n0_2 weight = new n0_2(U2_2.c(1.0F, Float.MAX_VALUE), true);
                            o0.D_2 measurePolicy3 = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                            int cachedHashCode3 = Long.hashCode(impl.T);
                            s0_2 ctx3 = impl.m();
                            g1.r_2 composedModifier3 = g1.a_2.d(composer, weight);
                            impl.g0();
                            boolean alreadyReused3 = impl.S;
                            if (alreadyReused3) {
                                impl.l(nodeFactory2);
                            } else {
                                impl.q0();
                            }
                            S0.i_2.K(G1.g_2.f, composer, measurePolicy3);
                            S0.i_2.K(G1.g_2.e, composer, ctx3);
                            // Same property order as the outer node, with the hash step delegated
                            // to ComposeUtils.applyCompositeKeyHash.
                            ComposeUtils.applyCompositeKeyHash(cachedHashCode3, composer, G1.g_2.g, composer, G1.g_2.h);
                            S0.i_2.K(G1.g_2.d, composer, composedModifier3);
                            // The inner row uses g1.c_2.j and holds the name line plus the
                            // optional label.
                            G0_2 measurePolicy4 = F0_2.a(horizontalArrangement, g1.c_2.j, composer, 0);
                            int cachedHashCode4 = Long.hashCode(impl.T);
                            s0_2 ctx4 = impl.m();
                            g1.r_2 composedModifier4 = g1.a_2.d(composer, clickable);
                            impl.g0();
                            boolean alreadyReused4 = impl.S;
                            if (alreadyReused4) {
                                impl.l(nodeFactory2);
                            } else {
                                impl.q0();
                            }
                            S0.i_2.K(G1.g_2.f, composer, measurePolicy4);
                            S0.i_2.K(G1.g_2.e, composer, ctx4);
                            ComposeUtils.applyCompositeKeyHash(cachedHashCode4, composer, G1.g_2.g, composer, G1.g_2.h);
                            S0.i_2.K(G1.g_2.d, composer, composedModifier4);
                            // The first text line, built by KeyUtils.concat from the name, a
                            // single space and the phone.
                            String name = KeyUtils.concat(address.getName(), " ", address.getPhone());
                            long nameSize = b4_2.b(13);
                            long onSurface = AppColors.getOnSurfaceColor(composer);
                            N6.c(name, null, onSurface, nameSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
                            impl.c0(-1693605602);
                            // Only addresses with isDefault true get the GradientLabel; the c0 and
                            // t() around it bracket this optional content.
                            if (address.isDefault()) {
                                ComposableWidgets.GradientLabel(null, ComposeUtils.labelModifier(clickable, 6, composer, 9), composer, 390, 2);
                            }
                            impl.t();
                            // Closes the name row opened just above; the two s() calls after the
                            // region text close the weighted column and then the item row.
                            impl.s();
                            o0.b_2.h(composer, K0.g(clickable, 2));
                            // Each null part is swapped for an empty string so that Java
                            // concatenation does not insert the text null. For example, province
                            // P, city null, district D and detail X give PD X.
                            String province = address.getProvince();
                            if (province == null) {
                                province = "";
                            }
                            String city = address.getCity();
                            if (city == null) {
                                city = "";
                            }
                            String district = address.getDistrict();
                            if (district == null) {
                                district = "";
                            }
                            String detail = address.getDetail();
                            if (detail == null) {
                                detail = "";
                            }
                            String region = province + city + district + " " + detail;
                            long regionSize = b4_2.b(11);
                            long hint = AppColors.getHintColor(composer);
                            // The region line uses the hint color at b4_2.b(11).
                            N6.c(region, null, hint, regionSize, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 24576, 24576, 245738);
                            impl.s();
                            impl.s();
                        }
                        // Closes the c0 group of the non-empty branch.
                        impl.t();
                    }
                    // Both branches meet here, so the close label appears whether or not the list
                    // has rows.
                    o0.b_2.h(composer, K0.g(clickable, itemPadding));
                    long closeColor = AppColors.getHintColor(composer);
                    g1.r_2 closeModifier = K0.g(K0.e(clickable, 1.0F), 40);
                    String closeText = "\u5173\u95ed";
                    // Bound directly to onClose, with no stored wrapper.
                    ComposableWidgets.ClickableLabel(closeText, this.onClose, closeModifier, closeColor, composer, 390, 0);
                    // Closes the outer column opened by the first g0() of this branch.
                    impl.s();
                }
                return B5.C_2.a;
            }
            // Coupon picker sheet
            default: {
                S0.o_2 composer = (S0.o_2) obj;
                S0.t_2 composerImpl;
                if ((((Number) snapshot).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    g1.o_2 listFill = g1.o_2.a;
                    // Unlike branch 0, K0.i is applied with 0.0F and 480 to the full-width
                    // modifier before the clip and the padding.
                    g1.r_2 sheetModifier = K0.i(K0.e(listFill, 1.0F), 0.0F, 480, 1);
                    float cornerRadius = 16;
                    x0.d_2 shape = x0.e_2.b(cornerRadius);
                    g1.r_2 clippedSheet = k1.h_2.c(sheetModifier, shape);
                    long secondaryColor = AppColors.getSecondaryColor(composer);
                    graphicslayer.O_2 cs2 = graphicslayer.C_2.b;
                    g1.r_2 background = i0.z.g(clippedSheet, secondaryColor, cs2);
                    g1.r_2 padMargin = o0.b_2.C(background, cornerRadius);
                    o0.D_2 measurePolicy = o0.C_2.a(o0.m_2.c, g1.c_2.o, composer, 0);
                    S0.t_2 impl = (S0.t_2) composer;
                    int cachedHashCode = Long.hashCode(impl.T);
                    s0_2 ctx = impl.m();
                    g1.r_2 composedModifier = g1.a_2.d(composer, padMargin);
                    G1.h_2.W.getClass();
                    G1.f_2 nodeFactory = G1.g_2.b;
                    impl.g0();
                    boolean shouldReuse = impl.S;
                    if (shouldReuse) {
                        impl.l(nodeFactory);
                    } else {
                        impl.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy);
                    S0.i_2.K(G1.g_2.e, composer, ctx);
                    S0.i_2.x(composer, cachedHashCode, G1.g_2.g);
                    S0.i_2.G(composer, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer, composedModifier);
                    // The header row, holding the heading, a weighted gap and the clearing option.
                    G0_2 measurePolicy2 = F0_2.a(o0.m_2.a, g1.c_2.k, composer, 48);
                    int cachedHashCode2 = Long.hashCode(impl.T);
                    s0_2 ctx2 = impl.m();
                    g1.r_2 composedModifier2 = g1.a_2.d(composer, listFill);
                    impl.g0();
                    boolean alreadyReused = impl.S;
                    if (alreadyReused) {
                        impl.l(nodeFactory);
                    } else {
                        impl.q0();
                    }
                    S0.i_2.K(G1.g_2.f, composer, measurePolicy2);
                    S0.i_2.K(G1.g_2.e, composer, ctx2);
                    ComposeUtils.applyCompositeKeyHash(cachedHashCode2, composer, G1.g_2.g, composer, G1.g_2.h);
                    S0.i_2.K(G1.g_2.d, composer, composedModifier2);
                    long titleSize = b4_2.b(16);
                    V1.k semiBold = V1.k.f;
                    String title = "\u9009\u62e9\u4f18\u60e0\u5238";
                    N6.c(title, null, AppColors.getOnSurfaceColor(composer), titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262058);
                    double weightValue = 1.0F;
                    if ((weightValue > 0.0 ? 1 : 0) == 0) {
                        p0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Pushes the "none" option to the end of the title row.
                    n0_2 listWeight = new n0_2(U2_2.c(1.0F, Float.MAX_VALUE), true);
                    o0.b_2.h(composer, listWeight);
                    long noneSize = b4_2.b(12);
                    long noneTextColor = ComposableWidgets.primaryColor;
                    impl.c0(-521554802);
                    Function1 selectCoupon = this.onSelectAddress;
                    // Checks only selectCoupon; the list and selectedId do not affect this action.
                    boolean invalidate = impl.g(selectCoupon);
                    Object rememberedValue = impl.Q();
                    S0.f_2 emptyKey = S0.n_2.a;
                    if (invalidate || rememberedValue == emptyKey) {
                        // NavigationAction is built with 29 and the callback, and serves as the
                        // click action of the label below.
                        rememberedValue = new NavigationAction(29, selectCoupon);
                        impl.n0(rememberedValue);
                    }
                    O5.a_2 clearSelection = (O5.a_2) rememberedValue;
                    impl.t();
                    String noneLabel = "\u4e0d\u4f7f\u7528";
                    // The label becomes clickable through clearSelection and gets padding 6; its
                    // color is ComposableWidgets.primaryColor at b4_2.b(12).
                    N6.c(noneLabel, o0.b_2.C(i0.z.o(listFill, false, null, clearSelection, 15), 6), noneTextColor, noneSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                    // Closes the header row; the outer column stays open.
                    impl.s();
                    float listSpacing = 10;
                    o0.b_2.h(composer, K0.g(listFill, listSpacing));
                    float couponSpacing = 8;
                    o0.k verticalArrangement = o0.m_2.i(couponSpacing);
                    if (!(weightValue > 0.0)) {
                        p0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // A second weight, built with false, passed as the first argument to P3_2.a.
                    n0_2 couponWeight = new n0_2(U2_2.c(1.0F, Float.MAX_VALUE), false);
                    impl.c0(1986167732);
                    List couponList = this.addresses;
                    // The list is checked with impl.i and the other two inputs with impl.g. The
                    // three results are combined with non-short-circuit |, so every check runs on
                    // each pass.
                    boolean invalidate2 = impl.i(couponList);
                    Integer selectedId = this.selectedAddressId;
                    boolean invalidate3 = invalidate2 | impl.g(selectedId);
                    boolean invalidate4 = invalidate3 | impl.g(selectCoupon);
                    Object rememberedValue2 = impl.Q();
                    if (invalidate4 || rememberedValue2 == emptyKey) {
                        // MultiLambda captures the list, selectedId and the callback together with
                        // 5; the result is the builder passed last to P3_2.a.
                        rememberedValue2 = new MultiLambda(couponList, selectedId, selectCoupon, 5);
                        impl.n0(rememberedValue2);
                    }
                    Function1 listBuilder = (Function1) rememberedValue2;
                    impl.t();
                    // verticalArrangement is built from couponSpacing 8.
                    P3_2.a(couponWeight, null, null, false, verticalArrangement, null, null, false, null, listBuilder, composer, 24576, 494);
                    // Same gap of 10 before and after the list.
                    o0.b_2.h(composer, K0.g(listFill, listSpacing));
                    long closeColor = AppColors.getHintColor(composer);
                    g1.r_2 closeModifier = K0.g(K0.e(listFill, 1.0F), 40);
                    String closeText = "\u5173\u95ed";
                    ComposableWidgets.ClickableLabel(closeText, this.onClose, closeModifier, closeColor, composer, 390, 0);
                    // Closes the outer column of this branch.
                    impl.s();
                }
                return B5.C_2.a;
            }
        }
    }

    /**
     * The first overload takes (list, onClose, selected id, callback) and sets classId 0. The
     * second takes onClose last and sets 1. Java picks the overload by argument types in order, so
     * where onClose is passed decides which panel is built.
     */
    public CheckoutAddressSheet(List addresses, O5.a_2 onClose, Integer selectedAddressId, Function1 onSelectAddress) {
        this.classId = 0;
        this.addresses = addresses;
        this.onClose = onClose;
        this.selectedAddressId = selectedAddressId;
        this.onSelectAddress = onSelectAddress;
    }

    public CheckoutAddressSheet(List addresses, Integer selectedAddressId, Function1 onSelectAddress, O5.a_2 onClose) {
        this.classId = 1;
        this.addresses = addresses;
        this.selectedAddressId = selectedAddressId;
        this.onSelectAddress = onSelectAddress;
        this.onClose = onClose;
    }
}
