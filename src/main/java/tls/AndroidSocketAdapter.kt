/*
 * Adapts platform SSL sockets on Android API 29 and above through android.net.ssl.SSLSockets. It
 * recognises supported sockets, reads the negotiated ALPN protocol, and turns on session tickets
 * and writes the application protocol list.
 */
package tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import app.net.tls.ProtocolUtils
import http.ApplicationProtocol
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter: SocketAdapter2 {
    override fun matchesSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Empty and null both mean no protocol was negotiated: "h2" comes back unchanged, while ""
        // becomes null.
        return when (val protocol = socket.applicationProtocol) {
            ""   -> null
            null -> null
            else -> protocol
        }
    }

    override val isSupported: Boolean
        get() = Companion.isSupported()

    /**
     * Enables session tickets and sets the ALPN protocol names on the socket.
     */
    @SuppressLint("NewApi")
    override fun configureTls(
        socket: SSLSocket,
        hostname: String?,
        protocols : List<ApplicationProtocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            val sslParameters = socket.sslParameters

            // getSSLParameters returns a copy, so the edited copy must be assigned back for the
            // ALPN list to apply.
            socket.sslParameters = sslParameters.apply {
                applicationProtocols = ProtocolUtils.protocolNames(protocols).toTypedArray()
            }

        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from the platform is rethrown as an IOException, so
            // callers handle it like a connection failure.
            throw IOException("Android internal error", e)
        }
    }

    companion object {
        /**
         * Both conditions must hold, so a device on SDK 28 reports false.
         */
        fun isSupported(): Boolean = ProtocolUtils.isAndroid && Build.VERSION.SDK_INT >= 29
    }

}
