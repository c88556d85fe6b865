/*
 * Turns one of four shop or comment actions into a click callback. Each constructor records the
 * captured state for its mode, and invoke dispatches on $tabIndex to one handler that launches
 * work on $coroutineScope through Y5.z.u. Modes 0 and 1 launch at once. Mode 2 launches only for
 * non-blank input, and mode 3 only for non-empty trimmed input while not already submitting.
 */
package app.ui3;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;
import app.address.SubmitReviewKt;
import app.video.CommentReplyPostJob;
import com.belleno.app.data.model.PhaseBGroupbuy;
import com.belleno.app.data.model.ShopOrderRefund;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One Function0 class serves four click handlers. The constructor used fixes $tabIndex, and each
 * field holds a different type per mode, so the casts in a handler must match the constructor that
 * filled the fields.
 * each launch hands `launch` a block that runs the suspend class or function (kind 1's
 * GroupBuyCoroutine is JoinGroupbuyTask: the same eight arguments in order).
 */
public final class ShopActionLambda implements Function0 {
    public final Object $$this$setContent;
    public final Object $context;
    public final CoroutineScope $coroutineScope;
    public final MutableState $error$delegate;
    public final Object $expanded$delegate;
    public final MutableState $input$delegate;
    public final MutableState $isSubmitting$delegate;
    public final int $orderId;
    // 0: refund, 1: group buy, 2: review submit, 3: reply post
    public final int $tabIndex;

    /**
     * Mode 0: the ShopOrderRefund goes into $$this$setContent, and the four states fill input,
     * submitting, expanded and error in argument order.
     */
    public ShopActionLambda(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, Context context, ShopOrderRefund shopOrderRefund) {
        this.$tabIndex = 0;
        this.$orderId = i;
        this.$coroutineScope = coroutineScope;
        this.$$this$setContent = shopOrderRefund;
        this.$context = context;
        this.$input$delegate = mutableState;
        this.$isSubmitting$delegate = mutableState2;
        this.$expanded$delegate = mutableState3;
        this.$error$delegate = mutableState4;
    }

    /**
     * Mode 1 has the same layout as mode 0 but holds a PhaseBGroupbuy. Its first state is later
     * set to Boolean.TRUE, so here it holds a Boolean.
     */
    public ShopActionLambda(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, Context context, PhaseBGroupbuy phaseBGroupbuy) {
        this.$tabIndex = 1;
        this.$orderId = i;
        this.$input$delegate = mutableState;
        this.$coroutineScope = coroutineScope;
        this.$$this$setContent = phaseBGroupbuy;
        this.$context = context;
        this.$isSubmitting$delegate = mutableState2;
        this.$expanded$delegate = mutableState3;
        this.$error$delegate = mutableState4;
    }

    /**
     * Mode 3: the coupon map and the message list go into $$this$setContent and $context, which
     * the handler casts to SnapshotStateMap and SnapshotStateList.
     */
    public ShopActionLambda(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, int i, e1.u_2 claimedCouponMap, e1.r_2 messageList, MutableState mutableState3, S0.b0_2 stateHolder) {
        this.$tabIndex = 3;
        this.$coroutineScope = coroutineScope;
        this.$input$delegate = mutableState;
        this.$isSubmitting$delegate = mutableState2;
        this.$orderId = i;
        this.$$this$setContent = claimedCouponMap;
        this.$context = messageList;
        this.$expanded$delegate = mutableState3;
        this.$error$delegate = stateHolder;
    }

    /**
     * Mode 2: the message list lands in $$this$setContent and the Function0 in $expanded$delegate,
     * while $input$delegate holds the review text.
     */
    public ShopActionLambda(Context context, CoroutineScope coroutineScope, MutableState mutableState, int i, e1.r_2 messageList, Function0 function0, MutableState mutableState2, S0.b0_2 stateHolder) {
        this.$tabIndex = 2;
        this.$context = context;
        this.$coroutineScope = coroutineScope;
        this.$input$delegate = mutableState;
        this.$orderId = i;
        this.$$this$setContent = messageList;
        this.$expanded$delegate = function0;
        this.$isSubmitting$delegate = mutableState2;
        this.$error$delegate = stateHolder;
    }

    private Object invoke$lambda$1$0() {
        // Each run of the block builds a new AppealSubmitCoroutine and runs it with the block's
        // continuation, with nothing checked first. It gets the refund, Context, input, submitting
        // state, scope, expanded state, order id and error state.
        Y5.z.u(this.$coroutineScope, null, null, (Function2) (s, c) -> new AppealSubmitCoroutine((ShopOrderRefund) this.$$this$setContent, (Context) this.$context, this.$input$delegate, this.$isSubmitting$delegate, this.$coroutineScope, (MutableState) this.$expanded$delegate, this.$orderId, this.$error$delegate).run((Continuation) c), 3);
        return Unit.INSTANCE;
    }

    private Object invoke$lambda$1$1() {
        // Set before launching, so the first state reads TRUE even before JoinGroupbuyTask starts.
        this.$input$delegate.setValue(Boolean.TRUE);
        Y5.z.u(this.$coroutineScope, null, null, (Function2) (s, c) -> new JoinGroupbuyTask((PhaseBGroupbuy) this.$$this$setContent, (Context) this.$context, this.$coroutineScope, this.$isSubmitting$delegate, this.$orderId, (MutableState) this.$expanded$delegate, this.$error$delegate, this.$input$delegate).run((Continuation) c), 3);
        return Unit.INSTANCE;
    }

    private Object invoke$lambda$2$0() {
        // A blank review, including whitespace only, shows the toast 请填写评价内容 (please write a
        // review) and launches nothing.
        if (StringsKt.isBlank((String) this.$input$delegate.getValue())) {
            Toast.makeText((Context) this.$context, "请填写评价内容", 0).show();
        } else {
            // SubmitReview gets the input state itself, not a trimmed copy, along with the order
            // id, message list, Context, callback, submitting state and error holder.
            Y5.z.u(this.$coroutineScope, null, null, (Function2) (s, c) -> SubmitReviewKt.SubmitReview(this.$orderId, (androidx.compose.runtime.snapshots.SnapshotStateList) this.$$this$setContent, (Context) this.$context, (Function0) this.$expanded$delegate, this.$isSubmitting$delegate, (S0.b0_2) this.$error$delegate, this.$input$delegate, (Continuation) c), 3);
        }
        return Unit.INSTANCE;
    }

    private Object invoke$lambda$4() {
        // Example: input " nice " becomes "nice" and is posted, while input "   " trims to empty
        // and does nothing.
        String string = StringsKt.trim((String) this.$input$delegate.getValue()).toString();
        if (string.length() != 0 && !((Boolean) this.$isSubmitting$delegate.getValue()).booleanValue()) {
            // Marked before launching, so a second click sees TRUE in the check above and does not
            // post twice.
            this.$isSubmitting$delegate.setValue(Boolean.TRUE);
            // The job receives the trimmed string as well as the input state.
            Y5.z.u(this.$coroutineScope, null, null, new CommentReplyPostJob(this.$orderId, (androidx.compose.runtime.snapshots.SnapshotStateMap) this.$$this$setContent, (androidx.compose.runtime.snapshots.SnapshotStateList) this.$context, string, (S0.c0_2) this.$expanded$delegate, (S0.c0_2) this.$input$delegate, (S0.b0_2) this.$error$delegate, (S0.c0_2) this.$isSubmitting$delegate), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly, so 3 and any other value run the reply-post
        // handler.
        return switch (this.$tabIndex) {
            case 0 -> invoke$lambda$1$0();
            case 1 -> invoke$lambda$1$1();
            case 2 -> invoke$lambda$2$0();
            default -> invoke$lambda$4();
        };
    }
}
