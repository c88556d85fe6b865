package app.ui3

/** Three values handed on together (ActionThunk 14 passes them to a three-argument callback). */
typealias TextTriple = Triple<Any?, Any?, Any?>
