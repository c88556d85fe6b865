/*
 * Animates a selected item from its recorded bounds toward a card on screen, or shrinks it away
 * when either the bounds entry or the selected rectangle is missing. The function reads item,
 * bounds and transform states, writes a start rectangle and flags into shared Compose states, and
 * then drives two Animatables at once: a spring on the offset and, in a child coroutine, a tween
 * of the scale to zero.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The target size is the bounds size times (1 − clampRatio·0.4)·scale, so with clampRatio 0.5 and
 * scale 1, a 100-wide bounds gives an 80-wide rectangle centred on the card. The packed size Long
 * holds width in its high 32 bits and height in its low 32 bits, and the offset is unpacked the
 * same way into x and y. Each withFrameNanos waits one frame so the earlier writes reach a frame
 * first, and onFinished does not wait for the scale tween.
 */
suspend fun CoroutineScope.animateSelectionCoroutine(offsetAnimatable: Animatable<Float, AnimationVector1D>, scaleAnimatable: Animatable<Float, AnimationVector1D>, onFinished: () -> Unit, indexState: State<Any?>, selectedState: State<Any?>, frameState: MutableState<Any?>, sizeState: MutableState<Any?>, boundsState: MutableState<Any?>, alphaState: MutableState<Any?>, fadeState: MutableFloatState, scaleState: MutableFloatState, flagState: MutableState<Any?>, visibleState: MutableState<Any?>) { val index = (indexState.value as TransitionItem).id; val triple = Annotated.boundsById[index]; val bounds = selectedState.value as Rect?; if (triple == null || bounds == null) { scaleAnimatable.animateTo(0f, tween(180)); onFinished(); return }; val packedWidth = ChatSheets.getPackedSize(frameState); val iconSize = sizeState.value as PageTransform; val targetVisualSize = (1f - ChatSheets.clampRatio(iconSize.dragY, Float.fromBits(packedWidth.toInt())) * 0.4f) * iconSize.scale; val targetWidth = (bounds.right - bounds.left) * targetVisualSize; val targetHeight = (bounds.bottom - bounds.top) * targetVisualSize; val cardCenterX = Float.fromBits((iconSize.offset shr 32).toInt()) + Float.fromBits((packedWidth shr 32).toInt()) / 2f; val cardCenterY = Float.fromBits(iconSize.offset.toInt()) + Float.fromBits(packedWidth.toInt()) / 2f + iconSize.dragY; boundsState.value = Rect(cardCenterX - targetWidth / 2f, cardCenterY - targetHeight / 2f, cardCenterX + targetWidth / 2f, cardCenterY + targetHeight / 2f); alphaState.value = triple; fadeState.floatValue = 0f; scaleState.floatValue = (indexState.value as TransitionItem).scale; flagState.value = true; offsetAnimatable.snapTo(0f); withFrameNanos {}; visibleState.value = false; launch { animateValueCoroutine(scaleAnimatable) }; offsetAnimatable.animateTo(1f, spring(dampingRatio = 0.95f, stiffness = 400f)); withFrameNanos {}; onFinished() }
