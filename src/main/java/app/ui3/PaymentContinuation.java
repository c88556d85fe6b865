/*
 * Continuation for StickerScreensKt.loadStickerPacks that holds a context, five mutable states,
 * the latest result and a step label.
 */
package app.ui3;

import android.content.Context;
import app.snapshot.MutableState;
import app.coroutines.Continuation;
import app.coroutines.impl.ContinuationBase;

public final class PaymentContinuation extends ContinuationBase {
    public Context context;
    public MutableState stateFive;
    public MutableState stateFour;
    public MutableState stateOne;
    public MutableState stateThree;
    public MutableState stateTwo;
    public Object result;
    public int label;

    public PaymentContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then calls loadStickerPacks
        // with null arguments and this continuation as the last argument.
        this.label |= Integer.MIN_VALUE;
        return StickerScreensKt.loadStickerPacks(null, null, null, null, null, null, this);
    }
}
