package app.ui2

import java.io.File

/** Order of the custom sticker files (StickerStore.listStickerFiles, kind 2): the newest first. */
class IndexedComparator(private val kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
