package lang;

import remap.Real;

/** Name map: kotlin.Result$Failure (a failed result's value, told apart with instanceof). */
@Real("kotlin.Result$Failure")
public final class Failure {
}
