/*
 * Adapts Bouncy Castle JSSE sockets. Matching is a type check for BCSSLSocket, the selected ALPN
 * protocol is read from the socket, and configuration writes the protocol names into the socket's
 * parameters. FACTORY creates adapters only while the Bouncy Castle platform is available.
 */
package tls

import app.net.tls.ProtocolUtils
import http.ApplicationProtocol
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter: SocketAdapter2 {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // The cast is unchecked, so only sockets that pass matchesSocket may be given; "" and null
    // both map to null.
    return when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
      ""   -> null
      null -> null
      else -> protocol
    }
  }

  override val isSupported: Boolean
    get() = BouncyCastlePlatform.isSupported


  /**
   * Sets the ALPN protocol names on the socket.
   */
  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<ApplicationProtocol>
  ) {
    // Any other socket type is left unchanged, so a mismatched call does nothing.
    if (socket.isBCAdapter) {
      socket as BCSSLSocket
      val sslParameters = socket.parameters

      // The edited parameters are assigned back to the socket so the ALPN list takes effect.
      socket.parameters = sslParameters.apply {
        applicationProtocols = ProtocolUtils.protocolNames(protocols).toTypedArray()
      }
    }

  }

  private val SSLSocket.isBCAdapter: Boolean
    get() {
      return matchesSocket(this)
    }

  companion object {
    val FACTORY = object : SocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return BouncyCastlePlatform.isSupported &&
          sslSocket is BCSSLSocket
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter2 {
        // The socket argument is not kept; each call returns a new adapter that holds no state.
        return BouncyCastleSocketAdapter()
      }
    }
  }

}
