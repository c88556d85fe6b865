/*
 * Draws one row of a lazy list for the index it is given, choosing the row type by kind: 0 reads a
 * GlobalSearchHit, 1 a Friend, and any other value a ConversationItem from the shared items list.
 * For each row it completes the changed bit mask, asks the composer through T whether to draw,
 * then builds or reuses a ClickAction from state, onSelect and the row item, and passes item and
 * action to the matching ChatListContent method. When T returns false only W() is called. All
 * fields are fixed at construction and read on every call.
 */
package app.ui3;

import app.chat2.ConversationItem;
import app.ui.ChatListContent;
import app.ui2.ClickAction;
import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.GlobalSearchHit;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** LazyList 行渲染 lambda：搜索结果、好友与会话列表项。 */
public final class SearchHitItem implements O5.e_2 {
    /**
     * Fixes the row type, so items must hold only elements of that type or the cast in a throws
     * ClassCastException.
     */
    public final int kind;
    public final List items;
    public final H1.W0_2 state;
    public final Function1 onSelect;

    public SearchHitItem(List items, H1.W0_2 state, Function1 onSelect, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object a(Object scope, Object indexObj, Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                q0.d_2 itemScope = (q0.d_2) scope;
                int index = ((Number) indexObj).intValue();
                S0.o_2 composer = (S0.o_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                // Bits under mask 6 are filled only if the caller left them zero: 4 when
                // g(itemScope) returns true, otherwise 2; bits under mask 48 likewise get 32 or 16
                // from e(index).
                if ((changed & 6) == 0) {
                    changed |= ((S0.t_2) composer).g(itemScope) ? 4 : 2;
                }
                if (((changed & 48) == 0)) {
                    changed |= ((S0.t_2) composer).e(index) ? 32 : 16;
                }
                // Worked example: changed 0 with both checks false becomes 2 | 16 = 18, and 18 &
                // 147 = 18, not 146, so the second argument is true; starting from 128 gives 146,
                // and 146 & 147 = 146 makes it false.
                if (((S0.t_2) composer).T(changed & 1, (changed & 147) != 146)) {
                    GlobalSearchHit hit = (GlobalSearchHit) this.items.get(index);
                    ((S0.t_2) composer).c0(-805821440);
                    ((S0.t_2) composer).c0(-995824790);
                    // The two c0 calls above are closed by the two t() calls placed before and
                    // after the ChatListContent call, so adding or removing one needs its partner
                    // as well.
                    boolean stateChanged = ((S0.t_2) composer).g(this.state);
                    // Using | rather than || makes every check run on each pass, even when an
                    // earlier one already returned true.
                    boolean onSelectChanged = ((S0.t_2) composer).g(this.onSelect) | stateChanged;
                    boolean hitChanged = ((S0.t_2) composer).g(hit) | onSelectChanged;
                    Object internalVal = ((S0.t_2) composer).Q();
                    // A new ClickAction is made and stored with n0 only when one of the three
                    // checks is true or Q() returned S0.n_2.a; otherwise the action returned by
                    // Q() is reused.
                    if (hitChanged || (internalVal == S0.n_2.a)) {
                        // The trailing 4 here, no extra argument for friends and 3 for
                        // conversations are the only differences in how the branches build
                        // ClickAction.
                        internalVal = new ClickAction(this.state, this.onSelect, hit, 4);
                        ((S0.t_2) composer).n0(internalVal);
                    }
                    O5.a_2 f = (O5.a_2) internalVal;
                    ((S0.t_2) composer).t();
                    ChatListContent.GlobalSearchHitItem(hit, f, (S0.t_2) composer, 0);
                    ((S0.t_2) composer).t();
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            }
            case 1: {
                q0.d_2 itemScope = (q0.d_2) scope;
                int index = ((Number) indexObj).intValue();
                S0.o_2 composer = (S0.o_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((S0.t_2) composer).g(itemScope) ? 4 : 2;
                }
                if (((changed & 48) == 0)) {
                    changed |= ((S0.t_2) composer).e(index) ? 32 : 16;
                }
                if (((S0.t_2) composer).T(changed & 1, (changed & 147) != 146)) {
                    Friend friend = (Friend) this.items.get(index);
                    ((S0.t_2) composer).c0(-806902472);
                    ((S0.t_2) composer).c0(-995859383);
                    boolean stateChanged = ((S0.t_2) composer).g(this.state);
                    boolean onSelectChanged = ((S0.t_2) composer).g(this.onSelect) | stateChanged;
                    // This branch checks friend with i rather than g, unlike the other two
                    // branches.
                    boolean friendChanged = ((S0.t_2) composer).i(friend) | onSelectChanged;
                    Object internalVal = ((S0.t_2) composer).Q();
                    if (friendChanged || (internalVal == S0.n_2.a)) {
                        internalVal = new ClickAction(this.state, this.onSelect, friend);
                        ((S0.t_2) composer).n0(internalVal);
                    }
                    O5.a_2 f = (O5.a_2) internalVal;
                    ((S0.t_2) composer).t();
                    ChatListContent.FriendItem(friend, f, (S0.t_2) composer, 0);
                    ((S0.t_2) composer).t();
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            }
            default: {
                q0.d_2 itemScope = (q0.d_2) scope;
                int index = ((Number) indexObj).intValue();
                S0.o_2 composer = (S0.o_2) composerObj;
                int changed = ((Number) changedObj).intValue();
                if ((changed & 6) == 0) {
                    changed |= ((S0.t_2) composer).g(itemScope) ? 4 : 2;
                }
                if (((changed & 48) == 0)) {
                    changed |= ((S0.t_2) composer).e(index) ? 32 : 16;
                }
                if (((S0.t_2) composer).T(changed & 1, (changed & 147) != 146)) {
                    // Any kind other than 0 or 1 lands here, so the list must hold
                    // ConversationItem elements for it.
                    ConversationItem conversation = (ConversationItem) this.items.get(index);
                    ((S0.t_2) composer).c0(-806363940);
                    ((S0.t_2) composer).c0(-995842228);
                    boolean stateChanged = ((S0.t_2) composer).g(this.state);
                    boolean onSelectChanged = ((S0.t_2) composer).g(this.onSelect) | stateChanged;
                    boolean conversationChanged = ((S0.t_2) composer).g(conversation) | onSelectChanged;
                    Object internalVal = ((S0.t_2) composer).Q();
                    if (conversationChanged || (internalVal == S0.n_2.a)) {
                        internalVal = new ClickAction(this.state, this.onSelect, conversation, 3);
                        ((S0.t_2) composer).n0(internalVal);
                    }
                    O5.a_2 f = (O5.a_2) internalVal;
                    ((S0.t_2) composer).t();
                    ChatListContent.ConversationItem(conversation, f, (S0.t_2) composer, 0);
                    ((S0.t_2) composer).t();
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            }
        }
    }
}
