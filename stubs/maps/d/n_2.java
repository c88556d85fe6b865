package d;

import remap.Real;

/**
 * Name map: androidx.activity.ComponentActivity. The package holds androidx.activity names
 * (e.i_2 is its compose launcher, g.* its result API); the one use is a cast of a Context to an
 * Activity, so the class is taken to be ComponentActivity. Not certain.
 */
@Real("androidx.activity.ComponentActivity")
public class n_2 extends androidx.activity.ComponentActivity {
}
