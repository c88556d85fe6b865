/*
 * Turns one stored pair of objects into a no-argument click action, chosen by an int kind from 0
 * to 28 plus a fallback. invoke() casts target and extra to the types that its case expects. It
 * then either writes a value into a c0_2 state, forwards one field of a model to a callback, edits
 * a quantity map, or starts coroutine work. Every case returns the same B5.C_2.a value.
 * ContentLambda builds kind 0 and reads back the id that kind 0 stores.
 */
package app.ui.compose;

import S0.c0_2;
import S0.k0_2;

import androidx.lifecycle.b0_2;

import app.chat2.ChatViewModel;
import app.chat2.SecretBurnCall;
import app.order.CartItem;
import app.order.OrderItemEntry;
import app.order.OrderItemRequest;
import app.ui.FriendInviteScreen;
import app.ui2.LocationItem;
import app.ui3.CallMessageUtils;
import app.ui3.CarDeleteCoroutineKt;
import app.ui3.InviteEntry;
import app.ui3.MallBrandRow;
import app.ui3.SearchUser;
import app.ui3.ShopCategoryScreens;
import app.ui3.SignIn;
import app.ui3.SignInScreens;
import app.ui3.SignatureCategory;

import com.belleno.app.data.model.Car;
import com.belleno.app.data.model.GroupMember;
import com.belleno.app.data.model.Hotel;
import com.belleno.app.data.model.HotelOrder;
import com.belleno.app.data.model.Message;
import com.belleno.app.data.model.MusicPost;
import com.belleno.app.data.model.NearbyUser;
import com.belleno.app.data.model.PhaseBApproval;
import com.belleno.app.data.model.PhaseBFlashSale;
import com.belleno.app.data.model.PhaseBGroupProduct;
import com.belleno.app.data.model.PhaseBGroupbuy;
import com.belleno.app.data.model.ShopCategory;
import com.belleno.app.data.model.ShopOrderItem;
import com.belleno.app.data.model.ShopOrderRefund;
import com.belleno.app.data.model.ShopRFQData;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** No-argument click lambdas, selected by {@code kind}. */
public final class ActionLambda implements O5.a_2 {
    /**
     * Picks the switch case in invoke(); any value outside 0..28 reaches the default case, which
     * then requires target to be a SignIn.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * Argument order is (target, kind, extra), which is not the field order; ContentLambda builds
     * kind 0 as (request, 0, state).
     */
    public ActionLambda(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Every case returns this one value, so callers get the same result whatever the kind.
        B5.C_2 unit = B5.C_2.a;
        int k = this.kind;
        Object target = this.target;
        Object extra = this.extra;
        switch (k) {
            // Stores the request's id into the state in extra; ContentLambda case 0 marks a row
            // selected when that stored id equals the row's own id.
            case 0:
                c0_2 state = (c0_2) extra;
                OrderItemRequest request = (OrderItemRequest) target;
                int itemId = request.getId();
                state.setValue(itemId);
                return unit;
            case 1:
                // target is a two-argument O5.d_2 that receives the entry's id and quantity in
                // that order.
                OrderItemEntry entry = (OrderItemEntry) extra;
                ((O5.d_2) target).invoke(entry.id, entry.quantity);
                return unit;
            case 2:
                CartItem g = (CartItem) extra;
                e1.u_2 quantities = (e1.u_2) target;
                // A missing key reads as null and counts as 0, so it takes the removal branch
                // below.
                Integer current = (Integer) quantities.get(g.id);
                int i = 0;
                if (current != null) {
                    i = current.intValue();
                }
                int itemId2 = g.id;
                // Decrements by one while above 1, for example 3 becomes 2; at 1 or absent the key
                // is removed instead of storing 0.
                if (i > 1) {
                    quantities.put(itemId2, i - 1);
                } else {
                    quantities.remove(Integer.valueOf(itemId2));
                }
                return unit;
            case 3:
                c0_2 state2 = (c0_2) extra;
                // Case 3 stores target itself, not an id taken from it.
                state2.setValue(target);
                return unit;
            case 4:
                ((Function1) target).invoke((LocationItem) extra);
                return unit;
            // Cases 4 to 6, 8, 11, 13, 14, 18 to 26 and 28 all pass one value read from extra to
            // the Function1 in target, which must accept that value's type.
            case 5:
                ((Function1) target).invoke(((SearchUser) extra).getId());
                return unit;
            case 6:
                Integer id = ((Car) extra).getId();
                ((Function1) target).invoke(id);
                return unit;
            case 7:
                // Passes target to Y5.z.u together with a lambda that runs carDeleteCoroutine for
                // the Car in extra; the result of Y5.z.u is discarded.
                Y5.z.u((Y5.x_2) target, null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> CarDeleteCoroutineKt.carDeleteCoroutine((Car) extra, (kotlin.coroutines.Continuation) continuation), 3);
                return unit;
            case 8:
                Integer sid = ((Message) extra).getSenderId();
                ((Function1) target).invoke(sid);
                return unit;
            case 9:
                // static read keeps the class initialised before the state changes
                float spacing = CallMessageUtils.itemSpacing;
                ((c0_2) extra).setValue((Message) target);
                return unit;
            case 10:
                Message msg = (Message) extra;
                int msgId = msg.getId();
                // Ids of zero or below return at once, so neither markMessageViewed nor the
                // SecretBurnCall below runs for them.
                if (msgId <= 0) return unit;
                ChatViewModel vm = (ChatViewModel) target;
                vm.markMessageViewed(msgId);
                // Runs after markMessageViewed, through Y5.z.u on the scope that b0_2.i gives for
                // the same view model.
                Y5.z.u(b0_2.i(vm), null, null, (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) -> new SecretBurnCall(msgId).invoke((kotlin.coroutines.Continuation) continuation), 3);
                return unit;
            case 11:
                Function1 cb = (Function1) target;
                GroupMember m = (GroupMember) extra;
                cb.invoke(m.getNickname());
                return unit;
            case 12:
                c0_2 state3 = (c0_2) extra;
                // Reads the current Set, passes it with the category id to C5.I_2.i, and writes
                // the result back into the same state.
                state3.setValue(C5.I_2.i((Set) state3.getValue(), ((SignatureCategory) target).getId()));
                return unit;
            case 13:
                Integer hid = ((Hotel) extra).getId();
                Function1 cb2 = (Function1) target;
                cb2.invoke(hid);
                return unit;
            case 14:
                ((Function1) target).invoke(((HotelOrder) extra).getOrderNo());
                return unit;
            case 15:
                // Delegates entirely to FriendInviteScreen.invite with the entry text and the
                // state in extra.
                FriendInviteScreen.invite(((InviteEntry) target).text, (c0_2) extra);
                return unit;
            case 16:
                c0_2 state4 = (c0_2) extra;
                state4.setValue((MusicPost) target);
                return unit;
            case 17:
                NearbyUser nb = (NearbyUser) extra;
                Integer id2 = nb.getId();
                String nickname = nb.getNickname();
                // Falls back from nickname to name and then to a fixed literal, so the Function3
                // never gets a null second argument; a user with only a name set shows that name.
                if (nickname == null) {
                    nickname = nb.getName();
                    if (nickname == null) {
                        nickname = "\u7528\u6237";
                    }
                }
                String avatar = nb.getAvatar();
                // A null avatar becomes an empty string, so the third argument is never null
                // either.
                if (avatar == null) {
                    avatar = "";
                }
                ((Function3) target).invoke(id2, nickname, avatar);
                return unit;
            case 18:
                ((Function1) target).invoke(((NearbyUser) extra).getId());
                return unit;
            case 19:
                ((Function1) target).invoke(((ShopOrderItem) extra).getId());
                return unit;
            case 20:
                ((Function1) target).invoke(((ShopOrderRefund) extra).getId());
                return unit;
            case 21:
                ((Function1) target).invoke(((ShopRFQData) extra).getId());
                return unit;
            case 22:
                ((Function1) target).invoke(((PhaseBApproval) extra).getId());
                return unit;
            case 23:
                ((Function1) target).invoke(((PhaseBFlashSale) extra).getProductId());
                return unit;
            case 24:
                ((Function1) target).invoke(((PhaseBGroupProduct) extra).getProductId());
                return unit;
            case 25:
                ((Function1) target).invoke(((PhaseBGroupbuy) extra).getId());
                return unit;
            case 26:
                String kw = ((MallBrandRow) extra).getSearchKeyword();
                ((Function1) target).invoke(kw);
                return unit;
            case 27:
                int categoryId = ((ShopCategory) target).getId();
                List list = ShopCategoryScreens.categories;
                S0.b0_2 holder = (S0.b0_2) extra;
                k0_2 store = (k0_2) holder;
                // The category id from target goes to f() on extra, which must be a k0_2 even
                // though it is first cast to S0.b0_2.
                store.f(categoryId);
                return unit;
            case 28:
                Integer sid2 = ((ShopCategory) extra).getId();
                Function1 cb3 = (Function1) target;
                cb3.invoke(sid2);
                return unit;
            default:
                // Reached for every kind not listed above; it stores the SignIn's id string into
                // the state in extra.
                SignIn cat = (SignIn) target;
                c0_2 state5 = (c0_2) extra;
                String selectedId = cat.id;
                List list2 = SignInScreens.options;
                state5.setValue(selectedId);
                return unit;
        }
    }
}
