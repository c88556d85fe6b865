/*
 * Routes one stored pair of arguments to one of thirteen screen-drawing functions, chosen by kind
 * when invoke is called with a composer and an int. Each branch casts first and second to the
 * types its target expects and forwards the stored flags with bit 0 set through S0.i_2.N; the int
 * passed to invoke is unboxed but not used.
 */
package app.ui3;

import app.ui.CheckoutScreens;
import app.ui.CouponScreens;
import app.ui.FeedScreens;
import app.ui.SettingsScreens;
import app.ui.ShopOrderScreens;
import app.ui.ShopReviewScreen;
import app.video.TabKind;
import com.belleno.app.data.model.ShopAddress;
import com.belleno.app.data.model.ShopOrder;
import com.belleno.app.data.model.ShopOrderItem;
import com.belleno.app.data.model.ShopOrderRefund;
import com.belleno.app.data.model.ShopReview;
import com.belleno.app.data.model.ShopUserCoupon;
import com.belleno.app.data.model.StickerPackData;
import com.belleno.app.data.model.VideoItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposableActionDispatcher implements O5.d_2 {

    public final int kind;

    public final Object first;
    public final Object second;

    public final int flags;

    /**
     * The trailing int is kind and the one before it is flags, the reverse of the field order;
     * swapping them at a call site picks a different branch without any compile error.
     */
    public ComposableActionDispatcher(Object obj, Object obj2, int i, int i6) {
        this.kind = i6;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        S0.o_2 composer = (S0.o_2) obj;
        // The cast still runs, so a second argument that is not an Integer throws
        // ClassCastException before any branch.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Flags are OR-ed with 1 before S0.i_2.N, so a stored 6 is passed on as 7 and a
                // stored 7 stays 7.
                SettingsScreens.CardContent((g1.r_2) this.first, (B5.r_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 1:
                ShopScreensKt.RefundCard((ShopOrderRefund) this.first, (O5.a_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 2:
                StickerScreensKt.packItem((StickerPackData) this.first, (O5.a_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 3:
                MomentCard.MomentTabs((MomentUiState) this.first, (Function1) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 4:
                CheckoutScreens.addressCard((ShopAddress) this.first, (O5.a_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 5:
                CouponScreens.UserCouponCard((ShopUserCoupon) this.first, (String) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 6:
                ShopOrderScreens.orderItemList((ShopOrder) this.first, (Function1) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 7:
                ShopOrderScreens.orderItemRow((ShopOrderItem) this.first, (O5.a_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 8:
                ShopOrderScreens.orderInfoSection((ShopOrder) this.first, (O5.a_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 9:
                ShopReviewScreen.showReviewItem((ShopReview) this.first, (O5.d_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 10:
                FeedScreens.EmptyState((TabKind) this.first, (O5.a_2) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            case 11:
                FeedScreens.VideoMeta((VideoItem) this.first, (TabKind) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
            // Kind 12 and any value outside 0 to 11, negatives included, land here; a pair built
            // for another branch fails the casts with ClassCastException only when invoke runs,
            // not when the dispatcher is constructed.
            default:
                y0.d_2.a((R1.g_2) this.first, (List) this.second, composer, S0.i_2.N(this.flags | 1));
                return B5.C_2.a;
        }
    }
}
