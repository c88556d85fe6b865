/*
 * Action that reports a room type choice by passing its stored index and the room type's id, both
 * boxed, to onSelect.
 */
package app.ui3;

import com.belleno.app.data.model.HotelRoomType;

public final class RoomTypeSelectAction implements O5.a_2 {
    public final O5.d_2 onSelect;
    public final int index;
    public final HotelRoomType roomType;

    public RoomTypeSelectAction(O5.d_2 onSelect, int index, HotelRoomType roomType) {
        this.onSelect = onSelect;
        this.index = index;
        this.roomType = roomType;
    }

    @Override
    public final Object invoke() {
        Integer position = index;
        // roomType must be non-null. getId() is read when invoke runs, not at construction.
        Integer roomTypeId = roomType.getId();
        onSelect.invoke(position, roomTypeId);
        return B5.C_2.a;
    }
}
