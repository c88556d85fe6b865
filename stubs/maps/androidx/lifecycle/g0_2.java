package androidx.lifecycle;

import remap.Real;

/**
 * Name map: androidx.lifecycle.ViewModel under R8's name (app.chat2.ChatViewModel2 extends it and
 * hands itself to ViewModelKt.getViewModelScope, b0_2.i).
 */
@Real("androidx.lifecycle.ViewModel")
public abstract class g0_2 extends ViewModel {
    public g0_2() { }
}
