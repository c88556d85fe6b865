package app.ui3

/** One option of a picker; `ActionCallback` (kind 2) reports the picked option's value. */
data class ChoiceOption(val value: String)
