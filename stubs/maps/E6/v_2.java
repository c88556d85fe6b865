package E6;

import remap.Real;

/** Name map: okio.ForwardingSink. */
@Real("okio.ForwardingSink")
public abstract class v_2 extends okio.ForwardingSink {
    public v_2(l_2 delegate) {
        super(delegate);
    }

    @Real("write") public void write(k source, long byteCount) throws java.io.IOException { throw null; }
}
