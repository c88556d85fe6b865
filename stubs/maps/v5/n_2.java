/*
 * A throws here, while the real get returns the view model.
 */
package v5;

import remap.Real;

/** Name map: androidx.lifecycle.ViewModelProvider. */
@Real("androidx.lifecycle.ViewModelProvider")
public class n_2 extends androidx.lifecycle.ViewModelProvider {
    public n_2(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory,
            androidx.lifecycle.viewmodel.CreationExtras extras) { super(store, factory, extras); }

    @Real("get") public final <T extends androidx.lifecycle.ViewModel> T A(String key, kotlin.reflect.KClass<T> modelClass) { throw null; }
}
