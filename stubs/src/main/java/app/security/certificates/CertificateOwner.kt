// Stand-in names: OkHttp's RealConnection (okhttp3.internal.connection.RealConnection) as the
// tree's CertificateChainProvider names it, its handshake read as `bundle` and the handshake's
// peer certificates as `certificates()`; each hands on to OkHttp.
package app.security.certificates

import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection
import java.security.cert.Certificate

typealias CertificateOwner = RealConnection

val RealConnection.bundle: Handshake?
    get() = handshake()

fun Handshake.certificates(): List<Certificate> = peerCertificates
