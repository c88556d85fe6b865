/*
 * Sets up one navigation argument's type, nullability and default, picking the setup by the index
 * fixed at construction, so one class can serve as the argument-builder lambda for many route
 * arguments. Indexes 0 to 28 each have a fixed setup, and any other index falls back to a String
 * that defaults to "private".
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class NavArgumentConfigurator(val index: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        when (index) {
            0 -> { builder.type = NavType.StringType; builder.defaultValue = "search" }
            // A nullable type with a null default makes the argument optional, so a route may
            // leave it out and the destination receives null.
            1 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null }
            2 -> { builder.type = NavType.StringType; builder.nullable = true; builder.defaultValue = null }
            // Entries that set only the type have no default, so every navigation to such a route
            // must supply the value.
            3 -> builder.type = NavType.StringType
            4 -> { builder.type = NavType.StringType; builder.defaultValue = "" }
            5 -> builder.type = NavType.IntType
            6 -> builder.type = NavType.IntType
            7 -> builder.type = NavType.StringType
            8 -> builder.type = NavType.IntType
            9 -> builder.type = NavType.IntType
            10 -> builder.type = NavType.IntType
            11 -> builder.type = NavType.IntType
            12 -> builder.type = NavType.IntType
            13 -> builder.type = NavType.StringType
            14 -> builder.type = NavType.StringType
            // This is the same setup as the else branch, so index 15 and every index outside 0 to
            // 28 behave alike.
            15 -> { builder.type = NavType.StringType; builder.defaultValue = "private" }
            16 -> builder.type = NavType.IntType
            17 -> builder.type = NavType.StringType
            18 -> builder.type = NavType.StringType
            19 -> builder.type = NavType.StringType
            20 -> builder.type = NavType.StringType
            21 -> builder.type = NavType.IntType
            22 -> builder.type = NavType.StringType
            23 -> builder.type = NavType.StringType
            24 -> builder.type = NavType.IntType
            25 -> builder.type = NavType.IntType
            26 -> builder.type = NavType.IntType
            27 -> builder.type = NavType.IntType
            28 -> builder.type = NavType.StringType
            else -> { builder.type = NavType.StringType; builder.defaultValue = "private" }
        }
    }
}
