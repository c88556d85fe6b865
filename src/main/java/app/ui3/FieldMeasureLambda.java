/*
 * Flow collector that reloads car data on each lifecycle emission. emit casts the value to a
 * Lifecycle.State, ignores which state it is, and calls CarScreens.loadCars with the captured
 * scope, context and twelve states. Every emission therefore starts another load, so the upstream
 * flow decides how often loading happens. The collector keeps no state of its own and never
 * changes its fields.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import app.car.ui.CarScreens;

public final class FieldMeasureLambda implements FlowCollector {
    /**
     * Scope handed to loadCars on each emission.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;

    /**
     * Holds references to the given objects, so the states stay shared with the caller that
     * created them.
     */
    public FieldMeasureLambda(CoroutineScope scope, Context context, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState) {
        this.scope = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of another type fails here with ClassCastException before any load starts.
        androidx.lifecycle.Lifecycle.State lifecycleValue = (androidx.lifecycle.Lifecycle.State) value;
        // The twelve states are passed by position and must stay in the parameter order of
        // loadCars. Returns at once without suspending.
        CarScreens.loadCars(this.scope, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState);
        return Unit.INSTANCE;
    }
}
