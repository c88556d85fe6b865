package androidx.fragment.app;

import remap.Real;

/** Name map: androidx.fragment.app.Fragment (its activity and its parent fragment, as app.account.ui.getViewModel reads them). */
@Real("androidx.fragment.app.Fragment")
public class n_2 extends Fragment {
    @Real("getParentFragment") public Fragment M;

    @Real("getActivity") public final FragmentActivity c() { throw null; }
}
