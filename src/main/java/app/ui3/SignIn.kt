package app.ui3

/** Written from its caller (ActionLambda's default branch: its id becomes the selection): no file holds it. */
class SignIn(@JvmField val id: String)

/** The sign-in options (read by ActionLambda for the class's initialisation only). */
object SignInScreens {
    @JvmField
    val options: List<SignIn> = emptyList()
}
