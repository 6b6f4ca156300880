// Stand-in name: OkHttp's SocketAdapter (okhttp3.internal.platform.android.SocketAdapter) in the form
// the tree's copied socket adapters (tls/) implement: isSupported as a property, configureTls for
// configureTlsExtensions. OkHttp's own interface has a function isSupported(), which a property
// of the same JVM name cannot override, so this is an interface of its own.
package tls

import http.ApplicationProtocol
import javax.net.ssl.SSLSocket

interface SocketAdapter2 {
    val isSupported: Boolean

    fun matchesSocket(socket: SSLSocket): Boolean

    fun getSelectedProtocol(socket: SSLSocket): String?

    fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<ApplicationProtocol>)
}
