package Q2;

import remap.Real;

/** Name map: androidx.navigation.NavType (b: IntType, j: StringType). */
@Real("androidx.navigation.NavType")
public abstract class T_2 extends androidx.navigation.NavType<Object> {
    private T_2() { super(false); }

    @Real("IntType") public static T_2 b;
    @Real("StringType") public static T_2 j;
}
