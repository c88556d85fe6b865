/*
 * Packs many small navigation-graph callbacks into one function object, and caseIndex picks the
 * branch that invoke runs. Argument cases set a NavArgumentBuilder to IntType or StringType, and
 * some also make it nullable with a default. Transition cases take an
 * AnimatedContentTransitionScope and return a built transition. Option cases configure a
 * NavOptionsBuilder. Cases 22, 23 and 27 create nested instances (25, 24 and 28) as popUpTo
 * blocks, so those indexes must keep setting inclusive.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.motion.OffsetLambda
import app.transition.SlideLambda
import androidx.compose.animation.core.LinearOutSlowInEasing

// Navigation graph lambdas (argument types, transitions, navigate options), selected by index.
class NavGraphLambda(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type its index expects, so a mismatched argument throws. Builder
     * branches return Unit, transition branches return a transition and case 21 returns an Int.
     * Any index outside 0 to 28 falls into the final branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Both NavType values are read on every call before the when, even by branches that never
        // use them.
        val plainType = NavType.IntType
        val stringType = NavType.StringType
        when (caseIndex) {
            0 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            1 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = stringType
                return Unit
            }
            2 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = stringType
                return Unit
            }
            3 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            4 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            5 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The slide lasts 260 ms on a cubic-bezier curve and takes its offsets from
                // SlideLambda(7, OffsetLambda(14)). The + joins it to the result of f0.L_2.f,
                // which is built from a 160 ms tween and 2, so both parts start together and the
                // second ends 100 ms earlier.
                return slideOut(
                    tween(
                        durationMillis = 260,
                        easing = CubicBezierEasing(0.32f, 0.72f, 0f, 1f),
                    ),
                    SlideLambda(7, OffsetLambda(14)),
                ) + f0.L_2.f(
                    tween<Float>(
                        durationMillis = 160,
                        easing = LinearOutSlowInEasing,
                    ),
                    2,
                )
            }
            6 -> {
                val navArg = p1 as NavArgumentBuilder
                // This makes a nullable string argument that defaults to an empty string, so a
                // route can leave it out.
                navArg.apply {
                    type = stringType
                    defaultValue = ""
                    nullable = true
                }
                return Unit
            }
            7 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = stringType
                return Unit
            }
            8 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = stringType
                return Unit
            }
            9 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            10 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = stringType
                return Unit
            }
            11 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = stringType
                return Unit
            }
            12 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            13 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            14 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Both parts use 180 ms tweens, one over IntOffset and one over Float, and .a
                // combines them. OffsetLambda(14) supplies the slide's offset.
                return f0.L_2.m(tween<IntOffset>(durationMillis = 180), OffsetLambda(14))
                    .a(
                        f0.L_2.e(tween<Float>(durationMillis = 180), 2),
                    )
            }
            15 -> {
                p1 as AnimatedContentTransitionScope<*>
                // This returns the b property of f0.S_2 as it stands and never uses the scope.
                return f0.S_2.b
            }
            16 -> {
                p1 as AnimatedContentTransitionScope<*>
                return f0.Q_2.b
            }
            17 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.apply {
                    type = stringType
                    // The default is the string "0", not the number, because the argument type is
                    // StringType.
                    defaultValue = "0"
                    nullable = true
                }
                return Unit
            }
            18 -> {
                p1 as AnimatedContentTransitionScope<*>
                // This mirrors case 14 with the same 180 ms timings but builds its parts through p
                // and f instead of m and e.
                return f0.L_2.p(tween<IntOffset>(durationMillis = 180), OffsetLambda(14))
                    .a(
                        f0.L_2.f(tween<Float>(durationMillis = 180), 2),
                    )
            }
            19 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.apply {
                    type = stringType
                    defaultValue = "0"
                    nullable = true
                }
                return Unit
            }
            20 -> {
                val navArg = p1 as NavArgumentBuilder
                navArg.type = plainType
                return Unit
            }
            21 -> {
                val slideInDistance = p1 as Int
                // The value is negated before the integer division, so a distance of 400 gives
                // -100, and 10 gives -2 because the quotient truncates toward zero.
                return -slideInDistance / 4
            }
            22 -> {
                val navOptions = p1 as NavOptionsBuilder
                // This pops back to the "main" route, and the nested case 25 makes the pop
                // inclusive. The cast works because a receiver lambda is a one-argument function
                // at run time, so the builder arrives as p1.
                navOptions.popUpTo(
                    "main", NavGraphLambda(25) as PopUpToBuilder.() -> Unit,
                )
                // With launchSingleTop, navigating to a destination already on top reuses it
                // instead of stacking a second copy.
                navOptions.launchSingleTop = true
                return Unit
            }
            23 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(
                    "main", NavGraphLambda(24) as PopUpToBuilder.() -> Unit,
                )
                navOptions.launchSingleTop = true
                return Unit
            }
            24 -> {
                // Cases 24, 25 and 28 are identical and are reached only as popUpTo blocks from
                // cases 23, 22 and 27.
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }
            25 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }
            26 -> {
                val builder = p1 as NavOptionsBuilder
                // This pops to destination id 0, with inclusive set in an inline block rather than
                // through a nested instance.
                builder.popUpTo(0) {
                    inclusive = true
                }

                builder.launchSingleTop = true
                return Unit
            }
            27 -> {
                val navOptions = p1 as NavOptionsBuilder
                // This removes the "splash" route inclusively, but unlike cases 22, 23 and 26 it
                // leaves launchSingleTop unset.
                navOptions.popUpTo(
                    "splash", NavGraphLambda(28) as PopUpToBuilder.() -> Unit,
                )
                return Unit
            }
            28 -> {
                val popUpToBuilder = p1 as PopUpToBuilder
                popUpToBuilder.inclusive = true
                return Unit
            }
            else -> {
                // Any unmatched index ends up here, popping to "scan" with NavigationLambda(2) as
                // the popUpTo block.
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(
                    "scan",
                    NavigationLambda(2) as PopUpToBuilder.() -> Unit,
                )
                return Unit
            }
        }
    }
}
