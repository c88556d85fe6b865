package E6;

import remap.Real;

/** Name map: okio.ForwardingSink (a Kotlin file extends it, through the typealias). */
@Real("okio.ForwardingSink")
public abstract class v_2 extends okio.ForwardingSink {
    public v_2(okio.Sink delegate) { super(delegate); }
}
