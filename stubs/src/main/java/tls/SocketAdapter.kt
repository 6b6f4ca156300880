// Stand-in name: OkHttp's DeferredSocketAdapter.Factory as the tree's copied socket adapters (tls/)
// name it (SocketAdapter.Factory), making their SocketAdapter2.
package tls

import javax.net.ssl.SSLSocket

interface SocketAdapter {
    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter2
    }
}
