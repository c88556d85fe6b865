package app.asr

/** A request tag asking the upload client to report the body's write progress (0..1) to [value]. */
class AsrTag(@JvmField val value: (Float) -> Unit)
