/*
 * Zero-argument callback that, when invoked, writes either the captured VideoItem's id or the item
 * itself into the captured MutableState, depending on mode. It returns Unit.
 */
package app.video;

import com.belleno.app.data.model.VideoItem;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ValueSetter implements Function0 {

    // Selects what is written into the state: 0 writes the item's id, other values the item itself.
    public final int mode;

    public final VideoItem videoItem;

    public final MutableState state;

    /**
     * The mode parameter comes last, after the item and the state it will write.
     */
    public ValueSetter(VideoItem videoItem, MutableState mutableState, int mode) {
        this.mode = mode;
        this.videoItem = videoItem;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VideoItem videoItem = this.videoItem;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                // The id is stored as returned by getId, with no unboxing, so whatever Integer the
                // item holds goes into the state unchanged.
                Integer id = videoItem.getId();
                List palette = VideoComposables.colorPalette;
                mutableState.setValue(id);
                return unit;
            // Mode 1 and every other nonzero mode behave the same: each stores the whole item.
            case 1:
                List palette2 = VideoComposables.colorPalette;
                mutableState.setValue(videoItem);
                return unit;
            default:
                List palette3 = VideoComposables.colorPalette;
                mutableState.setValue(videoItem);
                return unit;
        }
    }
}
