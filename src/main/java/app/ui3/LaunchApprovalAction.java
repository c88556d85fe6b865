/*
 * Click handler bound to one PhaseBApproval: it raises a loading flag at once, then hands the
 * captured approval, context, scope, mode and four state holders to a suspend function through
 * Y5.z.u on the captured scope.
 */
package app.ui3;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import com.belleno.app.data.model.PhaseBApproval;

/**
 * Click action that sets loading and then launches an approval coroutine in scope. Type 0 launches
 * RejectApprovalCoroutine, and every other type launches PhaseBApprovalCommentSubmit (each as a block that
 * runs the suspend function of that name; setLoading is PhaseBScreens' updateBooleanState, the same call).
 */
public final class LaunchApprovalAction implements O5.a_2 {
    /**
     * 0 selects the rejection path; any other value, including negatives, selects the
     * comment-submit path.
     */
    public final int type;
    public final Y5.x_2 scope;
    public final S0.c0_2 loadingState;
    public final PhaseBApproval approval;
    public final Context context;
    public final S0.c0_2 pendingState;
    public final S0.c0_2 resultState;
    /**
     * Forwarded unchanged to whichever suspend function runs.
     */
    public final int mode;
    public final S0.c0_2 errorState;

    /**
     * type is the last constructor argument even though it is the first field.
     */
    public LaunchApprovalAction(Y5.x_2 scope, S0.c0_2 loadingState, PhaseBApproval approval, Context context, S0.c0_2 pendingState, S0.c0_2 resultState, int mode,
            S0.c0_2 errorState, int type) {
        this.type = type;
        this.scope = scope;
        this.loadingState = loadingState;
        this.approval = approval;
        this.context = context;
        this.pendingState = pendingState;
        this.resultState = resultState;
        this.mode = mode;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    S0.c0_2 loadingState = this.loadingState;
                    // Runs synchronously before the block is handed to Y5.z.u, so the flag change
                    // precedes any work of the suspend function, which also receives loadingState
                    // as its last state argument.
                    PhaseBScreens.updateBooleanState(loadingState, true);
                    PhaseBApproval approval = this.approval;
                    S0.c0_2 resultState = this.resultState;
                    S0.c0_2 errorState = this.errorState;
                    Context context = this.context;
                    S0.c0_2 pendingState = this.pendingState;
                    Y5.x_2 scope = this.scope;
                    int mode = this.mode;
                    // The block ignores its first parameter and casts the second to Continuation;
                    // arguments follow the suspend function's order, with pendingState before
                    // scope and mode between resultState and errorState.
                    Y5.z.u(scope, null, null, (Function2) (s, c) -> RejectApprovalCoroutineKt.rejectApprovalCoroutine(approval, context, pendingState, scope, resultState, mode, errorState, loadingState, (Continuation) c), 3);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.c0_2 loadingState = this.loadingState;
                    PhaseBScreens.updateBooleanState(loadingState, true);
                    PhaseBApproval approval = this.approval;
                    S0.c0_2 resultState = this.resultState;
                    S0.c0_2 errorState = this.errorState;
                    Context context = this.context;
                    S0.c0_2 pendingState = this.pendingState;
                    Y5.x_2 scope = this.scope;
                    int mode = this.mode;
                    // Same argument order as the type 0 branch, so the two suspend functions share
                    // one parameter list.
                    Y5.z.u(scope, null, null, (Function2) (s, c) -> PhaseBApprovalCommentSubmitKt.PhaseBApprovalCommentSubmit(approval, context, pendingState, scope, resultState, mode, errorState, loadingState, (Continuation) c), 3);
                    return B5.C_2.a;
                }
        }
    }
}
