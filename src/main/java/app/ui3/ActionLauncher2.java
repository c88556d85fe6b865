/*
 * Starts one of three coroutine jobs on the stored scope each time invoke runs, choosing by kind:
 * 0 builds a MomentShareSender from a Conversation, a Moment and an O5.a_2, 1 builds a
 * CommentDeleteJob, and every other value builds a CommentRepliesClearJob. The three Object fields
 * have no fixed type and each branch casts them, so the values passed in must match the kind or
 * invoke throws ClassCastException.
 */
package app.ui3;

import com.belleno.app.data.model.Conversation;
import com.belleno.app.data.model.Moment;
import com.belleno.app.data.model.VideoComment;

import app.video.CommentDeleteJob;
import app.video.CommentRepliesClearJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ActionLauncher2 implements O5.a_2 {
    public final Y5.x_2 scope;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public ActionLauncher2(Y5.x_2 scope, Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Y5.x_2 coroutineScope = this.scope;
                // The lambda ignores its first argument and makes a new sender on every run, so
                // each launch works on a fresh instance.
                Y5.z.u(coroutineScope, null, null, (Function2) (s, c) -> new MomentShareSender((Conversation) this.primary, (Moment) this.secondary, (O5.a_2) this.tertiary).invoke((Continuation) c), 3);
                return B5.C_2.a;
            case 1:
                Y5.x_2 coroutineScope2 = this.scope;
                Y5.z.u(coroutineScope2, null, null, new CommentDeleteJob((androidx.compose.runtime.snapshots.SnapshotStateList) this.primary, (VideoComment) this.secondary, (S0.b0_2) this.tertiary), 3);
                return B5.C_2.a;
            default:
                Y5.x_2 coroutineScope3 = this.scope;
                Y5.z.u(coroutineScope3, null, null, new CommentRepliesClearJob((androidx.compose.runtime.snapshots.SnapshotStateMap) this.primary, (VideoComment) this.secondary, (VideoComment) this.tertiary), 3);
                return B5.C_2.a;
        }
    }
}
