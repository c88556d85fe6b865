/*
 * Coroutine body that runs only when inputState holds a value. It computes a maximum offset
 * through ChatSheets from that value and the packed size in scale, then writes a PageTransform
 * built on it into outputState. It makes no suspending call, so invoke runs it to the end and
 * returns unit.
 */
package app.ui2;

public final class LatestValueUpdater extends H5.j_2 implements O5.d_2 {
    public final S0.j1_2 inputState;
    public final S0.c0_2 scale;
    public final S0.c0_2 outputState;

    public LatestValueUpdater(S0.j1_2 inputState, S0.c0_2 scale, S0.c0_2 outputState, F5.d_2 completion) {
        super(2, completion);
        this.inputState = inputState;
        this.scale = scale;
        this.outputState = outputState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 completion) {
        return new LatestValueUpdater(this.inputState, this.scale, this.outputState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        LatestValueUpdater updater = (LatestValueUpdater) create((Y5.x_2) coroutineScope, (F5.d_2) continuation);
        B5.C_2 unit = B5.C_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d($result);
        m1.c_2 imageSize = (m1.c_2) this.inputState.getValue();
        B5.C_2 unit = B5.C_2.a;
        // A null input leaves outputState untouched.
        if (imageSize == null) {
            return unit;
        }
        float maxOffset = ChatSheets.computeMaxOffset((androidx.compose.ui.geometry.Rect) (Object) imageSize, ChatSheets.getPackedSize(this.scale), 1.0f);
        // Offset(0f, maxOffset) packed into a long
        long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(maxOffset) & 0xffffffffL;
        this.outputState.setValue(new PageTransform(0.0f, 5, offset));
        return unit;
    }
}
