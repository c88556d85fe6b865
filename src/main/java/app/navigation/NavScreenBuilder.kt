/*
 * Works as one lambda whose behaviour the constructor index selects. For most indexes the input
 * must be a NavArgumentBuilder, which gets an Int, String or Bool type and sometimes a default,
 * and the call returns Unit. Indexes 2, 13, 24, 26, 27 and 28, plus every index outside 0 to 28,
 * ignore the input and return an object assembled from e_2, F_2, L_2, Q_2 and S_2 with
 * NavGraphLambda or NavHostLambda.
 */
package app.navigation

import R2.F_2
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.NavGraphLambda
import f0.L_2
import f0.Q_2
import f0.S_2
import f0.b0_2
import f0.d0_2
import app.ui.home.e_2
import app.ui.home.v_2

class NavScreenBuilder(val index: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val boolType = NavType.BoolType
        val intType = NavType.IntType
        val stringType = NavType.StringType
        when (index) {
            // The cast throws ClassCastException if an argument-setting index is handed anything
            // other than a NavArgumentBuilder.
            0 -> { (input as NavArgumentBuilder).type = intType; return Unit }
            1 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            2 -> {
                // Indexes 2 and 24 differ only in the NavGraphLambda argument, 14 versus 25. Index
                // 13 uses NavHostLambda(21), passes 7 instead of 5 to F_2, and wraps the result in
                // S_2 instead of Q_2.
                val animSpec = e_2.r(260, 0, v_2(0.32f, 0.72f, 0f, 1f), 2)
                val outerFn = NavGraphLambda(14)
                val spec = L_2.a
                val mapped = F_2(5, outerFn)
                return Q_2(d0_2(null, b0_2(animSpec, mapped), null, null, false, null, 125))
            }
            3 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            4 -> { (input as NavArgumentBuilder).type = intType; return Unit }
            5 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            6 -> { (input as NavArgumentBuilder).let { it.type = stringType; it.defaultValue = "" }; return Unit }
            7 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            8 -> { (input as NavArgumentBuilder).type = intType; return Unit }
            9 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            10 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            // Bool arguments here default to false, so a route may leave them out.
            11 -> { (input as NavArgumentBuilder).let { it.type = boolType; it.defaultValue = false }; return Unit }
            12 -> { (input as NavArgumentBuilder).let { it.type = boolType; it.defaultValue = false }; return Unit }
            13 -> {
                val animSpec = e_2.r(260, 0, v_2(0.32f, 0.72f, 0f, 1f), 2)
                val outerFn = NavHostLambda(21)
                val spec = L_2.a
                val mapped = F_2(7, outerFn)
                return S_2(d0_2(null, b0_2(animSpec, mapped), null, null, false, null, 125))
            }
            14 -> { (input as NavArgumentBuilder).type = intType; return Unit }
            15 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            16 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            17 -> { (input as NavArgumentBuilder).let { it.type = boolType; it.defaultValue = false }; return Unit }
            18 -> { (input as NavArgumentBuilder).type = intType; return Unit }
            19 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            20 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            21 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            22 -> { (input as NavArgumentBuilder).let { it.type = stringType; it.defaultValue = "" }; return Unit }
            23 -> {
                (input as NavArgumentBuilder).let {
                    it.type = stringType
                    // Leaving this argument out gives the string "0", not null, while being
                    // nullable still lets a caller pass null explicitly.
                    it.defaultValue = "0"
                    it.nullable = true
                }
                return Unit
            }
            24 -> {
                val animSpec = e_2.r(260, 0, v_2(0.32f, 0.72f, 0f, 1f), 2)
                val outerFn = NavGraphLambda(25)
                val spec = L_2.a
                val mapped = F_2(5, outerFn)
                return Q_2(d0_2(null, b0_2(animSpec, mapped), null, null, false, null, 125))
            }
            25 -> { (input as NavArgumentBuilder).type = stringType; return Unit }
            26 -> {
                // Index 26 and the fallback have the same shape, with e_2.r(180, 0, null, 6) used
                // twice and NavGraphLambda(14). Index 26 calls L_2.m and L_2.e where the fallback
                // calls L_2.p and L_2.f.
                return L_2.m(e_2.r(180, 0, null, 6), NavGraphLambda(14)).a(L_2.e(e_2.r(180, 0, null, 6), 2))
            }
            // Indexes 27 and 28 return the b member of S_2 and Q_2 without touching the input.
            27 -> return S_2.b
            28 -> return Q_2.b
            else -> {
                return L_2.p(e_2.r(180, 0, null, 6), NavGraphLambda(14)).a(L_2.f(e_2.r(180, 0, null, 6), 2))
            }
        }
    }
}
