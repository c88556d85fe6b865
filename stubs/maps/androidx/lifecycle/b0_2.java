package androidx.lifecycle;

import remap.Real;

/** Name map: androidx.lifecycle.ViewModelKt (a view model's viewModelScope). */
@Real("androidx.lifecycle.ViewModelKt")
public final class b0_2 {
    @Real("getViewModelScope") public static O2.a_2 i(ViewModel viewModel) { throw null; }
}
