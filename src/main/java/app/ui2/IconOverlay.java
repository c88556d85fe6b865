/*
 * Composable content that lays out a centered box holding a 32-unit canvas and, after it, an
 * 18-unit link icon. The canvas draws through a CanvasDrawer kept in the composer's remembered
 * slot. That drawer is rebuilt only on first composition or when visible, sliderState or progress
 * compares as changed. The node calls must stay balanced: startReusableNode comes before the node
 * setters, and endNode comes after both children, so the canvas and the icon attach to this box.
 */
package app.ui2;

import com.belleno.app.R;

import kotlin.jvm.functions.Function1;

import app.base.Unit;
import app.functions.Function2;
import app.snapshot.Composer;
import app.snapshot.ComposerCompanion;
import app.snapshot.ComposerImpl;
import app.snapshot.ComposerKt;
import app.snapshot.CompositionContext;
import app.ui.Alignment;
import app.ui.AlignmentValue;
import app.ui.ComposedModifierKt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.foundation.ClickableModifiers;
import app.ui.home.SliderState;
import app.ui.layout.BoxKt;
import app.ui.layout.SizeKt;
import app.ui.measure.MeasurePolicy;
import app.ui.node.ComposeUiNodeCompanion;
import app.ui.node.NodeFactory;
import app.ui.painter.Painter;
import app.ui.res.PainterResources;

public final class IconOverlay implements Function2 {
    public final boolean visible;
    public final SliderState sliderState;
    public final float progress;
    public final long startColor;
    public final long endColor;

    public IconOverlay(float progress, long startColor, long endColor, SliderState sliderState, boolean visible) {
        this.visible = visible;
        this.sliderState = sliderState;
        this.progress = progress;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole group is skipped, emitting nothing, only when the low two bits of the mask
        // equal 2 and the composer also reports that it can skip. Any other mask rebuilds the box.
        if (((((Number) obj2).intValue() & 3) == 2) && ((ComposerImpl) composer).isSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            AlignmentValue center = Alignment.center;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(center, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
            NodeFactory nodeFactory = ComposeUiNodeCompanion.nodeFactory;
            composerImpl.startReusableNode();
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the setters below refresh its measure policy, locals,
            // key hash and modifier.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerKt.setNode(ComposeUiNodeCompanion.setMeasurePolicy, composer, measurePolicy);
            ComposerKt.setNode(ComposeUiNodeCompanion.setLocalMap, composer, localMap);
            ComposerKt.setKeyHash(composer, keyHash, ComposeUiNodeCompanion.setKeyHash);
            ComposerKt.applyBlock(composer, ComposeUiNodeCompanion.applyOnReuse);
            ComposerKt.setNode(ComposeUiNodeCompanion.setModifier, composer, materialized);
            Modifier canvasModifier = SizeKt.size(modifier, 32);
            composerImpl.startReplaceGroup(1973339435);
            boolean visibleChanged = composerImpl.changed(this.visible);
            boolean stateChanged = visibleChanged | composerImpl.changed(this.sliderState);
            boolean changed = stateChanged | composerImpl.changed(this.progress);
            Object remembered = composerImpl.rememberedValue();
            // The slot is empty on first composition, when rememberedValue returns the
            // ComposerCompanion sentinel, so a drawer is always stored before the canvas call
            // reads it.
            if (changed || remembered == ComposerCompanion.INSTANCE) {
                remembered = new CanvasDrawer(this.progress, this.startColor, this.endColor, this.sliderState, this.visible);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            ClickableModifiers.canvas(canvasModifier, (Function1) remembered, composer, 6);
            // This is emitted after the canvas inside the same centered box, uses no content
            // description, and is sized 18 against the canvas's 32.
            ClickableModifiers.image(PainterResources.painterResource(R.drawable.link_black_24dp, composer), null, SizeKt.size(modifier, 18), null, null, 0.0f, null, composer, Painter.$stable | 432, 120);
            composerImpl.endNode();
        }
        return Unit.INSTANCE;
    }
}
