/*
 * Zero-argument factory whose index picks what to produce: fresh objects for some indexes, a
 * database for the default, and Unit or null for indexes that only read a static field.
 */
package app.ui3;

import androidx.compose.runtime.ProvidableCompositionLocal;

import com.belleno.app.BellenoApp;

import java.util.List;

import app.context.AppContextProvider;
import app.database.DatabaseFactory;
import app.database.MessageDao;
import app.editor.EditorLocals;
import app.geometry.PackedOffset;
import app.snapshot.ComposeRuntime;
import app.video.VideoComposables;
import app.video.VideoScreens;
import graphicslayer.ColorValues;
import graphicslayer.FlatBrush;
import graphicslayer.PaintBrush;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLookup implements Function0 {

    public final int index;

    public ProviderLookup(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        final int k = this.index;
        switch (k) {
            case 0: {
        // Reading a non-constant static field makes the JVM initialize its declaring class on
        // first use; the value is dropped and Unit returned, as in cases 1, 3 and 4.
        PaintBrush brush = CoverPreviewKt.backgroundBrush;
        return Unit.INSTANCE;
            }
            case 1: {
        PaintBrush brush = PriceComposables.accentBrush;
        return Unit.INSTANCE;
            }
            case 2: {
        final MomentUiState initName = MomentUiState.HOT;
        // Each call builds a new state holder starting at MomentUiState.HOT; calls never share
        // one.
        return ComposeRuntime.mutableStateOf(initName);
            }
            case 3: {
        List list = VideoScreens.categoryLabels;
        return Unit.INSTANCE;
            }
            case 4: {
        List list = VideoComposables.colorPalette;
        return Unit.INSTANCE;
            }
            case 5: {
        return new FlatBrush(ColorValues.colorOf(1308617531));
            }
            case 6: {
        ProvidableCompositionLocal local = EditorLocals.LocalEditorSession;
        // Returns null rather than the local that was read.
        return null;
            }
            case 7: {
        // Cases 7 and 8 both produce a fresh PackedOffset built from 0L.
        return new PackedOffset(0L);
            }
            case 8: {
        return new PackedOffset(0L);
            }
            default: {
        // Any index other than 0 to 8 lands here and fetches the database from MessageDao.factory
        // using the application context.
        DatabaseFactory factory = MessageDao.factory;
        BellenoApp app = BellenoApp.instance;
        return factory.getDatabase(AppContextProvider.getContext());
            }
        }
    }

}
