/*
 * Click action that launches one of three coroutines in $scope, chosen by variant, and returns
 * Unit.a without waiting for it. Variant 0 starts PushRequest, variant 1 starts
 * SaveQrToGalleryTask on IoContext.io only when $flagState holds a BitmapPainter, and any other
 * variant starts FilterCurrentDevicesTask. Each task receives both states and the context.
 */
package app.ui3;

import android.content.Context;

import app.snapshot.MutableState;
import core.Unit;
import dispatch.Dispatchers;
import dispatch.IoContext;
import functions.Function0;
import graphicslayer.BitmapPainter;
import scope.CoroutineLauncher;
import scope.CoroutineScope;
import scope.MainContext;

public final class LaunchActionRunner implements Function0 {
    /**
     * 0 and 1 pick specific tasks; any other int falls to FilterCurrentDevicesTask.
     */
    public final int variant;
    public final Context $appContext;
    public final MutableState $flagState;
    public final MutableState $pendingState;
    public final CoroutineScope $scope;

    public LaunchActionRunner(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.$scope = coroutineScope;
        this.$appContext = context;
        this.$flagState = mutableState;
        this.$pendingState = mutableState2;
    }

    /**
     * Fixes variant to 1 and takes its arguments in a different order from the first constructor;
     * both fill the same fields.
     */
    public LaunchActionRunner(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, Context context) {
        this.variant = 1;
        this.$scope = coroutineScope;
        this.$flagState = mutableState;
        this.$appContext = context;
        this.$pendingState = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        CoroutineScope coroutineScope = this.$scope;
        MutableState mutableState = this.$flagState;
        Context context = this.$appContext;
        MutableState mutableState2 = this.$pendingState;
        switch (this.variant) {
            case 0:
                // PushRequest and FilterCurrentDevicesTask take null first and the context last,
                // while SaveQrToGalleryTask takes the context first.
                CoroutineLauncher.launch(coroutineScope, null, null, new PushRequest(null, mutableState, mutableState2, context), 3);
                return unit;
            case 1:
                // $flagState must hold a BitmapPainter or null here, or the cast throws
                // ClassCastException; null launches nothing.
                BitmapPainter bitmapPainter = (BitmapPainter) mutableState.getValue();
                if (bitmapPainter != null) {
                    Dispatchers dispatchers = MainContext.defaultContext;
                    CoroutineLauncher.launch(coroutineScope, IoContext.io, null, new SaveQrToGalleryTask(context, bitmapPainter, mutableState2, null), 2);
                }
                return unit;
            default:
                CoroutineLauncher.launch(coroutineScope, null, null, new FilterCurrentDevicesTask(null, mutableState, mutableState2, context), 3);
                return unit;
        }
    }
}
