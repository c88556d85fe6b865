/*
 * Click handler that restarts a sticker pack load: it clears resultState, then launches a
 * StickerPackActionJob on the captured scope with the pack, context, refresh choice and the five
 * state holders the job receives.
 */
package app.ui3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.belleno.app.data.model.StickerPackData;

import app.coroutine.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LoadPackAction implements Function0 {

    public final CoroutineScope scope;
    public final MutableState resultState;
    public final boolean refresh;
    public final StickerPackData pack;
    public final Context context;
    public final MutableState titleState;
    public final MutableState countState;
    public final MutableState flagState;
    public final MutableState itemsState;
    public final MutableState errorState;

    public LoadPackAction(MutableState resultState, MutableState titleState, MutableState countState, MutableState flagState, MutableState itemsState, MutableState errorState, CoroutineScope scope, Context context, StickerPackData pack, boolean refresh) {
        this.scope = scope;
        this.resultState = resultState;
        this.refresh = refresh;
        this.pack = pack;
        this.context = context;
        this.titleState = titleState;
        this.countState = countState;
        this.flagState = flagState;
        this.itemsState = itemsState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke() {
        int flags = StickerScreensKt.defaultFlags;
        // Cleared before the launch; resultState itself is not handed to the job.
        resultState.setValue(null);
        // A fresh job is built on every invoke, so each click launches its own load with the
        // values captured at construction.
        StickerPackActionJob loadPack = new StickerPackActionJob(refresh, pack, context, titleState, countState, flagState, itemsState, errorState);
        CoroutineLauncher.launch(scope, null, null, loadPack, 3);
        return Unit.INSTANCE;
    }

}
