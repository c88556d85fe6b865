package H5;

import remap.Real;

/** Name map: kotlin.coroutines.jvm.internal.ContinuationImpl. */
@Real("kotlin.coroutines.jvm.internal.ContinuationImpl")
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements F5.d_2 {
    public c_2(F5.d_2 completion) { super(completion); }
}
