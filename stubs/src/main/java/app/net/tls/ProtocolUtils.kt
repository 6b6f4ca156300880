// Stand-in name: the two members of OkHttp's Platform (okhttp3.internal.platform.Platform.Companion)
// that the tree's copied socket adapters (tls/) read; each hands on to Platform.
package app.net.tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform

object ProtocolUtils {
    val isAndroid: Boolean
        get() = Platform.isAndroid

    fun protocolNames(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)
}
