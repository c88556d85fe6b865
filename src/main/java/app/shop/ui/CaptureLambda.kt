/*
 * Implements one function object whose behaviour is chosen by an integer kind, with nine captured
 * values of any type that each branch casts to what it needs. invoke switches on kind. One branch
 * builds a MiniappItemSection and hands it on with a count derived from a range. Another runs a
 * full frame of recompose and apply work over the lists and sets it was given. The rest are screen
 * actions: submitting a form as a field map, starting a recharge, a six-digit password keypad,
 * listing addresses with a footer, placing an order once an address is chosen, and recording a
 * video search. The captures are vals, so shared state lives only in the objects they point to.
 */
package app.shop.ui

import android.content.Context
import android.os.Trace
import android.widget.Toast
import app.address.ComposableLambdaSet1
import app.address.PlaceOrderAction
import app.ui3.AccountScreenLambda
import app.ui3.IndexedListAccessor
import app.ui3.InputEventHandler
import app.ui3.ItemKeyLambda
import app.ui3.MiniappItemSection
import app.ui3.PasswordSteps
import app.ui3.RechargeTask
import app.ui3.SubmitNewPasswordTask
import app.ui3.UiCallback
import app.ui3.VerifyCurrentPasswordTask
import app.video.LoadVideoList
import app.video.VideoScreens
import com.belleno.app.data.model.ShopAddress

/**
 * The meaning and expected type of each capture depend on kind, and invoke casts them only when
 * called. A value of the wrong type for the chosen kind is therefore not rejected when the
 * instance is built; it fails with a ClassCastException when the matching branch runs.
 */
class CaptureLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 5 instance. The second positional argument, the lambda, is stored in the
     * fourth slot, and the Y5.x_2 and Context passed third and fourth are stored in the second and
     * third slots, matching how the kind 5 branch reads them.
     */
    constructor(
        first: S0.c0_2<Any?>,
        fourth: (Any?) -> Any?,
        second: Y5.x_2,
        third: Context,
        fifth: S0.c0_2<Any?>,
        sixth: S0.c0_2<Any?>,
        seventh: S0.c0_2<Any?>,
        eighth: S0.c0_2<Any?>,
        ninth: S0.c0_2<Any?>
    ) : this(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, 5)

    /**
     * The argument p0 is cast per branch: a scope for kinds 0 and 5, a Long frame time for kind 1,
     * and a String for kinds 3, 4, 6 and the default. Kind 2 ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Any kind outside 0 to 6 falls through to the video search branch at the end, not to an
        // error.
        when (this.kind) {
            0 -> {
                val scope = p0 as q0.h_2
                val lambda = O0.S1_2.a
                val range = this.first as IntRange
                // The count is the number of values in the range times 12: for 0..2 that is 3 * 12
                // = 36, and an empty range such as 5..4 gives 0.
                val count = (range.last - range.first + 1) * 12
                // The eight remaining captures are passed through in slot order, followed by a
                // final 2; each cast must match the MiniappItemSection constructor.
                val content = MiniappItemSection(
                    this.second as P0.N_2,
                    this.third as P0.Q_2,
                    this.fourth as (Any?) -> Any?,
                    this.fifth as P0.M_2,
                    this.sixth as Long?,
                    this.seventh as O0.d1_2,
                    this.eighth as O0.U4_2,
                    this.ninth as O0.V0_2,
                    2
                )
                // The section is wrapped by a1.e_2 with a fixed integer and true, then passed with
                // the count to q0.h_2.t on the receiving scope.
                q0.h_2.t(scope, count, a1.e_2(72599078, content, true))
            }

            // Runs one frame: optional animation work, then repeated recomposition until no
            // compositions or inserts are pending, then apply passes over toApply, toLateApply and
            // toComplete. The collections come from the captures, so the same instances are reused
            // on every call of this instance; each is cleared before or after use.
            1 -> {
                val recomposer = this.first as S0.E0_2
                val modifiedValues = this.second as d0.J_2<Any?>
                val alreadyComposed = this.third as d0.J_2<Any?>
                val toRecompose = this.fourth as MutableList<Any?>
                val toInsert = this.fifth as MutableList<Any?>
                val toLateApply = this.sixth as d0.J_2<Any?>
                val toApply = this.seventh as MutableList<Any?>
                val toComplete = this.eighth as d0.J_2<Any?>
                val observedChanges = this.ninth as Set<Any?>
                val frameTimeNanos = p0 as Long
                // z() is read under the lock recomposer.c, and the lock is released before any
                // frame work runs.
                val recomposerHasFrameWork = synchronized(recomposer.c) {
                    recomposer.z()
                }
                // Only when z() reports work is the frame time passed on, wrapped as
                // S0.d_2(frameTimeNanos, 0) and sent to v on the c field of recomposer.a.
                if (recomposerHasFrameWork) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        val frameClock = recomposer.a
                        (frameClock.c as v5.s_2).v(S0.d_2(frameTimeNanos, 0))
                        // The value e1.m_2.j.h is checked under e1.m_2.c. e1.m_2.a() is called
                        // outside that lock, and only when that value is non-null and its h() is
                        // true.
                        val needsApply = synchronized(e1.m_2.c) {
                            val modified = e1.m_2.j.h
                            modified != null && modified.h()
                        }
                        if (needsApply) {
                            e1.m_2.a()
                        }
                    } finally {
                        // The finally ends the trace section even if the frame work throws,
                        // keeping beginSection and endSection paired on this thread.
                        Trace.endSection()
                    }
                }
                Trace.beginSection("Recomposer:recompose")
                try {
                    // L() runs before the pending invalidations are collected.
                    recomposer.L()
                    // Pending invalidations are copied in order into toRecompose, then
                    // recomposer.i is emptied with i(). Both steps hold one lock, so code holding
                    // recomposer.c cannot add between the copy and the clear.
                    synchronized(recomposer.c) {
                        val invalidations = recomposer.i
                        val content = invalidations.a
                        val size = invalidations.c
                        for (index in 0 until size) {
                            toRecompose.add(content[index] as S0.z)
                        }
                        recomposer.i.i()
                    }
                    // Both sets are cleared first so they describe only this frame.
                    modifiedValues.b()
                    alreadyComposed.b()
                    // Each pass recomposes everything in toRecompose and may then queue more from
                    // changed state. toInsert is handled only when nothing is left to recompose,
                    // and the loop ends when both lists are empty.
                    while (toRecompose.isNotEmpty() || toInsert.isNotEmpty()) {
                        try {
                            for (index in 0 until toRecompose.size) {
                                val composition = toRecompose[index] as S0.z
                                // I() returns a composition to apply, or null when it gives
                                // nothing to apply. Either way the composition is marked in
                                // alreadyComposed, so later passes in this frame skip it.
                                val recomposed = recomposer.I(composition, modifiedValues)
                                if (recomposed != null) {
                                    toApply.add(recomposed)
                                }
                                alreadyComposed.a(composition)
                            }
                        } catch (e: Throwable) {
                            // On any failure the error goes to S0.E0_2.K and every working
                            // collection goes to S0.D0_2.f, then the frame stops. The later apply
                            // passes, y(), and the reset of q are skipped for this call. The other
                            // catch blocks below follow the same pattern.
                            S0.E0_2.K(recomposer, e, true, 2)
                            S0.D0_2.f(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return Unit
                        } finally {
                            // toRecompose is cleared whether or not the pass failed, so the check
                            // below starts from an empty list.
                            toRecompose.clear()
                        }
                        // More work is looked for only when modifiedValues.h() is true or new
                        // invalidations arrived during the pass.
                        if (modifiedValues.h() || recomposer.i.c != 0) {
                            synchronized(recomposer.c) {
                                val known = recomposer.D()
                                for (index in 0 until known.size) {
                                    val composition = known[index] as S0.z
                                    // A known composition is queued again only if it was not
                                    // already recomposed this frame and w(observedChanges) returns
                                    // true.
                                    if (!alreadyComposed.c(composition) && composition.w(observedChanges)) {
                                        toRecompose.add(composition)
                                    }
                                }
                                // moves pending invalidations into toRecompose and compacts the ones left behind
                                val invalidations = recomposer.i
                                val size = invalidations.c
                                var moved = 0
                                for (index in 0 until size) {
                                    val composition = invalidations.a[index] as S0.z
                                    // For example, take invalidations [A, B, C] where A and C are
                                    // already composed and B is new. B moves and moved becomes 1,
                                    // A stays at index 0, and C shifts to index 1. The size
                                    // becomes 2, leaving [A, C].
                                    if (!alreadyComposed.c(composition) && !toRecompose.contains(composition)) {
                                        toRecompose.add(composition)
                                        moved++
                                    } else if (moved > 0) {
                                        val content = invalidations.a
                                        content[index - moved] = content[index]
                                    }
                                }
                                val content = invalidations.a
                                val newSize = size - moved
                                // The slots from newSize up to the old size are passed to C5.m_2.v
                                // before the recorded size is shrunk.
                                C5.m_2.v(content, newSize, size)
                                invalidations.c = newSize
                            }
                        }
                        // Newly queued compositions are recomposed before any insertion is
                        // handled.
                        if (toRecompose.isNotEmpty()) {
                            continue
                        }
                        try {
                            // S0.D0_2.g runs before the first H() and after each one, so toInsert
                            // is refreshed before every emptiness check. Each item H() returns is
                            // added to toLateApply with k.
                            S0.D0_2.g(toInsert, recomposer)
                            while (toInsert.isNotEmpty()) {
                                val inserted = recomposer.H(toInsert, modifiedValues) as Iterable<*>
                                for (item in inserted) {
                                    toLateApply.k(item)
                                }
                                S0.D0_2.g(toInsert, recomposer)
                            }
                        } catch (e: Throwable) {
                            S0.E0_2.K(recomposer, e, true, 2)
                            S0.D0_2.f(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                            return Unit
                        }
                    }
                    val currentSnapshot = e1.m_2.j()
                    // Apply work runs inside an observer built from the current snapshot: e1.E_2
                    // when it is an e1.b_2, otherwise e1.F_2.
                    val observer: e1.f_2 = if (currentSnapshot is e1.b_2) {
                        e1.E_2(currentSnapshot, null, null, true, false)
                    } else {
                        e1.F_2(currentSnapshot, null, true, false)
                    }
                    try {
                        // j() returns the previous value, which is handed back to e1.f_2.q in the
                        // finally, so it is restored even on an early return; observer.c() runs in
                        // the outer finally after that.
                        val previous = observer.j()
                        try {
                            if (toApply.isNotEmpty()) {
                                try {
                                    // Every composition in toApply is added to toComplete before
                                    // any d() call. A failure part-way through the d() calls
                                    // therefore still leaves all of them in toComplete for the
                                    // cleanup call.
                                    for (index in 0 until toApply.size) {
                                        toComplete.a(toApply[index] as S0.z)
                                    }
                                    for (index in 0 until toApply.size) {
                                        (toApply[index] as S0.z).d()
                                    }
                                } catch (e: Throwable) {
                                    S0.E0_2.K(recomposer, e, false, 6)
                                    S0.D0_2.f(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    return Unit
                                } finally {
                                    // toApply is cleared in the finally on both success and
                                    // failure.
                                    toApply.clear()
                                }
                            }
                            if (toLateApply.h()) {
                                try {
                                    // toComplete takes all of toLateApply via j() first, then f()
                                    // is called on each element of toLateApply.
                                    toComplete.j(toLateApply)
                                    val elements = toLateApply.b
                                    val metadata = toLateApply.a
                                    // Elements are found by reading the metadata array one Long
                                    // per group of eight control bytes. lastIndex is metadata.size
                                    // - 2, so an array shorter than two Longs means no group is
                                    // read.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var slot = metadata[groupIndex]
                                            // mask 0x8080808080808080: the group holds at least one full slot
                                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // groupSize is 8 for each group before lastIndex and
                                                // 7 for the last one. With groupIndex 3 and
                                                // lastIndex 3, the difference 0 inverts to -1, and
                                                // -1 ushr 31 is 1, giving 8 - 1 = 7. With groupIndex
                                                // 1, the difference -2 inverts to 1 and shifts to 0,
                                                // giving 8.
                                                val groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (slotIndex in 0 until groupSize) {
                                                    // A control byte below 128 has its high bit clear
                                                    // and marks a slot holding an element; that element
                                                    // sits at index groupIndex * 8 plus the slot
                                                    // position.
                                                    if ((slot and 0xffL) < 128L) {
                                                        (elements[(groupIndex shl 3) + slotIndex] as S0.z).f()
                                                    }
                                                    // Shifting by 8 brings the next slot's control byte
                                                    // into the low byte.
                                                    slot = slot shr 8
                                                }
                                                // A group shorter than 8 is the last one, so the
                                                // walk stops there.
                                                if (groupSize != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    S0.E0_2.K(recomposer, e, false, 6)
                                    S0.D0_2.f(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    return Unit
                                } finally {
                                    // toLateApply is emptied in the finally whatever the outcome.
                                    toLateApply.b()
                                }
                            }
                            // The same group walk calls g() on every element of toComplete, which
                            // by now includes the compositions from toApply and toLateApply.
                            if (toComplete.h()) {
                                try {
                                    val elements = toComplete.b
                                    val metadata = toComplete.a
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var slot = metadata[groupIndex]
                                            // mask 0x8080808080808080: the group holds at least one full slot
                                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                val groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                                for (slotIndex in 0 until groupSize) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        (elements[(groupIndex shl 3) + slotIndex] as S0.z).g()
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (groupSize != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastIndex) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                } catch (e: Throwable) {
                                    S0.E0_2.K(recomposer, e, false, 6)
                                    S0.D0_2.f(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed)
                                    return Unit
                                } finally {
                                    toComplete.b()
                                }
                            }
                        } finally {
                            e1.f_2.q(previous)
                        }
                    } finally {
                        observer.c()
                    }
                    // After the apply passes, y() runs under recomposer.c, then m() is called on
                    // the snapshot e1.m_2.j() returns, both sets are cleared and q is set to null.
                    synchronized(recomposer.c) {
                        recomposer.y()
                    }
                    e1.m_2.j().m()
                    alreadyComposed.b()
                    modifiedValues.b()
                    recomposer.q = null
                } finally {
                    Trace.endSection()
                }
            }

            // The submitting flag is set before the fields are read, and the same state goes to
            // UiCallback(3, ...), so the flag is on from the moment the request is built.
            2 -> {
                val submitting = this.second as S0.c0_2<Any?>
                submitting.value = true
                // Text fields are trimmed. The title is sent even when blank, while a blank artist
                // is replaced by the fixed label that is also the category for covers.
                val title = ((this.third as S0.c0_2<Any?>).value as String).trim()
                val artist = ((this.fourth as S0.c0_2<Any?>).value as String).trim()
                val typeState = this.fifth as S0.c0_2<Any?>
                // linkedMapOf keeps insertion order, so the map iterates in the order written
                // here. type is sent as it is, possibly null. For category, "cover" gives one
                // label and any other type, including null, gives the other.
                val fields = linkedMapOf(
                    Pair("title", title),
                    Pair("artist", if (artist.isBlank()) "翻唱" else artist),
                    Pair("type", typeState.value as String?),
                    Pair("sourceUrl", ((this.sixth as S0.c0_2<Any?>).value as String).trim()),
                    Pair("audioUrl", ((this.seventh as S0.c0_2<Any?>).value as String).trim()),
                    Pair("coverUrl", ((this.eighth as S0.c0_2<Any?>).value as String).trim()),
                    Pair("description", ((this.ninth as S0.c0_2<Any?>).value as String).trim()),
                    Pair("category", if (typeState.value as String? == "cover") "翻唱" else "分享")
                )
                (this.first as (Any?, Any?) -> Any?).invoke(fields, UiCallback(3, submitting))
            }

            3 -> {
                // The String p0, the context and the captured states go into RechargeTask with a
                // final null. The task is passed to Y5.z.u with the Y5.x_2 from first, two nulls
                // and 3.
                Y5.z.u(
                    this.first as Y5.x_2,
                    null,
                    null,
                    RechargeTask(
                        this.second as Context,
                        this.third as S0.c0_2<Any?>,
                        this.fourth as S0.c0_2<Any?>,
                        p0 as String,
                        this.fifth as S0.c0_2<Any?>,
                        this.sixth as S0.i0_2,
                        this.seventh as S0.c0_2<Any?>,
                        this.eighth as S0.c0_2<Any?>,
                        this.ninth as S0.c0_2<Any?>,
                        null
                    ),
                    3
                )
            }

            // Handles one keypad digit for a three-step, six-digit password change. entered is the
            // text captured when this instance was built, so each instance appends to that text
            // rather than rereading the state.
            4 -> {
                val digit = p0 as String
                val entered = this.first as String
                // Input is ignored once six characters are entered, or while busy is true.
                if (entered.length < 6) {
                    val busy = this.third as S0.c0_2<Any?>
                    if (!(busy.value as Boolean)) {
                        val current = entered + digit
                        val stepState = this.fourth as S0.b0_2
                        val step = stepState as S0.k0_2
                        val currentPassword = this.fifth as S0.c0_2<Any?>
                        val newPassword = this.sixth as S0.c0_2<Any?>
                        val confirmPassword = this.seventh as S0.c0_2<Any?>
                        // The step from e() picks the field: 0 updates currentPassword, 1 updates
                        // newPassword, and any other value updates confirmPassword.
                        when (step.e()) {
                            0 -> currentPassword.value = current
                            1 -> newPassword.value = current
                            else -> confirmPassword.value = current
                        }
                        // Checks run only when this digit completes six characters, for example
                        // "12345" plus "6".
                        if (current.length == 6) {
                            val error = this.eighth as S0.c0_2<Any?>
                            val scope = this.second as Y5.x_2
                            // For a step other than 0, 1 or 2 the confirmation field was still
                            // updated above, but no check runs here.
                            when (step.e()) {
                                // At step 0 the six digits are handed to VerifyCurrentPasswordTask
                                // together with the busy, error, current-password and step states.
                                0 -> Y5.z.u(
                                    scope,
                                    null,
                                    null,
                                    VerifyCurrentPasswordTask(current, busy, error, currentPassword, stepState, null),
                                    3
                                )
                                // At step 1, a new password equal to the current one sets an error
                                // and clears only newPassword, staying on step 1; otherwise the
                                // step moves to 2 and the error is cleared.
                                1 -> if (current == currentPassword.value as String?) {
                                    error.value = "新密码不能与原密码相同"
                                    newPassword.value = ""
                                } else {
                                    PasswordSteps.setStep(stepState, 2)
                                    error.value = null
                                }
                                // At step 2, a confirmation that differs from newPassword sets an
                                // error, clears both fields and returns to step 1. A match hands
                                // all the states and the () -> Unit from ninth to
                                // SubmitNewPasswordTask.
                                2 -> if (current != newPassword.value as String?) {
                                    error.value = "两次密码不一致"
                                    confirmPassword.value = ""
                                    newPassword.value = ""
                                    PasswordSteps.setStep(stepState, 1)
                                } else {
                                    Y5.z.u(
                                        scope,
                                        null,
                                        null,
                                        SubmitNewPasswordTask(this.ninth as () -> Unit, busy, error, currentPassword, newPassword, confirmPassword, stepState, null),
                                        3
                                    )
                                }
                            }
                        }
                    }
                }
            }

            5 -> {
                val lazyListScope = p0 as q0.h_2
                val addresses = this.first as S0.c0_2<Any?>
                // The address list is read once, so the keys, content types and item content all
                // index the same list, and size is its length.
                val value = addresses.value as List<Any?>
                val size = value.size
                // Keys come from ItemKeyLambda(7) through InputEventHandler, and content types
                // from IndexedListAccessor, each given the same list. The item builder also
                // receives the addresses state itself, not only its current list.
                val keys = InputEventHandler(ItemKeyLambda(7), 4, value)
                val contentTypes = IndexedListAccessor(value, 24)
                val itemContent = AccountScreenLambda(
                    value,
                    this.fourth as (Any?) -> Any?,
                    this.second as Y5.x_2,
                    this.third as Context,
                    this.fifth as S0.c0_2<Any?>,
                    this.sixth as S0.c0_2<Any?>,
                    addresses,
                    this.seventh as S0.c0_2<Any?>,
                    this.eighth as S0.c0_2<Any?>,
                    this.ninth as S0.c0_2<Any?>
                )
                // The items are passed to s() with a content wrapper from a1.e_2;
                // ComposableLambdaSet1.footer is then passed to q0.h_2.r, after the items.
                lazyListScope.s(size, keys, contentTypes, a1.e_2(802480018, itemContent, true))
                q0.h_2.r(lazyListScope, null, ComposableLambdaSet1.footer, 3)
            }

            6 -> {
                val addressState = this.third as S0.c0_2<Any?>
                val addr = addressState.value as ShopAddress?
                val context = this.first as Context
                // With no ShopAddress in the third state, a short toast (length 0 is
                // Toast.LENGTH_SHORT) is shown and no order is started.
                if (addr == null) {
                    Toast.makeText(context, "请先选择收货地址", 0).show()
                } else {
                    // PlaceOrderAction receives p0 as a String, the context, the callback from
                    // fourth and the remaining states, including the address state itself.
                    Y5.z.u(
                        this.second as Y5.x_2,
                        null,
                        null,
                        PlaceOrderAction(
                            p0 as String,
                            context,
                            this.fourth as () -> Unit,
                            this.fifth as S0.c0_2<Any?>,
                            addressState,
                            this.sixth as S0.c0_2<Any?>,
                            this.seventh as S0.c0_2<Any?>,
                            this.eighth as S0.b0_2,
                            this.ninth as S0.c0_2<Any?>,
                            null
                        ),
                        3
                    )
                }
            }

            else -> {
                // Records and runs a video search for the trimmed text; text that is blank after
                // trimming does nothing at all.
                val name = (p0 as String).trim()
                if (name.length > 0) {
                    (this.fifth as S0.c0_2<Any?>).value = name
                    (this.sixth as S0.c0_2<Any?>).value = name
                    // The keyboard capture may be null, and a() is called only when it is present.
                    val keyboard = this.first as H1.W0_2?
                    if (keyboard != null) {
                        (keyboard as H1.u0_2).a()
                    }
                    l1.l_2.a(this.second as l1.l_2)
                    val context = this.third as Context
                    // History puts the new term first, removes any earlier copy and keeps at most
                    // 12 entries: history [b, a, c] with search a becomes [a, b, c].
                    val others = (VideoScreens.readSearchHistory(context) as Iterable<Any?>)
                        .filterNot { (it as String) == name }
                    val history = (listOf(name) + others).take(12)
                    // History is stored as one newline-joined string under the key history, in
                    // private mode (0). apply() writes in the background, while the seventh state
                    // receives the list at once.
                    context.getSharedPreferences("belleno_video_search", 0).edit()
                        .putString("history", history.joinToString("\n"))
                        .apply()
                    (this.seventh as S0.c0_2<Any?>).value = history
                    // loading is set to true before LoadVideoList is started, and the same state
                    // is passed to it along with the ninth state.
                    val loading = this.eighth as S0.c0_2<Any?>
                    loading.value = true
                    Y5.z.u(
                        this.fourth as Y5.x_2,
                        null,
                        null,
                        LoadVideoList(name, this.ninth as S0.c0_2<Any?>, loading, null),
                        3
                    )
                }
            }
        }
        // Reached by every path that does not return early, so the result of invoke is always
        // Unit.
        return Unit
    }
}
