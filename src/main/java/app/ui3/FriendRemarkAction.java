/*
 * Packs six no-argument click actions into one class: type picks the branch in invoke. The
 * constructors fill the shared generic fields (value, state, target, callback, index) with
 * different objects per type, and each branch casts them back to what its constructor stored. Some
 * branches update state holders directly, some resolve a display name for a friend and pass it to
 * a callback, and others hand a suspend lambda and a stored scope to Y5.z.u. A constructor must be
 * paired with its own type, or the casts fail.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.FollowUserListItem;
import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.User;

import app.ui.ChatBackgroundUtils;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.video.ToggleFollow;

public final class FriendRemarkAction implements O5.a_2 {
    public final int type;
    public final Object value;
    public final Object state;
    public final int index;
    public final Object target;
    public final Object callback;

    /**
     * Always builds type 4. The scope sits in value here, in target for type 3 and in state for
     * type 5.
     */
    public FriendRemarkAction(int index, O5.a_2 onFirst, O5.a_2 onSecond, S0.c0_2 visibleState, Y5.x_2 scope) {
        type = 4;
        this.value = scope;
        this.state = visibleState;
        this.index = index;
        this.target = onFirst;
        this.callback = onSecond;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        String nickname = null;
        B5.C_2 unit = B5.C_2.a;
        Object state = this.state;
        Object callback = this.callback;
        Object value = this.value;
        Object target = this.target;
        switch (this.type) {
            case 0:
                {
                    // The selection is stored before the chat background is saved for this index;
                    // afterwards the state in callback is set to false.
                    S0.c0_2 selectedState = (S0.c0_2) state;
                    String selected = (String) value;
                    selectedState.setValue(selected);
                    ChatBackgroundUtils.setChatBackground((Context) target, index, selected);
                    ((S0.c0_2) callback).setValue(Boolean.FALSE);
                    return unit;
                }
            case 1:
                {
                    Friend friend = (Friend) target;
                    // Prefer a non-blank remark, then the friend's nickname, then the user's nickname, then the fallback.
                    String remark;
                    // The labeled block lets a usable remark skip all the nickname fallbacks via
                    // break resolved.
                    resolved: {
                        if (friend != null) {
                            remark = friend.getRemark();
                            if (remark != null) {
                                if (V5.q_2.E(remark)) {
                                    remark = null;
                                }
                                if (remark != null) {
                                    break resolved;
                                }
                            }
                        }
                        if (friend != null) {
                            remark = friend.getNickname();
                        } else {
                            remark = null;
                        }
                        if (remark == null) {
                            User user = (User) state;
                            if (user != null) {
                                nickname = user.getNickname();
                            }
                            if (nickname == null) {
                                remark = (String) value;
                            } else {
                                remark = nickname;
                            }
                        }
                    }
                    // The raw remark is passed separately from the resolved name and is never
                    // null: a null friend or a null remark gives an empty string.
                    String rawRemark;
                    if (friend == null || (rawRemark = friend.getRemark()) == null) {
                        rawRemark = "";
                    }
                    Integer boxedIndex = index;
                    ((Function3) callback).invoke(boxedIndex, remark, rawRemark);
                    return unit;
                }
            // Same resolution order as type 1 but without the labeled block: a usable remark
            // returns early, and the callback gets only the index and the resolved name.
            case 2:
                {
                    Friend friend = (Friend) target;
                    String remark;
                    if (friend != null) {
                        remark = friend.getRemark();
                        if (remark != null) {
                            if (V5.q_2.E(remark)) {
                                remark = null;
                            }
                            if (remark != null) {
                                Integer boxedIndex = index;
                                ((O5.d_2) callback).invoke(boxedIndex, remark);
                                return unit;
                            }
                        }
                    }
                    if (friend != null) {
                        remark = friend.getNickname();
                    } else {
                        remark = null;
                    }
                    // Example: friend remark null, friend nickname null and user nickname "nick"
                    // gives callback(index, "nick"); with friend and user both null, the fallback
                    // string in value is used.
                    if (remark == null) {
                        User user = (User) state;
                        if (user != null) {
                            nickname = user.getNickname();
                        }
                        if (nickname == null) {
                            remark = (String) value;
                        } else {
                            remark = nickname;
                        }
                    }
                    Integer boxedIndex = index;
                    ((O5.d_2) callback).invoke(boxedIndex, remark);
                    return unit;
                }
            case 3:
                {
                    // The selection is written before the lambda is handed to Y5.z.u, and
                    // ShopProductsLoader receives that same selectedState plus the state stored in
                    // callback.
                    String selected = (String) value;
                    S0.c0_2 selectedState = (S0.c0_2) state;
                    selectedState.setValue(selected);
                    Y5.z.u((Y5.x_2) target, null, null, (kotlin.jvm.functions.Function2) (s, c) -> ShopProductsLoaderKt.ShopProductsLoader(index, selectedState, (S0.c0_2) callback, (kotlin.coroutines.Continuation) c), 3);
                    return unit;
                }
            case 4:
                {
                    ((S0.c0_2) state).setValue(Boolean.FALSE);
                    Y5.z.u((Y5.x_2) value, null, null, (kotlin.jvm.functions.Function2) (s, c) -> DualCallbackJobKt.DualCallbackJob(index, (O5.a_2) target, (O5.a_2) callback, (kotlin.coroutines.Continuation) c), 3);
                    return unit;
                }
            default:
                {
                    FollowUserListItem item = (FollowUserListItem) target;
                    Integer id = item.getId();
                    e1.r_2 pendingIds = (e1.r_2) value;
                    // Start the request only once per item.
                    if (!pendingIds.contains(id)) {
                        // The id is added before the job is handed off, so a repeat tap during
                        // that time finds it and does nothing. ToggleFollow gets the item, the
                        // list in callback, the index and the same pending list.
                        pendingIds.add(Integer.valueOf(item.getId()));
                        ToggleFollow job = new ToggleFollow(item, (SnapshotStateList) callback, this.index, (SnapshotStateList) value);
                        Y5.z.u((Y5.x_2) state, null, null, (kotlin.jvm.functions.Function2) (s, c) -> job.invoke((kotlin.coroutines.Continuation) c), 3);
                    }
                    return unit;
                }
        }
    }

    /**
     * Used for types 1 and 2: friend goes in target, user in state, fallback in value. The
     * callback must be a Function3 for type 1 and an O5.d_2 for type 2.
     */
    public FriendRemarkAction(Friend friend, User user, String fallback, B5.e_2 callback, int index, int type) {
        this.type = type;
        target = friend;
        state = user;
        value = fallback;
        this.callback = callback;
        this.index = index;
    }

    /**
     * Always builds type 5; both list holders are kept, and the scope goes in state.
     */
    public FriendRemarkAction(e1.r_2 pendingIds, FollowUserListItem item, Y5.x_2 scope, e1.r_2 items, int index) {
        type = 5;
        this.value = pendingIds;
        this.target = item;
        this.state = scope;
        this.callback = items;
        this.index = index;
    }

    /**
     * Always builds type 3; the scope goes in target and the list state in callback.
     */
    public FriendRemarkAction(String selected, S0.c0_2 selectedState, Y5.x_2 scope, int index, S0.c0_2 listState) {
        type = 3;
        this.value = selected;
        this.state = selectedState;
        this.target = scope;
        this.index = index;
        this.callback = listState;
    }

    /**
     * Always builds type 0; the context sits in target for ChatBackgroundUtils.setChatBackground.
     */
    public FriendRemarkAction(String selected, Context context, int index, S0.c0_2 selectedState, S0.c0_2 visibleState) {
        type = 0;
        this.value = selected;
        this.target = context;
        this.index = index;
        this.state = selectedState;
        this.callback = visibleState;
    }
}
