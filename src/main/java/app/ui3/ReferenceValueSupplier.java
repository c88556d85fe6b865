/*
 * Reads the current CallSession from a shared AtomicReference each time it is invoked, so it sees
 * later updates; both mode branches return the same value, null while the reference is empty.
 */
package app.ui3;

import app.call.CallSession;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class ReferenceValueSupplier implements Function0 {
    public final int mode;
    public final AtomicReference holder;

    public ReferenceValueSupplier(AtomicReference atomicReference, int i) {
        this.mode = i;
        this.holder = atomicReference;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (CallSession) this.holder.get();
            default:
                return (CallSession) this.holder.get();
        }
    }
}
