/*
 * Provides one callback object whose behaviour is fixed by the caseId passed at construction, so a
 * single class can stand in for many small lambdas. Each invoke casts its argument to the type
 * that case expects, so an argument of any other type, or null, throws ClassCastException. Some
 * cases compute a value, such as an entry string, a boxed Int, a Boolean, a converted offset or a
 * range label. Most cases act on their argument and return Unit, and a few only cast it or read a
 * constant.
 */
package app.call

import G1.D0_2
import G1.L_2
import J0.V_2
import O1.A_2
import O1.w_2
import O1.y_2
import P0.p0_2
import Q2.K_2
import R0.I_2
import app.ui.home.M_2
import kotlin.jvm.functions.Function1

/**
 * caseId never changes after construction, and every value outside 0..28, negatives included,
 * falls through to formatRange.
 */
class ActionFunction(private val caseId: Int) : Function1<Any?, Any> {

    override fun invoke(p0: Any?): Any {
        // Several ids share a handler: 7, 8 and 16 go to setRoleZero, 12, 13 and 22 to
        // enableBooleanProperty, and 15 and 19 to markSemantics.
        return when (caseId) { 
            0 -> formatEntry(p0)
            1 -> popUpToHome(p0)
            2 -> ignoreList(p0)
            3 -> ignoreValue(p0)
            4 -> unpackOffset(p0)
            5 -> packOffset(p0)
            6 -> setLayoutValues(p0)
            7 -> setRoleZero(p0)
            8 -> setRoleZero(p0)
            9 -> setRoleOne(p0)
            10 -> ignoreSemantics(p0)
            11 -> identityInt(p0)
            12 -> enableBooleanProperty(p0)
            13 -> enableBooleanProperty(p0)
            14 -> setAxisRange(p0)
            15 -> markSemantics(p0)
            16 -> setRoleZero(p0)
            17 -> touchSemanticsConstant(p0)
            18 -> acceptAlways(p0)
            19 -> markSemantics(p0)
            20 -> setUnitProperty(p0)
            21 -> rotationKeyframes(p0)
            22 -> enableBooleanProperty(p0)
            23 -> touchTextConstant(p0)
            24 -> touchInternalConstant(p0)
            25 -> disableParentNode(p0)
            26 -> clipAndDrawContent(p0)
            27 -> createAnimatable(p0)
            28 -> excludesSubtype(p0)
            else -> formatRange(p0)
        }
    }

    private fun formatEntry(d: Any?): Any {
        val map = d as Map.Entry<*,*>
        val k = map.key as String
        val v = map.value as String
        // For example, key "a" with value "1" gives "a=1", while value "" gives just "a"; a
        // non-String key or value throws.
        return if (v.isEmpty()) k else "${k}=${v}"
    }

    private fun popUpToHome(builder: Any?): Any { builder as K_2; 
    builder.a("home", Q2.b_2.k)
        return Unit }

    private fun ignoreList(i: Any?): Any { i as List<*>; 
        return Unit }

    private fun ignoreValue(j: Any?): Any { j as W1.j_2; 
        return Unit }

    private fun unpackOffset(offset: Any?): Any { offset as m1.b_2; 
        val k = offset.a
    // The high 32 bits become the first float and the low 32 bits the second. The mask clears the
    // top bit of each half, which is the float sign bit, so the comparison with the constant
    // ignores sign; on a match V_2.a is returned instead.
    return if (((k and 0x7fffffff7fffffffL)!=9205357640488583168L)) g0.p_2(java.lang.Float.intBitsToFloat((k shr 32).toInt()),java.lang.Float.intBitsToFloat(((k and 0xffffffffL)).toInt())) else V_2.a }

    private fun packOffset(point: Any?): Any { point as g0.p_2
        val k = point.a
        val k_2 = point.b
            val int1 = java.lang.Float.floatToRawIntBits(k).toLong()
            val int2 = java.lang.Float.floatToRawIntBits(k_2).toLong()
            
        // This is the reverse of unpackOffset. The second float is masked to its low 32 bits
        // because a negative bit pattern, such as the one for -1f, sign-extends in toLong and
        // would otherwise fill the high half with ones.
        return m1.b_2(int2 and 0xffffffffL or (int1 shl 32)) }

    private fun setLayoutValues(scope: Any?): Any { scope as L_2
    
        Unit.apply {
            // Takes only the upper 32 bits of the Long from scope.b().A() as the Int value.
            scope.d(O0.C_2.f, (scope.b().A() shr 32).toInt())
            scope.d(O0.C_2.e, 0f)
        }
        return Unit }


    private fun setRoleZero(receiver: Any?): Any { y_2.g(receiver as A_2, 0); 
        return Unit }

    private fun setRoleOne(receiver: Any?): Any { y_2.g(receiver as A_2, 1); 
        return Unit }

    private fun ignoreSemantics(m: Any?): Any { m as A_2; 
        return Unit }

    private fun identityInt(j: Any?): Any {  
        val value = j as Int
        // Returns its argument unchanged, and any non-Int input throws.
        return value
    }

    private fun enableBooleanProperty(m: Any?): Any { m as A_2
        m.d(w_2.l,true)
        return Unit }


    private fun setAxisRange(m: Any?): Any { m as A_2
        m.d(w_2.u,O1.k(F0.h_2(13),F0.h_2(13),false))
        return Unit }


    private fun markSemantics(m: Any?): Any { y_2.j(m as A_2)
        return Unit }

    private fun setUnitProperty(m: Any?): Any { m as A_2
        m.d(w_2.x,Unit)
        return Unit }

    private fun acceptAlways(h: Any?): Any { h as O0.h5
        O0.U3_2.a
        // The value read from O0.U3_2.a is discarded, and the result is true for every accepted
        // argument.
        return true }

    private fun touchSemanticsConstant(m: Any?): Any { m as A_2
        O0.Z2_2.a
        return Unit }

    private fun rotationKeyframes(m: Any?): Any { m as M_2; m.a = 6000
            // The angle arguments come in equal pairs 1200 ms apart, and each new angle starts 300
            // ms after the previous pair ends, up to the 6000 set on m.a. Only the first call's
            // result gets b assigned.
            m.a(90f, 300).b = I_2.b
            m.a(90f, 1500)
            m.a(180f, 1800)
            m.a(180f, 3000)
            m.a(270f, 3300)
            m.a(270f, 4500)
            m.a(360f, 4800)
            m.a(360f, 6000)
        return Unit }

    private fun touchTextConstant(m: Any?): Any { m as R1.M_2
        O0.N6.a
        return Unit }

    private fun touchInternalConstant(m: Any?): Any { m as A_2
        P0.d_2.a
        return Unit }

    private fun disableParentNode(d: Any?): Any { val node = (d as D0_2) as p0_2
        node.b = false
        // Clears node.b before calling F() on what G1.l_2.t returns for the same node; the result
        // is always false.
        G1.l_2.t(node).F()
        return false }

    private fun clipAndDrawContent(i: Any?): Any { val scope = (i as p1.c_2) as G1.I_2
        val drawContext = scope.a.b
        // The state saved here is restored in the finally block, so it is restored even when
        // scope.b() throws.
        val savedState = drawContext.z()
        drawContext.n().d()
        try {
            ((drawContext.b as A1.A_2).b as Z1.l_2).n().n(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
            scope.b()
        } finally {
            androidx.media3.extractor.b_2.u(drawContext, savedState)
        }
        return Unit }

    private fun createAnimatable(f: Any?): Any { f as Float; 
            return Q0.p_2(g0.d_2(f, g0.e_2.j, null, 12)) }


    private fun formatRange(r: Any?): Any { r as R1.r_2; 
        // For example, b = 2 and c = 5 give "[2, 5)".
        return "[${r.b}, ${r.c})" }

    /**
     * True for every R1.b_2 except instances of R1.u_2.
     */
    private fun excludesSubtype(u: Any?): Any { return (u as R1.b_2) !is R1.u_2 }
}
