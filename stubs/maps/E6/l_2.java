package E6;

import remap.Real;

/** Name map: okio.Sink. */
@Real("okio.Sink")
public interface l_2 extends okio.Sink {
}
