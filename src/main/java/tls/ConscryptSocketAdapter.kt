/*
 * Adapts Conscrypt sockets through the static Conscrypt API. It checks whether a socket is backed
 * by Conscrypt, reads the negotiated ALPN protocol, and sets session tickets and protocol names.
 * FACTORY creates adapters only while the Conscrypt platform is supported.
 */
package tls

import app.net.tls.ProtocolUtils
import http.ApplicationProtocol
import okhttp3.internal.platform.ConscryptPlatform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketAdapter: SocketAdapter2 {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // A non-Conscrypt socket yields null instead of an exception, and an empty protocol string is
    // passed through without being mapped to null.
    return if (socket.isConscryptAdapter) Conscrypt.getApplicationProtocol(socket) else null
  }

  override val isSupported: Boolean
    get() = ConscryptPlatform.isSupported
  /**
   * Enables session tickets and sets the ALPN protocol names on the socket.
   */
  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<ApplicationProtocol>
  ) {
    // Any other socket type is ignored, so a mismatched call does nothing.
    if (socket.isConscryptAdapter) {

      Conscrypt.setUseSessionTickets(socket, true)

      Conscrypt.setApplicationProtocols(
        socket,
        ProtocolUtils.protocolNames(protocols).toTypedArray()
      )

    }


  }


  private val SSLSocket.isConscryptAdapter: Boolean
    get() {
      return matchesSocket(this)
    }

  companion object {
    val FACTORY = object : SocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptPlatform.isSupported &&
          Conscrypt.isConscrypt(sslSocket)
      }

      override fun create(sslSocket: SSLSocket): SocketAdapter2 {
        return ConscryptSocketAdapter()
      }
    }
  }

}
