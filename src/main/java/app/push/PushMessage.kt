/*
 * An abstract base class whose three fields mean different things depending on which constructor
 * built the instance. The payload can be a Cache, a connection object, or a ChaCha20 key as an int
 * array, and it is read as a client package string when the instance is written to a bundle.
 * Subclasses supply bundle reading and writing, protobuf-style field readers, and chachaBlock.
 * generateKeyBlock and xorStream turn that block function and the command value, used as the
 * starting counter, into a keystream. The companion holds zigzag decoders and a factory for coded
 * input.
 */
package app.push

import android.content.Intent
import android.os.Bundle
import app.address.ComposeUpdater
import app.car.ui.OaidServiceConnection
import app.cache.Cache
import app.cache.CacheEntry
import app.connect.NavActionFactory4
import app.crypto.ChaCha20Util
import app.group.ui.ConversationItem
import app.provider.BufferPool
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.i_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import app.ui.view.z0_2

/**
 * 推送消息的基类，内部存储了命令号和消息内容
 */
abstract class PushMessage {
    /**
     * Set once by each constructor; the key constructor always uses 0.
     */
    val type: Int

    /**
     * Holds the command number for bundles and intents, or the initial block counter for
     * xorStream.
     */
    var command: Int

    var payload: Any?

    // marker 仅用于与 (command, type) 构造函数区分
    constructor(type: Int, marker: Byte) {
        this.type = type
        command = 0
        payload = null
        // For type 3, the payload is a Cache bound to this instance, which get and put2 need. For
        // type 4, it is a connection object. Any other type keeps command 0 and a null payload.
        when (type) {
            3 -> {
                command = 128
                payload = Cache(this)
            }

            4 -> payload = OaidServiceConnection()
        }
    }

    /**
     * @param command 命令号，必须不小于 0（type 为 5 时不检查）
     */
    constructor(command: Int, type: Int) {
        this.type = type
        payload = null
        // Type 5 stores any command, including negative ones. For other types, any value from 0 up
        // is stored and a negative value throws.
        when (type) {
            5 -> this.command = command
            else -> {
                this.command = -1
                if (command >= 0) this.command = command
                else throw IllegalArgumentException("PushCommand: the value of command must > 0.")
            }
        }
    }

    @Throws(InvalidKeyException::class)
    constructor(key: ByteArray, initialCounter: Int) {
        type = 0
        // Any key length other than 32 bytes is rejected before the payload is touched.
        if (key.size != 32) {
            throw InvalidKeyException(KEY_ERROR_MESSAGE)
        }
        payload = ChaCha20Core.toIntArray(key)
        command = initialCounter
    }

    abstract fun writeToBundle(action: NavActionFactory4)

    /**
     * 写入 Bundle
     */
    fun putMethodParams(action: NavActionFactory4) {
        val uri = BufferPool.uri
        // Commands 2002 to 2008 map to fixed method names. Any other command writes an empty
        // method string but still writes its number under "command".
        val method = when (command) {
            2002 -> "method_alias_bind"
            2003 -> "method_alias_unbind"

            2004 -> "method_tag_bind"
            2005 -> "method_tag_unbind"

            2006 -> "method_sdk_bind"
            2007 -> "method_sdk_unbind"

            2008 -> "method_stop"
            else -> null
        }
        action.putString("method", method ?: "")
        action.putInt("command", command)
        // The payload must be null or a String here, otherwise the cast throws ClassCastException.
        // The same holds in fillIntent.
        action.putString("client_pkgname", payload as String?)
        // Subclass fields are written after the common keys.
        writeToBundle(action)
    }

    /**
     * 写入塞入 Intent
     */
    fun fillIntent(intent: Intent) {
        val action = NavActionFactory4.fromIntent(intent)
        action.putInt("method", command)
        action.putInt("command", command)
        action.putString("client_pkgname", payload as String?)
        writeToBundle(action)
        (action.bundle as Bundle?)?.let { intent.putExtras(it) } // 将消息内容放入 Intent
    }

    abstract fun readFromBundle(bundle: NavActionFactory4)

    @Synchronized
    fun put2(key: Any, value: Any?) {
        // Requires the payload to be a Cache, which the shown constructors create only for type 3.
        // Each entry is stamped with the current time.
        val cache = payload as Cache
        cache.put(key, CacheEntry(value, System.currentTimeMillis()))
    }

    open fun onInit(activity: ComposeUpdater) {}

    open fun onDestroy() {}

    override fun toString(): String {
        return when (type) {
            // Type 1 prints only the class name; every other type uses the default Object form.
            1 -> javaClass.simpleName
            else -> super.toString()
        }
    }

    abstract fun getPosition(): Int

    abstract fun isAtEnd(): Boolean

    abstract fun getNonceLength(): Int

    abstract fun popLimit(oldLimit: Int)

    abstract fun mergeFromPlugin(fromPlugin: ComposeUpdater, options: ConversationItem): ConversationItem

    abstract fun isMessageInitialized(): Boolean

    abstract fun chachaBlock(tagId: Int, opts: IntArray?): IntArray

    abstract fun readRawVarint64(): Long

    @Throws(InvalidProtocolBufferException::class)
    abstract fun checkLastTagWas(start: Int)

    abstract fun readUInt32(): Int

    @Throws(InvalidProtocolBufferException::class)
    abstract fun pushLimit(limit: Int): Int

    abstract fun readBytes(): ByteString

    abstract fun readStringUtf8(): String

    abstract fun mergeList(entries: z0_2, contextId: List<*>): z0_2

    abstract fun readString(): String

    abstract fun readSInt64(): Long

    abstract fun readSInt32(): Int

    abstract fun readDouble(): Double

    abstract fun readInt32(): Int

    abstract fun readTag(): Int

    abstract fun readSFixed32(): Int

    abstract fun readEnumValue(): Int

    abstract fun readFloat(): Float

    abstract fun readFixed32(): Int

    abstract fun readSFixed64(): Long

    abstract fun readUInt64(): Long

    abstract fun readFixed64(): Long

    @Synchronized
    operator fun get(key: Any): Any? {
        val entry = (payload as Cache)[key]
        return entry?.value
    }

    fun generateKeyBlock(blockCounter: Int, nonce: ByteArray): ByteBuffer {
        val s: IntArray = chachaBlock(blockCounter, ChaCha20Core.toIntArray(nonce))
        val working = s.clone()
        // This scrambles a copy so that the untouched state s can be added back into it
        // afterwards.
        ChaCha20Core.shuffleState(working)
        // add the original input
        for (i in s.indices) {
            s[i] += working[i]
        }
        // The 16 state words go out little-endian into 64 bytes. Writing through the int view
        // leaves the byte buffer's position at 0.
        val buffer = ByteBuffer.allocate(BLOCK_SIZE_BYTES)
            .order(ByteOrder.LITTLE_ENDIAN)
        buffer.asIntBuffer().put(s, 0, INTS_PER_BLOCK)
        return buffer
    }

    @Throws(GeneralSecurityException::class)
    fun xorStream(nonce: ByteArray, cipherText: ByteBuffer, plaintext: ByteBuffer) {
        if (nonce.size != getNonceLength()) {
            throw GeneralSecurityException("The nonce length (in bytes) must be ${getNonceLength()}")
        }
        val n: Int = plaintext.remaining()
        // The loop makes one more block than the count of full blocks. For example, n = 130 gives
        // 3 blocks: blocks 0 and 1 use all 64 bytes and block 2 uses 130 % 64 = 2 bytes. For n =
        // 128, the last block uses 0 bytes.
        val numBlocks = (n / BLOCK_SIZE_BYTES) + 1

        for (i in 0 until numBlocks) {
            // Block i uses counter command + i, so the command must hold the initial counter set
            // by the key constructor.
            val keyStreamBuffer = generateKeyBlock(command + i, nonce)
            if (i == numBlocks - 1) {
                ChaCha20Util.xor(
                    cipherText, plaintext, keyStreamBuffer, n % BLOCK_SIZE_BYTES
                )
            } else {
                ChaCha20Util.xor(
                    cipherText, plaintext, keyStreamBuffer, BLOCK_SIZE_BYTES
                )
            }
        }
    }

    companion object {
        private const val KEY_ERROR_MESSAGE: String =
            "The key length in bytes must be 32."

        private const val BLOCK_SIZE_BYTES = 64

        private const val INTS_PER_BLOCK = 16

        fun zigZagDecode32(n: Int): Int {
            // For example, 3 gives 1 xor -1 = -2, and 4 gives 2 xor 0 = 2. ushr keeps the sign bit
            // from being shifted back in.
            return (n ushr 1) xor -(n and 1)
        }

        fun zigZagDecode64(n: Long): Long {
            return (n ushr 1) xor -(n and 1L)
        }

        /** Helper to construct a CodedInputStream from a [ByteArray], limited to [len] bytes.  */
        fun newCodedInput(buf: ByteArray, off: Int, len: Int, bufferIsImmutable: Boolean): i_2 {
            val result = i_2(buf, off, len, bufferIsImmutable)
            try {
                result.v(len)
            } catch (e: InvalidProtocolBufferException) {
                throw IllegalArgumentException(e)
            }
            return result
        }
    }
}
