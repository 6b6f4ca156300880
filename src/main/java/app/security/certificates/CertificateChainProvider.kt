/*
 * Returns the owner's bundle certificates cast to X509Certificate, rebuilt on each call; the
 * bundle must be non-null.
 */
package app.security.certificates

import java.security.cert.X509Certificate

class CertificateChainProvider(
    val owner: CertificateOwner) : () -> List<X509Certificate>{
    override fun invoke(): List<X509Certificate> {
        return owner.bundle!!.certificates().map { it as X509Certificate }
    }
}
