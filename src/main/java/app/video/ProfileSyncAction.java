/*
 * Click action that collects a draft from many state holders and passes it to
 * VideoScreens.publish. invoke reads each state at call time and turns the stored Friend list into
 * a list of integer ids. It wraps flagState in a StatusSetter and wraps onComplete with
 * refreshState in a BackActionHandler. It then calls publish with the context, scope and userId
 * and returns B5.C_2.a. Mode only selects the codes given to those two wrappers.
 */
package app.video;

import android.content.Context;
import android.net.Uri;

import com.belleno.app.data.model.Friend;

import java.util.ArrayList;
import java.util.List;

import app.state.StatusSetter;

import app.ui3.BackActionHandler;

public final class ProfileSyncAction implements O5.a_2 {
    public final String userId;
    public final S0.c0_2 authorState;
    public final Context context;
    public final O5.a_2 onComplete;
    public final S0.c0_2 coverState;
    public final S0.c0_2 countState;
    public final S0.c0_2 linkState;
    public final Y5.x_2 scope;
    public final S0.c0_2 nameState;
    public final S0.c0_2 subtitleState;
    public final S0.c0_2 flagState;
    public final S0.c0_2 sizeState;
    public final S0.c0_2 idsState;
    public final S0.c0_2 likesState;
    public final int mode;
    public final S0.c0_2 titleState;
    public final S0.c0_2 statusState;
    public final S0.c0_2 refreshState;
    public final S0.c0_2 uriState;

    /**
     * Takes fourteen state holders plus the context, scope, userId, onComplete and mode. Nothing
     * is read from the states at construction.
     */
    public ProfileSyncAction(Context context, Y5.x_2 scope, String userId, S0.c0_2 titleState, S0.c0_2 subtitleState, S0.c0_2 authorState, S0.c0_2 coverState, S0.c0_2 linkState, S0.c0_2 countState, S0.c0_2 uriState, S0.c0_2 idsState, S0.c0_2 nameState, S0.c0_2 statusState, S0.c0_2 sizeState, S0.c0_2 likesState, S0.c0_2 flagState, O5.a_2 onComplete, S0.c0_2 refreshState, int mode) {
        super();
        this.mode = mode;
        this.context = context;
        this.scope = scope;
        this.userId = userId;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.authorState = authorState;
        this.coverState = coverState;
        this.linkState = linkState;
        this.countState = countState;
        this.uriState = uriState;
        this.idsState = idsState;
        this.nameState = nameState;
        this.statusState = statusState;
        this.sizeState = sizeState;
        this.likesState = likesState;
        this.flagState = flagState;
        this.onComplete = onComplete;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same states and call publish the same way. They differ only in
        // the codes given to StatusSetter (6 or 7) and BackActionHandler (3 or 4).
        switch(this.mode) {
        case 0: {
            // Values are read when invoke runs, so publish gets the state contents at that moment
            // rather than at construction. Each cast must match the stored type, or a
            // ClassCastException stops the call.
            String title = (String) this.titleState.getValue();
            String subtitle = (String) this.subtitleState.getValue();
            String author = (String) this.authorState.getValue();
            String cover = (String) this.coverState.getValue();
            String link = (String) this.linkState.getValue();
            Integer count = (Integer) this.countState.getValue();
            Uri uri = (Uri) this.uriState.getValue();
            List friends = (List) this.idsState.getValue();
            // Friend objects become bare ids in list order, with duplicates kept, and an empty
            // list gives an empty id list. A null list stops invoke before publish is reached.
            ArrayList friendIds = new ArrayList<>(C5.p_2.o(friends, 10));
            for (Friend friend : (Iterable<Friend>) friends) {
                friendIds.add(Integer.valueOf(friend.getId()));
            }
            String name = (String) this.nameState.getValue();
            String status = (String) this.statusState.getValue();
            Double size = (Double) this.sizeState.getValue();
            Double likes = (Double) this.likesState.getValue();
            // flagState reaches publish only through this StatusSetter, never as a raw value.
            StatusSetter statusSetter = new StatusSetter(6, this.flagState);
            // onComplete and refreshState travel to publish together inside BackActionHandler.
            BackActionHandler backActionHandler = new BackActionHandler(this.onComplete, this.refreshState, 3);
            // userId comes from the constructor and sits between count and uri in publish's
            // argument list.
            VideoScreens.publish(this.context, this.scope, title, subtitle, author, cover, link, count, this.userId, uri, friendIds, name, status, size, likes, statusSetter, backActionHandler);
            return B5.C_2.a;
        }
        default: {
            String title = (String) this.titleState.getValue();
            String subtitle = (String) this.subtitleState.getValue();
            String author = (String) this.authorState.getValue();
            String cover = (String) this.coverState.getValue();
            String link = (String) this.linkState.getValue();
            Integer count = (Integer) this.countState.getValue();
            Uri uri = (Uri) this.uriState.getValue();
            List friends = (List) this.idsState.getValue();
            ArrayList friendIds = new ArrayList<>(C5.p_2.o(friends, 10));
            for (Friend friend : (Iterable<Friend>) friends) {
                friendIds.add(Integer.valueOf(friend.getId()));
            }
            String name = (String) this.nameState.getValue();
            String status = (String) this.statusState.getValue();
            Double size = (Double) this.sizeState.getValue();
            Double likes = (Double) this.likesState.getValue();
            // This branch passes code 7, where mode 0 passes 6.
            StatusSetter statusSetter = new StatusSetter(7, this.flagState);
            // This branch passes code 4, where mode 0 passes 3.
            BackActionHandler backActionHandler = new BackActionHandler(this.onComplete, this.refreshState, 4);
            VideoScreens.publish(this.context, this.scope, title, subtitle, author, cover, link, count, this.userId, uri, friendIds, name, status, size, likes, statusSetter, backActionHandler);
            return B5.C_2.a;
        }
        }
    }
}
