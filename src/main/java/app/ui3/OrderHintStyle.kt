package app.ui3

/** The colour of ComposeLambda kind 1's note line: the screens' hint text colour. */
object OrderHintStyle {
    @JvmField
    val hintColor: Long = theme.HintTextColor.value.toLong()
}
