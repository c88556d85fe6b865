package S0;

import remap.Real;

/** Name map: the type of Composer.Empty, an anonymous object, seen as java.lang.Object. */
@Real("java.lang.Object")
public class f_2 {
}
