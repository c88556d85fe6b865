package upload

/** Holds the upload's progress callback, a (Float) -> Unit taking the fraction sent. */
class ProgressCallbackHolder(var callback: Any?)
