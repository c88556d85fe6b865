package B5;

import remap.Real;

/** Name map: kotlin.Function (the common interface of all function types). */
@Real("kotlin.Function")
public interface e_2<R> extends kotlin.Function<R> {
}
