/*
 * Abstract and without bodies, so nothing here runs and no instance can be made, unlike the
 * runtime's concrete ComposerImpl.
 */
package app.snapshot;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;
import remap.Real;

/**
 * Name map: androidx.compose.runtime.ComposerImpl (final, so the declaration implements the Composer
 * interface instead of extending it). Fields stand for the real getters. The files' end(false) and
 * end(true), private in the real class, are written as endReplaceGroup() and endNode().
 */
@Real("androidx.compose.runtime.ComposerImpl")
public abstract class ComposerImpl implements Composer {
    /**
     * These fields start as false and 0 and are never set here, whereas the runtime's getters
     * report whether nodes are being inserted and the current key hash.
     */
    @Real("getInserting") public boolean inserting;
    @Real("getInserting") public boolean S;
    @Real("getCompositeKeyHashCode") public long compoundKeyHash;
    @Real("getCompositeKeyHashCode") public long compositeKeyHash;
    @Real("getCompositeKeyHashCode") public long currentCompositeKeyHash;
    @Real("getCompositeKeyHashCode") public long T;

    @Real("skipToGroupEnd") public abstract void skipToGroupEnd();
    @Real("skipToGroupEnd") public abstract void W();
    @Real("rememberedValue") public abstract Object rememberedValue();
    @Real("updateRememberedValue") public abstract void updateRememberedValue(Object value);
    @Real("createNode") public abstract void createNode(Function0 factory);
    @Real("createNode") public abstract void l(Function0 factory);
    @Real("useNode") public abstract void useNode();
    @Real("useNode") public abstract void q0();
    @Real("startReusableNode") public abstract void startReusableNode();
    @Real("startReusableNode") public abstract void g0();
    @Real("startNode") public abstract void startNode();
    @Real("changed") public abstract boolean changed(Object value);
    @Real("changed") public abstract boolean changed(boolean value);
    @Real("changed") public abstract boolean changed(int value);
    @Real("changed") public abstract boolean changed(long value);
    @Real("changed") public abstract boolean changed(float value);
    @Real("changed") public abstract boolean changedInt(int value);
    @Real("changedInstance") public abstract boolean changedInstance(Object value);
    @Real("startReplaceGroup") public abstract void startReplaceGroup(int key);
    @Real("startReplaceGroup") public abstract void startGroup(int key);
    @Real("startReplaceGroup") public abstract void c0(int key);
    @Real("startReplaceableGroup") public abstract void startReplaceableGroup(int key);
    @Real("startRestartGroup") public abstract androidx.compose.runtime.Composer startRestartGroup(int key);
    @Real("endRestartGroup") public abstract RecomposeScope endRestartGroup();
    @Real("endReplaceGroup") public abstract void endReplaceGroup();
    @Real("endNode") public abstract void endNode();
    @Real("getSkipping") public abstract boolean getSkipping();
    @Real("getSkipping") public abstract boolean skipping();
    @Real("getSkipping") public abstract boolean isSkipping();
    @Real("getSkipping") public abstract boolean F();
    @Real("getCurrentCompositionLocalMap") public abstract CompositionContext currentCompositionLocalMap();
    @Real("getCurrentCompositionLocalMap") public abstract CompositionContext getCompositionContext();
    @Real("getCurrentCompositionLocalMap") public abstract CompositionContext getCurrentCompositionContext();
    @Real("getCurrentCompositionLocalMap") public abstract CompositionContext getCurrentCompositionLocalScope();
    @Real("getCurrentCompositionLocalMap") public abstract CompositionContext m();
    @Real("getCurrentCompositionLocalMap") public abstract runtime.CompositionLocalMap getCurrentCompositionLocalMap();
    @Real("consume") public abstract Object consume(CompositionLocal key);
    /** shouldExecute(dirty & 1, skippable): the files pass the real (parametersChanged, flags) reversed. */
    @Real(value = "shouldExecute", args = "1,0", desc = "(ZI)Z") public abstract boolean shouldExecute(int flags, boolean parametersChanged);
    // navbody: the names that app.ui2.CaptchaUtils (R8's outlines of Compose groups) gives these members
    @Real("updateRememberedValue") public abstract void recordState(Object value);
    @Real("startReusableNode") public abstract void startNodeGroup();
    /** end(false) before the next group (the group key follows through appendInt). */
    @Real("endReplaceGroup") public abstract void startGroup();
    @Real("startReplaceGroup") public abstract void appendInt(int key);
    @Real("rememberedValue") public abstract Object nextSlot();
    @Real("changedInstance") public abstract boolean recordController(Object value);
}
