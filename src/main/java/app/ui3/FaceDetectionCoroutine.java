/*
 * Starts or stops face analysis as a coroutine body that never suspends. When enabledFlag and the
 * Boolean in flagState are both false, it builds a FaceAnalyzer over the detector and the captured
 * state holders and hands it, with the executor, to controller.h. In every other case it calls
 * controller.b. create copies all captured values into a fresh instance, and invoke runs that
 * copy's invokeSuspend at once.
 */
package app.ui3;

import com.google.mlkit.vision.face.FaceDetector;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FaceDetectionCoroutine extends SuspendLambda implements Function2 {
  public final boolean enabledFlag;

  public final a0.d_2 controller;

  public final Executor executor;

  public final S0.c0_2 flagState;

  public final FaceDetector detector;

  public final S0.c0_2 resultState;

  public final S0.b0_2 frameState;

  public final S0.c0_2 stateH;

  public final S0.c0_2 stateI;

  public final S0.c0_2 stateJ;

  public FaceDetectionCoroutine(
      boolean enabledFlag, a0.d_2 controller, Executor executor, S0.c0_2 flagState,
      FaceDetector detector, S0.c0_2 resultState, S0.b0_2 frameState, S0.c0_2 stateH,
      S0.c0_2 stateI, S0.c0_2 stateJ, Continuation completion) {
    super(2, completion);
    this.enabledFlag = enabledFlag;
    this.controller = controller;
    this.executor = executor;
    this.flagState = flagState;
    this.detector = detector;
    this.resultState = resultState;
    this.frameState = frameState;
    this.stateH = stateH;
    this.stateI = stateI;
    this.stateJ = stateJ;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion) {
    S0.c0_2 stateI = this.stateI;
    S0.c0_2 stateJ = this.stateJ;
    return new FaceDetectionCoroutine(enabledFlag, controller, executor, flagState, detector, resultState, frameState, stateH, stateI, stateJ, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // The scope argument is only cast, never stored, and invokeSuspend's own return value is
    // dropped in favour of Unit.
    FaceDetectionCoroutine coroutine = (FaceDetectionCoroutine) create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    a.a_2.d(result);
    Unit unit = Unit.INSTANCE;
    boolean enabled = this.enabledFlag;
    a0.b_2 controller = this.controller;
    if (!enabled) {
      S0.c0_2 flag = this.flagState;
      // flagState must hold a non-null Boolean or the unboxing throws. Example: enabledFlag false
      // and flag false attach a new analyzer, while enabledFlag true, or flag true, falls through
      // to controller.b.
      if (!((Boolean) flag.getValue()).booleanValue()) {
        FaceDetector detector = this.detector;
        S0.c0_2 stateI = this.stateI;
        S0.c0_2 stateJ = this.stateJ;
        boolean enabled1 = this.enabledFlag;
        S0.c0_2 resultState = this.resultState;
        S0.b0_2 frameState = this.frameState;
        S0.c0_2 stateH = this.stateH;
        // enabled1 is always false here, because this branch is reached only when enabledFlag is
        // false; the same flagState object is handed to the analyzer.
        FaceAnalyzer analyzer = new FaceAnalyzer(enabled1, detector, flag, resultState, frameState, stateH, stateI, stateJ);
        controller.h(executor, analyzer);
        return unit;
      }
    }
    controller.b();
    return unit;
  }
}
