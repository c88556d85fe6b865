/*
 * Runs one of many unrelated background jobs, chosen by the kind code that run() switches on, with
 * owner and data cast to whatever types that branch needs. Callers build it with either
 * constructor from a kind plus two untyped objects, and a pair that does not match the kind fails
 * with ClassCastException when run() casts it. The branches continue tasks and futures, drain a
 * task queue while yielding now and then, summarize face-detection latencies, deliver push
 * payloads, finish a sign-in, start fade-in animations, complete a service binding and report
 * progress. Branch 9 writes data while it runs, so the same instance can post itself again and
 * pick up where it stopped.
 */
package app.dispatch2

import android.content.Context
import android.os.IBinder
import android.util.Log
import android.view.ViewPropertyAnimator
import androidx.core.app.d_2
import androidx.recyclerview.widget.W_2
import androidx.recyclerview.widget.b_2
import androidx.recyclerview.widget.g_2
import app.account.ui.EventLogger
import app.account.ui.EventType
import app.account.ui.FormatUtil
import app.account.ui.KeySetView
import app.account.ui.MultiValueMap
import app.account.ui.RandomAccessListView
import app.account.ui.StatsRecord
import app.accounts.AccountAccessorProxy
import app.accounts.Checks
import app.accounts.IAccountAccessor
import app.wrapper.TypedWrapper
import app.auth.SignInCoordinator
import app.client.ClientCallbacks
import app.common.Holder
import app.concurrent.ChainedFuture
import app.concurrent.ForwardingFuture
import app.connection.ConnectionResult
import app.context.SomeLogTag
import app.coroutine.CancellableTask
import app.coroutine.CoroutineLauncher
import app.dispatcher.TaskDispatcher
import app.functional.Consumer
import app.future.FutureHolder
import app.handlers.ToolbarRenderer
import app.inject.SingletonA
import app.log.PushLog
import app.message.PushPayload
import app.params.ParamBuilder
import app.payload.PayloadDispatcher
import app.provider.LazyProvider
import app.provider.OpState
import app.push.task.PushCommandTask
import app.push3.ListUtil
import app.push3.OaidProvider
import app.push3.OaidServiceConnection
import app.pushclient.PushClient
import app.signin.SignInOwner
import app.stat.ConnectMonitor
import app.task.CancelListener
import app.task.CompleteListener
import app.task.PendingNotify
import app.task.TaskContinuation
import app.task.TaskExecutionException
import app.task.TaskImpl
import app.task.TaskResult
import app.task.TaskRunners
import app.tasks.PushTaskOwner
import app.wrapper.NotifySkipInfo
import com.belleno.app.services.VivoPushReceiver
import com.google.android.gms.internal.mlkit_vision_face_bundled.B7
import com.google.mlkit.common.sdkinternal.MLTaskExecutor
import com.google.mlkit.vision.face.internal.zzg
import com.xiaomi.push.service.receivers.NetworkStatusReceiver
import java.util.ArrayList
import java.util.Collections
import java.util.RandomAccess
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * kind selects the branch in run(), and owner and data are interpreted only inside that branch.
 * data is a var because branch 9 stores the next queued task in it. flag is accepted but never
 * stored or read.
 */
class DispatchRunnable(
    val kind: Int,
    val owner: Any,
    var data: Any,
    flag: Boolean
) : Runnable {

    override fun run() {
        // Any kind not listed below, including negative values and values above 15, falls through
        // to the else branch.
        when (kind) {
            15 -> {
                val context = data as Context
                val monitor = owner as ConnectMonitor
                try {
                    monitor.handleAlarm(context)
                    // The next alarm is scheduled from the current wall-clock time after the alarm
                    // is handled. A throwable from either call is logged with its message and not
                    // rethrown.
                    ConnectMonitor.scheduleNext(monitor, context, System.currentTimeMillis())
                } catch (e: Throwable) {
                    PushLog.error("ConnectStatMonitor", "on alarm triggered exception: " + e.message)
                }
            }
            14 -> {
                finishServiceBind()
            }
            13 -> {
                (data as Consumer).accept(owner)
            }
            12 -> {
                val pending = owner as PendingNotify
                val next: TaskResult?
                try {
                    // getResult can throw TaskExecutionException wrapping the real failure. When
                    // its cause is an Exception, that cause is unwrapped so pending sees the
                    // original error rather than the wrapper.
                    next = (pending.target as TaskContinuation).then((data as TaskResult).getResult())
                } catch (e: TaskExecutionException) {
                    if (e.cause is Exception) {
                        pending.onFailure(e.cause as Exception)
                        return
                    }
                    pending.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    pending.onCanceled()
                    return
                } catch (e: Exception) {
                    pending.onFailure(e)
                    return
                }
                // A continuation that returns null is reported as a NullPointerException failure
                // instead of leaving pending without any outcome.
                if (next == null) {
                    pending.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // pending is attached to next as success, failure and cancel listener on the
                    // immediate runner, so the outcome of next is forwarded to pending. The cancel
                    // listener goes straight into listenerQueue, and flushIfComplete delivers
                    // queued listeners at once if next has already finished.
                    val executor = TaskRunners.IMMEDIATE
                    next.addSuccessListener(executor, pending)
                    next.addFailureListener(executor, pending)
                    val task = next as TaskImpl
                    val cancelNotify = PendingNotify(executor, pending as CancelListener)
                    task.listenerQueue.add(cancelNotify)
                    task.flushIfComplete()
                }
            }
            11 -> {
                // onComplete runs while holding the target's monitor, so it is serialized with any
                // other code that synchronizes on the same target.
                synchronized((owner as PendingNotify).target) {
                    ((owner as PendingNotify).listener as CompleteListener).onComplete(data as TaskResult)
                }
            }
            10 -> {
                val logger = data as EventLogger
                val latencies = logger.latencies
                val eventType = EventType.AGGREGATED_ON_DEVICE_FACE_DETECTION
                // Only the aggregated on-device face detection latencies are summarized. If no
                // samples were recorded under that type, the branch does nothing.
                val multimap = latencies.get(eventType) as MultiValueMap?
                if (multimap != null) {
                    // The key set view is created on first use and cached on the multimap, so
                    // later runs reuse it.
                    var keys = multimap.keySetView
                    if (keys == null) {
                        keys = KeySetView(multimap, multimap.map)
                        multimap.keySetView = keys
                    }
                    for (key in keys) {
                        // A key with no stored list is treated as empty. The list is wrapped in a
                        // random-access or plain view depending on RandomAccess, then copied into
                        // a new ArrayList, so the sort below never reorders the multimap's own
                        // storage.
                        val list = (multimap.map.get(key) ?: ArrayList<Any?>(3)) as List<*>
                        @Suppress("UNCHECKED_CAST")
                        val values = ArrayList<Long>(
                            (if (list is RandomAccess) RandomAccessListView(multimap, key, list, null)
                            else ListView(multimap, key, list, null)) as Collection<Long>
                        )
                        // Example: samples [40, 10, 30, 20] sort to [10, 20, 30, 40]. Their total
                        // of 100 gives an integer average of 100 / 4 = 25.
                        Collections.sort(values)
                        val stats = LatencyStats()
                        var total = 0L
                        for (value in values) {
                            total += value
                        }
                        // values are masked to be non-negative
                        stats.average = total / values.size and 0x7fffffffffffffffL
                        // The 100th and 0th percentiles of the sorted samples serve as max and
                        // min.
                        stats.max = EventLogger.percentile(values, 100.0) and 0x7fffffffffffffffL
                        stats.p75 = EventLogger.percentile(values, 75.0) and 0x7fffffffffffffffL
                        stats.median = EventLogger.percentile(values, 50.0) and 0x7fffffffffffffffL
                        stats.p25 = EventLogger.percentile(values, 25.0) and 0x7fffffffffffffffL
                        stats.min = EventLogger.percentile(values, 0.0) and 0x7fffffffffffffffL
                        val record = StatsRecord(stats)
                        val size = values.size
                        // Each key yields one event built from the key, the sample count and the
                        // stats. Logging it is posted to the ML Kit worker executor as a B7, so
                        // this thread does not wait for it.
                        val event = (owner as zzg).zza(key, size, record)
                        val name = logger.logName()
                        MLTaskExecutor.workerThreadExecutor()
                            .execute(B7(logger, event, eventType, name, 5))
                    }
                    // The whole entry is removed once every key has been posted, so the next run
                    // summarizes only new samples.
                    latencies.remove(eventType)
                }
            }
            9 -> {
                // runs queued tasks, handing back to the dispatcher every 16 runs when it asks for it
                var runnable: Runnable? = data as Runnable
                // Example: after the first task, each non-null task fetched raises runs by one.
                // Once runs reaches 16, the loop exits only when the dispatcher reports that
                // dispatch is needed; otherwise it keeps running tasks on this thread. A throwable
                // from any task goes to CoroutineLauncher.handleException, and draining continues.
                var runs = 0
                val runsBetweenYield = 16
                do {
                    try {
                        runnable!!.run()
                    } catch (t: Throwable) {
                        CoroutineLauncher.handleException(SomeLogTag.INSTANCE, t)
                    }
                    owner as PushTaskOwner
                    runnable = owner.nextTask()
                    if (runnable == null) {
                        return
                    }
                    // The fetched task is kept in data, so that when this instance is dispatched
                    // again, run() starts with that task and none is skipped.
                    data = runnable

                    runs++

                } while (runs < runsBetweenYield || !(owner as PushTaskOwner).dispatcher.isDispatchNeeded((owner as PushTaskOwner)))

                (owner as PushTaskOwner).dispatcher.dispatch((owner as PushTaskOwner), this)
            }
            8 -> {
                val pushClient = owner as PushClient
                val receiver = pushClient.receiver
                val context = pushClient.context
                // This cast sits outside the try, so a receiver of another type throws
                // ClassCastException out of run().
                receiver as VivoPushReceiver
                val message = data as NotifySkipInfo
                try {
                    val params = message.params
                    var payload: PushPayload? = null
                    if (params != null && params.isNotEmpty()) {
                        // Keys and values are turned into strings, and a null value becomes an
                        // empty string. Keys whose strings are equal collapse into one entry, and
                        // the later one wins.
                        val extras = params
                            .mapKeys { it.key.toString() }
                            .mapValues { it.value?.toString() ?: "" }
                        if (extras.isNotEmpty()) {
                            try {
                                val builder = ParamBuilder()
                                for ((key, value) in extras) {
                                    builder.put(key, value)
                                }
                                // If building the payload throws, payload stays null and nothing
                                // is delivered. Any throwable from delivery is also swallowed.
                                payload = PayloadDispatcher.create(builder)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    if (payload != null) {
                        PayloadDispatcher.deliver(context, payload)
                    }
                } catch (e: Throwable) {
                }
            }
            7 -> {
                // only checks the command and that a receiver is set
                val receiver = (owner as PushClient).receiver
                data as PushCommandTask
                receiver!!
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val animationItems = data as ArrayList<W_2>
                val itemsIterator: Iterator<*> = animationItems.iterator()
                while (itemsIterator.hasNext()) {
                    val item = itemsIterator.next() as W_2
                    val view = item.itemView
                    val animation: ViewPropertyAnimator = view.animate()
                    (owner as g_2).o.add(item)
                    animation.alpha(1f).setDuration((owner as g_2).c)
                        .setListener(b_2(owner as g_2, item, view, animation))
                        .start()
                }

                // Once every item has been started, the batch list is emptied and then removed
                // from the owner's l.
                animationItems.clear()
                (owner as g_2).l.remove(animationItems)
            }
            5 -> {
                val token = owner
                val thiz = data
                try {
                    // If d_2.d is present, it is invoked reflectively with the target, the token,
                    // false and a reason string. Otherwise the three-argument d_2.e is used.
                    val m = d_2.d
                    if (m != null) {
                        m.invoke(thiz, token, false, "AppCompat recreation")
                    } else {
                        d_2.e.invoke(thiz, token, false)
                    }
                } catch (th: RuntimeException) {
                    val name = th::class.java.name
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown. Subclasses, other messages and
                    // every other throwable end the branch silently.
                    if (name == RuntimeException::class.java.name && th.message != null && th.message!!.startsWith("Unable to stop")) {
                        throw th
                    }
                } catch (ignored: Throwable) {
                    return
                }
            }
            4 -> {
                (data as CancellableTask).resumeIn(owner as TaskDispatcher)
            }
            3 -> {
                // A status code of 0 is treated as success in both checks below. On failure, the
                // original result goes to onConnectionFailed before the client is disconnected.
                val signInCoordinator = data as SignInCoordinator
                val mResult = signInCoordinator.connectionResult
                val succeeded = mResult.statusCode == 0
                val signInOwner = owner as SignInOwner
                if (succeeded) {
                    val result = signInCoordinator.resolveResponse
                    Checks.checkNotNull(result)
                    val mResolveAccountResponse = result.connectionResult
                    // When the resolve response fails, the wtf log, the failure callback and the
                    // disconnect all happen here. The early return keeps disconnect from running a
                    // second time at the end.
                    if (mResolveAccountResponse.statusCode != 0) {
                        val dataToLog = mResolveAccountResponse.toString()
                        val wtfException = Exception()
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: $dataToLog", wtfException)
                        signInOwner.callback.onConnectionFailed(mResolveAccountResponse)
                        signInOwner.client.disconnect()
                        return
                    }

                    val mSignInConnectionListener = signInOwner.callback
                    val binder = result.accessorBinder
                    var accountAccessor: IAccountAccessor? = null
                    if (binder != null) {
                        // queryLocalInterface returns the accessor directly when the binder lives
                        // in this process. Otherwise a proxy wrapping the binder and the same
                        // interface descriptor is used.
                        val queryLocalInterface =
                            binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
                        accountAccessor = if (queryLocalInterface is IAccountAccessor) {
                            queryLocalInterface
                        } else {
                            AccountAccessorProxy(
                                binder,
                                "com.google.android.gms.common.internal.IAccountAccessor", 1
                            )
                        }
                    }

                    val mResult2 = signInOwner.scopes
                    // A missing binder or missing scopes is reported as a ConnectionResult(4)
                    // failure. Otherwise the accessor and scopes are stored on the callback, and
                    // connectAccount is called only if the callback is already connected.
                    if (accountAccessor == null || mResult2 == null) {
                        val wtfException = Exception()
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", wtfException)
                        val connectionResult2 = ConnectionResult(4)
                        mSignInConnectionListener.onConnectionFailed(connectionResult2)
                    } else {
                        mSignInConnectionListener.accountAccessor = accountAccessor
                        mSignInConnectionListener.scopes = mResult2
                        if (mSignInConnectionListener.isConnected) {
                            (mSignInConnectionListener.client as ClientCallbacks).connectAccount(accountAccessor, mResult2)
                        }
                    }
                } else {
                    signInOwner.callback.onConnectionFailed(mResult)
                }
                signInOwner.client.disconnect()
            }
            2 -> {
                val lazyProvider = data as LazyProvider
                val delegate = owner as SingletonA
                // provide may succeed only once: any delegate other than NOT_PROVIDED means it
                // already ran, and IllegalStateException is thrown.
                if (lazyProvider.delegate !== OpState.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock, the pending handler is taken and cleared and the
                // delegate is installed, so no other thread sees the handler and delegate
                // half-updated.
                val handler = synchronized(lazyProvider) {
                    val current = lazyProvider.handler
                    lazyProvider.handler = null
                    lazyProvider.delegate = delegate
                    current
                }
                // The !! throws NullPointerException if no handler had been registered.
                handler!!
            }
            1 -> {
                try {
                    // getDone reads the already completed input future. Its value, cancellation or
                    // failure cause is forwarded to the completer. When the completer is null, the
                    // outcome is dropped.
                    val value = ForwardingFuture.getDone(data as FutureHolder)
                    val completor = (owner as ChainedFuture).completer
                    if (completor != null) {
                        completor.set(value)
                    }
                } catch (e: CancellationException) {
                    (owner as ChainedFuture).cancel(false)
                } catch (e: ExecutionException) {
                    val e1 = e.cause
                    val completor = (owner as ChainedFuture).completer
                    if (completor != null) {
                        completor.setException(e1)
                    }
                } finally {
                    (owner as ChainedFuture).inputFuture = null
                }
            }
            0 -> {
                // A RefreshAction value with a non-null cause fails the command at once, without
                // reading the future.
                val playable = (data as DisconnectStatEntry).value
                var a: Any? = null
                if (playable is RefreshAction) {
                    a = playable.cause
                }
                if (a == null) {
                    var result: Any? = null
                    try {
                        val sharedPreferences = data as DisconnectStatEntry
                        // The future must already be done. Otherwise the IllegalStateException is
                        // caught by the RuntimeException handler below and reported through
                        // onFailed.
                        if (sharedPreferences.isDone) {
                            var interrupted = false
                            while (true) {
                                try {
                                    result = sharedPreferences.get()
                                } catch (e: InterruptedException) {
                                    interrupted = true
                                    continue
                                } catch (throwable: Throwable) {
                                    if (interrupted) {
                                        Thread.currentThread().interrupt()
                                    }
                                    throw throwable
                                }
                                break
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        } else {
                            throw IllegalStateException(FormatUtil.format("Future was expected to be done: %s", sharedPreferences))
                        }
                    } catch (e: ExecutionException) {
                        (owner as ErrorCommand).onFailed()
                        return
                    } catch (e: RuntimeException) {
                        (owner as ErrorCommand).onFailed()
                        return
                    } catch (th9: Error) {
                        (owner as ErrorCommand).onFailed()
                        return
                    }
                    val errorCommand = (owner as ErrorCommand)
                    val currentPercent = result as Float
                    // Progress is applied only at 1.0 or above. For example, 0.5 skips the update
                    // and report, while 1.0 sets progress, refreshes and reports. busy is cleared
                    // in both cases.
                    if (currentPercent >= 1.0f) {
                        val info = errorCommand.info as ErrorInfo
                        synchronized(info.lock) {
                            info.progress = currentPercent
                            info.refresh(false)
                        }
                        (errorCommand.info as ErrorInfo).report((errorCommand.detail as CarDetailKt), errorCommand.id, currentPercent, errorCommand.action as LabelAction)
                    }
                    (errorCommand.info as ErrorInfo).busy.set(false)
                } else {
                    (owner as ErrorCommand).onFailed()
                }
            }
            else -> {
                // Every unlisted kind is passed to NetworkStatusReceiver.a with the owner and the
                // context.
                NetworkStatusReceiver.a(owner as NetworkStatusReceiver, data as Context)
            }
        }
    }

    /**
     * Fetches the result over the bound service binder, using the app's package name and signature
     * SHA-1, and stores it on the provider. If the fetch throws, no result is stored, but the
     * finally block still unbinds, sets bindState to 2 and wakes every thread waiting on waitLock.
     * notifyAll must run while holding waitLock's monitor, hence the synchronized block.
     */
    private fun finishServiceBind() {
        try {
            val packageName = ((owner as OaidServiceConnection).provider as OaidProvider).context.packageName
            val shever = 25
            val signatureSha1 = OaidProvider.getSignatureSha1(((owner as OaidServiceConnection).provider as OaidProvider))
            val oaidResult = TypedWrapper(shever, false)
            oaidResult.target = null
            oaidResult.target = ListUtil.fetchResult(data as IBinder, packageName, signatureSha1)
            ((owner as OaidServiceConnection).provider as OaidProvider).oaidResult = oaidResult
        } catch (e: Exception) {
            // the binding is released below in every case
        } finally {
            val provider = (owner as OaidServiceConnection).provider as OaidProvider
            try {
                provider.context.unbindService(provider.connection as OaidServiceConnection)
            } catch (e: Exception) {

            }
            provider.bindState = 2
            synchronized(provider.waitLock) {
                try {
                    (provider.waitLock as java.lang.Object).notifyAll()
                } catch (e2: Exception) {

                }
            }
        }
    }

    /**
     * Takes the same values in the order data, kind, owner, and passes false for flag.
     */
    constructor(
        data: Any,
        kind: Int,
        owner: Any
    ) : this(kind, owner, data, false)

    override fun toString(): String {
        return when (kind) {
            // For kind 0, the text comes from a ToolbarRenderer built from this class's simple
            // name, with a Holder appended to its tail that holds the owner. All other kinds use
            // the default Object text.
            0 -> ToolbarRenderer(
                javaClass.simpleName, 8
            ).also { localUnsafeAndroidSimple: ToolbarRenderer ->
                Holder(11).also {
                    (localUnsafeAndroidSimple.tail as Holder).next = it
                    localUnsafeAndroidSimple.tail = it
                    it.value = owner as ErrorCommand
                }

            }.toString()
            else -> super.toString()
        }
    }

}
