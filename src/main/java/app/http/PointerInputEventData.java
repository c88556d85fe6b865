/*
 * Immutable record of one pointer sample: its identity, timing, on-screen and local positions,
 * press state, pressure, pointer type, hover state, historical samples, scroll delta and the
 * position from the source event. Offsets are held as packed long values. They are compared and
 * printed through DrawScopeOffset helpers, ids through PointerId and the type through PointerType,
 * so equals, hashCode and toString treat them as those value types rather than as raw numbers.
 */
package app.http;

import java.util.ArrayList;

import app.geometry.DrawScopeOffset;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Compared with ArrayList.equals and hashed through its own hashCode, so it must be non-null
     * for equals and hashCode to work.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    /**
     * Checks identity first, then the class, then id and uptime, and only then the remaining
     * fields in one chain that stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object otherData) {
        if (this == otherData) {
            return true;
        }
        if (!(otherData instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData otherEventData = (PointerInputEventData) otherData;
        long otherId = otherEventData.id;
        if (!PointerId.equalsImpl(this.id, otherId)) {
            return false;
        }
        if (this.uptime != otherEventData.uptime) {
            return false;
        }
        // Float.compare treats two NaN pressures as equal and 0.0 and -0.0 as different, unlike
        // ==.
        return DrawScopeOffset.equalsImpl(this.positionOnScreen, otherEventData.positionOnScreen) && DrawScopeOffset.equalsImpl(this.position, otherEventData.position) && this.down == otherEventData.down && Float.compare(this.pressure, otherEventData.pressure) == 0 && PointerType.equalsImpl(this.type, otherEventData.type) && this.activeHover == otherEventData.activeHover && this.historical.equals(otherEventData.historical) && DrawScopeOffset.equalsImpl(scrollDelta, otherEventData.scrollDelta) && DrawScopeOffset.equalsImpl(originalEventPosition, otherEventData.originalEventPosition);
    }

    /**
     * Starts from the id hash times 31, feeds every other field through in field
     * order, and adds the hash of the original event position last, so every field that equals
     * compares takes part.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(originalEventPosition) + androidx.media3.extractor.b_2.e((this.historical.hashCode() + androidx.media3.extractor.b_2.d(androidx.media3.extractor.b_2.B(this.type, androidx.media3.extractor.b_2.a(this.pressure, androidx.media3.extractor.b_2.d(androidx.media3.extractor.b_2.e(androidx.media3.extractor.b_2.e(androidx.media3.extractor.b_2.e(Long.hashCode(this.id) * 31, this.uptime, 31), this.positionOnScreen, 31), this.position, 31), 31, this.down), 31), 31), 31, this.activeHover)) * 31, this.scrollDelta, 31);
    }

    @Override
    public final String toString() {
        return "PointerInputEventData(id=" + PointerId.toStringImpl(this.id) + ", uptime=" + this.uptime + ", positionOnScreen=" + DrawScopeOffset.toStringImpl(this.positionOnScreen) + ", position=" + DrawScopeOffset.toStringImpl(this.position) + ", down=" + this.down + ", pressure=" + this.pressure + ", type=" + PointerType.toStringImpl(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + DrawScopeOffset.toStringImpl(this.scrollDelta) + ", originalEventPosition=" + DrawScopeOffset.toStringImpl(this.originalEventPosition) + ')';
    }
}
