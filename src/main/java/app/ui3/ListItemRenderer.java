/*
 * Renders one list entry per call to a. The method picks a branch by id, fills in the flagsArg
 * bits, reads the element at indexArg from items and casts it to the type that branch expects,
 * then draws a row or card for it. Most branches wrap onClick together with the current element in
 * a small action object, keep it in the composer through Q and n0, and rebuild it only when the
 * callback or element reports a change. Ids 15 and 17 to 20 go to private helpers with the same
 * four arguments, and any id outside 0 to 20 falls to the video branch. Every path returns
 * B5.C_2.a.
 */
package app.ui3;

import app.chat.ComposeCardLambda;
import app.ui.FeedScreens;
import app.ui.FriendComposables;
import app.ui.GroupSearchPanel;
import app.ui.JobScreens;
import app.ui.compose.ActionLambda;
import app.ui.theme.AppColors;
import app.video.IntCallbackAction;
import app.video.TabKind;
import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.Group;
import com.belleno.app.data.model.Hotel;
import com.belleno.app.data.model.Job;
import com.belleno.app.data.model.PhaseBApproval;
import com.belleno.app.data.model.PhaseBFlashSale;
import com.belleno.app.data.model.PhaseBGroupProduct;
import com.belleno.app.data.model.PhaseBGroupbuy;
import com.belleno.app.data.model.ShopCategory;
import com.belleno.app.data.model.ShopOrder;
import com.belleno.app.data.model.ShopOrderRefund;
import com.belleno.app.data.model.ShopProduct;
import com.belleno.app.data.model.ShopRFQData;
import com.belleno.app.data.model.VideoItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Composable item content for lazy lists and rows; id selects which item kind is rendered.
public final class ListItemRenderer implements O5.e_2 {

    /**
     * Fixed at construction. Values 0 to 20 select a case in a, and every other value, negative
     * ones included, reaches the default video branch. The value also decides which scope type
     * scopeArg must be: q0.d_2, r0.m_2 or t0.f_2.
     */
    public final int id;
    /**
     * Indexed by the indexArg value of a and cast to the element type that id expects. Mixing element
     * kinds in one list makes the cast fail.
     */
    public final List items;
    /**
     * The one callback shared by all branches. Most branches wrap it together with the element, or
     * with the index in the default branch, before handing it on. Case 2 gives it to GroupCard
     * unwrapped, and case 6 puts it straight into OrderCardContent.
     */
    public final Function1 onClick;

    /**
     * Stores the three references as given and checks none of them. A null list fails with
     * NullPointerException only on the first call to a whose body reaches items.get.
     */
    public ListItemRenderer(int id, List list, Function1 callback) {
        this.id = id;
        this.items = list;
        this.onClick = callback;
    }

    /**
     * Each argument arrives as Object. indexArg and flagsArg must be Number instances and
     * composerArg must be an S0.t_2, because it is cast to S0.o_2 and then to S0.t_2. scopeArg
     * must match the branch chosen by id, or the first cast throws ClassCastException before
     * anything is drawn.
     */
    @Override
    public final Object a(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // Each case ends in its own return, so none falls through into the next. A new case needs
        // its own return, and a new id that is not listed is silently handled by the default
        // branch.
        switch (this.id) {
            case 0:
                Function1 friendClickCallback0 = onClick;
                q0.d_2 said1 = (q0.d_2) scopeArg;
                int index1 = ((Number) indexArg).intValue();
                S0.o_2 composer1 = (S0.o_2) composerArg;
                int flags1 = ((Number) flagsArg).intValue();
                // The values 2 and 4 (mask 6) hold the state of the scope argument. When the
                // caller set neither, g(said1) decides: true adds 4 and false adds 2. For example,
                // flags1 = 0 with g returning false gives 2.
                if ((flags1 & 6) == 0) {
                    int flags = flags1 | (((S0.t_2) composer1).g(said1) ? 4 : 2);
                    flags1 = flags;
                }
                // The same is done for the index with mask 48, where e(index1) true adds 32 and
                // false adds 16. Continuing the example, e returning false turns 2 into 2 | 16 =
                // 18.
                if ((flags1 & 48) == 0) {
                    int flags = flags1 | (((S0.t_2) composer1).e(index1) ? 32 : 16);
                    flags1 = flags;
                }
                // 147 is 128 + 16 + 2 + 1. The result is false only when 128, 16 and 2 are all set
                // and 1 is clear, so both arguments reported false and 128 came from the caller.
                // Example: 18 & 147 = 18, which is not 146, so the result is true; flags of 146
                // give false.
                boolean wasEmpty0 = (flags1 & 147) != 146;
                int lowBit = flags1 & 1;
                S0.t_2 composerImpl = (S0.t_2) composer1;
                // When T returns false the else path calls only W, and the element is never read
                // from items. The index and type requirements below therefore apply only when T
                // returns true.
                if (composerImpl.T(lowBit, wasEmpty0)) {
                    // Throws IndexOutOfBoundsException when index1 lies outside 0 to items.size()
                    // - 1, and ClassCastException when that element is not a Friend.
                    Friend friend = (Friend) this.items.get(index1);
                    // The two c0 calls here, with their integer keys, are matched by the two t
                    // calls further down. Every branch in this class pairs each c0 with a later t
                    // before it returns, and the same balance is kept when editing.
                    composerImpl.c0(1758092455);
                    composerImpl.c0(333807820);
                    // g checks the callback and i checks the element. Both calls always run
                    // because each sits on its own line, and their results are joined with a plain
                    // | before the sentinel test.
                    boolean changed = composerImpl.g(friendClickCallback0);
                    boolean changed1 = composerImpl.i(friend);
                    Object rememberedFriend = composerImpl.Q();
                    // A new action is built when either check returned true, or when Q returns the
                    // sentinel object S0.n_2.a. Otherwise the object Q returned is reused as is
                    // and n0 is not called.
                    if (changed | changed1 || rememberedFriend == S0.n_2.a) {
                        // Tag 0 is the only difference from the action built in case 1 for the
                        // same Friend, since both cases draw FriendRow.
                        rememberedFriend = new FriendClickAction(friendClickCallback0, friend, 0);
                        composerImpl.n0(rememberedFriend);
                    }
                    O5.a_2 friendClickAction = (O5.a_2) rememberedFriend;
                    composerImpl.t();
                    // FriendRow receives the Friend and the kept action, and 0 is passed as its
                    // last argument.
                    FriendComposables.INSTANCE.FriendRow(friend, friendClickAction, composerImpl, 0);
                    composerImpl.t();
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;

            // Repeats case 0 step for step. The only differences are the c0 keys and the
            // FriendClickAction tag, which is 1 here instead of 0, so whatever sets the two cases
            // apart is decided inside that action.
            case 1:
                Function1 friendClickCallback1 = onClick;
                q0.d_2 said2 = (q0.d_2) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                S0.o_2 composer2 = (S0.o_2) composerArg;
                int flags2 = ((Number) flagsArg).intValue();
                if ((flags2 & 6) == 0) {
                    int flags = flags2 | (((S0.t_2) composer2).g(said2) ? 4 : 2);
                    flags2 = flags;
                }
                if ((flags2 & 48) == 0) {
                    int flags = flags2 | (((S0.t_2) composer2).e(index2) ? 32 : 16);
                    flags2 = flags;
                }
                boolean wasEmpty2 = (flags2 & 147) != 146;
                int lowBit2 = flags2 & 1;
                S0.t_2 composerImpl2 = (S0.t_2) composer2;
                if (composerImpl2.T(lowBit2, wasEmpty2)) {
                    Friend friend2 = (Friend) this.items.get(index2);
                    composerImpl2.c0(-1711841118);
                    composerImpl2.c0(-1856335410);
                    boolean changed2 = composerImpl2.g(friendClickCallback1);
                    boolean changed3 = composerImpl2.i(friend2);
                    Object requestFriend = composerImpl2.Q();
                    if (changed2 | changed3 || requestFriend == S0.n_2.a) {
                        requestFriend = new FriendClickAction(friendClickCallback1, friend2, 1);
                        composerImpl2.n0(requestFriend);
                    }
                    O5.a_2 requestFriendAction = (O5.a_2) requestFriend;
                    composerImpl2.t();
                    FriendComposables.INSTANCE.FriendRow(friend2, requestFriendAction, composerImpl2, 0);
                    composerImpl2.t();
                } else {
                    composerImpl2.W();
                }
                return B5.C_2.a;

            // Groups. This branch builds and keeps no action, and onClick goes straight into
            // GroupCard. That is why only one c0/t pair surrounds the call.
            case 2:
                Function1 groupItemCallback = onClick;
                q0.d_2 said3 = (q0.d_2) scopeArg;
                int index3 = ((Number) indexArg).intValue();
                S0.o_2 composer3 = (S0.o_2) composerArg;
                int flags3 = ((Number) flagsArg).intValue();
                if ((flags3 & 6) == 0) {
                    int flags = flags3 | (((S0.t_2) composer3).g(said3) ? 4 : 2);
                    flags3 = flags;
                }
                if ((flags3 & 48) == 0) {
                    int flags = flags3 | (((S0.t_2) composer3).e(index3) ? 32 : 16);
                    flags3 = flags;
                }
                boolean wasEmpty3 = (flags3 & 147) != 146;
                int lowBit3 = flags3 & 1;
                S0.t_2 composerImpl3 = (S0.t_2) composer3;
                if (composerImpl3.T(lowBit3, wasEmpty3)) {
                    Group group = (Group) this.items.get(index3);
                    composerImpl3.c0(476826416);
                    GroupSearchPanel.GroupCard(group, groupItemCallback, composerImpl3, 0);
                    composerImpl3.t();
                } else {
                    composerImpl3.W();
                }
                return B5.C_2.a;

            // Hotels use the same steps as case 0. The kept action is an ActionLambda built with
            // code 13 and the Hotel, and renderHotelCard draws the card.
            case 3:
                Function1 hotelCardCallback = onClick;
                q0.d_2 said4 = (q0.d_2) scopeArg;
                int index4 = ((Number) indexArg).intValue();
                S0.o_2 composer4 = (S0.o_2) composerArg;
                int flags4 = ((Number) flagsArg).intValue();
                if ((flags4 & 6) == 0) {
                    int flags = flags4 | (((S0.t_2) composer4).g(said4) ? 4 : 2);
                    flags4 = flags;
                }
                if ((flags4 & 48) == 0) {
                    int flags = flags4 | (((S0.t_2) composer4).e(index4) ? 32 : 16);
                    flags4 = flags;
                }
                boolean wasEmpty4 = (flags4 & 147) != 146;
                int lowBit4 = flags4 & 1;
                S0.t_2 composerImpl4 = (S0.t_2) composer4;
                if (composerImpl4.T(lowBit4, wasEmpty4)) {
                    Hotel hotel = (Hotel) this.items.get(index4);
                    composerImpl4.c0(-639650021);
                    composerImpl4.c0(-297727452);
                    boolean changed4 = composerImpl4.g(hotelCardCallback);
                    boolean changed5 = composerImpl4.i(hotel);
                    Object rememberedHotel = composerImpl4.Q();
                    if (changed4 | changed5 || rememberedHotel == S0.n_2.a) {
                        rememberedHotel = new ActionLambda(hotelCardCallback, 13, hotel);
                        composerImpl4.n0(rememberedHotel);
                    }
                    O5.a_2 hotelCardAction = (O5.a_2) rememberedHotel;
                    composerImpl4.t();
                    HotelScreens.renderHotelCard(hotel, hotelCardAction, composerImpl4, 0);
                    composerImpl4.t();
                } else {
                    composerImpl4.W();
                }
                return B5.C_2.a;

            // Jobs get two actions kept one after the other, each in its own c0/t group. Both are
            // JobIdCallback over the same callback and job, tagged 0 and 1, and JobCard takes them
            // as its second and third arguments.
            case 4:
                Function1 jobCallback = onClick;
                q0.d_2 said5 = (q0.d_2) scopeArg;
                int index5 = ((Number) indexArg).intValue();
                S0.o_2 composer5 = (S0.o_2) composerArg;
                int flags5 = ((Number) flagsArg).intValue();
                if ((flags5 & 6) == 0) {
                    int flags = flags5 | (((S0.t_2) composer5).g(said5) ? 4 : 2);
                    flags5 = flags;
                }
                if ((flags5 & 48) == 0) {
                    int flags = flags5 | (((S0.t_2) composer5).e(index5) ? 32 : 16);
                    flags5 = flags;
                }
                boolean wasEmpty5 = (flags5 & 147) != 146;
                int lowBit5 = flags5 & 1;
                S0.t_2 composerImpl5 = (S0.t_2) composer5;
                if (composerImpl5.T(lowBit5, wasEmpty5)) {
                    Job job = (Job) this.items.get(index5);
                    composerImpl5.c0(693077143);
                    composerImpl5.c0(992189515);
                    boolean changed6 = composerImpl5.g(jobCallback);
                    boolean changed7 = composerImpl5.i(job);
                    Object onApplyClick = composerImpl5.Q();
                    if (changed6 | changed7 || onApplyClick == S0.n_2.a) {
                        onApplyClick = new JobIdCallback(jobCallback, job, 0);
                        composerImpl5.n0(onApplyClick);
                    }
                    O5.a_2 onApplyClickCallback = (O5.a_2) onApplyClick;
                    composerImpl5.t();
                    // The second action does not reuse changed6 and changed7. g and i are asked
                    // again for the same two values before its own Q lookup.
                    composerImpl5.c0(992190635);
                    boolean changed8 = composerImpl5.g(jobCallback);
                    boolean changed9 = composerImpl5.i(job);
                    Object onCounterpartyClick = composerImpl5.Q();
                    if (changed8 | changed9 || onCounterpartyClick == S0.n_2.a) {
                        onCounterpartyClick = new JobIdCallback(jobCallback, job, 1);
                        composerImpl5.n0(onCounterpartyClick);
                    }
                    O5.a_2 counterpartyClickCallback = (O5.a_2) onCounterpartyClick;
                    composerImpl5.t();
                    // The order matters: the tag-0 action is the second argument and the tag-1
                    // action the third. Swapping them swaps which callback JobCard wires to which
                    // spot.
                    JobScreens.JobCard(job, onApplyClickCallback, counterpartyClickCallback, composerImpl5, 0);
                    composerImpl5.t();
                } else {
                    composerImpl5.W();
                }
                return B5.C_2.a;

            // Shop products in an r0.m_2 scope. A kept ShopProductIdCallback with tag 0 becomes
            // the click handler of the O0.E4_2.c card, and the card body is ProductItemContent
            // built with 0 and the same product.
            case 5:
                Function1 productClick0 = onClick;
                r0.m_2 rs1 = (r0.m_2) scopeArg;
                int index6 = ((Number) indexArg).intValue();
                S0.o_2 composer6 = (S0.o_2) composerArg;
                int flags6 = ((Number) flagsArg).intValue();
                if ((flags6 & 6) == 0) {
                    int flags = flags6 | (((S0.t_2) composer6).g(rs1) ? 4 : 2);
                    flags6 = flags;
                }
                if ((flags6 & 48) == 0) {
                    int flags = flags6 | (((S0.t_2) composer6).e(index6) ? 32 : 16);
                    flags6 = flags;
                }
                boolean wasEmpty6 = (flags6 & 147) != 146;
                int lowBit6 = flags6 & 1;
                S0.t_2 composerImpl6 = (S0.t_2) composer6;
                if (composerImpl6.T(lowBit6, wasEmpty6)) {
                    ShopProduct product0 = (ShopProduct) this.items.get(index6);
                    composerImpl6.c0(1662672075);
                    composerImpl6.c0(1162012976);
                    boolean changed10 = composerImpl6.g(productClick0);
                    boolean changed11 = composerImpl6.i(product0);
                    Object productClick = composerImpl6.Q();
                    if (changed10 | changed11 || productClick == S0.n_2.a) {
                        productClick = new ShopProductIdCallback(productClick0, product0, 0);
                        composerImpl6.n0(productClick);
                    }
                    O5.a_2 productClickCallback = (O5.a_2) productClick;
                    composerImpl6.t();
                    // After the action come no modifier, false, a shape from x0.e_2.b(10), colours
                    // from O0.E4_2.t with the secondary app colour, three nulls, the body under
                    // key 959766455, the composer, and the trailing ints 100663296 and 230, passed
                    // as given.
                    O0.E4_2.c(productClickCallback, null, false, x0.e_2.b(10), O0.E4_2.t(AppColors.getSecondaryColor(composerImpl6), composerImpl6, 0), null, null, null, a1.RememberComposableLambda.d(959766455, new ProductItemContent(0, product0), composerImpl6), composerImpl6, 100663296, 230);
                    composerImpl6.t();
                } else {
                    composerImpl6.W();
                }
                return B5.C_2.a;

            // Orders. Nothing is kept through Q here. orderCallback and the order go directly into
            // OrderCardContent, which is the body of O0.E4_2.d, and that call receives no click
            // action of its own.
            case 6:
                Function1 orderCallback = onClick;
                q0.d_2 said6 = (q0.d_2) scopeArg;
                int index7 = ((Number) indexArg).intValue();
                S0.o_2 composer7 = (S0.o_2) composerArg;
                int flags7 = ((Number) flagsArg).intValue();
                if ((flags7 & 6) == 0) {
                    int flags = flags7 | (((S0.t_2) composer7).g(said6) ? 4 : 2);
                    flags7 = flags;
                }
                if ((flags7 & 48) == 0) {
                    int flags = flags7 | (((S0.t_2) composer7).e(index7) ? 32 : 16);
                    flags7 = flags;
                }
                boolean wasEmpty7 = (flags7 & 147) != 146;
                int lowBit7 = flags7 & 1;
                S0.t_2 composerImpl7 = (S0.t_2) composer7;
                if (composerImpl7.T(lowBit7, wasEmpty7)) {
                    ShopOrder order = (ShopOrder) this.items.get(index7);
                    composerImpl7.c0(-512683070);
                    O0.E4_2.d(null, x0.e_2.b(10), O0.E4_2.t(AppColors.getSecondaryColor(composerImpl7), composerImpl7, 0), null, null, a1.RememberComposableLambda.d(50941989, new OrderCardContent(0, order, orderCallback), composerImpl7), composerImpl7, 196608, 25);
                    composerImpl7.t();
                } else {
                    composerImpl7.W();
                }
                return B5.C_2.a;

            // Refunds use the same steps as case 0, with an ActionLambda built with code 20 and
            // the ShopOrderRefund, drawn by ShopScreensKt.RefundCard.
            case 7:
                Function1 refundCallback = onClick;
                q0.d_2 said7 = (q0.d_2) scopeArg;
                int index8 = ((Number) indexArg).intValue();
                S0.o_2 composer8 = (S0.o_2) composerArg;
                int flags8 = ((Number) flagsArg).intValue();
                if ((flags8 & 6) == 0) {
                    int flags = flags8 | (((S0.t_2) composer8).g(said7) ? 4 : 2);
                    flags8 = flags;
                }
                if ((flags8 & 48) == 0) {
                    int flags = flags8 | (((S0.t_2) composer8).e(index8) ? 32 : 16);
                    flags8 = flags;
                }
                boolean wasEmpty8 = (flags8 & 147) != 146;
                int lowBit8 = flags8 & 1;
                S0.t_2 composerImpl8 = (S0.t_2) composer8;
                if (composerImpl8.T(lowBit8, wasEmpty8)) {
                    ShopOrderRefund refund = (ShopOrderRefund) this.items.get(index8);
                    composerImpl8.c0(1543991149);
                    composerImpl8.c0(49806878);
                    boolean changed12 = composerImpl8.g(refundCallback);
                    boolean changed13 = composerImpl8.i(refund);
                    Object rememberedRefund = composerImpl8.Q();
                    if (changed12 | changed13 || rememberedRefund == S0.n_2.a) {
                        rememberedRefund = new ActionLambda(refundCallback, 20, refund);
                        composerImpl8.n0(rememberedRefund);
                    }
                    O5.a_2 refundCallback2 = (O5.a_2) rememberedRefund;
                    composerImpl8.t();
                    ShopScreensKt.RefundCard(refund, refundCallback2, composerImpl8, 0);
                    composerImpl8.t();
                } else {
                    composerImpl8.W();
                }
                return B5.C_2.a;

            case 8:
                // RFQ entries. The modifier, colours and shape are worked out before the kept
                // action, and then all four go into one O0.E4_2.c call whose body is
                // ComposeCardLambda(12, rfq).
                Function1 rfqCallback = onClick;
                q0.d_2 said8 = (q0.d_2) scopeArg;
                int index9 = ((Number) indexArg).intValue();
                S0.o_2 composer9 = (S0.o_2) composerArg;
                int flags9 = ((Number) flagsArg).intValue();
                if ((flags9 & 6) == 0) {
                    int flags = flags9 | (((S0.t_2) composer9).g(said8) ? 4 : 2);
                    flags9 = flags;
                }
                if ((flags9 & 48) == 0) {
                    int flags = flags9 | (((S0.t_2) composer9).e(index9) ? 32 : 16);
                    flags9 = flags;
                }
                boolean wasEmpty9 = (flags9 & 147) != 146;
                int lowBit9 = flags9 & 1;
                S0.t_2 composerImpl9 = (S0.t_2) composer9;
                if (composerImpl9.T(lowBit9, wasEmpty9)) {
                    ShopRFQData rfq = (ShopRFQData) this.items.get(index9);
                    composerImpl9.c0(1513818003);
                    // Calls that pass this o0.K0.e(g1.o_2.a, 1.0f) modifier end with 100663344 and
                    // 228. Calls that pass null for the modifier end with 100663296 and 230. The
                    // pairs are copied unchanged between branches.
                    g1.r_2 rfqModifier = o0.K0.e(g1.o_2.a, 1.0f);
                    O0.S_2 rfqCardColors = O0.E4_2.t(AppColors.getSecondaryColor(composerImpl9), composerImpl9, 0);
                    x0.d_2 rfqInsetShape = x0.e_2.b(10);
                    composerImpl9.c0(1434305660);
                    // This is only a second name for rfqCallback. The change check and the
                    // ActionLambda both use it.
                    Function1 rfqCallback2 = rfqCallback;
                    boolean changed14 = composerImpl9.g(rfqCallback2);
                    boolean changed15 = composerImpl9.i(rfq);
                    Object rfqSectionContent = composerImpl9.Q();
                    if (changed14 | changed15 || rfqSectionContent == S0.n_2.a) {
                        // Code 21 with the ShopRFQData element.
                        rfqSectionContent = new ActionLambda(rfqCallback2, 21, rfq);
                        composerImpl9.n0(rfqSectionContent);
                    }
                    O5.a_2 rfqSectionCallback = (O5.a_2) rfqSectionContent;
                    composerImpl9.t();
                    O0.E4_2.c(rfqSectionCallback, rfqModifier, false, rfqInsetShape, rfqCardColors, null, null, null, a1.RememberComposableLambda.d(-1632197474, new ComposeCardLambda(12, rfq), composerImpl9), composerImpl9, 100663344, 228);
                    composerImpl9.t();
                } else {
                    composerImpl9.W();
                }
                return B5.C_2.a;

            // Approvals. Here the element is checked with g, not i, and so are the elements in
            // cases 10 to 12 and in renderCategory. The action is an ActionLambda with code 22,
            // and the body is ApprovalContent(approval, 4).
            case 9:
                Function1 approvalCallback = onClick;
                q0.d_2 said9 = (q0.d_2) scopeArg;
                int index10 = ((Number) indexArg).intValue();
                S0.o_2 composer10 = (S0.o_2) composerArg;
                int flags10 = ((Number) flagsArg).intValue();
                if ((flags10 & 6) == 0) {
                    int flags = flags10 | (((S0.t_2) composer10).g(said9) ? 4 : 2);
                    flags10 = flags;
                }
                if ((flags10 & 48) == 0) {
                    int flags = flags10 | (((S0.t_2) composer10).e(index10) ? 32 : 16);
                    flags10 = flags;
                }
                boolean wasEmpty10 = (flags10 & 147) != 146;
                int lowBit10 = flags10 & 1;
                S0.t_2 composerImpl10 = (S0.t_2) composer10;
                if (composerImpl10.T(lowBit10, wasEmpty10)) {
                    PhaseBApproval approval = (PhaseBApproval) this.items.get(index10);
                    composerImpl10.c0(746762305);
                    composerImpl10.c0(-530100910);
                    boolean changed16 = composerImpl10.g(approvalCallback);
                    boolean changed17 = composerImpl10.g(approval);
                    Object onPatchNoteSelected = composerImpl10.Q();
                    if (changed16 | changed17 || onPatchNoteSelected == S0.n_2.a) {
                        onPatchNoteSelected = new ActionLambda(approvalCallback, 22, approval);
                        composerImpl10.n0(onPatchNoteSelected);
                    }
                    O5.a_2 approvalCallback2 = (O5.a_2) onPatchNoteSelected;
                    composerImpl10.t();
                    // Same card call shape as case 5, with the kept ActionLambda in first place
                    // and key 1204661296 for the body.
                    O0.E4_2.c(approvalCallback2, null, false, x0.e_2.b(10), O0.E4_2.t(AppColors.getSecondaryColor(composerImpl10), composerImpl10, 0), null, null, null, a1.RememberComposableLambda.d(1204661296, new ApprovalContent(approval, 4), composerImpl10), composerImpl10, 100663296, 230);
                    composerImpl10.t();
                } else {
                    composerImpl10.W();
                }
                return B5.C_2.a;

            // Flash sales are set apart by their card look. The shape comes from x0.e_2.b(12), and
            // the colours from O0.E4_2.t(n1.t_2.f, ..., 6) rather than the secondary app colour
            // with 0.
            case 10:
                Function1 flashSaleCallback = onClick;
                q0.d_2 said10 = (q0.d_2) scopeArg;
                int index11 = ((Number) indexArg).intValue();
                S0.o_2 composer11 = (S0.o_2) composerArg;
                int flags11 = ((Number) flagsArg).intValue();
                if ((flags11 & 6) == 0) {
                    int flags = flags11 | (((S0.t_2) composer11).g(said10) ? 4 : 2);
                    flags11 = flags;
                }
                if ((flags11 & 48) == 0) {
                    int flags = flags11 | (((S0.t_2) composer11).e(index11) ? 32 : 16);
                    flags11 = flags;
                }
                boolean wasEmpty11 = (flags11 & 147) != 146;
                int lowBit11 = flags11 & 1;
                S0.t_2 composerImpl11 = (S0.t_2) composer11;
                if (composerImpl11.T(lowBit11, wasEmpty11)) {
                    PhaseBFlashSale flashSale = (PhaseBFlashSale) this.items.get(index11);
                    composerImpl11.c0(-988026831);
                    composerImpl11.c0(-724610130);
                    boolean changed18 = composerImpl11.g(flashSaleCallback);
                    boolean changed19 = composerImpl11.g(flashSale);
                    Object flashSaleActiveState = composerImpl11.Q();
                    if (changed18 | changed19 || flashSaleActiveState == S0.n_2.a) {
                        // Code 23 with the PhaseBFlashSale element.
                        flashSaleActiveState = new ActionLambda(flashSaleCallback, 23, flashSale);
                        composerImpl11.n0(flashSaleActiveState);
                    }
                    O5.a_2 flashSaleCallback2 = (O5.a_2) flashSaleActiveState;
                    composerImpl11.t();
                    // The body is ComposeCardLambda(15, flashSale), and the trailing ints
                    // 100663296 and 230 match the other calls that pass a null modifier.
                    O0.E4_2.c(flashSaleCallback2, null, false, x0.e_2.b(12), O0.E4_2.t(n1.t_2.f, composerImpl11, 6), null, null, null, a1.RememberComposableLambda.d(-1918342212, new ComposeCardLambda(15, flashSale), composerImpl11), composerImpl11, 100663296, 230);
                    composerImpl11.t();
                } else {
                    composerImpl11.W();
                }
                return B5.C_2.a;

            // Group products in an r0.m_2 scope, as in case 5, with an ActionLambda built with
            // code 24 and a body of ComposeCardLambda(16, groupProduct).
            case 11:
                Function1 groupProductCallback = onClick;
                r0.m_2 rs2 = (r0.m_2) scopeArg;
                int index12 = ((Number) indexArg).intValue();
                S0.o_2 composer12 = (S0.o_2) composerArg;
                int flags12 = ((Number) flagsArg).intValue();
                if ((flags12 & 6) == 0) {
                    int flags = flags12 | (((S0.t_2) composer12).g(rs2) ? 4 : 2);
                    flags12 = flags;
                }
                if ((flags12 & 48) == 0) {
                    int flags = flags12 | (((S0.t_2) composer12).e(index12) ? 32 : 16);
                    flags12 = flags;
                }
                boolean wasEmpty12 = (flags12 & 147) != 146;
                int lowBit12 = flags12 & 1;
                S0.t_2 composerImpl12 = (S0.t_2) composer12;
                if (composerImpl12.T(lowBit12, wasEmpty12)) {
                    PhaseBGroupProduct groupProduct = (PhaseBGroupProduct) this.items.get(index12);
                    composerImpl12.c0(-1792273455);
                    composerImpl12.c0(-1304742117);
                    boolean changed20 = composerImpl12.g(groupProductCallback);
                    boolean changed21 = composerImpl12.g(groupProduct);
                    Object requestJoinAction = composerImpl12.Q();
                    if (changed20 | changed21 || requestJoinAction == S0.n_2.a) {
                        requestJoinAction = new ActionLambda(groupProductCallback, 24, groupProduct);
                        composerImpl12.n0(requestJoinAction);
                    }
                    O5.a_2 requestJoinCallback = (O5.a_2) requestJoinAction;
                    composerImpl12.t();
                    O0.E4_2.c(requestJoinCallback, null, false, x0.e_2.b(10), O0.E4_2.t(AppColors.getSecondaryColor(composerImpl12), composerImpl12, 0), null, null, null, a1.RememberComposableLambda.d(578167166, new ComposeCardLambda(16, groupProduct), composerImpl12), composerImpl12, 100663296, 230);
                    composerImpl12.t();
                } else {
                    composerImpl12.W();
                }
                return B5.C_2.a;

            // Groupbuys in a q0.d_2 scope. The action is an ActionLambda with code 25 and the body
            // is ProductButtonContent(groupbuy, 1).
            case 12:
                Function1 groupbuyCallback = onClick;
                q0.d_2 said11 = (q0.d_2) scopeArg;
                int index13 = ((Number) indexArg).intValue();
                S0.o_2 composer13 = (S0.o_2) composerArg;
                int flags13 = ((Number) flagsArg).intValue();
                if ((flags13 & 6) == 0) {
                    int flags = flags13 | (((S0.t_2) composer13).g(said11) ? 4 : 2);
                    flags13 = flags;
                }
                if ((flags13 & 48) == 0) {
                    int flags = flags13 | (((S0.t_2) composer13).e(index13) ? 32 : 16);
                    flags13 = flags;
                }
                boolean wasEmpty13 = (flags13 & 147) != 146;
                int lowBit13 = flags13 & 1;
                S0.t_2 composerImpl13 = (S0.t_2) composer13;
                if (composerImpl13.T(lowBit13, wasEmpty13)) {
                    PhaseBGroupbuy groupbuy = (PhaseBGroupbuy) this.items.get(index13);
                    composerImpl13.c0(1807594316);
                    composerImpl13.c0(1166686934);
                    boolean changed22 = composerImpl13.g(groupbuyCallback);
                    boolean changed23 = composerImpl13.g(groupbuy);
                    Object groupbuyButtonContent = composerImpl13.Q();
                    if (changed22 | changed23 || groupbuyButtonContent == S0.n_2.a) {
                        groupbuyButtonContent = new ActionLambda(groupbuyCallback, 25, groupbuy);
                        composerImpl13.n0(groupbuyButtonContent);
                    }
                    O5.a_2 groupbuyActionCallback = (O5.a_2) groupbuyButtonContent;
                    composerImpl13.t();
                    // The modifier here is built inline and is the same o0.K0.e(g1.o_2.a, 1.0f) as
                    // in case 8, which is why the trailing ints are 100663344 and 228.
                    O0.E4_2.c(groupbuyActionCallback, o0.K0.e(g1.o_2.a, 1.0f), false, x0.e_2.b(10), O0.E4_2.t(AppColors.getSecondaryColor(composerImpl13), composerImpl13, 0), null, null, null, a1.RememberComposableLambda.d(1172166320, new ProductButtonContent(groupbuy, 1), composerImpl13), composerImpl13, 100663344, 228);
                    composerImpl13.t();
                } else {
                    composerImpl13.W();
                }
                return B5.C_2.a;

            // Brands in an r0.m_2 scope. The elements must be MallBrandRow instances, and the card
            // uses shape x0.e_2.b(16), colours from n1.t_2.j with 6, and modifier
            // o0.K0.g(g1.o_2.a, 150).
            case 13:
                Function1 brandCallback = onClick;
                r0.m_2 rs3 = (r0.m_2) scopeArg;
                int index14 = ((Number) indexArg).intValue();
                S0.o_2 composer14 = (S0.o_2) composerArg;
                int flags14 = ((Number) flagsArg).intValue();
                if ((flags14 & 6) == 0) {
                    int flags = flags14 | (((S0.t_2) composer14).g(rs3) ? 4 : 2);
                    flags14 = flags;
                }
                if ((flags14 & 48) == 0) {
                    int flags = flags14 | (((S0.t_2) composer14).e(index14) ? 32 : 16);
                    flags14 = flags;
                }
                boolean wasEmpty14 = (flags14 & 147) != 146;
                int lowBit14 = flags14 & 1;
                S0.t_2 composerImpl14 = (S0.t_2) composer14;
                if (composerImpl14.T(lowBit14, wasEmpty14)) {
                    // The cast here is to MallBrandRow, not a data-model type, so the list for id
                    // 13 has to hold those rows.
                    MallBrandRow brand = (MallBrandRow) this.items.get(index14);
                    composerImpl14.c0(644835120);
                    x0.d_2 brandCardInsetShape = x0.e_2.b(16);
                    O0.S_2 brandCardColors = O0.E4_2.t(n1.t_2.j, composerImpl14, 6);
                    g1.r_2 brandCardModifier = o0.K0.g(g1.o_2.a, 150);
                    composerImpl14.c0(-1918861701);
                    boolean changed24 = composerImpl14.g(brandCallback);
                    boolean changed25 = composerImpl14.i(brand);
                    Object hotSpuAction = composerImpl14.Q();
                    if (changed24 | changed25 || hotSpuAction == S0.n_2.a) {
                        hotSpuAction = new ActionLambda(brandCallback, 26, brand);
                        composerImpl14.n0(hotSpuAction);
                    }
                    O5.a_2 brandCardAction = (O5.a_2) hotSpuAction;
                    composerImpl14.t();
                    // The card gets the ActionLambda with code 26 and a body of
                    // ComposeCardLambda(17, brand).
                    O0.E4_2.c(brandCardAction, brandCardModifier, false, brandCardInsetShape, brandCardColors, null, null, null, a1.RememberComposableLambda.d(551429910, new ComposeCardLambda(17, brand), composerImpl14), composerImpl14, 100663344, 228);
                    composerImpl14.t();
                } else {
                    composerImpl14.W();
                }
                return B5.C_2.a;

            // Products in a t0.f_2 scope, drawn by ShopProductViews.productPrice with a kept
            // ShopProductIdCallback tagged 1. renderProductTile, renderProductRow and
            // renderProductItem repeat these steps with tags 3, 5 and 6.
            case 14:
                Function1 productClick = onClick;
                t0.f_2 ms1 = (t0.f_2) scopeArg;
                int index15 = ((Number) indexArg).intValue();
                S0.o_2 composer15 = (S0.o_2) composerArg;
                int flags15 = ((Number) flagsArg).intValue();
                if ((flags15 & 6) == 0) {
                    int flags = flags15 | (((S0.t_2) composer15).g(ms1) ? 4 : 2);
                    flags15 = flags;
                }
                if ((flags15 & 48) == 0) {
                    int flags = flags15 | (((S0.t_2) composer15).e(index15) ? 32 : 16);
                    flags15 = flags;
                }
                boolean wasEmpty15 = (flags15 & 147) != 146;
                int lowBit15 = flags15 & 1;
                S0.t_2 composerImpl15 = (S0.t_2) composer15;
                if (composerImpl15.T(lowBit15, wasEmpty15)) {
                    ShopProduct product1 = (ShopProduct) this.items.get(index15);
                    composerImpl15.c0(302125370);
                    composerImpl15.c0(1533767407);
                    boolean changed26 = composerImpl15.g(productClick);
                    boolean changed27 = composerImpl15.i(product1);
                    Object chipOnClickWrapper = composerImpl15.Q();
                    if (changed26 | changed27 || chipOnClickWrapper == S0.n_2.a) {
                        chipOnClickWrapper = new ShopProductIdCallback(productClick, product1, 1);
                        composerImpl15.n0(chipOnClickWrapper);
                    }
                    O5.a_2 chipOnClick = (O5.a_2) chipOnClickWrapper;
                    composerImpl15.t();
                    // productPrice takes the product and the kept action, with 0 as its last
                    // argument, like FriendRow and RefundCard above.
                    ShopProductViews.productPrice(product1, chipOnClick, composerImpl15, 0);
                    composerImpl15.t();
                } else {
                    composerImpl15.W();
                }
                return B5.C_2.a;

            // The helper takes the same four arguments unchanged and returns B5.C_2.a, like every
            // case here.
            case 15:
                return renderCategory(scopeArg, indexArg, composerArg, flagsArg);

            // Products in a q0.d_2 scope. This is the only branch that calls
            // ShopProductViews.productItem, and its ShopProductIdCallback uses tag 2.
            case 16:
                Function1 quickBuyAction0 = onClick;
                q0.d_2 said12 = (q0.d_2) scopeArg;
                int index16 = ((Number) indexArg).intValue();
                S0.o_2 composer16 = (S0.o_2) composerArg;
                int flags16 = ((Number) flagsArg).intValue();
                if ((flags16 & 6) == 0) {
                    int flags = flags16 | (((S0.t_2) composer16).g(said12) ? 4 : 2);
                    flags16 = flags;
                }
                if ((flags16 & 48) == 0) {
                    int flags = flags16 | (((S0.t_2) composer16).e(index16) ? 32 : 16);
                    flags16 = flags;
                }
                boolean wasEmpty16 = (flags16 & 147) != 146;
                int lowBit16 = flags16 & 1;
                S0.t_2 composerImpl16 = (S0.t_2) composer16;
                if (composerImpl16.T(lowBit16, wasEmpty16)) {
                    ShopProduct quickBuyProduct0 = (ShopProduct) this.items.get(index16);
                    composerImpl16.c0(498178903);
                    composerImpl16.c0(985902541);
                    boolean changed28 = composerImpl16.g(quickBuyAction0);
                    boolean changed29 = composerImpl16.i(quickBuyProduct0);
                    Object giftEventsProvider = composerImpl16.Q();
                    if (changed28 | changed29 || giftEventsProvider == S0.n_2.a) {
                        // Tag 2 is used by no other branch, so the result of a click here differs
                        // from the productPrice branches only through that tag.
                        giftEventsProvider = new ShopProductIdCallback(quickBuyAction0, quickBuyProduct0, 2);
                        composerImpl16.n0(giftEventsProvider);
                    }
                    O5.a_2 quickBuyProductLocal = (O5.a_2) giftEventsProvider;
                    composerImpl16.t();
                    ShopProductViews.productItem(quickBuyProduct0, quickBuyProductLocal, composerImpl16, 0);
                    composerImpl16.t();
                } else {
                    composerImpl16.W();
                }
                return B5.C_2.a;

            case 17:
                return renderProductTile(scopeArg, indexArg, composerArg, flagsArg);

            case 18:
                return renderProductCard(scopeArg, indexArg, composerArg, flagsArg);

            case 19:
                return renderProductRow(scopeArg, indexArg, composerArg, flagsArg);

            case 20:
                return renderProductItem(scopeArg, indexArg, composerArg, flagsArg);

            // Covers every id that is not listed above, negative ids and ids over 20 included. A
            // wrong id therefore shows up as a ClassCastException on VideoItem rather than as a
            // missing branch, and only once T returns true.
            default:
                Function1 videoCallback = onClick;
                r0.m_2 rs4 = (r0.m_2) scopeArg;
                int index17 = ((Number) indexArg).intValue();
                S0.o_2 composer17 = (S0.o_2) composerArg;
                int flags17 = ((Number) flagsArg).intValue();
                if ((flags17 & 6) == 0) {
                    int flags = flags17 | (((S0.t_2) composer17).g(rs4) ? 4 : 2);
                    flags17 = flags;
                }
                if ((flags17 & 48) == 0) {
                    int flags = flags17 | (((S0.t_2) composer17).e(index17) ? 32 : 16);
                    flags17 = flags;
                }
                boolean wasEmpty17 = (flags17 & 147) != 146;
                int lowBit17 = flags17 & 1;
                S0.t_2 composerImpl17 = (S0.t_2) composer17;
                if (composerImpl17.T(lowBit17, wasEmpty17)) {
                    // The VideoItem is read here, but the kept action below is built from the
                    // index alone.
                    VideoItem video = (VideoItem) this.items.get(index17);
                    composerImpl17.c0(1627714939);
                    // Every video card drawn by this branch gets the Recommend tab. Nothing here
                    // reads the tab from outside.
                    TabKind currentTab = TabKind.Recommend;
                    composerImpl17.c0(-1471512046);
                    boolean changed30 = composerImpl17.g(videoCallback);
                    // The index only counts as changed when its flag bits say so, or when it is re-checked.
                    boolean changed31 = (((flags17 & 112) ^ 48) > 32 && composerImpl17.e(index17)) || (flags17 & 48) == 32;
                    // Values of changed31 for each setting of flags17 & 112. With 16 it is false.
                    // With 32 it is true without calling e. With 48, 16 ^ 48 = 0 and 48 is not 32,
                    // so it is false. Only when 64 is also set, as in 80 or 96, does the XOR
                    // exceed 32, and then e is called again.
                    Object indexedVideoCallback = composerImpl17.Q();
                    if (changed30 | changed31 || indexedVideoCallback == S0.n_2.a) {
                        // The action holds the index, 0 and the callback but not the VideoItem. If
                        // a different video lands at the same index while the callback stays the
                        // same, the kept action is reused.
                        indexedVideoCallback = new IntCallbackAction(index17, 0, videoCallback);
                        composerImpl17.n0(indexedVideoCallback);
                    }
                    O5.a_2 indexedVideoCallback2 = (O5.a_2) indexedVideoCallback;
                    composerImpl17.t();
                    // VideoCard gets 48 as its last argument, where the other card calls in this
                    // class pass 0.
                    FeedScreens.VideoCard(video, currentTab, indexedVideoCallback2, composerImpl17, 48);
                    composerImpl17.t();
                } else {
                    composerImpl17.W();
                }
                return B5.C_2.a;
        }
    }

    /**
     * Handles id 15: a column with the category icon, a spacer and the name, made clickable
     * through a remembered ActionLambda with tag 28. scopeArg must be a q0.d_2 and items must hold
     * ShopCategory objects.
     */
    private final Object renderCategory(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // Runs the same flag steps as a, so the values 2, 4, 16, 32 and the 147/146 test behave
        // exactly as traced in case 0.
        q0.d_2 said13 = (q0.d_2) scopeArg;
        int index18 = ((Number) indexArg).intValue();
        S0.o_2 composer18 = (S0.o_2) composerArg;
        int flags18 = ((Number) flagsArg).intValue();
        if ((flags18 & 6) == 0) {
            int flags = flags18 | (((S0.t_2) composer18).g(said13) ? 4 : 2);
            flags18 = flags;
        }
        if ((flags18 & 48) == 0) {
            int flags = flags18 | (((S0.t_2) composer18).e(index18) ? 32 : 16);
            flags18 = flags;
        }
        // False only for the 146 pattern, in which case W runs and no category is read.
        boolean wasEmpty18 = (flags18 & 147) != 146;
        int lowBit18 = flags18 & 1;
        S0.t_2 composerImpl18 = (S0.t_2) composer18;
        if (composerImpl18.T(lowBit18, wasEmpty18)) {
            // Reads through the items field, so it is the same list that a uses. The index must be
            // in range and the element must be a ShopCategory.
            ShopCategory category = (ShopCategory) items.get(index18);
            composerImpl18.c0(973407453);
            g1.h_2 horizontalAlignment = g1.c_2.s;
            g1.o_2 modifier = g1.o_2.a;
            composerImpl18.c0(1832519985);
            Function1 categoryClick0 = onClick;
            boolean changed32 = composerImpl18.g(categoryClick0);
            // The category is checked with g, as in cases 9 to 12, while cases 0 to 8 and the
            // product branches use i.
            boolean changed33 = composerImpl18.g(category);
            Object onCategoryClick = composerImpl18.Q();
            if (changed32 | changed33 || onCategoryClick == S0.n_2.a) {
                onCategoryClick = new ActionLambda(categoryClick0, 28, category);
                composerImpl18.n0(onCategoryClick);
            }
            O5.a_2 onCategoryClick2 = (O5.a_2) onCategoryClick;
            composerImpl18.t();
            // The kept ActionLambda goes into i0.z.o on the bare modifier with false, null and 15,
            // and o0.K0.s with 56 is applied to that result. This combined modifier is the one
            // given to g1.a_2.d below, so the column as a whole gets the click.
            g1.r_2 clickModifier = o0.K0.s(i0.z.o(modifier, false, null, onCategoryClick2, 15), 56);
            // Column layout info built from arrangement o0.m_2.c and the start-side alignment
            // chosen above, with 48 as the last argument.
            o0.D_2 colInfo = o0.C_2.a(o0.m_2.c, horizontalAlignment, composerImpl18, 48);
            // The hash comes from the long field T of the composer, folded to an int by
            // Long.hashCode. This field is separate from the method T called above.
            int compoundKeyHash = Long.hashCode(composerImpl18.T);
            S0.s0_2 localMap = composerImpl18.m();
            g1.r_2 colModifier = g1.a_2.d(composerImpl18, clickModifier);
            // The result of getClass is not used. Its only effect is to throw NullPointerException
            // if W is null.
            G1.h_2.W.getClass();
            G1.f_2 nodeFactory = G1.g_2.b;
            // Emit the column node: create it while inserting, otherwise reuse the existing one.
            composerImpl18.g0();
            if (composerImpl18.S) {
                composerImpl18.l(nodeFactory);
            } else {
                composerImpl18.q0();
            }
            // These five calls write, in order, the layout info, the local map, the key hash, a
            // G1.g_2.h entry and the modifier. All of them run before any child is emitted into
            // the column.
            S0.i_2.K(G1.g_2.f, composerImpl18, colInfo);
            S0.i_2.K(G1.g_2.e, composerImpl18, localMap);
            S0.i_2.x(composerImpl18, compoundKeyHash, G1.g_2.g);
            S0.i_2.G(composerImpl18, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composerImpl18, colModifier);
            // First child: the category icon through ProductThumbnail with 48, a size of
            // k4.b4_2.b(22) and 432.
            ShopProductViews.ProductThumbnail(category.getIcon(), 48, k4.b4_2.b(22), composerImpl18, 432);
            g1.r_2 spacerModifier = o0.K0.g(modifier, 4);
            // Second child: a spacer whose modifier comes from o0.K0.g with 4 on the bare
            // modifier.
            o0.b_2.h(composerImpl18, spacerModifier);
            // Third child: the category name at k4.b4_2.b(11). The remaining positional arguments,
            // such as 2 and 1, are passed as they stand.
            O0.N6.c(category.getName(), null, 0L, k4.b4_2.b(11), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl18, 24576, 24960, 241646);
            // s is paired with the g0 above, and the t that follows is paired with the outer c0 at
            // the top of this body. Removing either breaks the pairing that every branch keeps.
            composerImpl18.s();
            composerImpl18.t();
        } else {
            composerImpl18.W();
        }
        return B5.C_2.a;
    }

    /**
     * Handles id 17: case 14's steps with tag 3. scopeArg must be a t0.f_2 and items must hold
     * ShopProduct objects.
     */
    private final Object renderProductTile(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // Requires a t0.f_2 scope. The flag steps after this line are the same as in case 0.
        t0.f_2 ms2 = (t0.f_2) scopeArg;
        int index19 = ((Number) indexArg).intValue();
        S0.o_2 composer19 = (S0.o_2) composerArg;
        int flags19 = ((Number) flagsArg).intValue();
        if ((flags19 & 6) == 0) {
            int flags = flags19 | (((S0.t_2) composer19).g(ms2) ? 4 : 2);
            flags19 = flags;
        }
        if ((flags19 & 48) == 0) {
            int flags = flags19 | (((S0.t_2) composer19).e(index19) ? 32 : 16);
            flags19 = flags;
        }
        boolean wasEmpty19 = (flags19 & 147) != 146;
        int lowBit19 = flags19 & 1;
        S0.t_2 composerImpl19 = (S0.t_2) composer19;
        if (composerImpl19.T(lowBit19, wasEmpty19)) {
            // Throws on an index outside the list or on an element that is not a ShopProduct, but
            // only on the path where T returned true.
            ShopProduct tileProduct = (ShopProduct) items.get(index19);
            composerImpl19.c0(1957941934);
            composerImpl19.c0(-75386831);
            Function1 tileClick0 = onClick;
            boolean changed34 = composerImpl19.g(tileClick0);
            boolean changed35 = composerImpl19.i(tileProduct);
            Object productClick = composerImpl19.Q();
            if (changed34 | changed35 || productClick == S0.n_2.a) {
                // Tag 3 is the only difference from case 14 and the other productPrice helpers,
                // apart from the c0 keys.
                productClick = new ShopProductIdCallback(tileClick0, tileProduct, 3);
                composerImpl19.n0(productClick);
            }
            O5.a_2 productClickAction = (O5.a_2) productClick;
            composerImpl19.t();
            // Draws through productPrice, the same call that cases 14, 19 and 20 use.
            ShopProductViews.productPrice(tileProduct, productClickAction, composerImpl19, 0);
            composerImpl19.t();
        } else {
            composerImpl19.W();
        }
        return B5.C_2.a;
    }

    /**
     * Handles id 18. The card body gets index20 as well as the product, so ProductCard receives
     * the position too. scopeArg must be a q0.d_2.
     */
    private final Object renderProductCard(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // Requires a q0.d_2 scope, unlike the productPrice helpers, which take t0.f_2.
        q0.d_2 said14 = (q0.d_2) scopeArg;
        int index20 = ((Number) indexArg).intValue();
        S0.o_2 composer20 = (S0.o_2) composerArg;
        int flags20 = ((Number) flagsArg).intValue();
        if ((flags20 & 6) == 0) {
            int flags = flags20 | (((S0.t_2) composer20).g(said14) ? 4 : 2);
            flags20 = flags;
        }
        if ((flags20 & 48) == 0) {
            int flags = flags20 | (((S0.t_2) composer20).e(index20) ? 32 : 16);
            flags20 = flags;
        }
        boolean wasEmpty20 = (flags20 & 147) != 146;
        int lowBit20 = flags20 & 1;
        S0.t_2 composerImpl20 = (S0.t_2) composer20;
        if (composerImpl20.T(lowBit20, wasEmpty20)) {
            // Read from the same items list. The element must be a ShopProduct, and together with
            // index20 it is captured by the body lambda below.
            ShopProduct productType = (ShopProduct) items.get(index20);
            composerImpl20.c0(-1417051181);
            composerImpl20.c0(508476506);
            Function1 productCardClick0 = onClick;
            boolean changed36 = composerImpl20.g(productCardClick0);
            boolean changed37 = composerImpl20.i(productType);
            Object onSkuDetailClick = composerImpl20.Q();
            if (changed36 | changed37 || onSkuDetailClick == S0.n_2.a) {
                // Tag 4 with the product, used as the card's click handler.
                onSkuDetailClick = new ShopProductIdCallback(productCardClick0, productType, 4);
                composerImpl20.n0(onSkuDetailClick);
            }
            O5.a_2 onSkuDetailClick2 = (O5.a_2) onSkuDetailClick;
            composerImpl20.t();
            // The body lambda captures index20 and productType. Both are locals assigned once, as
            // a Java lambda requires. It ignores cardChanged, always passes 0 to ProductCard, and
            // casts cardScope and cardComposer, so they must be a ColumnScope and a Composer.
            O0.E4_2.c(onSkuDetailClick2, null, false, x0.e_2.b(12), O0.E4_2.t(AppColors.getSecondaryColor(composerImpl20), composerImpl20, 0), null, null, null, a1.RememberComposableLambda.d(1128908547, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (cardScope, cardComposer, cardChanged) -> { ProductCardKt.ProductCard((androidx.compose.foundation.layout.ColumnScope) cardScope, index20, productType, (androidx.compose.runtime.Composer) cardComposer, 0); return kotlin.Unit.INSTANCE; }, composerImpl20), composerImpl20, 100663296, 230);
            composerImpl20.t();
        } else {
            composerImpl20.W();
        }
        return B5.C_2.a;
    }

    /**
     * Handles id 19: case 14's steps with tag 5. scopeArg must be a t0.f_2.
     */
    private final Object renderProductRow(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // Requires a t0.f_2 scope. Apart from the c0 keys, the steps match case 14.
        t0.f_2 ms3 = (t0.f_2) scopeArg;
        int index21 = ((Number) indexArg).intValue();
        S0.o_2 composer21 = (S0.o_2) composerArg;
        int flags21 = ((Number) flagsArg).intValue();
        if ((flags21 & 6) == 0) {
            int flags = flags21 | (((S0.t_2) composer21).g(ms3) ? 4 : 2);
            flags21 = flags;
        }
        if ((flags21 & 48) == 0) {
            int flags = flags21 | (((S0.t_2) composer21).e(index21) ? 32 : 16);
            flags21 = flags;
        }
        boolean wasEmpty21 = (flags21 & 147) != 146;
        int lowBit21 = flags21 & 1;
        S0.t_2 composerImpl21 = (S0.t_2) composer21;
        if (composerImpl21.T(lowBit21, wasEmpty21)) {
            ShopProduct rowProduct = (ShopProduct) items.get(index21);
            composerImpl21.c0(654665839);
            composerImpl21.c0(-810164966);
            Function1 rowClick0 = onClick;
            boolean changed38 = composerImpl21.g(rowClick0);
            boolean changed39 = composerImpl21.i(rowProduct);
            Object giftCardClickAction = composerImpl21.Q();
            if (changed38 | changed39 || giftCardClickAction == S0.n_2.a) {
                // Tag 5 with the product.
                giftCardClickAction = new ShopProductIdCallback(rowClick0, rowProduct, 5);
                composerImpl21.n0(giftCardClickAction);
            }
            O5.a_2 giftCardClickAction2 = (O5.a_2) giftCardClickAction;
            composerImpl21.t();
            // Drawn by productPrice, the same call as in case 14.
            ShopProductViews.productPrice(rowProduct, giftCardClickAction2, composerImpl21, 0);
            composerImpl21.t();
        } else {
            composerImpl21.W();
        }
        return B5.C_2.a;
    }

    /**
     * Handles id 20: case 14's steps with tag 6. scopeArg must be a t0.f_2.
     */
    private final Object renderProductItem(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        // Requires a t0.f_2 scope. Apart from the c0 keys, the steps match case 14.
        t0.f_2 ms4 = (t0.f_2) scopeArg;
        int index22 = ((Number) indexArg).intValue();
        S0.o_2 composer22 = (S0.o_2) composerArg;
        int flags22 = ((Number) flagsArg).intValue();
        if ((flags22 & 6) == 0) {
            int flags = flags22 | (((S0.t_2) composer22).g(ms4) ? 4 : 2);
            flags22 = flags;
        }
        if ((flags22 & 48) == 0) {
            int flags = flags22 | (((S0.t_2) composer22).e(index22) ? 32 : 16);
            flags22 = flags;
        }
        boolean wasEmpty22 = (flags22 & 147) != 146;
        int lowBit22 = flags22 & 1;
        S0.t_2 composerImpl22 = (S0.t_2) composer22;
        if (composerImpl22.T(lowBit22, wasEmpty22)) {
            ShopProduct productItem0 = (ShopProduct) items.get(index22);
            composerImpl22.c0(1807643026);
            composerImpl22.c0(-218782825);
            Function1 productItem1 = onClick;
            boolean changed40 = composerImpl22.g(productItem1);
            boolean changed41 = composerImpl22.i(productItem0);
            Object onCardClickCallback = composerImpl22.Q();
            if (changed40 | changed41 || onCardClickCallback == S0.n_2.a) {
                // Tag 6 with the product. This is the highest ShopProductIdCallback tag used in
                // this class.
                onCardClickCallback = new ShopProductIdCallback(productItem1, productItem0, 6);
                composerImpl22.n0(onCardClickCallback);
            }
            O5.a_2 cardClickAction = (O5.a_2) onCardClickCallback;
            composerImpl22.t();
            // Drawn by productPrice with 0 as its last argument, and the body is then closed by
            // the t that follows.
            ShopProductViews.productPrice(productItem0, cardClickAction, composerImpl22, 0);
            composerImpl22.t();
        } else {
            composerImpl22.W();
        }
        return B5.C_2.a;
    }
}
