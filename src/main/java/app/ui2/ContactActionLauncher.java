/*
 * Handles a click by starting one of four background jobs on the given CoroutineScope, chosen by
 * tag. Tags 0 and 1 forward a message string to a Friend or a Group through ForwardMessageJob,
 * guarded by a shared boolean state. Tag 2 hands a FriendRequest and a ChatViewModel to
 * AcceptFriendRequest. Any other tag hands a ShopAddress to SetDefaultAddressAction. The untyped
 * fields are reused across tags, so each constructor decides what item, extra, helper and callback
 * hold, and invoke casts them back. Each job goes to Y5.z.u together with scope.
 */
package app.ui2;

import android.content.Context;

import app.account.ui.AccountComposables;
import app.address.SetDefaultAddressAction;
import app.chat2.ChatViewModel;
import app.ui3.AcceptFriendRequest;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.FriendRequest;
import com.belleno.app.data.model.Group;
import com.belleno.app.data.model.ShopAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ContactActionLauncher implements Function0
{
    public final int tag;
    public final CoroutineScope scope;
    public final Object item;
    public final Object extra;
    /**
     * Read by tags 0 and 1 to skip repeated taps. It is set to true before the job is built, and
     * the same state object is handed to the job.
     */
    public final S0.c0_2 busyState;
    public final Object helper;
    public final Object callback;

    /**
     * Sets tag 2, where extra holds the ChatViewModel and helper and callback hold two more state
     * objects, all passed to AcceptFriendRequest.
     */
    public ContactActionLauncher(CoroutineScope coroutinescope, FriendRequest friendrequest, ChatViewModel chatviewmodel, S0.c0_2 mutablestate, S0.c0_2 mutablestate1, S0.c0_2 mutablestate2)
    {
        tag = 2;
        scope = coroutinescope;
        item = friendrequest;
        extra = chatviewmodel;
        busyState = mutablestate;
        helper = mutablestate1;
        callback = mutablestate2;
    }

    @Override
    public final Object invoke()
    {
        switch (tag)
        {
        case 0: // '\0'
        {
            Friend friend = (Friend)item;
            Integer integer = friend.getId();
            String nickname = friend.getNickname();
            // A Friend with a null nickname falls back to a fixed string, so the job always gets a
            // non-null display name.
            String s = nickname == null ? "\u597D\u53CB" : nickname;
            String s1 = (String)extra;
            S0.c0_2 mutablestate = busyState;
            // Ignore repeated taps while a forward is still running
            if (!AccountComposables.isTrue(mutablestate))
            {
                // The flag is raised before the job exists, so another invocation arriving before
                // the state returns to false sees true and does nothing.
                mutablestate.setValue(Boolean.TRUE);
                Context context = (Context)helper;
                Function0 function0 = (Function0)callback;
                // For a friend the group id slot is null and the friend id is filled. Tag 1 does
                // the reverse, which is how the job tells the two targets apart.
                ForwardMessageJob forwardmessagejob = new ForwardMessageJob(null, integer, s1, context, s, function0, mutablestate, null);
                Y5.z.u(scope, null, null, forwardmessagejob, 3);
            }
            return Unit.INSTANCE;
        }
        case 1: // '\001'
        {
            Group group = (Group)item;
            Integer integer = group.getId();
            String name = group.getName();
            String s1 = (String)extra;
            S0.c0_2 mutablestate = busyState;
            // This is the same guard as tag 0. Unlike tag 0, the group name gets no fallback and
            // is passed as returned.
            if (!AccountComposables.isTrue(mutablestate))
            {
                mutablestate.setValue(Boolean.TRUE);
                Context context = (Context)helper;
                Function0 function0 = (Function0)callback;
                ForwardMessageJob forwardmessagejob = new ForwardMessageJob(integer, null, s1, context, name, function0, mutablestate, null);
                Y5.z.u(scope, null, null, forwardmessagejob, 3);
            }
            return Unit.INSTANCE;
        }
        case 2: // '\002'
        {
            // Tag 2 has no busy check of its own, and all three states go straight to
            // AcceptFriendRequest.
            S0.c0_2 mutablestate2 = (S0.c0_2)callback;
            FriendRequest friendrequest = (FriendRequest)item;
            ChatViewModel chatviewmodel = (ChatViewModel)extra;
            S0.c0_2 mutablestate = busyState;
            S0.c0_2 mutablestate1 = (S0.c0_2)helper;
            AcceptFriendRequest acceptfriendrequest = new AcceptFriendRequest(friendrequest, chatviewmodel, mutablestate, mutablestate1, mutablestate2, null);
            Y5.z.u(scope, null, null, acceptfriendrequest, 3);
            return Unit.INSTANCE;
        }
        default:
        {
            S0.c0_2 mutablestate = busyState;
            S0.c0_2 mutablestate1 = (S0.c0_2)extra;
            S0.c0_2 mutablestate2 = (S0.c0_2)callback;
            ShopAddress shopaddress = (ShopAddress)item;
            Context context = (Context)helper;
            CoroutineScope coroutinescope = scope;
            // scope is passed to Y5.z.u and is also handed to SetDefaultAddressAction itself.
            Y5.z.u(coroutinescope, null, null, new SetDefaultAddressAction(shopaddress, context, coroutinescope, mutablestate, mutablestate1, mutablestate2, null), 3);
            return Unit.INSTANCE;
        }
        }
    }

    /**
     * Sets tag 3. Here helper holds the Context and extra holds a state object, whereas in the
     * forwarding layout extra is the message string.
     */
    public ContactActionLauncher(CoroutineScope coroutinescope, ShopAddress shopaddress, Context context, S0.c0_2 mutablestate, S0.c0_2 mutablestate1, S0.c0_2 mutablestate2)
    {
        tag = 3;
        scope = coroutinescope;
        item = shopaddress;
        helper = context;
        busyState = mutablestate;
        extra = mutablestate1;
        callback = mutablestate2;
    }

    /**
     * This is the forwarding layout: the caller passes tag 0 with a Friend or 1 with a Group as
     * obj, extra is the message text, and callback is the Function0 handed to ForwardMessageJob.
     */
    public ContactActionLauncher(Object obj, CoroutineScope coroutinescope, S0.c0_2 mutablestate, String s, Context context, Function0 function0, int i)
    {
        tag = i;
        item = obj;
        scope = coroutinescope;
        busyState = mutablestate;
        extra = s;
        helper = context;
        callback = function0;
    }
}
