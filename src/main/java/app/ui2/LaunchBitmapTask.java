/*
 * Handles a click by marking busyState true and then passing a BitmapSaveTask to Y5.z.u with
 * scope. The task is built from the bitmap, the three plain floats, the three float states, the
 * context, the result callback and busyState itself. Because the flag is set before the job is
 * built, anything reading busyState sees true as soon as invoke returns.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchBitmapTask implements Function0
{
    public final CoroutineScope scope;
    public final S0.c0_2 busyState;
    public final Function1 onResult;
    public final Bitmap bitmap;
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final S0.a0_2 scaleState;
    public final S0.a0_2 offsetXState;
    public final S0.a0_2 offsetYState;
    public final Context context;

    public LaunchBitmapTask(CoroutineScope coroutinescope, S0.c0_2 mutablestate, Function1 function1, Bitmap bitmap, float f1, float f2, float f3, S0.a0_2 floatstate, S0.a0_2 floatstate1, S0.a0_2 floatstate2, 
            Context context)
    {
        scope = coroutinescope;
        busyState = mutablestate;
        onResult = function1;
        this.bitmap = bitmap;
        scale = f1;
        offsetX = f2;
        offsetY = f3;
        scaleState = floatstate;
        offsetXState = floatstate1;
        offsetYState = floatstate2;
        this.context = context;
    }

    @Override
    public final Object invoke()
    {
        S0.c0_2 mutablestate = busyState;
        // invoke never resets this flag itself, and the same object goes into the job, so clearing
        // it is left to BitmapSaveTask or other code.
        mutablestate.setValue(Boolean.TRUE);
        Bitmap bitmap = this.bitmap;
        S0.a0_2 floatstate = offsetYState;
        Context context = this.context;
        Function1 function1 = onResult;
        float f1 = scale;
        float f2 = offsetX;
        float f3 = offsetY;
        S0.a0_2 floatstate1 = scaleState;
        S0.a0_2 floatstate2 = offsetXState;
        // The constructor's order differs from the fields: the callback comes first, and the
        // offsetY state follows the scale and offsetX states.
        BitmapSaveTask bitmapsavetask = new BitmapSaveTask(function1, bitmap, f1, f2, f3, floatstate1, floatstate2, floatstate, context, mutablestate, null);
        Y5.z.u(scope, null, null, bitmapsavetask, 3);
        return Unit.INSTANCE;
    }
}
