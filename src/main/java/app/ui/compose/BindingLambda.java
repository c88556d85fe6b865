/*
 * Forwards one two-argument callback to one of twenty-five composable calls, chosen by the kind
 * fixed at construction. invoke casts its left argument to S0.o_2 and its right to Integer. The
 * branch for that kind then casts receiver to the type its target expects and calls it with the
 * composer and a flags value. Most branches ignore the incoming Integer and build their flags from
 * the stored changed field with bit 0 set. Branches 3, 4, 6 and 7 instead use the incoming Integer
 * as flags and treat the stored field as an item position in an interval list. Every branch
 * returns B5.C_2.a.
 */
package app.ui.compose;

import app.order.Order;

import app.ui.CallHistoryScreenKt;
import app.ui.CheckoutScreens;
import app.ui.CircleScreensKt;
import app.ui.FeedScreens;
import app.ui.NearbyComposeKt;
import app.ui.PaymentScreensKt;

import app.ui2.GalleryScreens;

import app.ui3.ChatMessage;
import app.ui3.CoverPreviewKt;
import app.ui3.HotelScreens;
import app.ui3.IdentityScreens;
import app.ui3.ProfileScreenKt;
import app.ui3.RealNameScreensKt;
import app.ui3.ShopScreensKt;
import app.ui3.StarPathComposables;
import app.ui3.StickerScreensKt;

import app.chat2.ConversationItem;

import android.content.Context;

import com.belleno.app.data.model.BellenoIdCondition;
import com.belleno.app.data.model.CreatorRevenueOverview;
import com.belleno.app.data.model.HotelReview;
import com.belleno.app.data.model.MomentComment;
import com.belleno.app.data.model.NearbyUser;
import com.belleno.app.data.model.RealNameVerifyStatus;
import com.belleno.app.data.model.ShopCheckoutGroup;
import com.belleno.app.data.model.ShopCheckoutSummary;
import com.belleno.app.data.model.ShopUserCoupon;
import com.belleno.app.data.model.StarPathEntry;
import com.belleno.app.data.model.StickerPackData;
import com.belleno.app.data.model.VideoItem;

/**
 * All three fields are final and are read only in invoke, so repeated invocations reuse the same
 * receiver and the same stored int.
 */
public final class BindingLambda implements O5.d_2 {
    /**
     * In most branches this is ORed with 1 before use. In branches 3, 4, 6 and 7 it is an overall
     * item position, looked up with k and then offset by the start of its interval.
     */
    public final int changed;
    /**
     * Its required runtime type depends on kind. A mismatch is not caught at construction; it
     * shows up only as a ClassCastException when invoke runs that branch.
     */
    public final Object receiver;
    /**
     * Values 0 to 23 have their own case. Any other value, including negatives, falls to the
     * default branch.
     */
    public final int kind;

    /**
     * The parameter order (ref, changed, kind) differs from the field order, and ref is stored as
     * receiver.
     */
    public BindingLambda(Object ref, int changed, int kind) {
        this.kind = kind;
        this.receiver = ref;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        int kind = this.kind;
        // The cast on right accepts null, so a null second argument passes here and then throws
        // NullPointerException at the first intValue or getClass call in the chosen branch.
        S0.o_2 composer = (S0.o_2) left;
        Integer changed = (Integer) right;
        switch (kind) {
            case 0: {
                // getClass is called only for its null check; this branch discards the Integer's
                // value.
                changed.getClass();
                // Setting bit 0 keeps every other bit: a stored 0 reaches N as 1, a stored 6 as 7,
                // and a stored 5 stays 5.
                int count = S0.i_2.N(this.changed | 1);
                CircleScreensKt.orderStatusRow((Order) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 1: {
                changed.intValue();
                // Here the receiver itself is called. Its b method takes the flags first and the
                // composer second, the reverse of the static calls in the other branches.
                int count = S0.i_2.N(this.changed | 1);
                ((O0.q3_2) this.receiver).b(count, composer);
                return B5.C_2.a;
            }
            case 2: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                ((app.ui.home.K_2) this.receiver).a(count, composer);
                return B5.C_2.a;
            }
            case 3: {
                // Lazy item content: find the interval holding this index and render it with the local index.
                int count = changed.intValue();
                S0.t_2 composerImpl = (S0.t_2) composer;
                // T receives bit 0 of the incoming flags and whether the two low bits differ from
                // binary 10. For flags 2 or 6 that second value is false; for 3 or 7 it is true.
                if (composerImpl.T(count & 1, (count & 3) != 2)) {
                    q0.j_2 composable = (q0.j_2) this.receiver;
                    // The entry's field a is used as the first position of its interval. A stored
                    // position 12 in an interval starting at 10 gives local index 2.
                    s0.h_2 slot = composable.b.b.k(this.changed);
                    int localIndex = this.changed - slot.a;
                    // The content lambda comes from field c of the entry, cast to q0.g_2. It
                    // receives composable.c, the local index, the composer and 0 rather than the
                    // incoming flags.
                    a1.e_2 content = ((q0.g_2) slot.c).c;
                    Integer indexHolder = Integer.valueOf(localIndex);
                    Integer flagsZero = 0;
                    content.a(composable.c, indexHolder, composerImpl, flagsZero);
                } else {
                    // When T returns false, W is called and nothing is rendered for this position.
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
            case 4: {
                int count = changed.intValue();
                S0.t_2 composerImpl = (S0.t_2) composer;
                if (composerImpl.T(count & 1, (count & 3) != 2)) {
                    r0.l_2 composable = (r0.l_2) this.receiver;
                    // The lookup is the same as in branch 3 but goes through composable.b.c
                    // instead of b.b. The render call passes r0.m_2.a first and a literal 6 as the
                    // final argument instead of 0.
                    s0.h_2 slot = composable.b.c.k(this.changed);
                    int localIndex = this.changed - slot.a;
                    ((r0.h_2) slot.c).d.a(r0.m_2.a, Integer.valueOf(localIndex), composerImpl, 6);
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
            case 5: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                GalleryScreens.PermissionDeniedHint((Context) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 6: {
                int count = changed.intValue();
                S0.t_2 composerImpl = (S0.t_2) composer;
                if (composerImpl.T(count & 1, (count & 3) != 2)) {
                    t0.e_2 composable = (t0.e_2) this.receiver;
                    // This follows branch 3's lookup through composable.b.b, but renders with
                    // t0.f_2.a first and a literal 6 last.
                    s0.h_2 slot = composable.b.b.k(this.changed);
                    int localIndex = this.changed - slot.a;
                    ((t0.c_2) slot.c).d.a(t0.f_2.a, Integer.valueOf(localIndex), composerImpl, 6);
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
            case 7: {
                int count = changed.intValue();
                S0.t_2 composerImpl = (S0.t_2) composer;
                if (composerImpl.T(count & 1, (count & 3) != 2)) {
                    u0.v_2 composable = (u0.v_2) this.receiver;
                    // As in branch 4, the lookup goes through composable.b.c. The lambda is the b
                    // field of the entry's u0.o_2, and it is called with u0.y_2.a and 0 as flags.
                    s0.h_2 slot = composable.b.c.k(this.changed);
                    int localIndex = this.changed - slot.a;
                    u0.o_2 content = (u0.o_2) slot.c;
                    u0.y_2 state1 = u0.y_2.a;
                    Integer indexHolder = Integer.valueOf(localIndex);
                    Integer flagsZero = 0;
                    content.b.a(state1, indexHolder, composerImpl, flagsZero);
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
            case 8: {
                changed.intValue();
                // For this kind the receiver must be a ChatMessage; otherwise invoke throws
                // ClassCastException.
                int count = S0.i_2.N(this.changed | 1);
                CallHistoryScreenKt.historyItem((ChatMessage) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 9: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                IdentityScreens.ConditionItem((BellenoIdCondition) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 10: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                ProfileScreenKt.sectionDivider((t1.f_2) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 11: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                HotelScreens.renderReviewItem((HotelReview) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 12: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                PaymentScreensKt.conversationItem((ConversationItem) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 13: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                CoverPreviewKt.CommentItem((MomentComment) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 14: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                NearbyComposeKt.UserRow((NearbyUser) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 15: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                RealNameScreensKt.showVerifyStatus((RealNameVerifyStatus) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 16: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                ShopScreensKt.CouponItem((ShopUserCoupon) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 17: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                StarPathComposables.drawLevelBackdrop((StarPathEntry) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 18: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                StickerScreensKt.packCover((StickerPackData) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 19: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                CheckoutScreens.priceSummary((ShopCheckoutSummary) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 20: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                CheckoutScreens.checkoutGroup((ShopCheckoutGroup) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 21: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                // The name is fully qualified because the imported ProfileScreenKt is the one from
                // app.ui3, a different class.
                app.video.ProfileScreenKt.RevenueMonthCard((CreatorRevenueOverview.Month) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 22: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                FeedScreens.PriceBadge((VideoItem) this.receiver, composer, count);
                return B5.C_2.a;
            }
            case 23: {
                changed.intValue();
                int count = S0.i_2.N(this.changed | 1);
                // The receiver is cast to J0.o0_2 and passed to the static y0.s_2.j with the same
                // composer and flags.
                y0.s_2.j((J0.o0_2) this.receiver, composer, count);
                return B5.C_2.a;
            }
            default: {
                changed.intValue();
                // Like branches 1 and 2, the receiver here is the callee, and it takes the flags
                // before the composer.
                int count = S0.i_2.N(this.changed | 1);
                ((y0.z0_2) this.receiver).a(count, composer);
                return B5.C_2.a;
            }
        }
    }
}
