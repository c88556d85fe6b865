/*
 * Supplies sockets whose send buffer is requested to be 128 KB, for any code that takes a
 * `SocketFactory`. Each of the five `createSocket` overloads builds a plain `Socket` and applies
 * the same size.
 */
package app.api

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/** 发送端 socket buffer 设为 128KB */
class BufferedSocketFactory : SocketFactory() {
    private val sendBufferSize = 128 * 1024
    /**
     * Inside `apply` the bare name refers to the socket's own `sendBufferSize`, so the qualified
     * `this@` is needed to read the factory's value; a failure to set it is ignored and the socket
     * keeps its default size.
     */
    override fun createSocket(): Socket = Socket().apply { try { sendBufferSize = this@BufferedSocketFactory.sendBufferSize } catch(_: Exception) {} }
    override fun createSocket(host: String, port: Int): Socket = Socket(host, port).apply { try { sendBufferSize = this@BufferedSocketFactory.sendBufferSize } catch(_: Exception) {} }
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket = Socket(host, port, localHost, localPort).apply { try { sendBufferSize = this@BufferedSocketFactory.sendBufferSize } catch(_: Exception) {} }
    override fun createSocket(host: InetAddress, port: Int): Socket = Socket(host, port).apply { try { sendBufferSize = this@BufferedSocketFactory.sendBufferSize } catch(_: Exception) {} }
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket = Socket(address, port, localAddress, localPort).apply { try { sendBufferSize = this@BufferedSocketFactory.sendBufferSize } catch(_: Exception) {} }
}
