package S0;

import remap.Real;

/** Name map: androidx.compose.runtime.Composer (app.navigation.NavContentLambda's name for it). */
@Real("androidx.compose.runtime.Composer")
public interface Composer extends o_2 {
}
