package app.snapshot;

import remap.Real;

/** Name map: androidx.compose.runtime.Anchor (SlotTableUtil's anchors, sorted by location). */
@Real("androidx.compose.runtime.Anchor")
public final class ParcelCreator {
    private ParcelCreator() { }

    @Real("getLocation$runtime") public int getSortKey() { throw null; }
}
