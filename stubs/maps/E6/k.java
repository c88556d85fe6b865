package E6;

import remap.Real;

/** Name map: okio.Buffer (final, so not extended). */
@Real("okio.Buffer")
public class k {
}
