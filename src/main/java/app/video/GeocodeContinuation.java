/*
 * Saves the Location while VideoScreens.fetchCurrentLocation is suspended; on resume it stores the
 * value, marks the label's sign bit and calls that function again with a null argument so it reads
 * this saved state.
 */
package app.video;

import android.location.Location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GeocodeContinuation extends ContinuationImpl {
    public Location location;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return VideoScreens.fetchCurrentLocation(null, this);
    }

    public GeocodeContinuation(Continuation $completion) {
        super($completion);
    }
}
