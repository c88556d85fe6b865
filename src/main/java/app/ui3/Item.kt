package app.ui3

/** A list entry keyed by its id (NavigationLambda's last branch reads it as the list key). */
class Item(val id: String)
