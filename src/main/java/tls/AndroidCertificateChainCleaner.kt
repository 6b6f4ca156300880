/*
 * Checks a server certificate chain against the hostname through the platform's
 * X509TrustManagerExtensions and returns the chain the platform verified. A rejected chain becomes
 * an SSLPeerUnverifiedException, and equality follows the identity of the wrapped trust manager.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import security.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

@Suppress("unused")

class AndroidCertificateChainCleaner(private val trustManager: X509TrustManager, private val trustManagerExtensions: X509TrustManagerExtensions) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)

    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {

        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()

        try {

            // The key type is fixed to RSA, and the result is the platform's verified chain, which
            // need not match the input's order or length.
            return this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)

        } catch (exception: CertificateException) {

            val peerUnverified = SSLPeerUnverifiedException(exception.message)

            peerUnverified.initCause(exception)

            throw peerUnverified

        }

    }



    override fun equals(other: Any?): Boolean {

        // Cleaners are equal only when they share the same trust manager instance, whatever their
        // extensions object; hashCode uses that instance's identity hash to stay consistent.
        return other is AndroidCertificateChainCleaner && other.trustManager === this.trustManager

    }



    override fun hashCode(): Int {

        return System.identityHashCode(this.trustManager)

    }

}
