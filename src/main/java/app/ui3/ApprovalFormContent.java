/*
 * Holds three variants of a two-argument callback that takes a composer and an int of flags,
 * builds or reads back an approval action task, and passes that task as the click handler to
 * O0.E4_2.r along with remembered button content. Each constructor sets classId and stores its
 * arguments in the shared Object fields, and invoke casts those fields back by classId, so each
 * constructor only works with its own branch. A branch builds a new task only when a compared
 * input reports a change or the value read back equals S0.n_2.a; otherwise it uses the object read
 * back.
 */
package app.ui3;

import android.content.Context;

import app.chat2.ChatViewModel;
import com.belleno.app.data.model.PhaseBApproval;
import app.ui.compose.FriendPageLambda;

public final class ApprovalFormContent implements O5.d_2 {
    /**
     * Picks the branch in invoke: the first constructor sets 1, the one taking a String secondary
     * sets 0, and the one taking a Y5.x_2 owner sets 2; any other value would fall to default.
     */
    public final int classId;
    /**
     * Typed Object because the variants store different things here: a ChatViewModel for classId 0
     * and 1, a Y5.x_2 for classId 2; subject and detail are Strings for 0 and 1 but a
     * PhaseBApproval and a Context for 2, and invoke's casts throw ClassCastException if a field
     * does not match its branch.
     */
    public final Object owner;
    public final Object subject;
    public final int index;
    /**
     * For classId 0 primary is a callback and secondary a String, for classId 1 both are O5.a_2
     * callbacks, and for classId 2 both are S0.c0_2 holders.
     */
    public final Object primary;
    public final Object secondary;
    public final Object detail;
    public final S0.c0_2 submitting;
    public final S0.c0_2 status;
    public final S0.c0_2 dialogVisible;

    /**
     * Builds the classId 1 variant, where primary and secondary are both callbacks handed to the
     * task.
     */
    public ApprovalFormContent(int index, O5.a_2 primary, O5.a_2 secondary, S0.c0_2 submitting, S0.c0_2 status, S0.c0_2 dialogVisible, String subject, String detail, ChatViewModel owner) {
        this.classId = 1;
        this.owner = owner;
        this.subject = subject;
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
        this.detail = detail;
        this.submitting = submitting;
        this.status = status;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        Number number = (Number) obj2;
        switch (this.classId) {
            case 0:
                // The work is skipped through W() only when the low two bits of the flags equal 2
                // and F() is true: flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and
                // always render.
                if ((number.intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    S0.c0_2 submittingState = this.submitting;
                    // Read on every pass, before the task check, so the button's enabled flag
                    // follows the submitting holder even when the task is not rebuilt.
                    boolean enabled = !ApprovalDialogs.isSubmitting(submittingState);
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(-78445974);
                    // Uses the non-short-circuit | so every comparison call runs on every pass;
                    // with || the later calls would be skipped once one returned true. The three
                    // state holders are not compared, so a task built earlier keeps the holders it
                    // captured.
                    boolean changedInstance = composerImpl.i((ChatViewModel) this.owner) | composerImpl.g((String) this.subject) | composerImpl.e(this.index)
                            | composerImpl.g((String) this.detail) | composerImpl.g((O5.a_2) this.primary) | composerImpl.g((String) this.secondary);
                    Object value = composerImpl.Q();
                    if (changedInstance || value == S0.n_2.a) {
                        S0.c0_2 statusState = this.status;
                        String detailText = (String) this.detail;
                        O5.a_2 function0 = (O5.a_2) this.primary;
                        ChatViewModel chatViewModel = (ChatViewModel) this.owner;
                        String str = (String) this.subject;
                        int i9 = this.index;
                        String str2 = (String) this.secondary;
                        S0.c0_2 submittingState2 = this.submitting;
                        S0.c0_2 visibleState = this.dialogVisible;
                        // In this variant the String secondary goes to the task after subject, not
                        // next to primary.
                        value = new ApprovalActionTask(i9, function0, submittingState2, statusState, visibleState, str, str2, detailText, chatViewModel);
                        composerImpl.n0(value);
                    }
                    O5.a_2 onClick = (O5.a_2) value;
                    composerImpl.t();
                    // Only this branch passes a computed value as the third argument; branches 1
                    // and 2 pass false. The button content built here reads the same submitting
                    // holder.
                    O0.E4_2.r(onClick, null, enabled, null, null, null, null, null, null,
                            a1.RememberComposableLambda.d(145133116, new FriendPageLambda(5, submittingState), composerImpl), composerImpl, 805306368, 506);
                } else {
                    ((S0.t_2) composer).W();
                }
                // Every branch returns B5.C_2.a, whether it rendered or called W().
                return B5.C_2.a;
            case 1:
                if ((number.intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    S0.t_2 composerImpl2 = (S0.t_2) composer;
                    composerImpl2.c0(-78332122);
                    // Compares both callbacks as well as the ChatViewModel, subject, index and
                    // detail; the holders are again left out of the check.
                    boolean changedInstance2 = composerImpl2.i((ChatViewModel) this.owner) | composerImpl2.g((String) this.subject) | composerImpl2.e(this.index)
                            | composerImpl2.g((O5.a_2) this.primary) | composerImpl2.g((O5.a_2) this.secondary) | composerImpl2.g((String) this.detail);
                    Object value2 = composerImpl2.Q();
                    if (changedInstance2 || value2 == S0.n_2.a) {
                        S0.c0_2 statusState = this.status;
                        S0.c0_2 visibleState = this.dialogVisible;
                        O5.a_2 function0 = (O5.a_2) this.primary;
                        ChatViewModel chatViewModel = (ChatViewModel) this.owner;
                        String str = (String) this.subject;
                        int i9 = this.index;
                        S0.c0_2 submittingState = this.submitting;
                        O5.a_2 function02 = (O5.a_2) this.secondary;
                        String detailText = (String) this.detail;
                        // Both callbacks are handed to the task in primary then secondary order,
                        // ahead of the three holders.
                        value2 = new ApprovalActionTask(i9, function0, function02, submittingState, statusState, visibleState, str, detailText, chatViewModel);
                        composerImpl2.n0(value2);
                    }
                    O5.a_2 function03 = (O5.a_2) value2;
                    composerImpl2.t();
                    S0.c0_2 mutableState2 = this.submitting;
                    O0.E4_2.r(function03, null, false, null, null, null, null, null, null,
                            a1.RememberComposableLambda.d(-951937212, new FriendPageLambda(6, mutableState2), composerImpl2), composerImpl2, 805306368, 510);
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            default:
                if ((number.intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    S0.t_2 composerImpl3 = (S0.t_2) composer;
                    composerImpl3.c0(79589856);
                    // This variant compares the Y5.x_2 owner, the approval, the Context and the
                    // index, and none of the holders.
                    boolean changedScope = composerImpl3.i((Y5.x_2) this.owner);
                    PhaseBApproval approval = (PhaseBApproval) this.subject;
                    boolean changedInstance3 = changedScope | composerImpl3.g(approval) | composerImpl3.i((Context) this.detail) | composerImpl3.e(this.index);
                    Object value3 = composerImpl3.Q();
                    if (changedInstance3 || value3 == S0.n_2.a) {
                        S0.c0_2 primaryState = (S0.c0_2) this.primary;
                        S0.c0_2 visibleState = this.dialogVisible;
                        S0.c0_2 secondaryState = (S0.c0_2) this.secondary;
                        Y5.x_2 coroutineScope = (Y5.x_2) this.owner;
                        S0.c0_2 submittingState = this.submitting;
                        S0.c0_2 statusState = this.status;
                        Context context = (Context) this.detail;
                        int i9 = this.index;
                        // The task takes the holders in submitting, status, dialog, secondary,
                        // primary order, so secondary is passed before primary here.
                        value3 = new ApprovalActionTask(i9, submittingState, statusState, visibleState, secondaryState, primaryState, coroutineScope, context, approval);
                        composerImpl3.n0(value3);
                    }
                    O5.a_2 function04 = (O5.a_2) value3;
                    composerImpl3.t();
                    S0.c0_2 mutableState3 = this.status;
                    // Unlike the other two branches, the button content is built from the status
                    // holder rather than the submitting one.
                    O0.E4_2.r(function04, null, false, null, null, null, null, null, null,
                            a1.RememberComposableLambda.d(148421345, new CheckoutContent(5, mutableState3), composerImpl3), composerImpl3, 805306368, 510);
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
        }
    }

    /**
     * Builds the classId 0 variant, whose button's enabled flag is the negation of
     * ApprovalDialogs.isSubmitting for the submitting holder; secondary arrives here as a String.
     */
    public ApprovalFormContent(int index, O5.a_2 primary, S0.c0_2 submitting, S0.c0_2 status, S0.c0_2 dialogVisible, String subject, String detail, String secondary, ChatViewModel owner) {
        this.classId = 0;
        this.owner = owner;
        this.subject = subject;
        this.index = index;
        this.detail = detail;
        this.primary = primary;
        this.secondary = secondary;
        this.submitting = submitting;
        this.status = status;
        this.dialogVisible = dialogVisible;
    }

    /**
     * Builds the classId 2 variant for a PhaseBApproval, putting the Y5.x_2 in owner, the Context
     * in detail and two S0.c0_2 holders in primary and secondary.
     */
    public ApprovalFormContent(int index, S0.c0_2 submitting, S0.c0_2 status, S0.c0_2 dialogVisible, S0.c0_2 secondary, S0.c0_2 primary, Y5.x_2 owner, Context detail, PhaseBApproval subject) {
        this.classId = 2;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.index = index;
        this.submitting = submitting;
        this.status = status;
        this.dialogVisible = dialogVisible;
        this.secondary = secondary;
        this.primary = primary;
    }
}
