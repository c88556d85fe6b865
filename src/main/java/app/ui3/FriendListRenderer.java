/*
 * Renders one row of a list from the item scope, row index, composer and change flags it is given,
 * and takes the row from items by that index. Kind 0 treats items as FriendRequest elements and
 * draws them with FriendRequestUiKt.friendRequestItem. Any other kind treats them as Friend
 * elements and draws them with ContactsScreen.AnimatedFriendItem.
 */
package app.ui3;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.FriendRequest;

import java.util.ArrayList;

import app.ui.FriendRequestUiKt;

public final class FriendListRenderer implements O5.e_2 {
    public final int kind;
    /**
     * Elements are cast when read. An element of the wrong class for the kind throws
     * ClassCastException, and an index past the end throws IndexOutOfBoundsException.
     */
    public final ArrayList items;

    public FriendListRenderer(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                q0.d_2 lazyItemScope = (q0.d_2) obj;
                int iIntValue = ((Number) obj2).intValue();
                S0.o_2 composer = (S0.o_2) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // Record whether the item scope and the index changed
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= ((S0.t_2) composer).g(lazyItemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= ((S0.t_2) composer).e(iIntValue) ? 32 : 16;
                }
                // The second argument is false only when the masked flags equal 146, for example
                // 2|16|128. With incoming flags 0, g true and e false, the flags become 4|16 = 20,
                // and 20 & 147 = 16, so the argument is true.
                if (((S0.t_2) composer).T(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
                    FriendRequest friendRequest = (FriendRequest) this.items.get(iIntValue);
                    ((S0.t_2) composer).c0(1726033246);
                    FriendRequestUiKt.friendRequestItem(friendRequest, (S0.t_2) composer, 0);
                    ((S0.t_2) composer).t();
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            default:
                q0.d_2 lazyItemScope2 = (q0.d_2) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                S0.o_2 composer2 = (S0.o_2) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                if ((iIntValue4 & 6) == 0) {
                    iIntValue4 |= ((S0.t_2) composer2).g(lazyItemScope2) ? 4 : 2;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= ((S0.t_2) composer2).e(iIntValue3) ? 32 : 16;
                }
                if (((S0.t_2) composer2).T(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    Friend friend = (Friend) this.items.get(iIntValue3);
                    ((S0.t_2) composer2).c0(-662991395);
                    // Only the index bits (mask 112) are forwarded. Flags of 20 therefore pass 16
                    // along with the row index.
                    ContactsScreen.AnimatedFriendItem(friend, iIntValue3, (S0.t_2) composer2, iIntValue4 & 112);
                    ((S0.t_2) composer2).t();
                } else {
                    ((S0.t_2) composer2).W();
                }
                return B5.C_2.a;
        }
    }
}
