/*
 * Keeps one state value in an AtomicReference and pushes each change to registered observers, each
 * wrapped together with its executor. addListener and removeListener keep a map from listener to
 * wrapper and a copy-on-write set of wrappers in step under one lock. setValue bumps a version and
 * lets a single caller deliver, looping until no newer version arrived during delivery. getResult
 * turns the current state into a completed future, or a failed one when it holds an ErrorWrapper.
 * A second constructor reuses the same fields to hold two item vectors and an offset for
 * itemsMatch.
 */
package app.sort

import app.async.AsyncResult
import app.collection.ItemVector
import app.futures.CompletedFuture
import app.futures.FutureHelpers
import app.layout.LayoutElement
import app.modifier.ElementChain
import app.modifier.ModifierElement
import app.modifier.ModifierElements
import app.render.PipelineState
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a state in an [AtomicReference] and notifies registered observers
 * on their executors when it changes.
 *
 * The second constructor reuses the same fields to compare the items of two
 * vectors at a fixed offset (see [itemsMatch]).
 */
@Suppress("UNCHECKED_CAST")
class ValueNotifier : StateSource {

    /**
     * Holds the wrapper set in notifier form and the owning element in comparison form.
     */
    @JvmField
    val listeners: Any?

    @JvmField
    var lock: Any?

    @JvmField
    var version: Int

    /**
     * Holds the AtomicReference of the state in notifier form and the old item vector in
     * comparison form.
     */
    @JvmField
    var value: Any?

    @JvmField
    var listenerMap: Any?

    @JvmField
    var running: Boolean

    /**
     * The state lives inside a new AtomicReference, so getResult and the wrappers read the
     * reference rather than this field directly.
     */
    constructor(initialState: Any?) {
        lock = Any()
        version = 0
        running = false
        listenerMap = HashMap<Any?, Any?>()
        listeners = CopyOnWriteArraySet<Any?>()
        value = AtomicReference<Any?>(initialState)
    }

    /**
     * Only itemsMatch works on an instance built this way; the notifier methods cast these same
     * fields to other types.
     */
    constructor(
        owner: LayoutElement?,
        chain: ElementChain?,
        offset: Int,
        oldItems: ItemVector<*>?,
        newItems: ItemVector<*>?,
        flag: Boolean,
    ) {
        listeners = owner
        lock = chain
        version = offset
        value = oldItems
        listenerMap = newItems
        running = flag
    }

    /**
     * Both indexes are shifted by the stored offset, so an offset of 3 with indexes 2 and 4
     * compares old item 5 with new item 7; a match means the two items are the same by the
     * comparison call or can be reused.
     */
    fun itemsMatch(oldIndex: Int, newIndex: Int): Boolean {
        val oldItems = value as ItemVector<*>
        val offset = version
        val oldItem = oldItems.content[oldIndex + offset] as ModifierElement?
        val newItem = (listenerMap as ItemVector<*>).content[offset + newIndex] as ModifierElement?
        return kotlin.jvm.internal.l_2.b(oldItem, newItem) ||
            ModifierElements.canReuse(oldItem, newItem)
    }

    fun setValue(newState: PipelineState?) {
        var currentVersion: Int
        var iterator: Iterator<*>

        synchronized(lock!!) {
            // The new state is stored even when it equals the old one, but an equal state returns
            // before the version bump, so observers hear nothing.
            if (Objects.equals((value as AtomicReference<Any?>).getAndSet(newState), newState)) {
                return
            }
            currentVersion = version + 1
            version = currentVersion
            // When another call is already delivering, this one only bumps the version and
            // returns; the delivering call picks up the newer value on its next pass.
            if (running) {
                return
            }
            running = true
            iterator = (listeners as CopyOnWriteArraySet<*>).iterator()
        }

        // Keep notifying until no newer version was set during delivery.
        while (true) {
            if (iterator.hasNext()) {
                (iterator.next() as ObserverWrapper).update(currentVersion)
                continue
            }
            // For example, delivery starts at version 5, another set moves it to 6, and this check
            // sees 6, restarts the iteration and delivers version 6.
            synchronized(lock!!) {
                if (version == currentVersion) {
                    running = false
                    return
                }
                iterator = (listeners as CopyOnWriteArraySet<*>).iterator()
                currentVersion = version
            }
        }
    }

    override fun removeListener(listener: StateObserver) {
        synchronized(lock!!) {
            // The wrapper is marked inactive before it leaves the set, and a listener that was
            // never added is ignored.
            val observer = (listenerMap as HashMap<Any?, Any?>).remove(listener) as ObserverWrapper?
            if (observer != null) {
                observer.active.set(false)
                (listeners as CopyOnWriteArraySet<Any?>).remove(observer)
            }
        }
    }

    override fun addListener(
        listenerExecutor: Executor,
        listener: StateObserver,
    ) {
        val newObserver: ObserverWrapper

        synchronized(lock!!) {
            // Adding a listener that is already registered replaces its old wrapper, which is
            // deactivated first so only one wrapper serves each listener.
            val observer = (listenerMap as HashMap<Any?, Any?>).remove(listener) as ObserverWrapper?
            if (observer != null) {
                observer.active.set(false)
                (listeners as CopyOnWriteArraySet<Any?>).remove(observer)
            }
            newObserver = ObserverWrapper(
                value as AtomicReference<Any?>,
                listenerExecutor,
                listener,
            )
            (listenerMap as HashMap<Any?, Any?>).put(listener, newObserver)
            (listeners as CopyOnWriteArraySet<Any?>).add(newObserver)
        }
        // Runs outside the lock with version 0 so the new observer is updated right after it is
        // registered.
        newObserver.update(0)
    }

    override fun getResult(): AsyncResult<*> {
        val state = (value as AtomicReference<*>).get()
        // A stored ErrorWrapper becomes a failed future carrying its error; any other state, null
        // included, becomes a completed future with that value.
        if (state is ErrorWrapper) {
            return CompletedFuture<Any?>(1, state.error)
        }
        return FutureHelpers.completed(state)
    }
}
