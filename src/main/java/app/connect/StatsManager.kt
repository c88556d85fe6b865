/*
 * Bundles several unrelated roles behind one class, and the four untyped fields get their meaning
 * from the constructor or factory that built the instance. The roles are a keep-alive failure
 * tracker, package-name lists read from shared preferences, a ViewModel lookup, an emoji metadata
 * index read from a flat little-endian buffer, a camera crop-region zoom controller, a keyset
 * primitive collector, a queue of upload items and a video spec builder. Each method casts the
 * fields to the types its own role expects, so calling it on an instance built for another role
 * throws. Static helpers log keep-alive events and fill event maps with network and socket
 * parameters. Two singletons are created lazily.
 */
package app.connect

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.util.Range
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.internal.SynchronizedObject
import camera.OperationCanceledException
import camera.OptionsBuilder
import com.google.crypto.tink.internal.l_2
import com.google.crypto.tink.internal.r_2
import com.xiaomi.push.service.E0_2
import com.xiaomi.push.service.Q_2
import com.xiaomi.push.service.XMPushService
import com.xiaomi.push.service.b0_2
import com.xiaomi.push.service.c1_2
import common.BadCaseRecord
import common.ClientUploadDataItem
import common.FeatureConfig
import common.KeepAliveRegistry
import common.KeepAliveTask
import common.NetworkUtils
import common.PushUtils
import common.QualitySelector
import compat.CharacteristicsCompat
import emoji.EmojiMetadata
import emoji.MetadataNode
import emojimeta.MetadataList
import futures.Completer
import io.ByteBufferReader
import keyset.KeyStatus
import keyset.KeysetKey
import keyset.OutputPrefix
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import logging.Logger
import primitives.ParsedKey
import primitives.Prefix
import primitives.PrimitiveEntry
import stats.Counters
import task.PushTask
import tracing.TraceUtil
import util.MetadataListReader
import util.Preconditions
import video.VideoSpec
import zoom.ZoomImpl
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

class StatsManager : ZoomImpl {

    /**
     * Holds the Counters in the type-8 tracker, the Context for the package lists and upload
     * sending, the ViewModelStore, the MetadataList, the characteristics read by the zoom methods,
     * or the QualitySelector read by build.
     */
    var context: Any? = null
    /**
     * Holds the bad-case record list, the disabled-package list, the ViewModel factory, the
     * codepoint char array, the current crop Rect, the prefix-to-entries map, a Boolean choosing
     * the send path, or the frame-rate range.
     */
    var state: Any? = null
    /**
     * Holds the restriction deadline, a third package list, the default CreationExtras, the
     * MetadataNode tree, the outstanding zoom Completer, the primary PrimitiveEntry, the executor
     * holder used by sendDirect, or the bitrate range.
     */
    var extra: Any? = null
    /**
     * Holds the preferences used to persist the restriction time, the unregistered-package list,
     * the ViewModel lock, the Typeface, the crop Rect awaiting confirmation, the pending upload
     * queue, or the aspect-ratio Int.
     */
    var pending: Any? = null

    companion object {
        @JvmField
        @Volatile
        var instance: StatsManager? = null

        @JvmField
        var serviceInstance: StatsManager? = null

        @JvmStatic
        fun getInstance(): StatsManager {
            // Double-checked locking: the unlocked test avoids taking the class monitor after
            // creation, and the second test inside the lock stops two racing threads from both
            // creating an instance.
            if (instance == null) {
                synchronized(StatsManager::class.java) {
                    if (instance == null) {
                        // Argument 0 takes the non-8 branch, so this singleton holds an upload
                        // queue while context and state are still null.
                        instance = StatsManager(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun fromService(service: XMPushService): StatsManager {
            // Runs without a lock, so the instance is built at most once only if calls are not
            // concurrent.
            if (serviceInstance == null) {
                val manager = StatsManager()
                manager.pending = ArrayList<String>()
                manager.state = ArrayList<String>()
                manager.extra = ArrayList<String>()
                manager.context = service.applicationContext
                // Falls back to the service object itself when it has no application context.
                if (manager.context == null) {
                    manager.context = service
                }
                // Mode 0 is private mode. Each key holds a comma-separated list, and a missing key
                // reads as an empty string, which splits to a single empty token that is skipped,
                // leaving the list empty.
                val sharedPreferences = (manager.context as Context).getSharedPreferences("mipush_app_info", 0)
                for (name in sharedPreferences.getString("unregistered_pkg_names", "")!!.split(",")) {
                    // Drops empty tokens from doubled or trailing commas. For example, "a,,b"
                    // splits to a, empty, b, and only a and b are added.
                    if (!TextUtils.isEmpty(name)) {
                        (manager.pending as ArrayList<String>).add(name)
                    }
                }
                for (name in sharedPreferences.getString("disable_push_pkg_names", "")!!.split(",")) {
                    if (!TextUtils.isEmpty(name)) {
                        (manager.state as ArrayList<String>).add(name)
                    }
                }
                val cachedNames = sharedPreferences.getString("disable_push_pkg_names_cache", "")!!.split(",")
                for (name in cachedNames) {
                    if (!TextUtils.isEmpty(name)) {
                        (manager.extra as ArrayList<String>).add(name)
                    }
                }
                serviceInstance = manager
            }
            return serviceInstance!!
        }

        @JvmStatic
        fun onMdKaCallError(event: String, code: Int) {
            // Builds an api_fail event map with the given state and result code, then adds the
            // network fields to it.
            Logger.logTag("HwKaMgr", "[stat] onMdKaCallError, event:$event")
            val map = HashMap<String, Any?>()
            map["type_str"] = "api_fail"
            map["state_str"] = event
            map["api_result_code"] = code
            addCommonParams(map)
        }

        @JvmStatic
        fun onSocketDownWhileKA(socketState: String?, exception: Exception?, error: Int) {
            Logger.logTag("HwKaMgr", "[stat] onSocketDownWhileKA, error=$error, exp=$exception")
            val map = HashMap<String, Any?>()
            map["type_str"] = "socket_down_while_ka"
            map["error_code"] = error
            val writer = StringWriter()
            // A null exception leaves the writer empty, so error_message becomes an empty string
            // rather than null.
            exception?.printStackTrace(PrintWriter(writer))
            map["error_message"] = writer.toString()
            map["state"] = socketState
            addSocketParams(map)
            addCommonParams(map)
        }

        @JvmStatic
        fun onKaMgrInit(support: Boolean) {
            Logger.logTag("HwKaMgr", "[stat] onKaMgrInit, support=$support")
            val map = HashMap<String, Any?>()
            map["type_str"] = "init"
            map["state_str"] = if (support) "1" else "0"
            addCommonParams(map)
        }

        @JvmStatic
        fun isXmsfVersionSupported(context: Context): Boolean {
            // Returns true without checking the package when the system service is not in use.
            // Otherwise the package must be installed and report a versionCode of at least 108.
            if (!PushServiceClient.getInstance(context).useSystemService()) {
                return true
            }
            val packageManager: PackageManager = context.packageManager
            val versionCode: Int
            try {
                val packageInfo: PackageInfo? = packageManager.getPackageInfo("com.xiaomi.xmsf", 4)
                if (packageInfo == null) {
                    return false
                }
                versionCode = packageInfo.versionCode
            } catch (e: Exception) {
                return false
            }
            return versionCode >= 108
        }

        @JvmStatic
        fun addCommonParams(map: HashMap<String, Any?>) {
            // Network state codes: 0 disconnected, 1 connected but not mobile, 2 high-speed
            // mobile, 3 low-speed mobile, and -1 for mobile matching neither speed test or for no
            // app context.
            val networkState: Int
            if (PushUtils.appContext != null) {
                networkState = if (!NetworkUtils.isConnected()) {
                    0
                } else if (!NetworkUtils.isMobileNetwork()) {
                    1
                } else if (NetworkUtils.isHighSpeedNetwork()) {
                    2
                } else if (NetworkUtils.isLowSpeedNetwork()) {
                    3
                } else {
                    -1
                }
            } else {
                NetworkUtils.networkRef
                networkState = -1
            }
            map["network_state"] = networkState
            map["uuid"] = c1_2.c(PushUtils.appContext)
            // feature_version is added only when the reference currently holds a value, so the key
            // may be absent from the map.
            val featureVersion = (FeatureConfig.INSTANCE.versionRef as AtomicReference<*>).get() as Int?
            if (featureVersion != null) {
                map["feature_version"] = featureVersion
            }
            map["data_card_index"] = NetworkUtils.getDataCardIndex()
        }

        @JvmStatic
        fun addSocketParams(map: HashMap<String, Any?>) {
            // With no registered keep-alive, the map gets no socket fields at all.
            val keepAlive = KeepAliveRegistry.current
            if (keepAlive != null) {
                map["target_ip"] = keepAlive.targetIp.get() as String?
                map["target_port"] = keepAlive.targetPort.get()
                map["source_ip"] = keepAlive.sourceIp.get() as String?
                map["source_port"] = keepAlive.sourcePort.get()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun create(assetManager: AssetManager): StatsManager {
            val manager: StatsManager
            try {
                TraceUtil.version
                // The trace section stays open until the repository is built. The catch ends it
                // before rethrowing, so begin and end stay paired on both paths.
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                // The font asset is read twice: once as a Typeface and once through a separate
                // stream that is parsed for its metadata list.
                val typeface = Typeface.createFromAsset(assetManager, "NotoColorEmojiCompat.ttf")
                val metadataList: MetadataList = assetManager.open("NotoColorEmojiCompat.ttf").use { stream ->
                    MetadataListReader.read(stream)
                }
                manager = StatsManager(typeface, metadataList)
            } catch (e: Throwable) {
                TraceUtil.version
                Trace.endSection()
                throw e
            }
            Trace.endSection()
            return manager
        }

        @JvmStatic
        @Throws(IOException::class)
        fun create(typeface: Typeface, buffer: MappedByteBuffer): StatsManager {
            val manager: StatsManager
            try {
                TraceUtil.version
                Trace.beginSection("EmojiCompat.MetadataRepo.create")
                // Works on a duplicate, so the caller's buffer keeps its own position and byte
                // order.
                val duplicate = buffer.duplicate()
                (duplicate as Buffer).position(
                    MetadataListReader.findOffsetInfo(ByteBufferReader(duplicate)).startOffset.toInt()
                )
                val metadataList = MetadataList()
                // The table reads below use little-endian order. The int at the start offset is
                // the root table's distance from that offset, and the table's first int is
                // subtracted from the table position to find its vtable. For example, with
                // position 100 holding 12, the table is at 112; if 112 holds 8, the vtable is at
                // 104, and its first short is the vtable size.
                duplicate.order(ByteOrder.LITTLE_ENDIAN)
                val rootOffset = duplicate.getInt(duplicate.position())
                val tablePosition = duplicate.position() + rootOffset
                metadataList.buffer = duplicate
                metadataList.position = tablePosition
                val vtableStart = tablePosition - duplicate.getInt(tablePosition)
                metadataList.vtableStart = vtableStart
                metadataList.vtableSize = (metadataList.buffer as ByteBuffer).getShort(vtableStart).toInt()
                manager = StatsManager(typeface, metadataList)
            } catch (e: Throwable) {
                TraceUtil.version
                Trace.endSection()
                throw e
            }
            Trace.endSection()
            return manager
        }
    }

    constructor()

    constructor(type: Int) {
        // Type 8 builds the keep-alive failure tracker with zeroed counters, an empty record list
        // and a restriction deadline of 0. Any other value builds the upload queue.
        when (type) {
            8 -> {
                val counters = Counters(24, false)
                counters.resultCount = AtomicInteger()
                counters.requestCount = AtomicInteger()
                counters.firstRequestTime = AtomicLong()
                this.context = counters
                state = CopyOnWriteArrayList<BadCaseRecord>()
                val restrictionTime = AtomicLong(0L)
                extra = restrictionTime
                val appContext = PushUtils.appContext
                // Without an app context, pending stays null and the deadline stays 0, so a later
                // restriction is kept in memory only and is not persisted.
                if (appContext != null) {
                    val sharedPreferences = appContext.getSharedPreferences("mipush_extra", 0)
                    pending = sharedPreferences
                    restrictionTime.set(sharedPreferences.getLong("hwka_restriction_time", 0L))
                }
            }
            else -> {
                extra = b0_2(this)
                pending = ArrayList<ClientUploadDataItem>()
            }
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        context = store
        state = factory
        extra = defaultExtras
        // Lock object that makes the look-up-or-create step in getViewModel atomic for this
        // provider.
        pending = SynchronizedObject()
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        this.extra = MetadataNode(1024)
        this.pending = typeface
        context = metadataList

        // Field 6 is a vector reached through a relative offset, and its first int is its length.
        // A fieldOffset of 0 means the field is absent, which gives length 0 and an empty index.
        val listOffset = metadataList.fieldOffset(6)
        val size = if (listOffset != 0) {
            val vectorOffset = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // Two chars are reserved per entry because one codepoint needs at most a surrogate pair.
        state = CharArray(size * 2)
        val countOffset = metadataList.fieldOffset(6)
        val count = if (countOffset != 0) {
            val vectorOffset = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        for (index in 0 until count) {
            val metadata = EmojiMetadata(this, index)
            val item = metadata.metadataItem
            val idOffset = item.fieldOffset(4)
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            // Entry i writes at 2i. A codepoint above the Basic Multilingual Plane fills both
            // slots, for example 0x1F600 as D83D DE00, while a smaller one fills only the first
            // slot.
            Character.toChars(codepoint, (state as CharArray), index * 2)
            Preconditions.checkArgument("invalid metadata codepoint length", metadata.codepointsLength > 0)
            (extra as MetadataNode).put(metadata, 0, metadata.codepointsLength - 1)
        }
    }

    fun getViewModel(key: String, modelClass: ClassReference): ViewModel {
        var viewModel: ViewModel?
        synchronized(pending as SynchronizedObject) {
            val store = context as ViewModelStore
            viewModel = store[key]
            // A stored instance of the requested class is reused, and a requery-aware factory is
            // told about it. A missing or wrong-class instance falls through to creation.
            if (modelClass.isInstance(viewModel)) {
                val factory = state as ViewModelProvider.Factory
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                // Copies the defaults so the key can be added without changing the shared extras.
                val extras = MutableCreationExtras(extra as CreationExtras)
                extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                val factory = state as ViewModelProvider.Factory
                viewModel = try {
                    factory.create(modelClass as KClass<ViewModel>, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java as Class<ViewModel>, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.java as Class<ViewModel>)
                    }
                }
                // Replaces any previous view model under this key and clears it
                store.put(key, viewModel!!)
            }
        }
        return viewModel as ViewModel
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
        // A result completes the outstanding zoom only when its request's crop region equals the
        // one set by setZoomRatio. Results from earlier requests leave the completer waiting.
        val completer = extra as Completer?
        if (completer != null) {
            val request = result.request
            val requestRect = request?.get(CaptureRequest.SCALER_CROP_REGION)
            val cropRegion = pending as Rect?
            if (cropRegion != null && cropRegion == requestRect) {
                completer.set(null)
                // Clearing both fields makes later matching results do nothing until a new zoom is
                // set.
                extra = null
                pending = null
            }
        }
    }

    override fun getMaxZoom(): Float {
        // A missing value, or one below 1, reports 1, meaning no zoom.
        return ((context as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?)
            ?.coerceAtLeast(1.0f) ?: 1.0f
    }

    override fun getMinZoom(): Float {
        return 1.0f // zoomScale >= 1.0f
    }

    override fun addRequestOption(builder: OptionsBuilder) {
        (state as Rect?)?.let { rect ->
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, rect)
        }
    }

    override fun setZoomRatio(zoomRatio: Float, completer: Completer) {
        // Centres a crop of size active-size/ratio inside the active array. For example, a
        // 4000x3000 array at ratio 2 gives width 2000 and height 1500, offsets 1000 and 750, and
        // Rect(1000, 750, 3000, 2250).
        val rect = (context as CharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect
        val width = rect.width() / zoomRatio
        val height = rect.height() / zoomRatio
        val dx = (rect.width() - width) / 2f
        val dy = (rect.height() - height) / 2f
        val newCropRect = Rect(dx.toInt(), dy.toInt(), (dx + width).toInt(), (dy + height).toInt())
        state = newCropRect
        (extra as Completer?)
            ?.setException(OperationCanceledException("There is a new zoomRatio being set"))
        pending = newCropRect
        extra = completer
    }

    override fun reset() {
        // Drops the crop so getCropRegion returns the full array again, and fails any outstanding
        // zoom future.
        state = null
        pending = null
        (extra as Completer?)?.let {
            it.setException(OperationCanceledException("Camera is not active."))
            extra = null
        }
    }

    override fun getCropRegion(): Rect {
        // With no zoom set, returns the full sensor active array.
        return (state as Rect?)
            ?: ((context as CharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect)
    }

    fun isRestricted(): Boolean {
        // Restricted only while now is before the stored deadline and the deadline is less than
        // 86,460,000 ms away. A deadline set by recordBadCase is 86,400,000 ms ahead, so it
        // qualifies. A deadline further out than the window, for example after a clock change,
        // does not.
        val currentTimeMillis = System.currentTimeMillis()
        val RESTRICTION_WINDOW_MILLIS: Long = 1000 * 86460
        return currentTimeMillis < (extra as AtomicLong).get() && (extra as AtomicLong).get() - currentTimeMillis < RESTRICTION_WINDOW_MILLIS
    }

    fun recordRequest() {
        // Keeps the first request time once it is set, as elapsed realtime, and counts every call.
        val a = (context as Counters)
        val atomicLong = a.firstRequestTime as AtomicLong
        if (atomicLong.get() <= 0L) {
            atomicLong.set(SystemClock.elapsedRealtime())
        }
        (a.requestCount as AtomicInteger).incrementAndGet()
    }

    fun trimRecords() {
        // Removes null records and records more than 86,400,000 ms (one day) old by elapsed
        // realtime, then drops from the front until at most three newest remain.
        synchronized(state as CopyOnWriteArrayList<*>) {
            val records = state as CopyOnWriteArrayList<BadCaseRecord?>
            // Iterators of CopyOnWriteArrayList do not support remove, so expired records are collected first
            val expired = ArrayList<BadCaseRecord?>()
            for (record in records) {
                if (record == null) {
                    expired.add(record)
                } else if (Math.abs(SystemClock.elapsedRealtime() - record.time) > (86400 * 1000)) {
                    expired.add(record)
                }
            }
            records.removeAll(expired)
            // Runs after the age filter, so the cap keeps the latest three records.
            while ((state as CopyOnWriteArrayList<*>).size > 3) {
                (state as CopyOnWriteArrayList<*>).removeAt(0)
            }
        }
    }

    fun recordBadCase(badState: String?, action: String?) {
        // Either argument being null or empty makes the call do nothing.
        if (!TextUtils.isEmpty(badState) && !TextUtils.isEmpty(action)) {
            Logger.logTag("HwKaMgr", "[stat] recordBadCase, state=$badState action=$action")
            synchronized(state as CopyOnWriteArrayList<*>) {
                val records = state as CopyOnWriteArrayList<BadCaseRecord>
                val record = BadCaseRecord()
                record.action = action
                record.state = badState
                record.time = SystemClock.elapsedRealtime()
                records.add(record)
            }
            // The monitor is re-entrant, so trimRecords can take the same lock again inside this
            // block.
            synchronized(state as CopyOnWriteArrayList<*>) {
                trimRecords()
                // Three records within one day trigger a restriction. The list is cleared, the
                // deadline becomes now plus 86,400,000 ms, and it is persisted when preferences
                // exist.
                if ((state as CopyOnWriteArrayList<*>).size >= 3) {
                    Logger.logTag("HwKaMgr", "[stat]  hasFailTooMuch! records:" + (state as CopyOnWriteArrayList<*>))
                    (state as CopyOnWriteArrayList<*>).clear()
                    (extra as AtomicLong).set(System.currentTimeMillis() + 86400000L)
                    val preferences = pending as SharedPreferences?
                    if (preferences != null) {
                        preferences.edit().putLong("hwka_restriction_time", (extra as AtomicLong).get()).apply()
                    }
                }
            }
            // Checked on every recorded case, so while the deadline is pending, each new bad case
            // posts task 6 to the keep-alive handler again and builds another fail_too_much map.
            if (isRestricted()) {
                Logger.logTag("HwKaMgr", "modem keep alive function fail too much.")
                val keepAlive = KeepAliveRegistry.current
                val handler: Handler? = keepAlive?.handler
                if (keepAlive != null && handler != null) {
                    handler.post(KeepAliveTask(keepAlive, 6))
                }
                Logger.logTag("HwKaMgr", "[stat] onMdKaTimeout")
                val map = HashMap<String, Any?>()
                map["type_str"] = "fail_too_much"
                addCommonParams(map)
            }
        }
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, isPrimary: Boolean) {
        // A null map is taken to mean build already happened, which forbids any more additions.
        if ((state as ConcurrentHashMap<*, *>?) == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatus.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val primitives = state as ConcurrentHashMap<Prefix, List<PrimitiveEntry>>
        val keyId: Int = key.keyId
        // Keys of RAW output type carry no id requirement, and every other type passes its key id.
        val idRequirement: Int? = if (key.outputPrefixType == OutputPrefix.RAW) null else keyId
        val keyObject: ParsedKey = l_2.b.a(
            r_2.i(
                key.keyData.typeUrl,
                key.keyData.value,
                key.keyData.keyMaterialType,
                key.outputPrefixType,
                idRequirement
            )
        )
        // Ordinals 1, 2 and 4 produce five bytes: a marker byte (1 for ordinal 1, 0 otherwise)
        // followed by the key id in big-endian order. For example, id 0x01020304 at ordinal 1
        // gives 01 01 02 03 04. Ordinal 3 uses RAW_PREFIX, and any other ordinal is rejected.
        val outputPrefix: ByteArray = when (key.outputPrefixType.ordinal) {
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            3 -> ParsedKey.RAW_PREFIX
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val entry = PrimitiveEntry(
            fullPrimitive,
            primitive,
            outputPrefix,
            key.status,
            key.outputPrefixType,
            key.keyId,
            key.keyData.typeUrl,
            keyObject
        )
        val list = ArrayList<PrimitiveEntry>()
        list.add(entry)
        val identifier = entry.identifier
        // The entry's identifier is copied, so the map key does not share the entry's array.
        val prefixBytes: ByteArray? = if (identifier != null) Arrays.copyOf(identifier, identifier.size) else null
        val prefix = Prefix(prefixBytes)
        // put stores a single-entry list first. If the prefix already had entries, the list is
        // replaced by the old entries plus the new one, so keys sharing a prefix keep insertion
        // order. For example, two keys with prefix P give [first, second].
        val previous = primitives.put(prefix, Collections.unmodifiableList(list))
        if (previous != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(previous)
            merged.add(entry)
            primitives.put(prefix, Collections.unmodifiableList(merged))
        }
        if (isPrimary) {
            // Only one primary is allowed. A second primary throws, but the entry has already been
            // added to the map.
            if ((extra as PrimitiveEntry?) != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            extra = entry
        }
    }

    @Synchronized
    fun sendItem(clientUploadDataItem: ClientUploadDataItem?): Boolean {
        var fail = false
        // A null item, or one for which E0_2.d(item, true) is true, returns false and is neither
        // sent nor queued.
        if (clientUploadDataItem == null) {
            fail = false
        } else if (E0_2.d(clientUploadDataItem, true)) {
            fail = false
        } else {
            // The second operand is always true, so this is true exactly when the item's channel
            // is empty.
            val pendingChannel = TextUtils.isEmpty(clientUploadDataItem.channel) && TextUtils.isEmpty(null)

            var initialized = context != null
            // True when there is no context, or when the app info has no appId and
            // isXmsfVersionSupported returns false.
            var appIdFail = !(context != null && ((AppInfoHolder.getInstance(context as Context).appInfo as AppInfo).appId != null
                    || isXmsfVersionSupported(context as Context)))
            if (initialized && !pendingChannel && !appIdFail) {
                Logger.info("MiTinyDataClient Send item immediately." + clientUploadDataItem.id)
                // Before sending, fills a missing id, a missing package name from the context, and
                // a non-positive timestamp with the current time.
                if (TextUtils.isEmpty(clientUploadDataItem.id)) {
                    clientUploadDataItem.id = Q_2.e()
                }
                if (TextUtils.isEmpty(clientUploadDataItem.channel)) {
                    clientUploadDataItem.channel = null
                }
                if (TextUtils.isEmpty(clientUploadDataItem.packageName)) {
                    clientUploadDataItem.packageName = (context as Context).packageName
                }
                if (clientUploadDataItem.timestamp <= 0L) {
                    clientUploadDataItem.setTimestamp(System.currentTimeMillis())
                }
                fail = sendDirect(clientUploadDataItem)
            } else {
                // Only the first matching reason is logged, in the order channel, init, then
                // appId.
                if (pendingChannel) {
                    Logger.info("MiTinyDataClient Pending " + clientUploadDataItem.name + " reason is com.xiaomi.xmpushsdk.tinydataPending.channel")
                } else if (!initialized) {
                    Logger.info("MiTinyDataClient Pending " + clientUploadDataItem.name + " reason is com.xiaomi.xmpushsdk.tinydataPending.init")
                } else if (appIdFail) {
                    Logger.info("MiTinyDataClient Pending " + clientUploadDataItem.name + " reason is com.xiaomi.xmpushsdk.tinydataPending.appId")
                }
                synchronized(pending as ArrayList<ClientUploadDataItem>) {
                    val ite = pending as ArrayList<ClientUploadDataItem>
                    // Duplicates by equals are not queued twice. The queue holds at most 100
                    // items: adding the 101st distinct item drops the oldest.
                    if (!ite.contains(clientUploadDataItem)) {
                        ite.add(clientUploadDataItem)
                        if (ite.size > 100) {
                            ite.removeAt(0)
                        }
                    }
                }

                // Returns true for a queued item. Otherwise the result is whatever sendDirect
                // returned.
                fail = true
            }
        }
        return fail;
    }

    fun sendDirect(clientUploadDataItem: ClientUploadDataItem): Boolean {
        // Returns false only when E0_2.d(item, false) is true. Every other path returns true, even
        // when serialization yields null and nothing is sent.
        if (E0_2.d(clientUploadDataItem, false)) {
            return false
        } else {
            // A true state sends the serialized item to the service in an intent. A false state
            // runs a PushTask with code 15 on the executor held by extra.
            if (state as Boolean) {
                Logger.info("MiTinyDataClient Send item by PushServiceClient.sendTinyData(ClientUploadDataItem)." + clientUploadDataItem.id)
                val client = PushServiceClient.getInstance(context as Context)
                val intent = client.createServiceIntent()
                val payload = PushUtils.serialize(clientUploadDataItem)
                if (payload == null) {
                    Logger.error("send TinyData failed, because tinyDataBytes is null.")
                } else {
                    intent.action = "com.xiaomi.mipush.SEND_TINYDATA"
                    intent.putExtra("mipush_payload", payload)
                    client.sendIntent(intent)
                }
            } else {
                val pushHandler: b0_2 = extra as b0_2
                val scheduledThreadPoolExecutor = pushHandler.c as ScheduledThreadPoolExecutor
                scheduledThreadPoolExecutor.execute(PushTask(15, pushHandler, clientUploadDataItem, false))
            }
        }
        return true;
    }

    fun processPendingList(it: String) {
        // Takes a snapshot and clears the queue under the lock, then sends outside it. Items that
        // still cannot be sent are re-added by sendItem into the cleared queue, not into the list
        // being iterated. The argument is used only in the log line.
        val arrayList = ArrayList<ClientUploadDataItem>()
        Logger.info("MiTinyDataClient.processPendingList($it)")
        synchronized(pending as ArrayList<ClientUploadDataItem>) {
            arrayList.addAll(pending as ArrayList<ClientUploadDataItem>)
            (pending as ArrayList<ClientUploadDataItem>).clear()
        }

        arrayList.forEach() {
            sendItem(it)
        }

    }

    fun build(): VideoSpec {
        // Each missing field adds its name with a leading space. For example, null state and
        // pending give "Missing required properties: frameRate aspectRatio", and only an empty
        // string builds the spec.
        var str = ""
        if (context == null) {
            str = " qualitySelector"
        }
        if (state == null) {
            str = "$str frameRate"
        }
        if (extra == null) {
            str = "$str bitrate"
        }
        if (pending == null) {
            str = "$str aspectRatio"
        }
        if (str.isEmpty()) {
            return VideoSpec(
                context as QualitySelector,
                state as Range<Int>,
                extra as Range<Int>,
                pending as Int
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

}
