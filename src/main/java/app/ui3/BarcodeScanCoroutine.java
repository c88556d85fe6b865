/*
 * Each time it runs, reads the enabled and busy states and, when both are true, calls g(3) and b()
 * on the scope and then h() with the executor and a new AnalyzerLambda built from the scanner, the
 * busy and result states and 7; otherwise it only calls b(). invoke copies the captured values
 * into a fresh instance through create and runs its body at once, with no suspension in between.
 */
package app.ui3;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.Executor;

import camera.AnalyzerLambda;

public final class BarcodeScanCoroutine extends H5.j_2 implements O5.d_2 {
    public final a0.d_2 scope;
    public final Executor executor;
    public final S0.c0_2 isEnabledState;
    public final S0.c0_2 isBusyState;
    public final BarcodeScanner scanner;
    public final S0.c0_2 resultState;

    public BarcodeScanCoroutine(a0.d_2 scope, Executor executor, S0.c0_2 isEnabledState, S0.c0_2 isBusyState, BarcodeScanner scanner, S0.c0_2 resultState, F5.d_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.executor = executor;
        this.isEnabledState = isEnabledState;
        this.isBusyState = isBusyState;
        this.scanner = scanner;
        this.resultState = resultState;
    }

    @Override
    public final F5.d_2 create(Object obj, F5.d_2 continuation) {
        BarcodeScanner scanner = this.scanner;
        S0.c0_2 resultState = this.resultState;
        return new BarcodeScanCoroutine(this.scope, this.executor, this.isEnabledState, this.isBusyState, scanner, resultState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BarcodeScanCoroutine) create((Y5.x_2) obj, (F5.d_2) obj2)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.d(obj);
        S0.j1_2 state = this.isEnabledState;
        float frameSize = QrScanScreen.frameSize;
        // Attach the analyzer only while both flags are set, otherwise clear it
        if (((Boolean) state.getValue()).booleanValue() && ((Boolean) this.isBusyState.getValue()).booleanValue()) {
            // Within this branch g(3) and b() come before h(), and b() also runs in the else
            // branch, so b() is reached on every run whichever flag is false.
            this.scope.g(3);
            this.scope.b();
            this.scope.h(this.executor, new AnalyzerLambda(this.scanner, this.isBusyState, this.resultState, 7));
        } else {
            this.scope.b();
        }
        return B5.C_2.a;
    }
}
