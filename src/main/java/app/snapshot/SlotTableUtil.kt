/*
 * Reads and updates five-int entries of a flat IntArray at index * 5, and binary-searches
 * ParcelCreator lists by sortKey.
 */
package app.snapshot

import java.util.ConcurrentModificationException

object SlotTableUtil {

    fun getChildCount(index: Int, info: IntArray): Int {
        val base = index * 5
        val skip = info[base + 4]
        // Word 1 of 0x30000000 shifts to 3, which has two set bits, so with word 4 at 5 the count
        // is 7.
        val extCount = info[base + 1] shr 28
        return skip + Integer.bitCount(extCount)
    }

    fun getSlotValue(index: Int, info: IntArray): Int {
        return info[index * 5 + 3]
    }

    fun insertionPoint(list: ArrayList<*>, sortKey: Int, min: Int): Int {
        val idx = binarySearch(list, sortKey, min)
        return if (idx < 0) -(idx + 1) else idx
    }

    fun throwConcurrentModification() {
        throw ConcurrentModificationException()
    }

    fun binarySearch(list: ArrayList<*>, key: Int, min: Int): Int {
        var l = 0
        var r = list.size - 1
        while (l <= r) {
            val m = (l + r) ushr 1
            val entry = list[m] as ParcelCreator
            var k = entry.sortKey
            // A negative sortKey is shifted by min first; with keys 2, 5, 9 and key 6 the search
            // returns -3, which insertionPoint turns into 2.
            if (k < 0) k += min
            val cmp = k.compareTo(key)
            if (cmp < 0) l = m + 1
            else if (cmp > 0) r = m - 1
            else return m
        }
        return -(l + 1)
    }

    // Keeps the top six bits of the word and replaces the rest with the payload.
    fun setPayload(index: Int, payload: Int, info: IntArray) {
        info[index * 5 + 1] = (info[index * 5 + 1] and -0x4000000) or payload
    }
}
