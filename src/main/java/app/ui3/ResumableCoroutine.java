/*
 * Continuation object for HotelScreens.loadHotelAndReviews. Each resume stores the incoming
 * result, sets the top bit of resultMask and re-enters that function with this object as the
 * continuation.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
   public int label;
   public Object result;
   public int resultMask;
   public MutableState step;
   public MutableState state;
   public MutableState secondState;
   public MutableState thirdState;

   public ResumableCoroutine(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only bit 31, so a mask of 0 becomes -2147483648 and the
      // lower bits are kept.
      this.resultMask |= Integer.MIN_VALUE;
      // Whatever loadHotelAndReviews returns, including a suspension marker, goes straight back to
      // the caller of invokeSuspend.
      return HotelScreens.loadHotelAndReviews(0, null, null, null, null, false, this);
   }
}
