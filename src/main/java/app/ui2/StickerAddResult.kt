package app.ui2

/** Outcome of saving a custom sticker (StickerStore.addSticker). */
enum class StickerAddResult { ADDED, DUPLICATE, FULL, FAILED }

/** The emoji panel's name for [StickerAddResult]. */
typealias AddStickerResult = StickerAddResult
