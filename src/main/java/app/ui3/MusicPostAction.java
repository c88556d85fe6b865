/*
 * Hands a task chosen by kind to Y5.z.u on the held scope and returns B5.C_2.a. Kind 0 passes a
 * MusicPost and the scope to MusicPostActionTask. Any other kind passes a FriendRequest to
 * FriendRequestActionTask. Both tasks receive the same three state holders in the same order:
 * state, visible, flag.
 */
package app.ui3;

import com.belleno.app.data.model.FriendRequest;
import com.belleno.app.data.model.MusicPost;

public final class MusicPostAction implements O5.a_2 {
    public final int kind;
    public final Y5.x_2 scope;
    /**
     * Its type depends on kind: MusicPost for 0 and FriendRequest otherwise. The cast in invoke
     * throws ClassCastException on a mismatch.
     */
    public final Object post;
    public final S0.c0_2 state;
    public final S0.c0_2 visible;
    public final S0.c0_2 flag;

    public MusicPostAction(Y5.x_2 scope, Object post, S0.c0_2 state, S0.c0_2 visible, S0.c0_2 flag, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.post = post;
        this.state = state;
        this.visible = visible;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    S0.c0_2 state = this.state;
                    S0.c0_2 visible = this.visible;
                    S0.c0_2 flag = this.flag;
                    MusicPost musicPost = (MusicPost) this.post;
                    Y5.x_2 scope;
                    // Only this branch also gives the task the scope itself. The other arguments
                    // to Y5.z.u, null, null and 3, are the same in both branches.
                    Y5.z.u(scope = this.scope, null, null, new MusicPostActionTask(musicPost, scope, state, visible, flag, null), 3);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.c0_2 flag = this.flag;
                    FriendRequest request = (FriendRequest) this.post;
                    S0.c0_2 state = this.state;
                    S0.c0_2 visible = this.visible;
                    FriendRequestActionTask task = new FriendRequestActionTask(request, state, visible, flag, null);
                    Y5.z.u(this.scope, null, null, task, 3);
                    return B5.C_2.a;
                }
        }
    }
}
