package E6;

import remap.Real;

/** Name map: okio.Buffer (final; only a Kotlin file names it, through the typealias). */
@Real("okio.Buffer")
public final class k {
    private k() { }
}
